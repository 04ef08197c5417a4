// Stand-in for SmartChart's (com.daivd.chart) value bubble, written from this app's calls: ctor(Context).
package com.daivd.chart.provider.component.mark;

import android.content.Context;

/**
 * Bubble with the value of a touched point. The app keeps the chart untouchable, so no point is
 * ever touched and the bubble holds nothing.
 */
public class BubbleMarkView<T> {

    public BubbleMarkView(Context context) {
    }
}
