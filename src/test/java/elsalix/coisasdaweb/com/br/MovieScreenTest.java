/*
 * Opens the first movie from MainActivity's list and checks VersoesLista. It covers the header
 * fields and downloaded image, and the version rows. The first play of a version goes through
 * AdMobActivity and stores one row. A second play of the same version skips the ad and reuses that
 * row. When offline, a tap opens NoConnection instead.
 */
package elsalix.coisasdaweb.com.br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;

import elsalix.coisasdaweb.com.br.data.ElsaLixClass;
import elsalix.coisasdaweb.com.br.data.ElsaLixDAO;
import elsalix.coisasdaweb.com.br.fragments.VersoesFragment;

public class MovieScreenTest extends AppTest {

    static ListView versions(VersoesLista screen) {
        return ((VersoesFragment) screen.getFragmentManager().findFragmentById(R.id.frag_versoes)).getListView();
    }

    VersoesLista openFirstMovie() throws Exception {
        MainActivity main = launch(MainActivity.class);
        shadowOf(MovieListTest.list(main)).performItemClick(0);
        return next(main);
    }

    @Test
    public void aTapOnAMovieShowsItAboveItsVersions() throws Exception {
        VersoesLista screen = openFirstMovie();
        assertEquals("The Silent Lake", text(screen, R.id.txtNomeFilme));
        assertTrue(text(screen, R.id.txtDescr).endsWith("not on any map."));
        // progBar being GONE shows BuscaImage's onPostExecute ran, since AsyncTask work runs
        // inline in these tests.
        assertEquals(View.GONE, screen.findViewById(R.id.progBar).getVisibility());
        // A width of 64 shows the served image was decoded and set on the ImageView.
        assertEquals(64, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.img_filme)).getDrawable()).getBitmap().getWidth());

        ListView list = versions(screen);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("None", text(row(list, 0), R.id.txtLegenda));
        assertEquals("Portuguese", text(row(list, 0), R.id.txtAudio));
        assertEquals("Portuguese", text(row(list, 1), R.id.txtLegenda));
        assertEquals("01:32:00", text(row(list, 1), R.id.txtDuracao));
    }

    @Test
    public void aVersionPlaysAfterTheAdFirstAndAtOnceAfter() throws Exception {
        VersoesLista screen = openFirstMovie();
        shadowOf(versions(screen)).performItemClick(1);
        // The first play of a version opens AdMobActivity, which in turn starts the player.
        AdMobActivity ad = next(screen);

        Intent player = started(ad);
        assertEquals(YouTubeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("lago-leg", player.getStringExtra("id_youtube"));
        long id = player.getLongExtra("id", 0);
        // The intent's id points to a row stored with movie 1 and version 12, the version at
        // position 1.
        ElsaLixClass row = ElsaLixDAO.getInstance(app()).RetornaDadosId(id);
        assertEquals(1, row.getIDFILME());
        assertEquals(12, row.getIDVERSAO());

        // Same version again: the player starts straight from the list with the same row id, and
        // no second row is written.
        shadowOf(versions(screen)).performItemClick(1);
        Intent again = started(screen);
        assertEquals(YouTubeActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(id, again.getLongExtra("id", 0));
        assertEquals(1, ElsaLixDAO.getInstance(app()).RetornaListaFilmesAssitidos().size());
    }

    @Test
    public void offlineAVersionOpensNoConnection() throws Exception {
        VersoesLista screen = openFirstMovie();
        // The network is cut only after the screen is open, so the check made when the version is
        // tapped decides.
        offline();
        shadowOf(versions(screen)).performItemClick(0);
        assertEquals(NoConnection.class.getName(), started(screen).getComponent().getClassName());
    }
}
