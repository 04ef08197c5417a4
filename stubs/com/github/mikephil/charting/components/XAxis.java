// Stand-in for MPAndroidChart's x axis (com.github.mikephil.charting.components.XAxis), written from this app's calls: setPosition(BOTTOM), setAvoidFirstLastClipping, setAxisMaxLabels and the shared axis setters.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** The x axis under the chart, with labels and a grid line spread over the x values shown. */
public class XAxis extends ChartAxis {

    public enum XAxisPosition { BOTTOM }

    private boolean avoidFirstLastClipping;
    private int axisMaxLabels = 25;

    /** Only the bottom position exists, and is where the axis is drawn. */
    public void setPosition(XAxisPosition position) {
    }

    /** With true, the first and last labels are kept inside the chart. */
    public void setAvoidFirstLastClipping(boolean avoid) {
        avoidFirstLastClipping = avoid;
    }

    /** At most max labels are drawn, whatever the label count. */
    public void setAxisMaxLabels(int max) {
        axisMaxLabels = max;
    }

    /** Takes the labels' room from the bottom of rect. */
    public void reserve(RectF rect, Paint paint, float density) {
        if (enabled) {
            rect.bottom -= paint.getTextSize() + 4 * density;
        }
    }

    /** Draws labels for x from lo (left edge) to hi (right edge). */
    public void draw(Canvas canvas, RectF rect, float lo, float hi, Paint paint, float density) {
        if (!enabled) {
            return;
        }
        int n = Math.max(2, Math.min(labelCount, axisMaxLabels));
        for (int i = 0; i < n; i++) {
            float x = rect.left + rect.width() * i / (n - 1);
            if (drawGridLines) {
                stroke(paint, gridColor, density);
                canvas.drawLine(x, rect.top, x, rect.bottom, paint);
            }
            Paint.Align align = !avoidFirstLastClipping ? Paint.Align.CENTER
                    : i == 0 ? Paint.Align.LEFT : i == n - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER;
            text(paint, align);
            canvas.drawText(FORMAT.format(lo + (hi - lo) * i / (n - 1)), x, rect.bottom + paint.getTextSize() + 2 * density, paint);
        }
        stroke(paint, axisLineColor, density);
        canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, paint);
    }
}
