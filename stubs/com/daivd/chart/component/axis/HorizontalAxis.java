// Stand-in for SmartChart's (com.daivd.chart) label axis, written from this app's calls: setShowFullValue and the BaseAxis setters.
package com.daivd.chart.component.axis;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/** The label axis, at the bottom unless its direction is TOP, with a label under each point. */
public class HorizontalAxis extends BaseAxis {
    private boolean showFullValue;

    public HorizontalAxis() {
        direction = BOTTOM;
    }

    /** With true, the first and last labels are moved inward so they show whole. */
    public void setShowFullValue(boolean showFullValue) {
        this.showFullValue = showFullValue;
    }

    /** x of point i of n: each point sits in the middle of its share of the width. */
    public static float x(RectF rect, int i, int n) {
        return rect.left + rect.width() * (i + 0.5f) / n;
    }

    /** Takes the labels' room from rect. */
    public void reserve(RectF rect, Paint paint) {
        scaleStyle.fillPaint(paint);
        float height = paint.getTextSize() + scaleStyle.getPadding();
        if (direction == TOP) {
            rect.top += height;
        } else {
            rect.bottom -= height;
        }
    }

    public void draw(Canvas canvas, RectF rect, List<String> labels, Paint paint) {
        boolean top = direction == TOP;
        float edge = top ? rect.top : rect.bottom;
        int n = labels.size();
        for (int i = 0; i < n; i++) {
            float x = x(rect, i, n);
            if (drawGrid) {
                getGridStyle().fillPaint(paint);
                canvas.drawLine(x, rect.top, x, rect.bottom, paint);
            }
            scaleStyle.fillPaint(paint);
            paint.setTextAlign(Paint.Align.CENTER);
            float half = paint.measureText(labels.get(i)) / 2;
            if (showFullValue) {
                x = Math.max(rect.left + half, Math.min(x, rect.right - half));
            }
            float pad = scaleStyle.getPadding();
            canvas.drawText(labels.get(i), x, top ? edge - pad - paint.descent() : edge + pad + paint.getTextSize(), paint);
        }
        if (showAxisLine) {
            getAxisStyle().fillPaint(paint);
            canvas.drawLine(rect.left, edge, rect.right, edge, paint);
        }
    }
}
