/*
 * Starts the app by its launch intent and selects each of the three slides in turn. Each slide's
 * heading, description and image must match the slide_headings and slide_descr arrays and three
 * drawables, taken in the same order. Clicking btnComecar must then start MainActivity and finish
 * the launcher.
 */
package elsalix.coisasdaweb.com.br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

public class OnboardingTest extends AppTest {

    @Test
    public void launcherPagesThroughTheSlidesAndOpensTheMovieList() throws Exception {
        Activity launcher = launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        ViewPager pager = launcher.findViewById(R.id.slideViewPager);
        String[] headings = app().getResources().getStringArray(R.array.slide_headings);
        String[] descr = app().getResources().getStringArray(R.array.slide_descr);
        int[] images = {R.drawable.player_onboarding, R.drawable.youtube_onboarding, R.drawable.popcorn_onboarding};
        assertEquals(3, pager.getAdapter().getCount());

        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            idle();
            View slide = null;
            // The slide is found among the pager's children by its heading, since a child's index
            // need not match the page. If no child matches, slide stays null and the test fails.
            for (int c = 0; c < pager.getChildCount(); c++)
                if (text(pager.getChildAt(c), R.id.slide_heading).equals(headings[i])) slide = pager.getChildAt(c);
            assertEquals(descr[i], text(slide, R.id.slide_descr));
            ImageView image = slide.findViewById(R.id.slide_image);
            // Robolectric's shadow records the resource id the drawable was created from, so a
            // wrong picture fails even if it looks alike.
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        launcher.findViewById(R.id.btnComecar).performClick();
        assertEquals(MainActivity.class.getName(), started(launcher).getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
