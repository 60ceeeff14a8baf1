/*
 * Checks MainActivity's movie list against the served data. It covers the English fields and the
 * row colors, and the toasts for an "erro" answer and for a body that is not a JSON list. It also
 * covers the NoConnection screen when offline and the refetch when the activity comes back. list
 * and search are shared with MoviePtTest.
 */
package elsalix.coisasdaweb.com.br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import elsalix.coisasdaweb.com.br.fragments.FilmesFragment;

public class MovieListTest extends AppTest {

    static ListView list(MainActivity main) {
        return ((FilmesFragment) main.getFragmentManager().findFragmentById(R.id.frag_list)).getListView();
    }

    static void search(MainActivity main, String query) {
        ((EditText) main.findViewById(R.id.buscaEdtText)).setText(query);
        main.findViewById(R.id.buscarBtn).performClick();
    }

    @Test
    public void listShowsTheServedMoviesInEnglish() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // The most recent dialog is no longer showing once the launch returns.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ListView list = list(main);
        // Three movies and four versions are loaded from the served files.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(4, MainActivity.listaversoes.size());
        assertEquals("The Silent Lake", text(row(list, 0), R.id.nomeTxt));
        // A long description is cut to its first 100 characters plus "...", while the second row's
        // shorter one is shown whole.
        assertEquals("A fisherman finds a letter in a bottle on a lake that never freezes, and follows it across three win...",
                text(row(list, 0), R.id.descrTxt));
        assertEquals("Drama", text(row(list, 0), R.id.categTxt));
        assertEquals("Two rival inventors race to fix the harbor clock before the tide comes in.",
                text(row(list, 1), R.id.descrTxt));
        // Row 0 gets colorSecundary and row 1 gets colorTerciary, so neighbouring rows differ in
        // background.
        assertEquals(main.getColor(R.color.colorSecundary), ((ColorDrawable) row(list, 0).getBackground()).getColor());
        assertEquals(main.getColor(R.color.colorTerciary), ((ColorDrawable) row(list, 1).getBackground()).getColor());
    }

    @Test
    public void anErroAnswerShowsErroFilmeAndComingBackFetchesAgainWithTheToken() throws Exception {
        // Serving "erro" as versoes.json makes the load fail, leaving listafilmes null even though
        // filmes.json is valid.
        serve(dataWith("versoes.json", "erro"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(app().getString(R.string.toast_errofilme), ShadowToast.getTextOfLatestToast());
        assertNull(MainActivity.listafilmes);

        // with no list loaded, search only warns
        search(controller.get(), "lago");
        assertEquals(app().getString(R.string.toast_naopossivelbuscar), ShadowToast.getTextOfLatestToast());

        serve(dataWith(null, null));
        // The token is cleared so the check below shows that coming back fetched a new one.
        MainActivity.tokenFirebase = "";
        // This call chain replays leaving the screen and returning to the same instance.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(3, list(controller.get()).getAdapter().getCount());
        assertFalse(MainActivity.tokenFirebase.isEmpty());
    }

    @Test
    public void aBodyThatIsNoJsonListShowsProcessarListaFilmes() throws Exception {
        // An HTML body where JSON is expected gives the processarlistafilmes toast and loads no
        // list.
        serve(dataWith("filmes.json", "<html>manutenção</html>"));
        launch(MainActivity.class);
        assertEquals(app().getString(R.string.toast_processarlistafilmes), ShadowToast.getTextOfLatestToast());
        assertNull(MainActivity.listafilmes);
    }

    @Test
    public void offlineTheNoConnectionScreenOpens() throws Exception {
        offline();
        MainActivity main = launch(MainActivity.class);
        assertEquals(NoConnection.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void comingBackReloadsBothListsWhenTheServiceHasANewerMovie() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        search(controller.get(), "lago");
        // Searching "lago" narrows the shown list to one movie.
        assertEquals(1, list(controller.get()).getAdapter().getCount());

        // The served filmes.json is read and the first "ID": 1 is turned into 9, so the service
        // now has a movie the app has not loaded.
        String filmes = new String(java.nio.file.Files.readAllBytes(new java.io.File(webservice.WebService.DEFAULT_FOLDER, "filmes.json").toPath()));
        serve(dataWith("filmes.json", filmes.replaceFirst("\\{\"ID\": 1,", "{\"ID\": 9,")));
        controller.pause().stop().restart().start().resume();
        // the shown list is refilled from the kept movies, the search filter gone
        assertEquals(3, list(controller.get()).getAdapter().getCount());
        // The reload finishes after resume, so the test polls until the first kept movie has ID 9.
        await(() -> MainActivity.listafilmes.get(0).getID() == 9);
        assertEquals(9, MainActivity.listafilmes.get(0).getID());
    }
}
