/*
 * Tests the app's launch path under Robolectric against the server prepared by ServerTest. The
 * first test takes the intent the splash hands on and builds MainActivity from it. It then waits
 * for the forecast header and checks the drawer's groups, the marine children, the start fragment
 * and the reuse of a highlighted row. The gate tests change ShadowBuild first and share
 * assertGateStopsTheApp. That helper builds the splash, lets its delayed step run, reads the
 * latest dialog, and checks that nothing opens until the confirm button finishes the splash.
 */
package com.caldabex.inm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.caldabex.inm.models.Menu;
import com.caldabex.inm.ui.main.MainActivity;
import com.caldabex.inm.ui.main.localForecast.ForecastFragment;
import com.caldabex.inm.ui.splash.SplashGifActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

public class AppStartTest extends ServerTest {

    /** The app as Android starts it: splash, then MainActivity with its drawer and start screen. */
    @Test
    public void splashOpensMainActivityWithDrawerAndForecast() throws Exception {
        // launchSplash yields the intent the splash passed on, or null if it started nothing,
        // which the next assertion catches.
        Intent next = TestApp.launchSplash();
        assertNotNull("the splash starts MainActivity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The forecast arrives asynchronously, so waitUntil polls until the header view is shown
        // before the drawer or fragment is read.
        TestApp.waitUntil(() -> TestApp.isShown(main, R.id.local_forecast_delegation));

        ExpandableListAdapter drawer = ((ExpandableListView) main.findViewById(R.id.expandable_menu_list_view))
                .getExpandableListAdapter();
        // Headers are given as resource names and resolved at run time with getIdentifier, so a
        // reordered or renamed group fails here. A name with no string resource gives id 0, and
        // getString then throws.
        String[] headers = {"menu_local_forecast", "menu_marin", "menu_beach", "menu_astronomy",
                "menu_satellite_image", "menu_bms_marin", "menu_vigilance", "menu_setting", "menu_mention"};
        assertEquals(headers.length, drawer.getGroupCount());
        for (int i = 0; i < headers.length; i++) {
            int id = main.getResources().getIdentifier(headers[i], "string", main.getPackageName());
            assertEquals(main.getString(id), ((Menu) drawer.getGroup(i)).getMenuName());
        }
        // Only the marine group (index 1) has children here: coast at 0 and open sea at 1, the
        // pair MarineScreenTest opens with openDrawerItem(main, 1, 0) and (main, 1, 1).
        assertEquals(2, drawer.getChildrenCount(1));
        assertEquals(main.getString(R.string.menu_marin_cote), ((Menu) drawer.getChild(1, 0)).getMenuName());
        assertEquals(main.getString(R.string.menu_marin_large), ((Menu) drawer.getChild(1, 1)).getMenuName());

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_main_fl) instanceof ForecastFragment);
        assertEquals(main.getString(R.string.menu_local_forecast), TestApp.text(main, R.id.toolbar_title));

        // The tapped forecast entry's row, reused for the marine group, loses its highlight.
        TestApp.openDrawerItem(main, 0, -1);
        ExpandableListView menu = main.findViewById(R.id.expandable_menu_list_view);
        // Passing null as convertView inflates a fresh row for the tapped group, which the adapter
        // paints orange.
        View row = drawer.getGroupView(0, false, null, menu);
        assertEquals(main.getColor(R.color.orange), ((ColorDrawable) row.getBackground()).getColor());
        // Handing that same orange row back as convertView for group 1 checks that the adapter
        // resets the background on reuse instead of keeping the old highlight.
        row = drawer.getGroupView(1, false, row, menu);
        assertNotEquals(main.getColor(R.color.orange), ((ColorDrawable) row.getBackground()).getColor());
    }

    /** On a device that looks like an emulator the splash shows its gate and opens nothing. */
    @Test
    public void emulatorGateStopsTheApp() throws Exception {
        // Set before the splash is built so its device check sees the changed build values.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/6819786:userdebug/dev-keys");
        assertGateStopsTheApp("Cet appareil est un émulateur. Vous ne pouvez pas utiliser cette application.");
    }

    /** On a device that RootBeer finds rooted (a build signed with test keys) the same. */
    @Test
    public void rootGateStopsTheApp() throws Exception {
        ShadowBuild.setTags("test-keys");
        assertGateStopsTheApp("Cet appareil est enraciné. Vous ne pouvez pas utiliser cette application.");
    }

    private static void assertGateStopsTheApp(String message) throws Exception {
        SplashGifActivity splash = Robolectric.buildActivity(SplashGifActivity.class).setup().get();
        // The gate dialog appears only after a wait, so the test sleeps four seconds of wall time.
        // Idling the main looper then runs what was posted meanwhile, and the dialog exists before
        // getLatestDialog reads it.
        Thread.sleep(4000);
        shadowOf(Looper.getMainLooper()).idle();

        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        // A null next activity proves the splash opened nothing while the gate is up.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The confirm button is the only way out the test checks, and it must finish the splash.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(splash.isFinishing());
        // Whatever the confirm tap starts must not be MainActivity; an intent without a component
        // is compared as an empty class name.
        assertFalse(MainActivity.class.getName().equals(
                shadowOf(splash).getNextStartedActivity().getComponent() == null ? ""
                        : shadowOf(splash).getNextStartedActivity().getComponent().getClassName()));
    }
}
