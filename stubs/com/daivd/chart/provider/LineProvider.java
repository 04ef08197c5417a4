// Stand-in for SmartChart's (com.daivd.chart) line drawer, written from this app's calls: setCross, setOpenCross, setOpenMark, setMarkView, setAreaAlpha, setPoint, setDrawLine, setArea.
package com.daivd.chart.provider;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.daivd.chart.component.axis.HorizontalAxis;
import com.daivd.chart.data.LineData;
import com.daivd.chart.provider.component.cross.DoubleDriCross;
import com.daivd.chart.provider.component.mark.BubbleMarkView;
import com.daivd.chart.provider.component.point.Point;

import java.util.List;

/**
 * Draws each line through its points, with the area below it and a mark on each point. Crosses
 * and marks follow a touched point; the app keeps the chart untouchable, so they are not drawn.
 */
public class LineProvider {
    private int areaAlpha = 125;
    private Point point = new Point();
    private boolean drawLine = true;
    private boolean area;

    public void setCross(DoubleDriCross cross) {
    }

    public void setOpenCross(boolean open) {
    }

    public void setOpenMark(boolean open) {
    }

    public void setMarkView(BubbleMarkView<?> markView) {
    }

    public void setAreaAlpha(int areaAlpha) {
        this.areaAlpha = areaAlpha;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
    }

    /** Fills the area under each line with its colour at areaAlpha. */
    public void setArea(boolean area) {
        this.area = area;
    }

    /** Draws lines in rect, whose bottom is min and top max; with curve, as smooth curves. */
    public void draw(Canvas canvas, RectF rect, List<LineData> lines, double min, double max, boolean curve, Paint paint) {
        for (LineData line : lines) {
            List<Double> values = line.getValues();
            int n = values.size();
            float[] xs = new float[n];
            float[] ys = new float[n];
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                xs[i] = HorizontalAxis.x(rect, i, n);
                ys[i] = (float) (rect.bottom - (values.get(i) - min) / (max - min) * rect.height());
                if (i == 0) {
                    path.moveTo(xs[i], ys[i]);
                } else if (curve) {
                    float mid = (xs[i - 1] + xs[i]) / 2;
                    path.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            if (n == 0) {
                continue;
            }
            paint.setPathEffect(null);
            paint.setColor(line.getColor());
            if (area) {
                Path fill = new Path(path);
                fill.lineTo(xs[n - 1], rect.bottom);
                fill.lineTo(xs[0], rect.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(areaAlpha);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            if (drawLine) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * Resources.getSystem().getDisplayMetrics().density);
                canvas.drawPath(path, paint);
            }
            for (int i = 0; i < n; i++) {
                point.draw(canvas, xs[i], ys[i], line.getColor(), paint);
            }
        }
    }
}
