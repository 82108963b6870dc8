/*
 * start and stop bracket a test. start creates an ApiServer and puts its baseUrl in the system
 * property api.base.url; stop halts the server and clears the property so it does not outlive it.
 * idleUntil drives the Robolectric main looper by hand, so work posted to it runs during the test.
 */
package com.brametor.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apistub.ApiServer;

import java.util.concurrent.Callable;

/**
 * Starts the API stand-in for a test and points the app at it; runs the main looper until an
 * answer has arrived.
 */
public class TestApi {

    public static ApiServer start() throws Exception {
        ApiServer server = new ApiServer(0);
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    public static void stop(ApiServer server) {
        server.stop();
        System.clearProperty("api.base.url");
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        idleUntil(condition, 10000);
    }

    public static void idleUntil(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before each round, so one already true returns at once. On
        // timeout the method simply returns, so the caller must check the outcome itself.
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Runs every task queued on the main looper, including ones posted from other threads.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
