/*
 * Base of the Robolectric tests. Before each test it clears MainActivity's static lists and token
 * and nulls the ElsaLixDAO and DBHelper singletons. It also makes AsyncTask work run inline and
 * starts the web service on the default folder. The helpers launch activities from intents, follow
 * the intent an activity started, idle the main looper, poll a condition, answer the Back dialog
 * and read TextViews in a screen or list row. serve swaps the served folder mid-test, and the
 * @After method stops whichever server is current.
 */
package elsalix.coisasdaweb.com.br;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import elsalix.coisasdaweb.com.br.data.DBHelper;
import elsalix.coisasdaweb.com.br.data.ElsaLixDAO;
import webservice.WebService;

/** Starts each test with the web service replacement on its own data and no state of the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    HttpServer ws;

    @Before
    public void startApp() throws Exception {
        // These statics outlive a test in the same JVM, so without this a list loaded by an
        // earlier test would carry into the next one.
        MainActivity.listafilmes = null;
        MainActivity.listaversoes = null;
        MainActivity.tokenFirebase = "";
        for (Class<?> c : new Class<?>[]{ElsaLixDAO.class, DBHelper.class}) {
            // The field is looked up by name. Renaming instance in either class makes
            // getDeclaredField throw NoSuchFieldException, and every test fails.
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            // With the field null, the next getInstance builds a new object with the current
            // test's application context.
            f.set(null, null);
        }
        // AsyncTask work runs where execute is called, its result still posted to the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        serve(new File(WebService.DEFAULT_FOLDER));
    }

    @After
    public void stopWebService() {
        ws.stop(0);
    }

    void serve(File folder) throws IOException {
        // Stops the running server before starting one on the new folder, so ws only ever holds
        // the live one.
        if (ws != null) ws.stop(0);
        ws = WebService.start(folder);
    }

    /** A copy of the served data in a new folder, with one file replaced when a name is given. */
    File dataWith(String name, String text) throws IOException {
        // Each call makes a new temp folder, so tests that change a file never touch the default
        // data.
        File folder = Files.createTempDirectory("ws").toFile();
        for (String f : new String[]{"filmes.json", "versoes.json"})
            Files.copy(new File(WebService.DEFAULT_FOLDER, f).toPath(), new File(folder, f).toPath());
        // A null name gives an unchanged copy, which is used to go back to good data after an
        // error case.
        if (name != null) Files.writeString(new File(folder, name).toPath(), text);
        return folder;
    }

    Context app() {
        return RuntimeEnvironment.getApplication();
    }

    void offline() {
        // A null active network makes the app's connectivity check find no network.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so an intent without an explicit component
        // throws NullPointerException here.
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the activity is fully shown
        // when it is returned.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    <T extends Activity> T launch(Class<T> c) throws ClassNotFoundException {
        return launch(new Intent(app(), c));
    }

    Intent started(Activity from) {
        // Idling first lets posted startActivity calls happen. getNextStartedActivity consumes the
        // intent, so a second call returns the following one or null.
        idle();
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the activity that {@code from} started, as Android would. */
    <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        return launch(started(from));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 × 25 ms, about 5 s, and returns quietly on timeout, so the caller must
        // still assert the condition.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    /** Back on {@code activity}, answered with the dialog's button (AlertDialog.BUTTON_...). */
    static void back(Activity activity, int button) {
        activity.onBackPressed();
        idle();
        // Uses the most recent AlertDialog, so the Back handler must show one; if none was shown
        // this throws NullPointerException.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View row, int id) {
        // Throws ClassCastException when the view is not a TextView and NullPointerException when
        // the id is absent.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View row(ListView list, int position) {
        // Builds a fresh row view with no recycled view, so it works even before the ListView has
        // been laid out.
        return list.getAdapter().getView(position, null, list);
    }
}
