/*
 * Two listener hooks, playStart and playOver, with no arguments and no return values.
 */
package com.dorrevik.cooler.audio.player;

public interface AudioPlayerCallback {
    void playStart();
    void playOver();
}
