package com.dorrevik.cooler.widget.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形水位图: a circle filled with water from the bottom. As in the loader it copies, the
 * progress is the empty part, so 30 shows the circle 70 % full (callers pass 100 - load).
 */
public class CircularFillableLoaders extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int color = Color.parseColor("#274BC5");

    public CircularFillableLoaders(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.save();
        canvas.clipRect(0, cy - r + 2 * r * progress / 100f, getWidth(), getHeight());
        paint.setColor(color);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.restore();
    }
}
