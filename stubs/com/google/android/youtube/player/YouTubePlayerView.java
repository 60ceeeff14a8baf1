// Stand-in for YouTube's Android player library, which no reachable registry serves. It renders
// nothing: it takes any key, and its player's position moves on with the clock from where
// loadVideo put it.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Ignores the key and succeeds synchronously, unlike YouTube's player, which initializes
        // asynchronously and can report failure.
        listener.onInitializationSuccess(this, new StandInPlayer(), false);
    }

    private static class StandInPlayer implements YouTubePlayer {
        private int startMillis;
        private long loadedAt;

        @Override
        public void loadVideo(String videoId, int timeMillis) {
            startMillis = timeMillis;
            loadedAt = SystemClock.uptimeMillis();
        }

        @Override
        public int getCurrentTimeMillis() {
            return startMillis + (int) (SystemClock.uptimeMillis() - loadedAt);
        }
    }
}
