// Stand-in for MPAndroidChart's line chart (com.github.mikephil.charting.charts.LineChart), written from this app's calls: data, legend, axes, visible range and moveViewToAnimated.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws its LineData's sets against the left or right axis, with the x axis and legend below. It
 * shows at most the visible x range, from the x it was moved to, kept within the data. It takes
 * no touches: the app turns them off.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean drawGridBackground = true;
    private float visibleXRange = Float.MAX_VALUE;
    private float viewLeft = -Float.MAX_VALUE;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** The chart has no touch gestures; the app turns them off. */
    public void setTouchEnabled(boolean enabled) {
    }

    /** The chart has no drag gesture; the app turns it off. */
    public void setDragEnabled(boolean enabled) {
    }

    /** The chart has no zoom gesture; the app turns it off. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The chart has no pinch gesture, so pinch zoom has nothing to act on. */
    public void setPinchZoom(boolean enabled) {
    }

    /** With true, the plot area is filled light grey. */
    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** At most range x units are shown at once. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
        invalidate();
    }

    /** Shows the x range from xValue on, kept within the data, without animating. */
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        viewLeft = xValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * d);
        RectF rect = new RectF(getPaddingLeft() + 4 * d, getPaddingTop() + 4 * d,
                getWidth() - getPaddingRight() - 4 * d, getHeight() - getPaddingBottom() - 4 * d);
        List<LineDataSet> sets = data.getDataSets();
        legend.draw(canvas, rect, sets, paint, d);
        xAxis.reserve(rect, paint, d);
        float[] left = axisLeft.range(sets, YAxis.AxisDependency.LEFT);
        float[] right = axisRight.range(sets, YAxis.AxisDependency.RIGHT);
        axisLeft.reserve(rect, left, false, paint, d);
        axisRight.reserve(rect, right, true, paint, d);
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
            }
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 1;
        }
        float width = Math.max(Math.min(visibleXRange, xMax - xMin), 1);
        float xLo = Math.max(xMin, Math.min(viewLeft, xMax - width));
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(rect, paint);
        }
        axisLeft.draw(canvas, rect, left, false, paint, d);
        axisRight.draw(canvas, rect, right, true, paint, d);
        xAxis.draw(canvas, rect, xLo, xLo + width, paint, d);
        for (LineDataSet set : sets) {
            set.draw(canvas, rect, xLo, xLo + width, set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right, paint, d);
        }
    }
}
