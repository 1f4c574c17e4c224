package com.caldabex.inm;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Robolectric test of the app against the stand-in server started in-process. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.server();
    }

    @After
    public void drainAnswers() {
        TestApp.drain();
    }
}
