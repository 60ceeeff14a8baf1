/*
 * Drives MainActivity's options menu. Each item is clicked through the activity shadow, and the
 * activity or intent it started is checked. Back is answered both ways on its confirm dialog.
 */
package elsalix.coisasdaweb.com.br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;

public class MenuTest extends AppTest {

    @Test
    public void legendasShowsTheVersion() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // The menu click starts LegendasActivity, which next then launches so its version text can
        // be read.
        shadowOf(main).clickMenuItem(R.id.mn_legendas);
        LegendasActivity legendas = next(main);
        assertEquals("2.7", text(legendas, R.id.txtVersao));
    }

    @Test
    public void blogOpensItsAddressInABrowser() throws Exception {
        MainActivity main = launch(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.mn_blog);
        Intent intent = started(main);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://blog.example", intent.getDataString());
    }

    @Test
    public void shareOpensAChooserWithTheShareText() throws Exception {
        MainActivity main = launch(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.mn_share);
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as EXTRA_INTENT, and its text must equal
        // share_text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksAndOnlyYesLeaves() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // The negative answer keeps the activity. The same instance is then asked again, and only
        // the positive answer finishes it.
        back(main, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());

        back(main, AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}
