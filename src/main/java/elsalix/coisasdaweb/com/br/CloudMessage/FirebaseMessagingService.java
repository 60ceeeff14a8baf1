/*
 * Turns each incoming push message into a system notification that reopens MainActivity, copying
 * the "id_filme" and "id_versao" data entries into the launch intent as long extras.
 * onMessageReceived hands the notification part and the data map to mostrarNotificacao, which
 * builds the PendingIntent and posts the notification. When the messaging token is renewed,
 * onNewToken subscribes the device to the topic named by MainActivity.linguage, so pushes follow
 * the app's language.
 */
package elsalix.coisasdaweb.com.br.CloudMessage;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import elsalix.coisasdaweb.com.br.MainActivity;
import elsalix.coisasdaweb.com.br.R;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
	private String TAG = "TOKEN";

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage)
	{
		mostrarNotificacao(remoteMessage.getNotification(), remoteMessage.getData());
	}

	private void mostrarNotificacao(RemoteMessage.Notification notification, Map<String, String> dados) {
		Intent intent = new Intent(this, MainActivity.class);

		// Values are parsed with Long.parseLong, so a non-numeric value throws
		// NumberFormatException here and no notification is posted.
		if (dados.containsKey("id_filme"))
			intent.putExtra("id_filme", Long.parseLong(dados.get("id_filme")));
		if (dados.containsKey("id_versao"))
			intent.putExtra("id_versao", Long.parseLong(dados.get("id_versao")));

		// Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
		// PendingIntent, whose extras are replaced by those of the newest message.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification noti = new Notification.Builder(this)
				.setContentTitle(notification.getTitle())
				.setContentText(notification.getBody())
				.setSmallIcon(R.drawable.icon_notification)
				.setContentIntent(pendingIntent)
				.setAutoCancel(true)
				.build();

		NotificationManager notifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The fixed id 0 makes each new notification replace the previous one instead of stacking.
		notifyManager.notify(0, noti);
	}

	@Override
	public void onNewToken(String s) {
		Log.d(TAG, "New token received");
		FirebaseMessaging.getInstance().subscribeToTopic(MainActivity.linguage);
		super.onNewToken(s);
	}
}
