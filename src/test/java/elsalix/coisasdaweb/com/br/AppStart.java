/*
 * Runs the app as far as the movie list and prints what it shows, asserting nothing. It polls for
 * MainActivity.listafilmes to be filled, idling the main looper each round. It then prints the
 * activity title, the row count, and each row's name, category and description.
 */
package elsalix.coisasdaweb.com.br;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import elsalix.coisasdaweb.com.br.fragments.FilmesFragment;
import webservice.WebService;

/**
 * The README's start: Robolectric as the host. It starts the web service replacement, launches the
 * manifest's launcher activity, taps its button, and prints the rows the movie list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        WebService.start(new File(WebService.DEFAULT_FOLDER));
        Context app = RuntimeEnvironment.getApplication();

        // The launcher comes from the manifest rather than being named, so this follows whatever
        // activity the app starts with.
        Activity launcher = AppTest.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        launcher.findViewById(R.id.btnComecar).performClick();
        // Idling lets posted work finish before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity main = AppTest.launch(shadowOf(launcher).getNextStartedActivity());

        FilmesFragment filmes = (FilmesFragment) main.getFragmentManager().findFragmentById(R.id.frag_list);
        // Waits at most 200 × 50 ms = 10 s. If the list never loads, the loop simply ends and the
        // printout shows whatever adapter is set.
        for (int i = 0; i < 200 && MainActivity.listafilmes == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets the adapter set after the list arrives be in place.
        shadowOf(Looper.getMainLooper()).idle();

        // rows is null while the fragment has no adapter, and is then printed as 0 filmes.
        ListAdapter rows = filmes.getListAdapter();
        System.out.println(main.getTitle() + ": " + (rows == null ? 0 : rows.getCount()) + " filmes");
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            android.view.View row = rows.getView(i, null, filmes.getListView());
            System.out.println("- " + AppTest.text(row, R.id.nomeTxt) + " | " + AppTest.text(row, R.id.categTxt)
                    + " | " + AppTest.text(row, R.id.descrTxt));
        }
    }
}
