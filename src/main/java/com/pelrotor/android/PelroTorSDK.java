package com.pelrotor.android;

import android.util.Log;

import kotlin.jvm.functions.Function2;

/**
 * Crash handler: logs an uncaught exception, then hands it on to the handler installed before it.
 */
public final class PelroTorSDK {

    /**
     * Installs the handler as the default uncaught exception handler, called through the function
     * reference PelroTorSDK$b$1.
     */
    public static void b() {
        final Function2 reference = new PelroTorSDK$b$1(new ExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                reference.invoke(thread, throwable);
            }
        });
    }

    static final class ExceptionHandler {

        private final Thread.UncaughtExceptionHandler previous;

        ExceptionHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        private void uncaughtExceptionHandler(Thread thread, Throwable throwable) {
            Log.e("PelroTorSDK", "Uncaught exception in thread " + thread.getName(), throwable);
            // The app still stops as it would without this handler.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }

        static void access$uncaughtExceptionHandler(ExceptionHandler handler, Thread thread, Throwable throwable) {
            handler.uncaughtExceptionHandler(thread, throwable);
        }
    }
}
