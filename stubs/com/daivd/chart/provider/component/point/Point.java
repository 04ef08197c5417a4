// Stand-in for SmartChart's (com.daivd.chart) point mark, written from this app's calls: getPointStyle, setContext.
package com.daivd.chart.provider.component.point;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.daivd.chart.data.style.PointStyle;

/** Draws the mark of one point, in its line's colour. */
public class Point {
    private final PointStyle pointStyle = new PointStyle();
    /** Ring width in px; 2 dp once a context is given. */
    private float ringWidth = 3;

    public PointStyle getPointStyle() {
        return pointStyle;
    }

    public void setContext(Context context) {
        ringWidth = 2 * context.getResources().getDisplayMetrics().density;
    }

    public void draw(Canvas canvas, float x, float y, int color, Paint paint) {
        float r = PointStyle.getDefaultPointSize() / 2;
        paint.setPathEffect(null);
        paint.setColor(color);
        int shape = pointStyle.getShape();
        if (shape == 1 || shape == 2) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x - r, y - r, x + r, y + r, paint);
        } else {
            paint.setStyle(shape == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(ringWidth);
            canvas.drawCircle(x, y, shape == 0 ? r : r - ringWidth / 2, paint);
        }
    }
}
