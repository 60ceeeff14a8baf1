/*
 * Runs with the pt resource qualifier and checks that the movie list, the search and the movie
 * screen show the Portuguese name, description, category and version labels.
 */
package elsalix.coisasdaweb.com.br;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The device in Portuguese: the *PTBR fields show. Its own JVM, as the language is read once. */
@Config(qualifiers = "pt")
public class MoviePtTest extends AppTest {

    @Test
    public void theListSearchAndMovieShowThePortugueseFields() throws Exception {
        MainActivity main = launch(MainActivity.class);
        ListView list = MovieListTest.list(main);
        assertEquals("Porto Mecânico", text(row(list, 1), R.id.nomeTxt));
        // Cut at 100 characters plus "...", as in English.
        assertEquals("Um pescador encontra uma carta numa garrafa em um lago que nunca congela e a segue por três invernos...",
                text(row(list, 0), R.id.descrTxt));
        assertEquals("Comédia", text(row(list, 1), R.id.categTxt));

        // Uppercase "TREM" still finds "Trem Noturno", so the search ignores case.
        MovieListTest.search(main, "TREM");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Trem Noturno", text(row(list, 0), R.id.nomeTxt));

        shadowOf(list).performItemClick(0);
        // Tapping the single filtered row opens that movie, not the first movie of the full list.
        VersoesLista screen = next(main);
        assertEquals("Trem Noturno", text(screen, R.id.txtNomeFilme));
        ListView versions = MovieScreenTest.versions(screen);
        // The version labels also come in Portuguese.
        assertEquals("Nenhuma", text(row(versions, 0), R.id.txtLegenda));
        assertEquals("Português", text(row(versions, 0), R.id.txtAudio));
    }
}
