package com.teltavik.eromance.ugs.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.novel.android.main.util.common.SpUtils;
import bookserver.BookServer;

/**
 * Starts the stub book server once, in-process on a free port of 127.0.0.1, and points the app's
 * "server_url" setting at it before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    public static BookServer server;

    @Before
    public void pointAtServer() throws Exception {
        // The static field means one server instance on one port serves every test class in the
        // JVM. Port 0 lets the system choose a free port.
        if (server == null) {
            server = BookServer.start(0);
        }
        // This is rewritten before each test, so a test that points server_url elsewhere cannot
        // affect the next one.
        SpUtils.putString("server_url", server.baseUrl());
    }

    /** Idles the main looper until the condition holds (requests answer on io, then on main). */
    public static void idleUntil(BooleanSupplier condition) {
        // Gives up with an AssertionError after ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The short sleep lets io threads finish before the next idle pass posts their
                // results on main.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
