// Stand-in for MPAndroidChart's chart data (com.github.mikephil.charting.data.LineData), written from this app's calls: setValueTextColor, getDataSetByIndex, addDataSet, addEntry, notifyDataChanged, getEntryCount.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The line sets a chart draws. */
public class LineData {
    private final List<LineDataSet> sets = new ArrayList<>();

    /** Sets the value text colour of the sets held now. */
    public void setValueTextColor(int color) {
        for (LineDataSet set : sets) {
            set.setValueTextColor(color);
        }
    }

    /** The set at index, or null when there is none. */
    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < sets.size() ? sets.get(index) : null;
    }

    public void addDataSet(ILineDataSet set) {
        sets.add((LineDataSet) set);
    }

    /** Appends e to the set at index; does nothing when there is no such set. */
    public void addEntry(Entry e, int index) {
        if (index >= 0 && index < sets.size()) {
            sets.get(index).getEntries().add(e);
        }
    }

    /** The chart reads the entries afresh on each draw, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }

    /** Entries of all sets together. */
    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : sets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public List<LineDataSet> getDataSets() {
        return sets;
    }
}
