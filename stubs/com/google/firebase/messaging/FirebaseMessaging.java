// Stand-in for Firebase Cloud Messaging, which no reachable registry serves: it keeps the topics
// this app instance subscribed to.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public final Set<String> topics = new CopyOnWriteArraySet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Only recorded locally; Firebase registers the topic with its servers.
        topics.add(topic);
        return new Task<Void>(null);
    }
}
