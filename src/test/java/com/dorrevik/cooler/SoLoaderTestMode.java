package com.dorrevik.cooler;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's part for Fresco: the JVM has no native library directory, so SoLoader loads from the
 * class path (its test mode) before the Application's Fresco.initialize runs.
 */
public class SoLoaderTestMode implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }
}
