/*
 * Drives the app's vigilance screens against the test server: each test starts MainActivity, opens
 * the vigilance entry from the drawer and waits for the asynchronous answers before asserting. Map
 * checks read polygon fill colours by governorate id, and clicks are checked through the intents
 * Robolectric records. The details screen is built from the very intent the map produced, so the
 * extras it reads are the app's own. Two tests restart the server with an altered bulletin file
 * and must restore the data in finally, because later tests expect the original files.
 */
package com.caldabex.inm.ui.main;

import static com.caldabex.inm.TestApp.openDrawerItem;
import static com.caldabex.inm.TestApp.screen;
import static com.caldabex.inm.TestApp.text;
import static com.caldabex.inm.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caldabex.inm.R;
import com.caldabex.inm.ServerTest;
import com.caldabex.inm.TestApp;
import com.caldabex.inm.ui.main.vigilance.VigilanceFragment;
import com.caldabex.inm.ui.popup.mapLegend.LegendFragmentDialog;
import com.caldabex.inm.ui.vigilance_detail.VigilanceDetailsActivity;
import com.caldabex.inm.util.SharedPreference;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The vigilance map, its legend and bulletin, and the vigilance details screen. */
public class VigilanceTest extends ServerTest {

    /**
     * Fill of a governorate with no vigilance in force; openMap treats a fill other than this on
     * governorate 7 as the sign that the states have been painted.
     */
    private static final int GREEN = 0xFF31B431;

    /** The fill colour last drawn for a governorate (the map paints over its first polygon), or null. */
    private static Integer fill(MapView map, int governorateId) {
        Integer colour = null;
        // Walks every overlay instead of returning at the first match, so when two polygons share
        // an id, the later one in the overlay list decides the colour.
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Polygon && String.valueOf(governorateId).equals(((Polygon) overlay).getId())) {
                colour = ((Polygon) overlay).getFillPaint().getColor();
            }
        }
        return colour;
    }

    private static Polygon polygon(MapView map, int governorateId) {
        // Returns the first polygon with the id, unlike fill, which reads the last. Null when the
        // governorate is not drawn, and the tests pass the result straight to the fragment's click
        // handler.
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Polygon && String.valueOf(governorateId).equals(((Polygon) overlay).getId())) {
                return (Polygon) overlay;
            }
        }
        return null;
    }

    private static MainActivity openMap() {
        MainActivity main = TestApp.startMain();
        openDrawerItem(main, 6, -1);
        // Every test that opens the map starts only once the fragment is on screen, governorate 7
        // has a colour other than GREEN and the bulletin button is visible. The null check must
        // come first: comparing with the int GREEN unboxes the Integer and would throw on null.
        waitUntil(() -> screen(main) instanceof VigilanceFragment
                && fill(main.findViewById(R.id.vigilance_mapview), 7) != null
                && fill(main.findViewById(R.id.vigilance_mapview), 7) != GREEN
                && main.findViewById(R.id.vigilance_fab_bulletin).getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void mapPaintsTheGovernoratesUnderVigilanceAndOpensTheBulletin() throws Exception {
        MainActivity main = openMap();
        MapView map = main.findViewById(R.id.vigilance_mapview);
        // Each id from 1 to 24 must have a polygon; a missing one fails with its id in the
        // message.
        for (int id = 1; id <= 24; id++) assertNotNull("governorate " + id + " is drawn", fill(map, id));
        assertEquals("Jendouba, red", 0xFFE00629, (int) fill(map, 7));
        assertEquals("Bizerte, orange", 0xFFF9B212, (int) fill(map, 4));
        assertEquals("Gafsa, yellow", 0xFFFFFF3F, (int) fill(map, 6));
        assertEquals("Kébili's vigilance is over", GREEN, (int) fill(map, 10));
        assertEquals("Ariana stays with Grand Tunis", GREEN, (int) fill(map, 1));
        assertFalse(text(main, R.id.vigilance_validity_date).isEmpty());
        assertFalse(text(main, R.id.vigilance_broadcasting_date).isEmpty());

        main.findViewById(R.id.vigilance_fab_bulletin).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // the intent it started itself.
        Intent bulletin = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bulletin.getAction());
        assertEquals(TestApp.server().baseUrl() + "/bulletins/vigilance.html", bulletin.getData().toString());
    }

    @Test
    public void legendHidesTheButtonsUntilItIsDismissed() {
        MainActivity main = openMap();
        main.findViewById(R.id.vigilance_fab).performClick();
        // The legend dialog is looked up by its fragment tag after the click, once the main looper
        // has been given time to show it.
        TestApp.settle(300);
        LegendFragmentDialog legend = (LegendFragmentDialog) main.getSupportFragmentManager()
                .findFragmentByTag("LegendFragmentDialog");
        assertTrue(legend.getDialog().isShowing());
        assertEquals(View.VISIBLE, legend.requireView().findViewById(R.id.levels_layout).getVisibility());
        // While the legend is open the main button is hidden; after dismiss both buttons must come
        // back, which is polled rather than asserted at once.
        assertFalse(main.findViewById(R.id.vigilance_fab).isShown());

        legend.dismiss();
        waitUntil(() -> main.findViewById(R.id.vigilance_fab).isShown()
                && main.findViewById(R.id.vigilance_fab_bulletin).isShown());
    }

    @Test
    public void tappingAPaintedGovernorateOpensItsDetails() {
        MainActivity main = openMap();
        MapView map = main.findViewById(R.id.vigilance_mapview);
        VigilanceFragment fragment = (VigilanceFragment) screen(main);
        // The click handler is called directly with a null event. The two taps on governorates
        // that must not open anything are checked to leave no started activity before the tap on
        // Jendouba, so the intent read afterwards can only come from that tap.
        fragment.onClick(polygon(map, 3), map, null);
        assertNull("Ben Arous is not painted", shadowOf(main).getNextStartedActivity());
        fragment.onClick(polygon(map, 10), map, null);
        assertNull("Kébili's vigilance is over", shadowOf(main).getNextStartedActivity());
        fragment.onClick(polygon(map, 7), map, null);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(VigilanceDetailsActivity.class.getName(), details.getComponent().getClassName());

        // The details screen is built from the intent the map tap produced, so it sees the same
        // extras the app would pass.
        VigilanceDetailsActivity activity = Robolectric.buildActivity(VigilanceDetailsActivity.class, details).setup().get();
        LinearLayout rows = activity.findViewById(R.id.vigilance_rows_container);
        // Both the hourly rows and the guide text arrive asynchronously; the test waits for
        // exactly one row and a non-empty guide.
        waitUntil(() -> rows.getChildCount() == 1 && !text(activity, R.id.vigilance_details_guide_text).isEmpty());
        assertEquals("Jendouba", text(activity, R.id.toolbar_title));
        assertTrue(text(activity, R.id.vigilance_update_date).startsWith("Mise à jour : "));
        assertEquals("Fortes pluies", text(activity, R.id.vigilance_pictogram_label));
        assertTrue(((ImageView) activity.findViewById(R.id.vigilance_pictogram)).getDrawable() instanceof PictureDrawable);
        LinearLayout colours = activity.findViewById(R.id.colors_timeline);
        // The colour timeline has one square per hour of the 27-hour window, so its first square
        // carries Jendouba's red and its last (index 26) is green, because Jendouba's validity
        // ends within the window.
        assertEquals("one square an hour", 27, colours.getChildCount());
        assertEquals(0xFFE00629, ((ColorDrawable) colours.getChildAt(0).getBackground()).getColor());
        assertEquals("green once the vigilance is over", 0xFF63BB2C,
                ((ColorDrawable) colours.getChildAt(26).getBackground()).getColor());
        assertEquals(10, ((LinearLayout) activity.findViewById(R.id.hours_timeline)).getChildCount());
        for (int id : new int[]{R.id.vigilance_details_degat_text, R.id.vigilance_details_analyse_text,
                R.id.vigilance_details_text_text, R.id.vigilance_details_validity_text}) {
            assertFalse(text(activity, id).isEmpty());
        }

        activity.findViewById(R.id.btn_consult_web).performClick();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.meteo.tn/", site.getData().toString());
    }

    @Test
    public void mapWithNoBulletinInForceShowsItsIssueDate() throws Exception {
        // The replacement bulletin file holds only hoursBeforeNow, with no description. The screen
        // must still show an issue date but leave the validity date empty.
        TestApp.restartWithData("vigilance-bulletin.properties", "hoursBeforeNow=2\n");
        try {
            MainActivity main = TestApp.startMain();
            openDrawerItem(main, 6, -1);
            waitUntil(() -> screen(main) instanceof VigilanceFragment && !text(main, R.id.vigilance_broadcasting_date).isEmpty());
            assertTrue(text(main, R.id.vigilance_validity_date).isEmpty());
        } finally {
            // Runs even when an assertion fails, so the original data files come back for the
            // tests that follow.
            TestApp.drain();
            TestApp.restoreData();
        }
    }

    @Test
    public void detailsShowTheGuideWithoutAFollowUpAndOpenWithoutACode() throws Exception {
        String bulletin = new String(Files.readAllBytes(TestApp.DATA.resolve("vigilance-bulletin.properties")), StandardCharsets.UTF_8);
        // Prefixing the key with # turns that line into a properties comment, so the bulletin has
        // no follow-up. The guide section must still be filled and shown.
        TestApp.restartWithData("vigilance-bulletin.properties", bulletin.replace("followUp=", "#followUp="));
        try {
            Intent details = VigilanceDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), "PG_1001", "Jendouba", 7, "");
            VigilanceDetailsActivity activity = Robolectric.buildActivity(VigilanceDetailsActivity.class, details).setup().get();
            waitUntil(() -> !text(activity, R.id.vigilance_details_guide_text).isEmpty());
            assertTrue(activity.findViewById(R.id.ln_vigilance_details_guide_text).isShown());

            // Built with no intent at all, so the details screen has no governorate code; after
            // settling it must have added no rows.
            VigilanceDetailsActivity noCode = Robolectric.buildActivity(VigilanceDetailsActivity.class).setup().get();
            TestApp.settle(300);
            assertEquals(0, ((LinearLayout) noCode.findViewById(R.id.vigilance_rows_container)).getChildCount());
        } finally {
            TestApp.drain();
            TestApp.restoreData();
        }
    }

    @Test
    public void perGovernorateAlertReachesTheForecastScreen() {
        // The vigilance preference is saved before MainActivity starts so that the forecast screen
        // shows the alert banner.
        new SharedPreference(RuntimeEnvironment.getApplication()).save("vigilance", true);
        MainActivity main = TestApp.startMain();
        View banner = main.findViewById(R.id.forecast_alert_vigilance);
        waitUntil(() -> banner.isShown() && ((ColorDrawable) banner.getBackground()).getColor() == 0xFFE00629);
        TestApp.drain(); // a later answer to the start screen's requests would paint the banner red again

        // Asking the presenter for a single governorate's alert must recolour the banner already
        // on screen, here from red to orange, while it stays shown.
        main.presenter.getVigilanceAlert("PG_0501");
        waitUntil(() -> ((ColorDrawable) banner.getBackground()).getColor() == 0xFFF9B212);
        assertTrue(banner.isShown());
    }
}
