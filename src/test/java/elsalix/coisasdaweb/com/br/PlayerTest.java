/*
 * Runs YouTubeActivity with the player YouTubePlayerView hands out, whose position moves on with
 * the clock from where loadVideo put it. One test checks that playback resumes from a stored stop
 * time and that pausing stores the later position. The other checks that only the positive answer
 * of the back dialog starts MainActivity.
 */
package elsalix.coisasdaweb.com.br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import elsalix.coisasdaweb.com.br.data.ElsaLixDAO;

public class PlayerTest extends AppTest {

    @Test
    public void playsFromTheStoredTimeAndStoresWhereItStopped() throws Exception {
        ElsaLixDAO dao = ElsaLixDAO.getInstance(app());
        // GravaFirstTime returns the record id that GravaTimeMovie and RetornaTimeStop take. The
        // 5000 stored here is where the player must start.
        long id = dao.GravaFirstTime(1, 11);
        dao.GravaTimeMovie(5000, id);

        Intent intent = new Intent(app(), YouTubeActivity.class).putExtra("id_youtube", "lago-dub").putExtra("id", id);
        // The expected position is 5000 plus the clock time spent in setup, read from the same
        // clock the player uses, so it holds even if setup moves the clock.
        long loaded = SystemClock.uptimeMillis();
        ActivityController<YouTubeActivity> controller = Robolectric.buildActivity(YouTubeActivity.class, intent).setup();
        assertEquals(5000 + SystemClock.uptimeMillis() - loaded, controller.get().player.getCurrentTimeMillis());

        // Moves the main looper's clock on seven seconds and runs what was posted meanwhile, so
        // the player's position grows with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        controller.pause();
        long played = SystemClock.uptimeMillis() - loaded;
        assertTrue(played >= 7000);
        // Pausing must store the position. If, say, 7000 ms passed since loading, the record must
        // hold 12000.
        assertEquals(5000 + played, dao.RetornaTimeStop(id));
    }

    @Test
    public void backAsksAndYesOpensTheMovieList() throws Exception {
        YouTubeActivity player = launch(new Intent(app(), YouTubeActivity.class).putExtra("id_youtube", "lago-dub"));
        back(player, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(null, started(player));

        back(player, AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), started(player).getComponent().getClassName());
    }
}
