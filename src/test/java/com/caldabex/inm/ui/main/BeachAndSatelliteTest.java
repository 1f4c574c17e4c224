/*
 * Checks the beach forecast and satellite animation screens of MainActivity against the TestApp
 * server's data. The beach tests open the drawer entry, wait until the beach list and its per-day
 * rows exist, then read the zone spinner, the beach list and the first beach's two-day values. The
 * second test also fetches one zone through the presenter's beach manager and pushes the result
 * into the activity itself. The satellite test waits for the animation frames, then drives play,
 * pause, next and back and compares the current frame by identity.
 */
package com.caldabex.inm.ui.main;

import static com.caldabex.inm.TestApp.openDrawerItem;
import static com.caldabex.inm.TestApp.screen;
import static com.caldabex.inm.TestApp.text;
import static com.caldabex.inm.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.caldabex.inm.R;
import com.caldabex.inm.Answer;
import com.caldabex.inm.ServerTest;
import com.caldabex.inm.TestApp;
import com.caldabex.inm.models.BeachForecastPerTwoDay;
import com.caldabex.inm.ui.main.beach.BeachFragment;
import com.caldabex.inm.ui.main.satellite.SatelliteFragment;

import java.util.List;

import org.junit.Test;

/** The beach forecast and satellite screens, opened from the drawer. */
public class BeachAndSatelliteTest extends ServerTest {

    /**
     * Item count of a RecyclerView, or 0 while it has no adapter, so polling conditions can call
     * it before the screen has loaded.
     */
    private static int count(MainActivity main, int recyclerId) {
        RecyclerView list = main.findViewById(recyclerId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void beachScreenListsTheBeachesOfTheChosenZoneWithTheirFirstTwoDays() {
        MainActivity main = TestApp.startMain();
        openDrawerItem(main, 2, -1);
        // Waits for the fragment, at least one beach and the first per-day row, which the detail
        // assertions read.
        waitUntil(() -> screen(main) instanceof BeachFragment && count(main, R.id.beach_recycler_view) > 0
                && main.findViewById(R.id.beach_perday_date) != null);
        // Four zones; the default zone lists two beaches with Tabarka first, and the nested list
        // shows two days for it.
        assertEquals(4, ((Spinner) main.findViewById(R.id.beach_zone_spinner)).getCount());
        assertEquals(2, count(main, R.id.beach_recycler_view));
        assertEquals("Tabarka", text(main, R.id.beach_name));
        assertEquals(2, count(main, R.id.my_recycler_view_beach));
        assertTrue(text(main, R.id.beach_perday_temperature_matin1).startsWith("21"));
        assertTrue(text(main, R.id.beach_perday_temperature_midi1).startsWith("25"));
        assertTrue(text(main, R.id.beach_perday_vent_matin1).contains("10"));
        // The gust speed is shown with its unit appended.
        assertEquals("35Km/h", text(main, R.id.rafale1_perday));

        ((Spinner) main.findViewById(R.id.beach_zone_spinner)).setSelection(2, false);
        // Selecting zone index 2 without animation reloads the list, which must reach three
        // beaches with Sousse Boujaafar first; the count and the name are awaited separately.
        waitUntil(() -> count(main, R.id.beach_recycler_view) == 3);
        waitUntil(() -> text(main, R.id.beach_name).equals("Sousse Boujaafar"));
    }

    @Test
    public void twoDayBeachForecastComesFromTheManagerAndShowsOnTheBeachScreen() {
        MainActivity main = TestApp.startMain();
        openDrawerItem(main, 2, -1);
        waitUntil(() -> count(main, R.id.beach_recycler_view) > 0);

        // Zone 2 fetched through the manager gives two beaches, Hammamet first, with temperatures
        // for the morning of day one and the afternoon of day two.
        Answer<List<BeachForecastPerTwoDay>> answer = new Answer<>();
        ((MainPresenter) main.presenter).beachManager.getBeachForecastPerZone(2, answer);
        List<BeachForecastPerTwoDay> result = answer.await().result;
        assertEquals(2, result.size());
        assertEquals("Hammamet", result.get(0).getPlage().getIntituleFr());
        assertEquals("21", result.get(0).getDate1().getMorning().get(0).getTemperature());
        assertEquals("23", result.get(0).getDate2().getAfternoon().get(0).getTemperature());

        // Feeding the list into the activity redraws the beach screen; the wind text is reduced to
        // its digits before it is compared.
        main.updateBeachForcastData(result);
        waitUntil(() -> main.findViewById(R.id.beach_date2) != null);
        assertEquals("Hammamet", text(main, R.id.beach_name));
        assertEquals("15", text(main, R.id.beach_vent_midi1).replaceAll("\\D", ""));
    }

    @Test
    public void satelliteFramesPlayAsAnAnimation() {
        MainActivity main = TestApp.startMain();
        openDrawerItem(main, 4, -1);
        // The wait requires an AnimationDrawable background with at least eight frames before the
        // controls are driven.
        waitUntil(() -> screen(main) instanceof SatelliteFragment
                && main.findViewById(R.id.image_view_animated_selector).getBackground() instanceof AnimationDrawable
                && ((AnimationDrawable) main.findViewById(R.id.image_view_animated_selector).getBackground())
                        .getNumberOfFrames() >= 8);
        TestApp.settle(1000); // the screen asks for the frames twice, and each answer adds its frames
        // Read after settling, when the frames from both answers have been added.
        AnimationDrawable animation = (AnimationDrawable) main.findViewById(R.id.image_view_animated_selector).getBackground();

        // Play starts the animation and disables the play button; pause stops it.
        main.findViewById(R.id.play_btn).performClick();
        assertTrue(animation.isRunning());
        assertFalse(main.findViewById(R.id.play_btn).isEnabled());
        main.findViewById(R.id.pause_btn).performClick();
        assertFalse(animation.isRunning());

        // From frame 0, next must show frame 1; two backs step to 0 and then wrap to the last
        // frame, which must not be frame 0.
        animation.selectDrawable(0);
        main.findViewById(R.id.next_btn).performClick();
        assertSame(animation.getFrame(1), animation.getCurrent());
        main.findViewById(R.id.back_btn).performClick();
        main.findViewById(R.id.back_btn).performClick();
        assertSame(animation.getFrame(animation.getNumberOfFrames() - 1), animation.getCurrent());
        assertNotSame(animation.getFrame(0), animation.getCurrent());
    }
}
