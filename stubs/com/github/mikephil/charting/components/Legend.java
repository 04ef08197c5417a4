// Stand-in for MPAndroidChart's legend (com.github.mikephil.charting.components.Legend), written from this app's calls: setForm(LegendForm.LINE), setTextColor, setEnabled.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** A row under the chart with a short line in each set's colour and the set's label. */
public class Legend extends ChartComponent {

    public enum LegendForm { LINE }

    /** Only the line form exists, and is what the legend draws. */
    public void setForm(LegendForm form) {
    }

    /** Draws the row at the bottom of rect and takes its room from rect. */
    public void draw(Canvas canvas, RectF rect, List<LineDataSet> sets, Paint paint, float density) {
        if (!enabled) {
            return;
        }
        float y = rect.bottom - paint.getTextSize() / 3;
        float x = rect.left;
        for (LineDataSet set : sets) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(set.getColor());
            canvas.drawLine(x, y - paint.getTextSize() / 3, x + 12 * density, y - paint.getTextSize() / 3, paint);
            x += 16 * density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), x, y, paint);
            x += paint.measureText(set.getLabel()) + 8 * density;
        }
        rect.bottom -= paint.getTextSize() * 1.5f;
    }
}
