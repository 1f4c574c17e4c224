/*
 * Tests MainActivity's local forecast start screen. Most tests start with TestApp.startMain, or
 * build the activity directly when a permission or location provider must be set first. All of
 * them poll with waitUntil, since the forecast, search list and location answers arrive
 * asynchronously. They cover the fallback delegation, moving between days, the place search,
 * location fixes from the shadow LocationManager, alert banners turned on through
 * SharedPreference, the quit prompt, taps under an opened screen and the error overlay. Tests that
 * rewrite or stop the server restore it in a finally block.
 */
package com.caldabex.inm.ui.main;

import static com.caldabex.inm.TestApp.isShown;
import static com.caldabex.inm.TestApp.openDrawerItem;
import static com.caldabex.inm.TestApp.screen;
import static com.caldabex.inm.TestApp.text;
import static com.caldabex.inm.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.caldabex.inm.R;
import com.caldabex.inm.ServerTest;
import com.caldabex.inm.TestApp;
import com.caldabex.inm.models.RepositoryDelegation;
import com.caldabex.inm.ui.main.bms.BmsFragment;
import com.caldabex.inm.ui.main.settings.MentionFragment;
import com.caldabex.inm.ui.main.vigilance.VigilanceFragment;
import com.caldabex.inm.util.SharedPreference;

import cn.pedant.SweetAlert.SweetAlertDialog;

import inm.api.InmApiServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The local forecast start screen against the stand-in server. */
public class ForecastScreenTest extends ServerTest {

    /**
     * Builds the date heading the screen should show: French weekday, then " ,  " with two spaces
     * after the comma, then day and month. MarineScreenTest's copy uses one space after the comma.
     */
    private static String dayLabel(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        String label = new SimpleDateFormat("EEEE ,  dd MMMM", Locale.FRANCE).format(day.getTime());
        // SimpleDateFormat gives French weekdays in lower case, so only the first character is
        // upper-cased; for example "lundi" becomes "Lundi".
        return label.substring(0, 1).toUpperCase(Locale.FRANCE) + label.substring(1);
    }

    /**
     * Has no null check on the adapter, so it is called only after a wait has seen the screen
     * loaded.
     */
    private static int itemCount(MainActivity main, int recyclerId) {
        return ((RecyclerView) main.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    @Test
    public void startScreenShowsTheForecastNearestToTheFallbackPoint() {
        MainActivity main = TestApp.startMain();
        // Waits for the pictogram, the panel background and the wind arrow; the text assertions
        // below run only after all three are set.
        waitUntil(() -> ((ImageView) main.findViewById(R.id.pictogram_iv)).getDrawable() != null
                && main.findViewById(R.id.ll_foreacst).getBackground() != null
                && ((ImageView) main.findViewById(R.id.forecast_wind_direction)).getDrawable() != null);

        // Without a location permission, the screen shows Tunis.
        assertEquals("Tunis", text(main, R.id.local_forecast_delegation));
        assertEquals(dayLabel(0), text(main, R.id.local_forecast_date));
        assertTrue(text(main, R.id.forecast_temperature).matches("\\d+°C"));
        assertTrue(text(main, R.id.forecast_wind_speed).matches("\\d+Km/h"));
        assertTrue(isShown(main, R.id.forecast_description));
        assertTrue(isShown(main, R.id.forecast_max_temperature));
        assertTrue(isShown(main, R.id.forecast_min_temperature));
        assertEquals("four time slots today", 4, itemCount(main, R.id.my_recycler_view_ecahance));
        assertEquals("the four next days", 4, itemCount(main, R.id.my_recycler_view));
        assertFalse(isShown(main, R.id.main_error_layout));

        // The loader must show without the no-data layout also showing.
        main.presenter.showLoader(true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_loader_layout).getVisibility());
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.main_no_data_layout).getVisibility());
    }

    /** A row bound again shows only its own gust; a gust that is not a number shows none. */
    @Test
    public void forecastRowsShowOnlyTheirOwnGust() throws Exception {
        // Each replace matches one whole row, with its leading newline so it cannot match inside
        // another row, and changes the sixth field, the gust, to 40 or to empty. String.replace
        // leaves the text unchanged if a row no longer matches.
        String forecast = new String(Files.readAllBytes(TestApp.DATA.resolve("local-forecast.tsv")), StandardCharsets.UTF_8)
                .replace("\n0\t2\t2\t19\t15\t30\t8", "\n0\t2\t2\t19\t15\t40\t8")
                .replace("\n0\t3\t2\t23\t20\t35\t1", "\n0\t3\t2\t23\t20\t\t1")
                .replace("\n1\t1\t3\t15\t12\t25\t6", "\n1\t1\t3\t15\t12\t\t6")
                .replace("\n2\t1\t3\t13\t15\t30\t8", "\n2\t1\t3\t13\t15\t40\t8");
        // The server is restarted on the edited file; the finally block restores the base data
        // even if an assertion fails.
        TestApp.restartWithData("local-forecast.tsv", forecast);
        try {
            MainActivity main = TestApp.startMain();
            // Today's slots: night 20 over 10, morning 40 over 15, afternoon no number.
            assertGustsOnRebind(main.findViewById(R.id.my_recycler_view_ecahance), R.id.rafale_adapter, 1, 0, 2);
            // The next days' first slots: tomorrow no number, then 40 over 15, then 15 over 5.
            assertGustsOnRebind(main.findViewById(R.id.my_recycler_view), R.id.item_forecast_rafale, 1, 2, 0);
        } finally {
            TestApp.restoreData();
        }
    }

    /**
     * One holder is bound in turn to the strong, weak, strong and not-a-number positions.
     * Rebinding the strong row just before the empty one makes sure that hiding the gust comes
     * from that bind, not from the weak row's bind.
     */
    private static void assertGustsOnRebind(RecyclerView list, int gustId, int strong, int weak, int notANumber) {
        // Positions up to 2 are bound below, so at least three items must be loaded.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, strong);
        assertEquals(View.VISIBLE, row.itemView.findViewById(gustId).getVisibility());
        list.getAdapter().bindViewHolder(row, weak);
        assertNotEquals(View.VISIBLE, row.itemView.findViewById(gustId).getVisibility());
        list.getAdapter().bindViewHolder(row, strong);
        list.getAdapter().bindViewHolder(row, notANumber);
        assertNotEquals(View.VISIBLE, row.itemView.findViewById(gustId).getVisibility());
    }

    @Test
    public void placeSearchFiltersAndLoadsTheTappedDelegationForTodayWithItsObservation() {
        MainActivity main = TestApp.startMain();
        // Moving to tomorrow first makes the later check that a tapped place loads today
        // meaningful.
        main.findViewById(R.id.btn_next_date_local).performClick();
        waitUntil(() -> text(main, R.id.local_forecast_date).equals(dayLabel(1)));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        android.view.MenuItem search = toolbar.getMenu().findItem(R.id.action_search_place);
        assertTrue(search.isVisible());
        search.expandActionView();
        ListView list = main.findViewById(R.id.toolbar_search_list);
        assertTrue(list.isShown());
        // Unfiltered, the list holds 30 delegations. Typing "SFAX" in upper case leaves only "Sfax
        // Ville", so the filter ignores case.
        assertEquals(30, list.getAdapter().getCount());

        ((SearchView) search.getActionView()).setQuery("SFAX", false);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Sfax Ville", ((RepositoryDelegation) list.getAdapter().getItem(0)).getIntituleFr());

        // Tapping the single filtered row loads that delegation and hides the search list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitUntil(() -> text(main, R.id.local_forecast_delegation).equals("Sfax Ville"));
        assertFalse(list.isShown());
        assertEquals(dayLabel(0), text(main, R.id.local_forecast_date));
        // Sfax's station observed 22 °C and 27 km/h, cloudy (observations.tsv); no forecast says so.
        assertEquals("22°C", text(main, R.id.forecast_temperature));
        assertEquals("27Km/h", text(main, R.id.forecast_wind_speed));
        assertEquals("Nuageux", text(main, R.id.forecast_description));

        // Tomorrow has no observation, so the temperature must come from the forecast and differ
        // from 22°C.
        main.findViewById(R.id.btn_next_date_local).performClick();
        waitUntil(() -> text(main, R.id.local_forecast_date).equals(dayLabel(1)));
        assertNotEquals("tomorrow has no observation", "22°C", text(main, R.id.forecast_temperature));
    }

    @Test
    public void locationFixLoadsTheNearestDelegationAndTheCurrentPositionRow() {
        // Permission and providers are set before the activity is built, so it can listen for a
        // fix as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.toolbar_search_list);
        // Waits until the search list has its one header row, the current-position row clicked
        // later.
        waitUntil(() -> list.getHeaderViewsCount() == 1);

        // A fix at 34.74 N, 10.76 E; the nearest delegation loaded for it is Sfax Ville.
        Location sfax = new Location(LocationManager.GPS_PROVIDER);
        sfax.setLatitude(34.74);
        sfax.setLongitude(10.76);
        shadowOf(locationManager).simulateLocation(sfax);
        waitUntil(() -> isShown(main, R.id.local_forecast_delegation));
        assertEquals("Sfax Ville", text(main, R.id.local_forecast_delegation));

        // Below the header row, the first delegation sits at position 1.
        list.performItemClick(null, 1, 1);
        // Position 1, the first delegation below the header, is Ariana Ville.
        waitUntil(() -> text(main, R.id.local_forecast_delegation).equals("Ariana Ville"));
        // The header's own button goes back to the fix's delegation.
        list.getChildAt(0).findViewById(R.id.header_position_actuel).performClick();
        waitUntil(() -> text(main, R.id.local_forecast_delegation).equals("Sfax Ville"));
    }

    @Test
    public void locationGrantedAtThePromptIsFollowedUntilTheActivityEnds() {
        // No permission is granted here, so the activity asks for it at start; the prompt is read
        // below.
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitUntil(() -> isShown(main, R.id.local_forecast_delegation));
        ShadowActivity.PermissionsRequest prompt = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, prompt.requestedPermissions[0]);

        // The shadow application is granted the permission as well as the result reporting it, so
        // any later permission check by the app agrees with the answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Location sfax = new Location(LocationManager.GPS_PROVIDER);
        sfax.setLatitude(34.74);
        sfax.setLongitude(10.76);
        shadowOf(locationManager).simulateLocation(sfax);
        waitUntil(() -> text(main, R.id.local_forecast_delegation).equals("Sfax Ville"));
        // Pending work is drained before the lifecycle is torn down.
        TestApp.drain();

        // After pause, stop and destroy, no location listener may remain registered.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void nextAndPreviousLoadTheNeighbouringDaysOfTheSameDelegation() {
        MainActivity main = TestApp.startMain();
        // Today is the first day, so only the next button shows.
        assertTrue(isShown(main, R.id.btn_next_date_local));
        assertFalse(isShown(main, R.id.btn_prev_date_local));

        main.findViewById(R.id.btn_next_date_local).performClick();
        waitUntil(() -> text(main, R.id.local_forecast_date).equals(dayLabel(1)));
        assertEquals("Tunis", text(main, R.id.local_forecast_delegation));
        assertTrue(isShown(main, R.id.btn_prev_date_local));
        // Today shows four next days and tomorrow three, so the list ends on the same last day.
        assertEquals("three next days after tomorrow", 3, itemCount(main, R.id.my_recycler_view));

        main.findViewById(R.id.btn_prev_date_local).performClick();
        waitUntil(() -> text(main, R.id.local_forecast_date).equals(dayLabel(0)));
        assertFalse(isShown(main, R.id.btn_prev_date_local));
    }

    @Test
    public void alertsShowWhenTurnedOnAndOpenTheirScreens() {
        // Both flags are saved before startMain so the activity reads them when it starts.
        SharedPreference preferences = new SharedPreference(RuntimeEnvironment.getApplication());
        preferences.save("bms", true);
        preferences.save("vigilance", true);
        MainActivity main = TestApp.startMain();
        waitUntil(() -> isShown(main, R.id.local_forecast_bms) && isShown(main, R.id.forecast_alert_vigilance));
        assertEquals("Attention! Vigilance", text(main, R.id.forecastalertTitle));

        main.findViewById(R.id.local_forecast_bms).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_main_fl) instanceof BmsFragment
                && !text(main, R.id.bms_avis).isEmpty());
        TestApp.settle(500); // the screen asks for the bulletin twice; both answers land before going back

        // Back from the BMS screen must return to the forecast so its header can be tapped.
        main.onBackPressed();
        waitUntil(() -> isShown(main, R.id.local_forecast_header_layout));
        main.findViewById(R.id.local_forecast_header_layout).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_main_fl) instanceof VigilanceFragment);
    }

    @Test
    public void aScreenOpenedOverTheForecastKeepsTapsToItself() {
        MainActivity main = TestApp.startMain();
        View next = main.findViewById(R.id.btn_next_date_local);
        // The centre of the next-day button is taken in window coordinates before the Mention
        // screen (drawer group 8) covers it.
        int[] at = new int[2];
        next.getLocationInWindow(at);
        float x = at[0] + next.getWidth() / 2f;
        float y = at[1] + next.getHeight() / 2f;
        openDrawerItem(main, 8, -1);
        waitUntil(() -> screen(main) instanceof MentionFragment && main.findViewById(R.id.mention_version) != null);
        TestApp.settle(300);

        // A down and up at that point: if the tap reached the hidden forecast, the date would move
        // to tomorrow.
        long now = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestApp.settle(1000);
        assertEquals(dayLabel(0), text(main, R.id.local_forecast_date));
    }

    @Test
    public void backOnTheForecastScreenAsksBeforeQuitting() {
        MainActivity main = TestApp.startMain();
        // The first back press only shows the prompt, and cancel keeps the activity.
        main.onBackPressed();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        TestApp.settle(300);
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Confirm is clicked on the dialog taken after the first back press; that click must
        // finish the activity.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void unreachableServerShowsTheErrorOverlay() throws Exception {
        InmApiServer server = TestApp.server();
        // The port is kept so the server can come back on the same one in the finally block.
        int port = server.port();
        server.stop();
        try {
            // Built directly, so the activity's first request meets the stopped server.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> main.findViewById(R.id.main_error_layout).getVisibility() == View.VISIBLE);
            assertNotNull(main.findViewById(R.id.main_error_layout));
        } finally {
            // Restarts with the base data even if the wait times out.
            TestApp.restart(port, TestApp.DATA);
        }
    }
}
