package com.sylavia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sylavia.net.Controller;
import com.sylavia.user.apply.ApplyDao;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stub.StandInServer;

/**
 * Test helper: the stand-in backend, started once per JVM with the JVM's proxy pointed at it,
 * and a wait that runs the main looper while the app's requests complete.
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    /** Starts the stand-in if needed and drops the app's singletons bound to an earlier test's app. */
    public static synchronized StandInServer start() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        Controller.setNetServerProxy();
        Field dao = ApplyDao.class.getDeclaredField("sInstance");
        dao.setAccessible(true);
        dao.set(null, null);
        return server;
    }

    /** Runs the main looper until the condition holds, failing after 15 s. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
