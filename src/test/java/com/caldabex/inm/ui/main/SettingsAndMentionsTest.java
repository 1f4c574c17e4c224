/*
 * Tests, on the ServerTest setup, that the settings switches decide which alert views the forecast
 * screen shows, that the mentions screen shows its version line and title, and that a connectivity
 * broadcast with no active network raises a toast. Each test starts MainActivity, reaches a screen
 * by drawer index and polls with waitUntil before touching its views. The settings test needs the
 * switch choice to outlast leaving and reopening settings, and needs a forecast reload after each
 * change.
 */
package com.caldabex.inm.ui.main;

import static com.caldabex.inm.TestApp.isShown;
import static com.caldabex.inm.TestApp.openDrawerItem;
import static com.caldabex.inm.TestApp.screen;
import static com.caldabex.inm.TestApp.text;
import static com.caldabex.inm.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.appcompat.widget.SwitchCompat;

import com.caldabex.inm.R;
import com.caldabex.inm.ServerTest;
import com.caldabex.inm.TestApp;
import com.caldabex.inm.ui.main.settings.MentionFragment;
import com.caldabex.inm.ui.main.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings and mentions screens, and the connectivity receiver. */
public class SettingsAndMentionsTest extends ServerTest {

    /**
     * Opens drawer item 7 and waits for both the settings fragment and its switch view, so callers
     * can look the switches up at once.
     */
    private static void openSettings(MainActivity main) {
        openDrawerItem(main, 7, -1);
        waitUntil(() -> screen(main) instanceof SettingsFragment && main.findViewById(R.id.settings_bms_switch) != null);
    }

    /**
     * Returns to drawer item 0 and makes the forecast load again by stepping to the next date, so
     * the alert views follow the switches just changed; settle then lets that work run.
     */
    private static void reloadForecast(MainActivity main) {
        openDrawerItem(main, 0, -1);
        waitUntil(() -> isShown(main, R.id.local_forecast_delegation));
        main.findViewById(R.id.btn_next_date_local).performClick();
        TestApp.settle(1500);
    }

    @Test
    public void settingsTurnTheForecastAlertsOnAndOff() {
        MainActivity main = TestApp.startMain();
        openSettings(main);
        SwitchCompat bms = main.findViewById(R.id.settings_bms_switch);
        SwitchCompat vigilance = main.findViewById(R.id.settings_vigilance_switch);
        // Assumes a fresh start with this switch off; otherwise the click below would turn it off
        // instead of on.
        assertFalse(bms.isChecked());
        bms.performClick();
        vigilance.performClick();
        reloadForecast(main);
        assertTrue(main.findViewById(R.id.local_forecast_bms).isShown());
        assertTrue(main.findViewById(R.id.forecast_alert_vigilance).isShown());

        // The switch is fetched again rather than reusing bms, because settings was left and
        // reopened.
        openSettings(main);
        assertTrue(((SwitchCompat) main.findViewById(R.id.settings_bms_switch)).isChecked());
        ((SwitchCompat) main.findViewById(R.id.settings_bms_switch)).performClick();
        reloadForecast(main);
        assertFalse(main.findViewById(R.id.local_forecast_bms).isShown());
    }

    @Test
    public void mentionsShowTheAppAndItsDataSource() {
        MainActivity main = TestApp.startMain();
        openDrawerItem(main, 8, -1);
        waitUntil(() -> screen(main) instanceof MentionFragment && main.findViewById(R.id.mention_version) != null);
        assertEquals("INM Météo, version 4.3 (7)", text(main, R.id.mention_version));
        assertEquals(main.getString(R.string.menu_mention), text(main, R.id.toolbar_title));
    }

    @Test
    public void lostConnectionIsToldToTheUser() {
        MainActivity main = TestApp.startMain();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadowed connectivity manager report no connection; the
        // broadcast then delivers that change to the app's receiver.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestApp.settle(200);
        assertEquals("Pas de connexion internet", ShadowToast.getTextOfLatestToast());
    }
}
