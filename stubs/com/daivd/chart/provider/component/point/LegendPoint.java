// Stand-in for SmartChart's (com.daivd.chart) legend point, written from this app's calls: the legend's point, getPointStyle.
package com.daivd.chart.provider.component.point;

/** The mark drawn beside a line's name in the legend. */
public class LegendPoint extends Point {
}
