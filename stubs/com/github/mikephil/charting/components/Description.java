// Stand-in for MPAndroidChart's description (com.github.mikephil.charting.components.Description), written from this app's calls: setEnabled.
package com.github.mikephil.charting.components;

/** A caption for the chart. The app gives it no text and turns it off, so it draws nothing. */
public class Description extends ChartComponent {
}
