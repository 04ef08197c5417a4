// Stand-in for SmartChart's (com.daivd.chart) legend, written from this app's calls: setDisplay, getPoint, setPercent.
package com.daivd.chart.component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.daivd.chart.data.LineData;
import com.daivd.chart.data.style.FontStyle;
import com.daivd.chart.data.style.PointStyle;
import com.daivd.chart.provider.component.point.LegendPoint;
import com.daivd.chart.provider.component.point.Point;

import java.util.List;

/** A row above the chart with each line's mark and name. */
public class Legend {
    private final LegendPoint point = new LegendPoint();
    private boolean display = true;
    private float percent = 0.5f;

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public Point getPoint() {
        return point;
    }

    /** Where the row's middle sits across the width, from 0 (left) to 1 (right). */
    public void setPercent(float percent) {
        this.percent = percent;
    }

    /** Draws the row at the top of rect and takes its room from rect. */
    public void draw(Canvas canvas, RectF rect, List<LineData> lines, Paint paint) {
        if (!display) {
            return;
        }
        FontStyle font = new FontStyle();
        font.fillPaint(paint);
        float size = PointStyle.getDefaultPointSize();
        float width = 0;
        for (LineData line : lines) {
            width += size * 2.5f + paint.measureText(line.getName());
        }
        float x = rect.left + rect.width() * percent - width / 2;
        float y = rect.top + paint.getTextSize();
        for (LineData line : lines) {
            point.draw(canvas, x + size / 2, y - paint.getTextSize() / 3, line.getColor(), paint);
            x += size * 1.5f;
            font.fillPaint(paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(line.getName(), x, y, paint);
            x += paint.measureText(line.getName()) + size;
        }
        rect.top += paint.getTextSize() * 1.5f;
    }
}
