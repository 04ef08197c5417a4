// Stand-in for SmartChart's (com.daivd.chart) text style, written from this app's calls: setDefaultTextSpSize, ctor(Context, sp, colour resource), setPadding.
package com.daivd.chart.data.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

/** Size, colour and spacing of a chart text. */
public class FontStyle {
    /** Size in px of the texts that get no style of their own (chart name, legend). */
    private static float defaultTextSize = 30;
    private final float textSize;
    private final int color;
    private int padding;

    /** The default style: default size, grey. */
    public FontStyle() {
        this(defaultTextSize, Color.GRAY);
    }

    /** colorRes is a colour resource: the app passes R.color values with its Context. */
    public FontStyle(Context context, int sp, int colorRes) {
        this(sp(context, sp), context.getResources().getColor(colorRes));
    }

    private FontStyle(float textSize, int color) {
        this.textSize = textSize;
        this.color = color;
    }

    public static void setDefaultTextSpSize(Context context, int sp) {
        defaultTextSize = sp(context, sp);
    }

    private static float sp(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** Gap in px between the text and what it labels. */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getPadding() {
        return padding;
    }

    /** Sets paint up to draw this text. */
    public void fillPaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(color);
    }
}
