// Stand-in for YouTube's Android player library: the player that YouTubePlayerView hands out.
package com.google.android.youtube.player;

/**
 * Lacks play, pause and seekToMillis of YouTube's interface.
 */
public interface YouTubePlayer {

    void loadVideo(String videoId, int timeMillis);

    int getCurrentTimeMillis();

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
