// Stand-in for MPAndroidChart's colours (com.github.mikephil.charting.utils), written from this app's calls: getHoloBlue().
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** Android's holo light blue, #33B5E5. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
