/*
 * Tests the splash screen. It stores the ad ids from the config, waits five seconds before opening
 * StartActivity and finishing, moves on even when the config can't be reached, opens nothing if
 * left early, and installs a crash handler that logs an uncaught exception and then hands it to
 * the handler set before it.
 */
package com.norsalix.getfreepool.coinandspindaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import host.ConfigServer;
import host.Host;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void serveConfig() throws Exception {
        ConfigServer.start();
    }

    /**
     * Advances main-looper time by 5000 ms at once, then reads the next activity started on the
     * application. The splash finishes itself, so its own shadow is not used here.
     */
    private static Intent startedAfterSplash() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void storesAdIdsAndOpensStartScreenAfterFiveSeconds() throws Exception {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(splash);
        // runUntil advances looper time by only 20 ms per real 20 ms, so after at most 4000 ms the
        // 5 s splash delay has not passed yet, as the next line checks.
        assertTrue(Host.runUntil(() -> prefs.contains("startappid"), 4000));
        assertNull(shadowOf(splash).getNextStartedActivity());

        assertEquals(StartActivity.class.getName(), startedAfterSplash().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("banner-start", prefs.getString("banner", null));
        assertEquals("inter-first", prefs.getString("inter", null));
        assertEquals("startapp-first", prefs.getString("startappid", null));
    }

    @Test
    public void movesOnWhenConfigIsUnreachable() {
        // Nothing listens on port 1, so the request fails fast and only the error path runs.
        System.setProperty("config.url", "http://127.0.0.1:1/config.json");
        Activity splash = Robolectric.setupActivity(SplashActivity.class);

        assertEquals(StartActivity.class.getName(), startedAfterSplash().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backWithinFiveSecondsOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed and the activity destroyed before any looper time passes. The later 5000
        // ms idle must then start nothing.
        splash.get().getOnBackPressedDispatcher().onBackPressed();
        splash.pause().stop().destroy();

        assertNull(startedAfterSplash());
    }

    @Test
    public void crashHandlerLogsAndHandsOnUncaughtException() throws Exception {
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before the splash is set up, so the crash handler captures this recorder as
        // the handler it hands on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.set(throwable));
        try {
            Robolectric.setupActivity(SplashActivity.class);
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("crash on worker");
            }, "worker");
            crashing.start();
            // join waits until the worker has died and both handlers have run, so the log and
            // handedOn can be read at once.
            crashing.join();

            // The message names the thread, here "worker", and the log entry carries the thrown
            // exception.
            ShadowLog.LogItem logged = ShadowLog.getLogsForTag("PelroTorSDK").get(0);
            assertTrue(logged.msg.contains("worker"));
            assertEquals("crash on worker", logged.throwable.getMessage());
            // assertSame proves the very throwable was passed on, not a copy or a wrapper.
            assertSame(logged.throwable, handedOn.get());
        } finally {
            // Restores the JVM-wide default handler so later tests are not affected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
