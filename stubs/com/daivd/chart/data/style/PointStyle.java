// Stand-in for SmartChart's (com.daivd.chart) point style, written from this app's calls: setDefaultPointSize, setShape.
package com.daivd.chart.data.style;

/** Shape of a point mark: 0 a dot, 1 and 2 a square, others a ring. Every point has the default size. */
public class PointStyle {
    private static float defaultPointSize = 10;
    private int shape;

    /** Diameter in px of every point. */
    public static void setDefaultPointSize(float size) {
        defaultPointSize = size;
    }

    public static float getDefaultPointSize() {
        return defaultPointSize;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public int getShape() {
        return shape;
    }
}
