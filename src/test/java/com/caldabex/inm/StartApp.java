/*
 * Runnable entry point rather than a check: it makes no assertions apart from those inside the
 * TestApp helpers it calls. It passes the intent that the splash produced to MainActivity, waits
 * for either outcome of the first load, and then reads the drawer adapter and the view tree.
 * NATIVE graphics mode makes the final draw produce real pixels.
 */
package com.caldabex.inm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.caldabex.inm.models.Menu;
import com.caldabex.inm.ui.main.MainActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app under Robolectric against the stand-in server the way
 * Android starts it, from the launcher's splash to MainActivity, prints what the screen shows and
 * writes target/screenshot.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in INM server: " + TestApp.server().baseUrl());
        Intent next = TestApp.launchSplash();
        // launchSplash returns null when the splash started nothing within its wait, for example
        // when a device gate stopped it, and the command then ends quietly.
        if (next == null) {
            System.out.println("The splash screen did not open MainActivity.");
            return;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Either view ends the wait: the start screen with its data, or the main error layout;
        // waitUntil fails after 20 s if neither shows.
        TestApp.waitUntil(() -> TestApp.isShown(main, R.id.local_forecast_delegation)
                || TestApp.isShown(main, R.id.main_error_layout));
        // Two more seconds of looper time let later answers land before the screen is read.
        TestApp.settle(2000);

        System.out.println("Toolbar: " + TestApp.text(main, R.id.toolbar_title));
        ExpandableListAdapter drawer = ((ExpandableListView) main.findViewById(R.id.expandable_menu_list_view))
                .getExpandableListAdapter();
        System.out.println("Drawer:");
        // Groups are printed at two spaces and their children at four, so the output mirrors the
        // drawer tree.
        for (int group = 0; group < drawer.getGroupCount(); group++) {
            System.out.println("  " + ((Menu) drawer.getGroup(group)).getMenuName());
            for (int child = 0; child < drawer.getChildrenCount(group); child++) {
                System.out.println("    " + ((Menu) drawer.getChild(group, child)).getMenuName());
            }
        }
        List<String> texts = new ArrayList<>();
        // Starts at the content view, so window decor outside it is left out of the list.
        TestApp.shownTexts(main.findViewById(android.R.id.content), texts);
        System.out.println("Screen: " + String.join(" | ", texts));

        View root = main.getWindow().getDecorView();
        try {
            // Uses the decor view's laid-out size; a zero width or height makes createBitmap throw
            // IllegalArgumentException, which the catch below reports.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and a missing target directory throws
            // out of the method instead of being caught below.
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screenshot.png");
        } catch (RuntimeException | LinkageError e) {
            System.out.println("No screenshot on this machine: " + e);
        }
    }
}
