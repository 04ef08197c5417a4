/*
 * Draws a horizontal progress bar: onDraw paints a rounded track across the whole view, then a
 * second rounded rect of the same height from the left edge, as wide as the stored 0–100 share of
 * the width, and setProgress clamps the value and asks for a redraw.
 */
package com.dorrevik.cooler.widget.pb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平进度条: a rounded track with the done part (0-100) drawn over it, for the CPU/RAM loads
 * and the splash steps.
 */
public class ZzHorizontalProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#DDE6F5"));
        canvas.drawRoundRect(rect, r, r, paint);
        // Only the right edge moves: a 200 px wide view at progress 45 gives 90 px, and the float
        // division keeps part pixels.
        rect.right = getWidth() * progress / 100f;
        paint.setColor(Color.parseColor("#4C8EFC"));
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
