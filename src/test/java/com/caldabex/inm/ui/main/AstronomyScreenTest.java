/*
 * Drives the astronomy screen of MainActivity under Robolectric and checks it against the data the
 * TestApp server returns. openAstronomy starts the activity, opens the drawer entry and polls
 * until the fragment shows a dawn time in HH:MM form and a Hijri date; the first three tests start
 * from that state. Gregorian dates are checked by looking for the French day-of-month number that
 * day builds, wrapped in spaces, inside the date label. The last test skips the screen and calls
 * the astronomy manager held by MainPresenter directly, blocking on an Answer for a month's lunar
 * phases.
 */
package com.caldabex.inm.ui.main;

import static com.caldabex.inm.TestApp.openDrawerItem;
import static com.caldabex.inm.TestApp.screen;
import static com.caldabex.inm.TestApp.text;
import static com.caldabex.inm.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.caldabex.inm.R;
import com.caldabex.inm.Answer;
import com.caldabex.inm.ServerTest;
import com.caldabex.inm.TestApp;
import com.caldabex.inm.models.LunarPhase;
import com.caldabex.inm.ui.main.astronomy.AstronomyFragment;

import java.text.SimpleDateFormat;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The astronomy and prayer times screen against the stand-in server. */
public class AstronomyScreenTest extends ServerTest {

    /**
     * ARGB text colour of the highlighted prayer time; the first test counts how many of the five
     * prayer rows carry it and expects exactly one.
     */
    private static final int HIGHLIGHT = 0xFFFF9100;

    /**
     * Day-of-month number, without a leading zero, for today shifted by daysFromToday;
     * Calendar.add rolls over months and years, so day(1) on the last day of a month gives "1".
     * Callers wrap it in spaces so that "1" cannot match inside "11" or "21".
     */
    private static String day(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        return new SimpleDateFormat("d", Locale.FRENCH).format(day.getTime());
    }

    /**
     * Returns only once the fragment is current, dawn reads like "05:12" and the Hijri date is
     * filled, because times and dates arrive asynchronously and the tests read them straight
     * afterwards.
     */
    private static MainActivity openAstronomy() {
        MainActivity main = TestApp.startMain();
        openDrawerItem(main, 3, -1);
        waitUntil(() -> screen(main) instanceof AstronomyFragment && text(main, R.id.astronomy_fajr).matches("\\d\\d:\\d\\d")
                && !text(main, R.id.islamic_date).isEmpty());
        return main;
    }

    @Test
    public void showsTheDefaultDelegationsTimesWithTheNextPrayerAndTheHijriDate() {
        MainActivity main = openAstronomy();
        assertEquals("Tunis", text(main, R.id.astronomy_delegation));
        // The Gregorian label must contain today's day number between spaces.
        assertTrue(text(main, R.id.gregorian_date).contains(" " + day(0) + " "));
        for (int id : new int[]{R.id.astronomy_lever, R.id.astronomy_coucher, R.id.astronomy_imsek,
                R.id.astronomy_iftar, R.id.astronomy_dhohr, R.id.astronomy_asr, R.id.astronomy_maghreb, R.id.astronomy_ichaa}) {
            assertTrue(text(main, id).matches("\\d\\d:\\d\\d"));
        }
        assertTrue("sunrise comes after dawn", text(main, R.id.astronomy_lever).compareTo(text(main, R.id.astronomy_fajr)) > 0);
        // Iftar is expected to show exactly the maghreb time.
        assertEquals(text(main, R.id.astronomy_maghreb), text(main, R.id.astronomy_iftar));

        int highlighted = 0;
        for (int id : new int[]{R.id.astronomy_fajr, R.id.astronomy_dhohr, R.id.astronomy_asr, R.id.astronomy_maghreb, R.id.astronomy_ichaa}) {
            if (((TextView) main.findViewById(id)).getCurrentTextColor() == HIGHLIGHT) highlighted++;
        }
        assertEquals("one prayer is highlighted", 1, highlighted);

        // The screen's Hijri date must start with today's day of month and end with the year from
        // the JDK's Hijrah calendar, in the form "<day> <month> <year>".
        HijrahDate hijri = HijrahDate.now();
        assertTrue(text(main, R.id.islamic_date).startsWith(hijri.get(ChronoField.DAY_OF_MONTH) + " "));
        assertTrue(text(main, R.id.islamic_date).endsWith(" " + hijri.get(ChronoField.YEAR)));
    }

    @Test
    public void nextPreviousAndThePickerLoadOtherDaysOfTheSameDelegation() {
        MainActivity main = openAstronomy();
        String todaysDawn = text(main, R.id.astronomy_fajr);
        // On today the previous-day button is hidden, so the screen cannot go back before today.
        assertFalse(main.findViewById(R.id.btn_prev_date).isShown());

        // Next moves one day forward, keeps Tunis as the delegation and reveals the previous
        // button.
        main.findViewById(R.id.btn_next_date).performClick();
        waitUntil(() -> text(main, R.id.gregorian_date).contains(" " + day(1) + " "));
        assertTrue(main.findViewById(R.id.btn_prev_date).isShown());
        assertEquals("Tunis", text(main, R.id.astronomy_delegation));

        main.findViewById(R.id.btn_prev_date).performClick();
        waitUntil(() -> text(main, R.id.gregorian_date).contains(" " + day(0) + " "));
        // Coming back to today must give the same dawn time as before.
        assertEquals(todaysDawn, text(main, R.id.astronomy_fajr));

        main.findViewById(R.id.btn_date_piker).performClick();
        // The picker is the latest dialog Robolectric recorded after the click.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // The minimum must be today and the maximum seven days later. The modulo wraps across the
        // year end: on day 362 of a 365-day year, (362 + 6) % 365 + 1 = 4, which is day 4 of the
        // next year.
        assertEquals(today.get(Calendar.DAY_OF_YEAR), dayOfYear(picker.getDatePicker().getMinDate()));
        assertEquals((today.get(Calendar.DAY_OF_YEAR) + 7 - 1) % today.getActualMaximum(Calendar.DAY_OF_YEAR) + 1,
                dayOfYear(picker.getDatePicker().getMaxDate()));
        // Picks a day five days ahead, inside that window, confirms with the positive button and
        // waits for the label to switch to that day.
        Calendar inFiveDays = Calendar.getInstance();
        inFiveDays.add(Calendar.DATE, 5);
        picker.updateDate(inFiveDays.get(Calendar.YEAR), inFiveDays.get(Calendar.MONTH), inFiveDays.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(main, R.id.gregorian_date).contains(" " + day(5) + " "));
    }

    /**
     * Day of year of an epoch-millisecond instant in the default time zone, so the picker's bounds
     * are compared without their time of day.
     */
    private static int dayOfYear(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        return day.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Moves to tomorrow first, so the test also shows that choosing a place brings the date back
     * to today.
     */
    @Test
    public void placeSearchListsTheAstronomyDelegationsAndLoadsTheTappedOneForToday() {
        MainActivity main = openAstronomy();
        String tunisDawn = text(main, R.id.astronomy_fajr);
        main.findViewById(R.id.btn_next_date).performClick();
        waitUntil(() -> text(main, R.id.gregorian_date).contains(" " + day(1) + " "));
        android.view.MenuItem search = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search_place);
        // The test waits until the search item is visible before expanding it.
        waitUntil(search::isVisible);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("djerba", false);
        ListView list = main.findViewById(R.id.toolbar_search_list);
        // Exactly one astronomy delegation matches "djerba".
        assertEquals(1, list.getAdapter().getCount());

        // Tapping the only row loads Djerba Houmt Souk with a dawn time different from Tunis,
        // resets to today, and next still works for the new place.
        list.performItemClick(null, 0, 0);
        waitUntil(() -> text(main, R.id.astronomy_delegation).equals("Djerba Houmt Souk"));
        assertNotEquals("dawn comes earlier further east", tunisDawn, text(main, R.id.astronomy_fajr));
        assertTrue(text(main, R.id.gregorian_date).contains(" " + day(0) + " "));
        main.findViewById(R.id.btn_next_date).performClick();
        waitUntil(() -> text(main, R.id.gregorian_date).contains(" " + day(1) + " "));
    }

    @Test
    public void lunarPhasesOfAMonthComeFromTheManager() {
        // Starts the activity only to build the presenter graph; no screen is opened.
        MainActivity main = TestApp.startMain();
        Answer<List<LunarPhase>> answer = new Answer<>();
        ((MainPresenter) main.presenter).astronomyManager.getLunarPhase(2, 2027, answer);
        // await blocks until the callback delivers and returns the same Answer, whose result field
        // holds the list.
        List<LunarPhase> phases = answer.await().result;
        // A month must give three to five phases; each must be dated in the requested month and
        // year and carry month 2, and at least one must be "Pleine lune".
        assertTrue(phases.size() >= 3 && phases.size() <= 5);
        for (LunarPhase phase : phases) {
            assertTrue(phase.getDate().startsWith("2027-02-"));
            assertEquals(2, phase.getMois());
        }
        assertTrue(phases.stream().anyMatch(phase -> phase.getPhase().equals("Pleine lune")));
    }
}
