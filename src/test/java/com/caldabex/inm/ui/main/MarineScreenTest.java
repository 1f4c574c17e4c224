/*
 * Tests the marine screens opened from drawer group 1, coast at child 0 and open sea at child 1,
 * and the BMS bulletin screen at group 5. Each test starts MainActivity with TestApp.startMain and
 * polls with waitUntil for tabs, pages and texts that load asynchronously. Some tests change the
 * JVM-wide default Locale or TimeZone and reset them in finally. Others rewrite bms.properties
 * through TestApp.restartWithData, and the @After hook drains pending work and restores the data.
 */
package com.caldabex.inm.ui.main;

import static com.caldabex.inm.TestApp.openDrawerItem;
import static com.caldabex.inm.TestApp.screen;
import static com.caldabex.inm.TestApp.text;
import static com.caldabex.inm.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.caldabex.inm.R;
import com.caldabex.inm.ServerTest;
import com.caldabex.inm.TestApp;
import com.caldabex.inm.ui.main.bms.BmsFragment;
import com.caldabex.inm.ui.main.marine.MarineForecastFragment;
import com.caldabex.inm.ui.main.marine.MarineForecastLargeFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

/** Marine forecasts and the BMS marine bulletin, opened from the drawer. */
public class MarineScreenTest extends ServerTest {

    /**
     * Runs after every test, so a bulletin rewritten with restartWithData does not reach the next
     * test.
     */
    @After
    public void restoreData() throws Exception {
        TestApp.drain();
        TestApp.restoreData();
    }

    /**
     * Same heading as in ForecastScreenTest but with one space after the comma, matching the
     * marine date label.
     */
    private static String dayLabel(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        String label = new SimpleDateFormat("EEEE , dd MMMM", Locale.FRANCE).format(day.getTime());
        return label.substring(0, 1).toUpperCase(Locale.FRANCE) + label.substring(1);
    }

    /**
     * Joins page titles with commas, for example three pages give "Matinée,Après-midi,Nuit". It
     * returns "" while the pager has no adapter, so it can be polled.
     */
    private static String tabTitles(ViewPager pager) {
        if (pager.getAdapter() == null) return "";
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.append(i == 0 ? "" : ",").append(pager.getAdapter().getPageTitle(i));
        }
        return titles.toString();
    }

    @Test
    public void coastForecastShowsTheChosenZoneAndDay() {
        MainActivity main = TestApp.startMain();
        openDrawerItem(main, 1, 0);
        // marine_tab_Force exists only once a tab page has been inflated, so the wait covers the
        // page as well as the fragment.
        waitUntil(() -> screen(main) instanceof MarineForecastFragment && main.findViewById(R.id.marine_tab_Force) != null);
        ViewPager pager = main.findViewById(R.id.view_pager);
        Spinner zones = main.findViewById(R.id.marine_zone_spinner);

        assertEquals(4, zones.getCount());
        assertEquals(dayLabel(0), text(main, R.id.date_tv));
        assertEquals("Matinée,Après-midi,Nuit", tabTitles(pager));
        assertFalse("the loaded forecast is not hidden", main.findViewById(R.id.main_no_data_layout).isShown());
        // The bulletin status reads "En cours" for today and "prevu" for tomorrow.
        assertEquals("En cours", text(main, R.id.marine_tab_bms_Force));
        // The force text carries surrounding whitespace, so it is trimmed before comparing.
        assertEquals("5 à 6", text(main, R.id.marine_tab_Force).trim());
        assertEquals("Ouest à Nord-Ouest", text(main, R.id.marine_tab_vent_direction));
        assertEquals("60", text(main, R.id.marine_tab_vent_rafale));
        assertTrue(text(main, R.id.marine_tab_mer_etat).startsWith("Forte"));
        assertTrue(text(main, R.id.marine_tab_mer_h_sign).contains("1.5"));
        assertTrue(text(main, R.id.marine_tab_mer_h_direction).startsWith("Ouest"));
        assertTrue(text(main, R.id.marine_tab_visibility).startsWith("Bonne"));
        assertEquals("Peu nuageux", text(main, R.id.marine_tab_temps));

        main.findViewById(R.id.btn_next_date_marine).performClick();
        waitUntil(() -> text(main, R.id.date_tv).equals(dayLabel(1)));
        waitUntil(() -> text(main, R.id.marine_tab_bms_Force).equals("prevu"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_prev_date_marine).getVisibility());

        // A zone change reloads that zone but must keep tomorrow as the day shown.
        zones.setSelection(2, false);
        waitUntil(() -> text(main, R.id.marine_tab_Force).trim().equals("5 à 6"));
        assertEquals("another zone keeps the day shown", dayLabel(1), text(main, R.id.date_tv));
    }

    @Test
    public void openSeaForecastShowsTheLargeZones() {
        MainActivity main = TestApp.startMain();
        openDrawerItem(main, 1, 1);
        waitUntil(() -> screen(main) instanceof MarineForecastLargeFragment && main.findViewById(R.id.marine_tab_Force) != null);
        // The open sea spinner has three zones, while the coast spinner has four.
        assertEquals(3, ((Spinner) main.findViewById(R.id.marine_large_marine_zone_spinner)).getCount());
        // Whitespace runs, line breaks included, are collapsed to one space before comparing with
        // dayLabel.
        assertEquals(dayLabel(0), text(main, R.id.marine_large_date_tv).replaceAll("\\s+", " "));
        assertEquals("Matinée,Après-midi,Nuit", tabTitles(main.findViewById(R.id.marine_large_view_pager)));
        assertEquals("7 à 8", text(main, R.id.marine_tab_Force).trim());

        main.findViewById(R.id.btn_next_date_marine_large).performClick();
        waitUntil(() -> text(main, R.id.marine_tab_Force).trim().equals("6 à 7"));
        // A selection reported without a view, as on a restore, keeps the day shown.
        Spinner zones = main.findViewById(R.id.marine_large_marine_zone_spinner);
        // The listener is called directly with a null view and position 1; it must load that zone
        // without needing the view, and keep day 1.
        zones.getOnItemSelectedListener().onItemSelected(zones, null, 1, 1);
        waitUntil(() -> text(main, R.id.marine_tab_Force).trim().equals("5 à 6"));
        assertEquals(dayLabel(1), text(main, R.id.marine_large_date_tv).replaceAll("\\s+", " "));
    }

    @Test
    public void marineForecastsLoadUnderALocaleWithOtherDigits() {
        // The JVM-wide default Locale is saved and switched to Arabic (Egypt), which formats
        // numbers with other digits. Both marine screens must still load their tabs.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            MainActivity main = TestApp.startMain();
            openDrawerItem(main, 1, 0);
            waitUntil(() -> tabTitles(main.findViewById(R.id.view_pager)).equals("Matinée,Après-midi,Nuit"));
            openDrawerItem(main, 1, 1);
            waitUntil(() -> tabTitles(main.findViewById(R.id.marine_large_view_pager)).equals("Matinée,Après-midi,Nuit"));
        } finally {
            // Restored in finally because the default Locale is shared by every later test.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void bmsScreenShowsTheActiveBulletinAndTheMarineBadgeOpensIt() {
        MainActivity main = TestApp.startMain();
        openDrawerItem(main, 5, -1);
        waitUntil(() -> screen(main) instanceof BmsFragment && main.findViewById(R.id.bms_linear_layout).isShown()
                && !text(main, R.id.bms_avis).isEmpty());
        assertEquals("Avis de Vent fort à Coup de vent N° 7 (Beaufort) N° 8 (Beaufort)", text(main, R.id.bms_avis));
        // 0xFFFF0000 is opaque red, the background the active bulletin's notice gets.
        assertEquals(0xFFFF0000, ((ColorDrawable) main.findViewById(R.id.bms_avis).getBackground()).getColor());
        assertEquals("24 Heures", text(main, R.id.bms_validite_nb_heure));
        assertEquals("Golfe de Tunis et Golfe de Hammamet et les côtes nord", text(main, R.id.bms_zone_menace));
        assertTrue(text(main, R.id.bms_element_meterologique).startsWith("Vent d'ouest"));
        assertTrue(text(main, R.id.bms_phenomene_generateur).startsWith("Renforcement"));
        // Reference times are labelled as UTC.
        assertTrue(text(main, R.id.bms_date_reference).endsWith("H UTC"));
        assertFalse(main.findViewById(R.id.main_no_bms_layout).isShown());

        openDrawerItem(main, 1, 0);
        // Waits for the marine screen's BMS badge, which must open the BMS screen.
        waitUntil(() -> screen(main) instanceof MarineForecastFragment && main.findViewById(R.id.bms_statut_marine) != null);
        main.findViewById(R.id.bms_statut_marine).performClick();
        waitUntil(() -> screen(main) instanceof BmsFragment && !text(main, R.id.bms_avis).isEmpty());
    }

    @Test
    public void bulletinTimesAreUtcWhateverTheDeviceZone() throws Exception {
        // In force for two more hours of UTC, which a device three hours ahead must not take for past.
        String bms = new String(Files.readAllBytes(TestApp.DATA.resolve("bms.properties")), StandardCharsets.UTF_8);
        // Validity drops from 24 to 5 hours, and the device zone is set three hours ahead of UTC,
        // so a bulletin still in force would look expired if read in local time.
        TestApp.restartWithData("bms.properties", bms.replace("validityHours=24", "validityHours=5"));
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        try {
            MainActivity main = TestApp.startMain();
            openDrawerItem(main, 5, -1);
            waitUntil(() -> screen(main) instanceof BmsFragment && !text(main, R.id.bms_avis).isEmpty());
            assertTrue(main.findViewById(R.id.bms_linear_layout).isShown());
            assertFalse(main.findViewById(R.id.main_no_bms_layout).isShown());
        } finally {
            // Restored in finally because the default TimeZone is JVM-wide.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void noActiveBulletinShowsTheNoBmsOverlay() throws Exception {
        // The bulletin starts 30 hours back with 24 hours of validity, ending 30 − 24 = 6 hours
        // ago, so there is no active bulletin.
        TestApp.restartWithData("bms.properties", "id=41\nstatus=en cours\nhoursBeforeNow=30\nvalidityHours=24\n"
                + "avisDe=Vent fort\navisA=\navischiffre1=7\navischiffre2=\navisStatus1=\navisStatus2=\n"
                + "zone1=Golfe de Tunis\nzonestatus1=\nzone2=\nzonestatus2=\nzone3=\n"
                + "meteorologie=Vent fort.\nphenomeneevolution=Atténuation.\n");
        MainActivity main = TestApp.startMain();
        openDrawerItem(main, 5, -1);
        // The no-bulletin overlay shows and the bulletin content stays hidden.
        waitUntil(() -> main.findViewById(R.id.main_no_bms_layout).isShown());
        assertFalse(main.findViewById(R.id.bms_linear_layout).isShown());
    }
}
