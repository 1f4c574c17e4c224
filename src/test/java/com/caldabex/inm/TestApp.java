package com.caldabex.inm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldabex.inm.ui.main.MainActivity;
import com.caldabex.inm.ui.splash.SplashGifActivity;

import inm.api.InmApiServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Starts the stand-in INM server in-process and points the app at it (once per Robolectric
 * sandbox, before the app first reads BuildConfig.API_BASE_URL), and drives the main looper while
 * the app waits for answers.
 */
public final class TestApp {

    public static final Path DATA = Paths.get("stubs/inm-api/data");

    private static InmApiServer server;

    private TestApp() {}

    public static synchronized InmApiServer server() throws IOException {
        if (server == null) {
            server = InmApiServer.start(0, DATA);
            System.setProperty("inm.api.base.url", server.baseUrl());
        }
        return server;
    }

    /** Starts the server again on the port it had, with the given data, after a test stopped it. */
    public static synchronized void restart(int port, Path dataDir) throws IOException {
        server = InmApiServer.start(port, dataDir);
    }

    /** Restarts the server with a copy of its data in which one file is replaced by the given text. */
    public static void restartWithData(String file, String text) throws IOException {
        Path copy = Files.createTempDirectory("inm-api-data");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(DATA)) {
            for (Path path : files) Files.copy(path, copy.resolve(path.getFileName()));
        }
        Files.write(copy.resolve(file), text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.TRUNCATE_EXISTING);
        int port = server().port();
        server.stop();
        restart(port, copy);
    }

    /** Restarts the server with its own data. */
    public static void restoreData() throws IOException {
        int port = server().port();
        server.stop();
        restart(port, DATA);
    }

    /** Taps a drawer entry: a group, or with child >= 0 one of its children. */
    public static void openDrawerItem(MainActivity main, int group, int child) {
        ExpandableListView menu = main.findViewById(R.id.expandable_menu_list_view);
        long packed = ExpandableListView.getPackedPositionForGroup(group);
        if (child >= 0) {
            menu.expandGroup(group);
            packed = ExpandableListView.getPackedPositionForChild(group, child);
        }
        menu.performItemClick(null, menu.getFlatListPosition(packed), 0);
    }

    public static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main_fl);
    }

    /** Launches the splash screen and returns the activity it starts after its delay, or null. */
    public static Intent launchSplash() throws InterruptedException {
        SplashGifActivity splash = Robolectric.buildActivity(SplashGifActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue("the splash screen finishes", next == null || splash.isFinishing());
        return next;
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

    /**
     * Lets the answers to a test's last requests land before the next test starts: the app often
     * asks twice for the same data, and a late answer would otherwise reach the next test's looper.
     */
    public static void drain() {
        long end = System.currentTimeMillis() + 10_000;
        while (server.idleMillis() < 500 && System.currentTimeMillis() < end) {
            settle(100);
        }
        settle(200);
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
