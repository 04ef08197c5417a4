package com.dorrevik.cooler.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Answers of the server reach the app on the main thread (AndroidSchedulers.mainThread()), which
 * under Robolectric runs only when the test idles the main looper: this idles it until done.
 */
public final class MainLooper {

    /** Fails after about ten seconds. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 1000) {
                throw new AssertionError("no answer from the server");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
