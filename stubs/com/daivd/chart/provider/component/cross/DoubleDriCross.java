// Stand-in for SmartChart's (com.daivd.chart) cross hair, written from this app's calls: getCrossStyle.
package com.daivd.chart.provider.component.cross;

import android.graphics.Color;

import com.daivd.chart.data.style.LineStyle;

/**
 * Lines through a touched point. The app keeps the chart untouchable and the cross off, so only its
 * style is held.
 */
public class DoubleDriCross {
    private final LineStyle crossStyle = new LineStyle(2, Color.GRAY);

    public LineStyle getCrossStyle() {
        return crossStyle;
    }
}
