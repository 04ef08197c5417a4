package com.dorrevik.cooler.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Answers of the server and of the scan thread reach the app on the main thread, which under
 * Robolectric runs only when the test idles the main looper: this idles it, its clock too, until
 * done.
 */
public final class MainLooper {

    /** Fails after about ten seconds. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 1000) {
                throw new AssertionError("no answer from the server");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
