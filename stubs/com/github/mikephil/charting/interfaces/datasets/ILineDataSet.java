// Stand-in for MPAndroidChart's line set type (com.github.mikephil.charting.interfaces.datasets), written from this app's calls: getEntryCount().
package com.github.mikephil.charting.interfaces.datasets;

/** A line's data set, as LineData hands it out. */
public interface ILineDataSet {
    int getEntryCount();
}
