// Stand-in for MPAndroidChart's line set (com.github.mikephil.charting.data.LineDataSet), written from this app's calls: ctor(entries, label) and its style setters.
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The points of one line and how it is drawn: line, a circle per point, the filled area below and
 * the values above the points.
 */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = color;
    private float lineWidth = 1;
    private float circleRadius = 4;
    private int fillAlpha = 85;
    private boolean drawFilled;
    private int fillColor = color;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9;
    private boolean drawValues = true;

    /** entries may be null for a set that starts empty. */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    public void setAxisDependency(YAxis.AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    /** In dp. */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** In dp. */
    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setFillAlpha(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    /** Colour of a highlighted value; the chart takes no touches, so nothing is ever highlighted. */
    public void setHighLightColor(int color) {
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    /** In dp. */
    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    /**
     * Draws the entries with x in [xLo, xHi] into rect, whose bottom is yRange[0] and top
     * yRange[1]; density turns the dp sizes into px.
     */
    public void draw(Canvas canvas, RectF rect, float xLo, float xHi, float[] yRange, Paint paint, float density) {
        List<float[]> points = new ArrayList<>();
        Path line = new Path();
        for (Entry e : entries) {
            if (e.getX() >= xLo && e.getX() <= xHi) {
                float x = rect.left + (e.getX() - xLo) / (xHi - xLo) * rect.width();
                float y = rect.bottom - (e.getY() - yRange[0]) / (yRange[1] - yRange[0]) * rect.height();
                if (points.isEmpty()) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
                points.add(new float[]{x, y, e.getY()});
            }
        }
        if (points.isEmpty()) {
            return;
        }
        if (drawFilled) {
            Path fill = new Path(line);
            fill.lineTo(points.get(points.size() - 1)[0], rect.bottom);
            fill.lineTo(points.get(0)[0], rect.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            paint.setAlpha(fillAlpha);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth * density);
        paint.setColor(color);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(valueTextSize * density);
        for (float[] p : points) {
            paint.setColor(circleColor);
            canvas.drawCircle(p[0], p[1], circleRadius * density, paint);
            if (drawValues) {
                paint.setColor(valueTextColor);
                canvas.drawText(new DecimalFormat("0.#").format(p[2]), p[0], p[1] - circleRadius * density - 2 * density, paint);
            }
        }
    }
}
