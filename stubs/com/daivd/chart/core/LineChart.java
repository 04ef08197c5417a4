// Stand-in for SmartChart's (com.daivd.chart) line chart view, written from this app's calls: setLineModel, axes, getProvider, getLegend, setZoom, setShowChartName, setChartData.
package com.daivd.chart.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.daivd.chart.component.Legend;
import com.daivd.chart.component.axis.HorizontalAxis;
import com.daivd.chart.component.axis.VerticalAxis;
import com.daivd.chart.data.ChartData;
import com.daivd.chart.data.LineData;
import com.daivd.chart.data.style.FontStyle;
import com.daivd.chart.provider.LineProvider;

/**
 * Draws the chart name, legend, value axis, label axis and lines of the data it is given, fitted
 * to the view.
 */
public class LineChart extends View {
    private final VerticalAxis leftVerticalAxis = new VerticalAxis();
    private final HorizontalAxis horizontalAxis = new HorizontalAxis();
    private final LineProvider provider = new LineProvider();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChartData<LineData> chartData;
    private boolean curve;
    private boolean showChartName = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 1 draws curves, other values straight segments. */
    public void setLineModel(int model) {
        curve = model == 1;
        invalidate();
    }

    public VerticalAxis getLeftVerticalAxis() {
        return leftVerticalAxis;
    }

    public HorizontalAxis getHorizontalAxis() {
        return horizontalAxis;
    }

    public LineProvider getProvider() {
        return provider;
    }

    public Legend getLegend() {
        return legend;
    }

    /** The chart always fits the view; it has no zoom, which the app turns off anyway. */
    public void setZoom(boolean zoom) {
    }

    public void setShowChartName(boolean showChartName) {
        this.showChartName = showChartName;
    }

    public void setChartData(ChartData<LineData> chartData) {
        this.chartData = chartData;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (chartData == null) {
            return;
        }
        RectF rect = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (showChartName) {
            new FontStyle().fillPaint(paint);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(chartData.getChartName(), rect.centerX(), rect.top + paint.getTextSize(), paint);
            rect.top += paint.getTextSize() * 1.5f;
        }
        legend.draw(canvas, rect, chartData.getLines(), paint);
        horizontalAxis.reserve(rect, paint);
        double[] range = leftVerticalAxis.range(chartData.getLines());
        leftVerticalAxis.draw(canvas, rect, range[0], range[1], chartData.getScaleData().totalScale, paint);
        horizontalAxis.draw(canvas, rect, chartData.getLabels(), paint);
        provider.draw(canvas, rect, chartData.getLines(), range[0], range[1], curve, paint);
    }
}
