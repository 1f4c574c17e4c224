/*
 * Tests the beach screen (drawer group 2) and the satellite screen (group 4) of MainActivity. Each
 * test starts with TestApp.startMain, opens the drawer entry and polls with waitUntil, because
 * data comes back from the server asynchronously. The beach tests rewrite beach-forecast.tsv
 * through TestApp.restartWithData, editing single rows by their exact tab-separated text. They
 * then bind one view holder to several positions by hand, to prove a reused row does not keep an
 * earlier row's gust or days. The @After hook puts the data back so edits never reach the next
 * test.
 */
package com.caldabex.inm.ui.main;

import static com.caldabex.inm.TestApp.openDrawerItem;
import static com.caldabex.inm.TestApp.screen;
import static com.caldabex.inm.TestApp.text;
import static com.caldabex.inm.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.caldabex.inm.R;
import com.caldabex.inm.Answer;
import com.caldabex.inm.ServerTest;
import com.caldabex.inm.TestApp;
import com.caldabex.inm.models.BeachForecastPerTwoDay;
import com.caldabex.inm.ui.main.beach.BeachFragment;
import com.caldabex.inm.ui.main.satellite.SatelliteFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** The beach forecast and satellite screens, opened from the drawer. */
public class BeachAndSatelliteTest extends ServerTest {

    /**
     * Runs after every test, even a failing one; pending work is drained before the served data is
     * restored.
     */
    @After
    public void restoreData() throws Exception {
        TestApp.drain();
        TestApp.restoreData();
    }

    /**
     * Returns 0 while the list has no adapter, so it can be polled inside waitUntil before the
     * screen has loaded, where a plain getAdapter() call would throw.
     */
    private static int count(MainActivity main, int recyclerId) {
        RecyclerView list = main.findViewById(recyclerId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void beachScreenListsTheBeachesOfTheChosenZoneWithTheirFirstTwoDays() {
        MainActivity main = TestApp.startMain();
        openDrawerItem(main, 2, -1);
        // Three conditions: the fragment is swapped in, the beach list has rows, and the first
        // row's nested per-day list has inflated its date view.
        waitUntil(() -> screen(main) instanceof BeachFragment && count(main, R.id.beach_recycler_view) > 0
                && main.findViewById(R.id.beach_perday_date) != null);
        // The zone spinner holds four zones; the first zone's data gives two beaches, Tabarka
        // first, each with two days.
        assertEquals(4, ((Spinner) main.findViewById(R.id.beach_zone_spinner)).getCount());
        assertEquals(2, count(main, R.id.beach_recycler_view));
        assertEquals("Tabarka", text(main, R.id.beach_name));
        assertEquals(2, count(main, R.id.my_recycler_view_beach));
        // startsWith and contains are used because these views add unit text; the gust view is
        // compared whole, as "35Km/h".
        assertTrue(text(main, R.id.beach_perday_temperature_matin1).startsWith("21"));
        assertTrue(text(main, R.id.beach_perday_temperature_midi1).startsWith("25"));
        assertTrue(text(main, R.id.beach_perday_vent_matin1).contains("10"));
        assertEquals("35Km/h", text(main, R.id.rafale1_perday));

        ((Spinner) main.findViewById(R.id.beach_zone_spinner)).setSelection(2, false);
        waitUntil(() -> count(main, R.id.beach_recycler_view) == 3);
        waitUntil(() -> text(main, R.id.beach_name).equals("Sousse Boujaafar"));
    }

    @Test
    public void twoDayBeachForecastComesFromTheManagerAndShowsOnTheBeachScreen() throws Exception {
        MainActivity main = TestApp.startMain();
        openDrawerItem(main, 2, -1);
        waitUntil(() -> count(main, R.id.beach_recycler_view) > 0);

        // Answer collects the manager's asynchronous callback, and await blocks until it arrives.
        // The presenter is cast to MainPresenter to reach its beachManager.
        Answer<List<BeachForecastPerTwoDay>> answer = new Answer<>();
        ((MainPresenter) main.presenter).beachManager.getBeachForecastPerZone(2, answer);
        List<BeachForecastPerTwoDay> result = answer.await().result;
        // Argument 2 returns two beaches led by Hammamet, whereas spinner position 2 lists Sousse
        // Boujaafar first, so this argument is not the spinner position.
        assertEquals(2, result.size());
        assertEquals("Hammamet", result.get(0).getPlage().getIntituleFr());
        assertEquals("21", result.get(0).getDate1().getMorning().get(0).getTemperature());
        assertEquals("23", result.get(0).getDate2().getAfternoon().get(0).getTemperature());

        // The result is handed straight to the activity, which tests the view side without the
        // presenter.
        main.updateBeachForcastData(result);
        waitUntil(() -> main.findViewById(R.id.beach_date2) != null);
        assertEquals("Hammamet", text(main, R.id.beach_name));
        // replaceAll("\\D", "") strips every non-digit, so only the number 15 is compared,
        // whatever unit text surrounds it.
        assertEquals("15", text(main, R.id.beach_vent_midi1).replaceAll("\\D", ""));

        // Then a weak morning gust and an afternoon gust that is not a number, in the row that
        // showed today's strong morning gust.
        TestApp.restartWithData("beach-forecast.tsv", beachForecast()
                .replace("0\tMorning\t1\t21\t10\t35", "0\tMorning\t1\t21\t10\t15")
                .replace("0\tAfternoon\t2\t25\t15\t30", "0\tAfternoon\t2\t25\t15\t"));
        // After the restart, the edited Hammamet row has a morning gust of 15 instead of 35 and an
        // empty afternoon gust. This second query reads that edited row.
        Answer<List<BeachForecastPerTwoDay>> weaker = new Answer<>();
        ((MainPresenter) main.presenter).beachManager.getBeachForecastPerZone(2, weaker);
        // Position 0 keeps the original strong gust and position 1 gets the edited weak and empty
        // gusts, so one holder can be rebound from one to the other.
        main.updateBeachForcastData(Arrays.asList(result.get(0), weaker.await().result.get(0)));
        RecyclerView list = main.findViewById(R.id.beach_recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // One holder bound first to position 0 and then to 1: the gust made visible at 0 must be
        // hidden again at 1. A bind that only ever sets VISIBLE would fail here.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.rafale1).getVisibility());
        list.getAdapter().bindViewHolder(row, 1);
        assertNotEquals(View.VISIBLE, row.itemView.findViewById(R.id.rafale1).getVisibility());
        assertNotEquals(View.VISIBLE, row.itemView.findViewById(R.id.rafale2).getVisibility());
        // The first row on screen still reads 25 once digits are isolated, as the afternoon
        // temperature was not part of the edit.
        assertEquals("25", text(main, R.id.beach_temperature_midi1).replaceAll("\\D", ""));
    }

    /** A gust that is not a number shows none, and a beach with one day shows no other beach's days. */
    @Test
    public void beachRowsShowOnlyTheirOwnDays() throws Exception {
        // Only the first morning row loses its gust, leaving an empty field where 35 stood.
        TestApp.restartWithData("beach-forecast.tsv", beachForecast()
                .replace("0\tMorning\t1\t21\t10\t35", "0\tMorning\t1\t21\t10\t"));
        MainActivity main = TestApp.startMain();
        openDrawerItem(main, 2, -1);
        waitUntil(() -> count(main, R.id.beach_recycler_view) > 0 && main.findViewById(R.id.beach_perday_date) != null);
        assertTrue(text(main, R.id.beach_perday_temperature_matin1).startsWith("21"));
        // isShown is false if the view or any ancestor is not visible, so an empty gust must not
        // show at all.
        assertFalse(main.findViewById(R.id.rafale1_perday).isShown());
        RecyclerView list = main.findViewById(R.id.beach_recycler_view);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        RecyclerView days = row.itemView.findViewById(R.id.my_recycler_view_beach);
        assertEquals(2, days.getAdapter().getItemCount());

        // The regex drops every line whose first field is 1 or 2, leaving only rows that start
        // with 0, so each beach has a single day.
        TestApp.restartWithData("beach-forecast.tsv", beachForecast().replaceAll("\n[12]\t[^\n]*", ""));
        // The old adapter is kept so the wait below can require a new one; otherwise the count
        // could be read from the stale list.
        RecyclerView.Adapter<?> twoDays = list.getAdapter();
        ((Spinner) main.findViewById(R.id.beach_zone_spinner)).setSelection(2, false);
        waitUntil(() -> list.getAdapter() != twoDays && count(main, R.id.beach_recycler_view) == 3);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(row, 0);
        // The nested list in the reused holder still shows two days from the earlier bind; after
        // binding the one-day beach it must have no adapter or no items.
        assertTrue(days.getAdapter() == null || days.getAdapter().getItemCount() == 0);
    }

    /**
     * Reads the file under TestApp.DATA, so each edit starts from the base data and not from an
     * earlier rewrite.
     */
    private static String beachForecast() throws Exception {
        return new String(Files.readAllBytes(TestApp.DATA.resolve("beach-forecast.tsv")), StandardCharsets.UTF_8);
    }

    @Test
    public void satelliteFramesPlayAsAnAnimation() {
        MainActivity main = TestApp.startMain();
        openDrawerItem(main, 4, -1);
        // Waits until the background is an AnimationDrawable with at least eight frames.
        waitUntil(() -> screen(main) instanceof SatelliteFragment
                && main.findViewById(R.id.image_view_animated_selector).getBackground() instanceof AnimationDrawable
                && ((AnimationDrawable) main.findViewById(R.id.image_view_animated_selector).getBackground())
                        .getNumberOfFrames() >= 8);
        TestApp.settle(1000); // the screen asks for the frames twice, and each answer adds its frames
        AnimationDrawable animation = (AnimationDrawable) main.findViewById(R.id.image_view_animated_selector).getBackground();

        // Play starts the animation and disables its own button; pause stops it.
        main.findViewById(R.id.play_btn).performClick();
        assertTrue(animation.isRunning());
        assertFalse(main.findViewById(R.id.play_btn).isEnabled());
        main.findViewById(R.id.pause_btn).performClick();
        assertFalse(animation.isRunning());

        // Starting from frame 0, next moves to frame 1. Two backs then go from 1 to 0 and from 0
        // around to the last frame.
        animation.selectDrawable(0);
        main.findViewById(R.id.next_btn).performClick();
        assertSame(animation.getFrame(1), animation.getCurrent());
        main.findViewById(R.id.back_btn).performClick();
        main.findViewById(R.id.back_btn).performClick();
        assertSame(animation.getFrame(animation.getNumberOfFrames() - 1), animation.getCurrent());
        assertNotSame(animation.getFrame(0), animation.getCurrent());
    }
}
