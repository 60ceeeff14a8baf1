// Stand-in for YouTube's Android player library: why a player could not start. The stand-in
// player always starts.
package com.google.android.youtube.player;

/**
 * Has no constants, unlike YouTube's enum.
 */
public enum YouTubeInitializationResult {
}
