/*
 * Holds one key string, playStatus_KEY, whose value matches its field name.
 */
package com.dorrevik.cooler.config;

public class PreferencesConstants {

    public static String playStatus_KEY = "playStatus_KEY";

}
