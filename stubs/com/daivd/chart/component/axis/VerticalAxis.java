// Stand-in for SmartChart's (com.daivd.chart) value axis, written from this app's calls: setMinValue, setMaxValue and the BaseAxis setters.
package com.daivd.chart.component.axis;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.daivd.chart.data.LineData;

import java.text.DecimalFormat;
import java.util.List;

/** The value axis, on the left unless its direction is RIGHT, with a label and grid line per step. */
public class VerticalAxis extends BaseAxis {
    private double minValue = Double.NaN;
    private double maxValue = Double.NaN;

    public VerticalAxis() {
        direction = LEFT;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    /** {min, max} to draw: the bounds set, else those of the values. */
    public double[] range(List<LineData> lines) {
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (LineData line : lines) {
            for (Double v : line.getValues()) {
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        min = Double.isNaN(minValue) ? min : minValue;
        max = Double.isNaN(maxValue) ? max : maxValue;
        if (min > max) {
            min = 0;
            max = 1;
        }
        return new double[]{min, max == min ? min + 1 : max};
    }

    /** Takes the labels' room from rect, then draws labels, grid and axis line beside what is left. */
    public void draw(Canvas canvas, RectF rect, double min, double max, int steps, Paint paint) {
        DecimalFormat format = new DecimalFormat("0.#");
        scaleStyle.fillPaint(paint);
        String[] labels = new String[steps + 1];
        float width = 0;
        for (int i = 0; i <= steps; i++) {
            labels[i] = format.format(min + (max - min) * i / steps);
            width = Math.max(width, paint.measureText(labels[i]));
        }
        float pad = scaleStyle.getPadding();
        boolean right = direction == RIGHT;
        if (right) {
            rect.right -= width + pad;
        } else {
            rect.left += width + pad;
        }
        for (int i = 0; i <= steps; i++) {
            float y = rect.bottom - rect.height() * i / steps;
            scaleStyle.fillPaint(paint);
            paint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(labels[i], right ? rect.right + pad : rect.left - pad, y + paint.getTextSize() / 3, paint);
            if (drawGrid) {
                getGridStyle().fillPaint(paint);
                canvas.drawLine(rect.left, y, rect.right, y, paint);
            }
        }
        if (showAxisLine) {
            getAxisStyle().fillPaint(paint);
            float x = right ? rect.right : rect.left;
            canvas.drawLine(x, rect.top, x, rect.bottom, paint);
        }
    }
}
