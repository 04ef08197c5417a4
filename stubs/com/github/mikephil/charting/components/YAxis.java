// Stand-in for MPAndroidChart's value axis (com.github.mikephil.charting.components.YAxis), written from this app's calls: setAxisMaximum, setAxisMinimum, AxisDependency.LEFT and the shared axis setters.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** A value axis beside the chart, with labels and a grid line from its minimum to its maximum. */
public class YAxis extends ChartAxis {

    /** The axis a data set is drawn against. */
    public enum AxisDependency { LEFT, RIGHT }

    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** {min, max}: the bounds set, else those of the sets drawn against side. */
    public float[] range(List<LineDataSet> sets, AxisDependency side) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            if (set.getAxisDependency() == side) {
                for (Entry e : set.getEntries()) {
                    min = Math.min(min, e.getY());
                    max = Math.max(max, e.getY());
                }
            }
        }
        min = Float.isNaN(axisMinimum) ? min : axisMinimum;
        max = Float.isNaN(axisMaximum) ? max : axisMaximum;
        if (min > max) {
            min = 0;
            max = 1;
        }
        return new float[]{min, max == min ? min + 1 : max};
    }

    private float value(float[] range, int i) {
        return range[0] + (range[1] - range[0]) * i / (labelCount - 1);
    }

    /** Takes the labels' room from rect, on its right side when right. */
    public void reserve(RectF rect, float[] range, boolean right, Paint paint, float density) {
        if (!enabled) {
            return;
        }
        float width = 0;
        for (int i = 0; i < labelCount; i++) {
            width = Math.max(width, paint.measureText(FORMAT.format(value(range, i))));
        }
        width += 4 * density;
        if (right) {
            rect.right -= width;
        } else {
            rect.left += width;
        }
    }

    public void draw(Canvas canvas, RectF rect, float[] range, boolean right, Paint paint, float density) {
        if (!enabled) {
            return;
        }
        for (int i = 0; i < labelCount; i++) {
            float y = rect.bottom - rect.height() * i / (labelCount - 1);
            if (drawGridLines) {
                stroke(paint, gridColor, density);
                canvas.drawLine(rect.left, y, rect.right, y, paint);
            }
            text(paint, right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float x = right ? rect.right + 4 * density : rect.left - 4 * density;
            canvas.drawText(FORMAT.format(value(range, i)), x, y + paint.getTextSize() / 3, paint);
        }
        stroke(paint, axisLineColor, density);
        float x = right ? rect.right : rect.left;
        canvas.drawLine(x, rect.top, x, rect.bottom, paint);
    }
}
