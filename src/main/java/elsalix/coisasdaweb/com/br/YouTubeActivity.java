/*
 * Initializes a YouTubePlayerView with the key from resources. Once the player is ready, it loads
 * the video at the stored stop time of the row. onPause writes the player's current position back
 * to that same row. Back does not leave directly but shows DialogBackPressYouTube. player is set
 * only on successful initialization, so the save in onPause is skipped when initialization failed
 * or has not finished.
 */
package elsalix.coisasdaweb.com.br;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import elsalix.coisasdaweb.com.br.data.ElsaLixDAO;
import elsalix.coisasdaweb.com.br.dialog.DialogBackPressYouTube;

/**
 * Plays the version id_youtube from the time stored in row "id" of tb_mymovies, and stores the
 * position reached when the screen is left.
 */
public class YouTubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener
{

    YouTubePlayer player;
    String id_youtube;
    /**
     * Defaults to 0 when the intent has no "id". The same value is used as the row for both the
     * read and the write.
     */
    long id = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        id_youtube = getIntent().getStringExtra("id_youtube");
        id = getIntent().getLongExtra("id", 0);

        YouTubePlayerView playerView = new YouTubePlayerView(this);
        setContentView(playerView);
        playerView.initialize(getString(R.string.youtube_key), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored)
    {
        player = youTubePlayer;
        // loadVideo starts at the given time in milliseconds, so a row reset to 0 plays from the
        // start.
        player.loadVideo(id_youtube, ElsaLixDAO.getInstance(this).RetornaTimeStop(id));
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result)
    {
        // The failure reason is shown as a long toast. player stays null, so nothing is saved on
        // pause.
        Toast.makeText(this, result.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onPause()
    {
        // Grava o ponto em que o filme parou
        if (player != null)
            ElsaLixDAO.getInstance(this).GravaTimeMovie(player.getCurrentTimeMillis(), id);
        super.onPause();
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so Back alone never finishes the activity; leaving depends on the
        // dialog's answer.
        new DialogBackPressYouTube().show(getFragmentManager(), "dialogBackPressYouTube");
    }
}
