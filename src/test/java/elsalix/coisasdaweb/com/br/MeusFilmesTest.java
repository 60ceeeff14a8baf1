/*
 * Covers the watched-list screen. With no movie list loaded, the menu entry only shows a toast.
 * Otherwise it opens MeusFilmes, whose dialog options 0, 1 and 2 resume, restart from zero and
 * delete. Rows are seeded directly through ElsaLixDAO before the screen opens.
 */
package elsalix.coisasdaweb.com.br;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import elsalix.coisasdaweb.com.br.data.ElsaLixDAO;

public class MeusFilmesTest extends AppTest {

    @Test
    public void withNoMovieListTheMenuOnlyWarns() throws Exception {
        offline();
        MainActivity main = launch(MainActivity.class);
        // Consumes the NoConnection intent started at launch, so the later check sees only what
        // the menu started.
        started(main);
        shadowOf(main).clickMenuItem(R.id.mn_meusfilmes);
        assertEquals(app().getString(R.string.toast_mnsemconexao), ShadowToast.getTextOfLatestToast());
        // null means the menu started nothing after its toast.
        assertEquals(null, started(main));
    }

    MeusFilmes open(MainActivity main) throws Exception {
        shadowOf(main).clickMenuItem(R.id.mn_meusfilmes);
        return next(main);
    }

    void choose(MeusFilmes screen, int position, int option) {
        shadowOf(screen.getListView()).performItemClick(position);
        idle();
        // The option is the item's position in the dialog list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        idle();
    }

    @Test
    public void listsTheWatchedVersionsAndOffersResumeRestartAndDelete() throws Exception {
        MainActivity main = launch(MainActivity.class);
        ElsaLixDAO dao = ElsaLixDAO.getInstance(app());
        long lago = dao.GravaFirstTime(1, 12);
        long trem = dao.GravaFirstTime(3, 31);
        // 3723000 ms = 3600000 + 120000 + 3000, shown below as 01:02:03.
        dao.GravaTimeMovie(3723000, lago);

        MeusFilmes screen = open(main);
        ListView list = screen.getListView();
        assertEquals(2, list.getAdapter().getCount());
        // The row for movie 3, stored after lago, comes first, and its untouched time shows as
        // 00:00:00.
        assertEquals("Night Train", text(row(list, 0), R.id.ad_nomefilme));
        assertEquals("00:00:00", text(row(list, 0), R.id.ad_time));
        assertEquals("The Silent Lake", text(row(list, 1), R.id.ad_nomefilme));
        assertEquals("01:02:03", text(row(list, 1), R.id.ad_time));

        choose(screen, 1, 0);
        Intent resume = started(screen);
        assertEquals(YouTubeActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("lago-leg", resume.getStringExtra("id_youtube"));
        assertEquals(lago, resume.getLongExtra("id", 0));
        // Resuming leaves the stored time unchanged.
        assertEquals(3723000, dao.RetornaTimeStop(lago));

        choose(screen, 1, 1);
        assertEquals(lago, started(screen).getLongExtra("id", 0));
        // Restarting writes 0 before the player starts, and the intent still carries the same row
        // id.
        assertEquals(0, dao.RetornaTimeStop(lago));

        choose(screen, 0, 2);
        assertEquals(1, screen.getListView().getAdapter().getCount());
        assertEquals(lago, dao.RetornaListaFilmesAssitidos().get(0).getID());
        // Only lago remains, and asking for the deleted row's version now gives 0.
        assertEquals(0, dao.RetornaIdVersao(trem));
    }
}
