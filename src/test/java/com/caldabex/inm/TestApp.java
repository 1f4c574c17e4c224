package com.caldabex.inm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldabex.inm.ui.main.MainActivity;

import inm.api.InmApiServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Starts the stand-in INM server in-process and points the app at it (once per Robolectric
 * sandbox, before the app first reads BuildConfig.API_BASE_URL), and drives the main looper while
 * the app waits for answers.
 */
public final class TestApp {

    private static InmApiServer server;

    private TestApp() {}

    public static synchronized InmApiServer server() throws IOException {
        if (server == null) {
            server = InmApiServer.start(0, Paths.get("stubs/inm-api/data"));
            System.setProperty("inm.api.base.url", server.baseUrl());
        }
        return server;
    }

    /** Starts the server again on the port it had, after a test stopped it. */
    public static synchronized void restart(int port) throws IOException {
        server = InmApiServer.start(port, Paths.get("stubs/inm-api/data"));
    }

    /** MainActivity as the splash screen starts it, with its start screen loaded. */
    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        waitUntil(() -> isShown(activity, R.id.local_forecast_delegation));
        return activity;
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for answers the test expects to change nothing. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static boolean isShown(android.app.Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown() && (!(view instanceof TextView) || ((TextView) view).length() > 0);
    }

    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static void shownTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
