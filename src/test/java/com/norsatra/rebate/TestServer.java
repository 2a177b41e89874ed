package com.norsatra.rebate;

import android.os.Looper;

import com.norsatra.rebate.network.Network;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in API server of stubs/ on 127.0.0.1, points Network at it, and runs the main
 * looper while the app waits for its replies.
 */
public final class TestServer {

    private TestServer() {
    }

    public static HttpServer start() {
        HttpServer server = ApiServer.start(0, Paths.get("stubs/apiserver/data"));
        System.setProperty(Network.API_SERVER_PROPERTY, "127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /**
     * ButterKnife blocks a second click until a task it posts runs; Robolectric drops that task at
     * the end of a test, so each test that clicks bound views calls this first.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
