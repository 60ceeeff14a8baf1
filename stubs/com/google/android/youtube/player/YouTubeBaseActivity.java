// Stand-in for YouTube's Android player library, which no reachable registry serves: the activity
// that hosts a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
