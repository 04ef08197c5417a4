// Stand-in for SmartChart's (com.daivd.chart) scale settings, written from this app's calls: field totalScale.
package com.daivd.chart.data;

/** How the value axis is divided. */
public class ScaleData {
    /** Number of steps between the lowest and highest value label. */
    public int totalScale = 5;
}
