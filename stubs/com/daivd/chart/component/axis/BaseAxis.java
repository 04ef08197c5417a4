// Stand-in for SmartChart's (com.daivd.chart) axis base, written from this app's calls: setAxisDirection, setDrawGrid, setShowAxisLine, setScaleStyle, getAxisStyle, getGridStyle.
package com.daivd.chart.component.axis;

import android.graphics.Color;

import com.daivd.chart.data.style.FontStyle;
import com.daivd.chart.data.style.LineStyle;

/** What the two axes share: side, grid, axis line and label style. */
public abstract class BaseAxis {
    /** Sides for setAxisDirection. */
    public static final int TOP = 1, BOTTOM = 2, LEFT = 3, RIGHT = 4;
    protected int direction;
    protected boolean drawGrid;
    protected boolean showAxisLine = true;
    protected FontStyle scaleStyle = new FontStyle();
    private final LineStyle axisStyle = new LineStyle(2, Color.GRAY);
    private final LineStyle gridStyle = new LineStyle(1, Color.LTGRAY);

    public void setAxisDirection(int direction) {
        this.direction = direction;
    }

    public void setDrawGrid(boolean drawGrid) {
        this.drawGrid = drawGrid;
    }

    public void setShowAxisLine(boolean showAxisLine) {
        this.showAxisLine = showAxisLine;
    }

    public void setScaleStyle(FontStyle scaleStyle) {
        this.scaleStyle = scaleStyle;
    }

    public LineStyle getAxisStyle() {
        return axisStyle;
    }

    public LineStyle getGridStyle() {
        return gridStyle;
    }
}
