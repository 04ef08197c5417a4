// Stand-in for SmartChart's (com.daivd.chart) line style, written from this app's calls: setWidth(Context, dp), setColor, setEffect.
package com.daivd.chart.data.style;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.TypedValue;

/** Width, colour and dash of a chart line. */
public class LineStyle {
    private float width;
    private int color;
    private PathEffect effect;

    public LineStyle(float width, int color) {
        this.width = width;
        this.color = color;
    }

    public LineStyle setWidth(Context context, int dp) {
        width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        return this;
    }

    public LineStyle setColor(int color) {
        this.color = color;
        return this;
    }

    public LineStyle setEffect(PathEffect effect) {
        this.effect = effect;
        return this;
    }

    /** Sets paint up to stroke this line. */
    public void fillPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        paint.setPathEffect(effect);
    }
}
