// Stand-in for the part of MPAndroidChart's chart pieces (com.github.mikephil.charting.components) this app calls: setEnabled, setTextColor.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What the legend, description and axes share: shown or not, and their text colour. */
public abstract class ChartComponent {
    protected boolean enabled = true;
    protected int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
