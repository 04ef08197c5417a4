// Stand-in for the part of MPAndroidChart's axis base (com.github.mikephil.charting.components) this app calls: setLabelCount, setAxisLineColor, setGridColor, setDrawGridLines.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;

import java.text.DecimalFormat;

/** What the two axes share: labels, grid lines and axis line. */
public abstract class ChartAxis extends ChartComponent {
    protected static final DecimalFormat FORMAT = new DecimalFormat("0.#");
    protected int gridColor = Color.LTGRAY;
    protected int axisLineColor = Color.GRAY;
    protected boolean drawGridLines = true;
    protected int labelCount = 6;

    /** count labels spread evenly from the lowest to the highest value, whatever force says. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    /** Sets paint up to stroke a line in color. */
    protected static void stroke(Paint paint, int color, float density) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(color);
    }

    /** Sets paint up to write a label. */
    protected void text(Paint paint, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextAlign(align);
    }
}
