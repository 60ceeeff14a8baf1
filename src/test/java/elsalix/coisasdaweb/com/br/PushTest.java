/*
 * Tests the app's push handling by building its CloudMessage.FirebaseMessagingService under
 * Robolectric and handing it a RemoteMessage. The test reads back the posted notification through
 * the NotificationManager shadow, then launches MainActivity with the intent that notification
 * carries. It checks which activity MainActivity starts next. An id_filme or id_versao in the data
 * picks the target, and whether a record for the version exists in ElsaLixDAO decides between the
 * ad and the player. After ws.stop(0), both kinds of message must show toast_errofilme and start
 * nothing.
 */
package elsalix.coisasdaweb.com.br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import elsalix.coisasdaweb.com.br.CloudMessage.FirebaseMessagingService;
import elsalix.coisasdaweb.com.br.data.ElsaLixDAO;

public class PushTest extends AppTest {

    FirebaseMessagingService service() {
        // A new service per call; create() runs its onCreate first.
        return Robolectric.buildService(FirebaseMessagingService.class).create().get();
    }

    /** Delivers a message and starts what its notification opens. */
    Intent tap(Map<String, String> data) throws Exception {
        service().onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("Novo filme", "Chegou um filme")));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Novo filme", shadowOf(notification).getContentTitle().toString());
        assertEquals("Chegou um filme", shadowOf(notification).getContentText().toString());
        // The notification's PendingIntent is unwrapped to the intent it saved. Launching
        // MainActivity with it lets the activity itself decide where the tap leads, and started
        // gives what it opened, or null.
        MainActivity main = launch(shadowOf(notification.contentIntent).getSavedIntent());
        return started(main);
    }

    @Test
    public void theTokenIsAskedForAtStartAndANewOneSubscribesTheLanguageTopic() throws Exception {
        launch(MainActivity.class);
        // The Task in use tells its success listener at once, so the token is already set when
        // launch returns, with no idling.
        assertFalse(MainActivity.tokenFirebase.isEmpty());

        service().onNewToken("novo");
        // A new token must add "en" to the topics set that the FirebaseMessaging singleton keeps.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("en"));
    }

    @Test
    public void aMessageWithAMovieOpensTheMovie() throws Exception {
        Intent movie = tap(Collections.singletonMap("id_filme", "2"));
        assertEquals(VersoesLista.class.getName(), movie.getComponent().getClassName());
        // The data carries the id as the string "2", while VersoesLista must receive it as the int
        // extra IDFILME.
        assertEquals(2, movie.getIntExtra("IDFILME", 0));
        assertEquals("Clockwork Harbor", movie.getStringExtra("NOME"));
    }

    @Test
    public void aMessageWithAVersionOpensTheAdFirstAndThePlayerOnceRecorded() throws Exception {
        // With no record yet for version 21, the tap goes to AdMobActivity, carrying the version
        // and the movie id 2 it belongs to.
        Intent ad = tap(Collections.singletonMap("id_versao", "21"));
        assertEquals(AdMobActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(2, ad.getIntExtra("id_filme", 0));
        assertEquals(21, ad.getIntExtra("id_versao", 0));

        long id = ElsaLixDAO.getInstance(app()).GravaFirstTime(2, 21);
        // Once GravaFirstTime has recorded movie 2, version 21, the same message goes straight to
        // the player with that record's id.
        Intent player = tap(Collections.singletonMap("id_versao", "21"));
        assertEquals(YouTubeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(id, player.getLongExtra("id", 0));
        assertEquals("porto-leg", player.getStringExtra("id_youtube"));
    }

    @Test
    public void aMessageWhileTheServiceIsDownShowsErroFilmeAndOpensNothing() throws Exception {
        ws.stop(0);
        for (String key : new String[]{"id_filme", "id_versao"}) {
            // tap still checks the notification's texts, so a notification must be posted even
            // when nothing can be opened. assertNull then needs MainActivity to start nothing for
            // either key.
            assertNull(tap(Collections.singletonMap(key, "21")));
            assertEquals(app().getString(R.string.toast_errofilme), ShadowToast.getTextOfLatestToast());
        }
    }
}
