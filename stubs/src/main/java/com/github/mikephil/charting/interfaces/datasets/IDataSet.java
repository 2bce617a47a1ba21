// Stand-in for the unserved com.github.mikephil.charting (MPAndroidChart) library: what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A labelled list of entries with their colours. */
public interface IDataSet<T extends Entry> {
    List<T> getValues();

    String getLabel();

    /** The colour of the entry at index (colours repeat). */
    int getColor(int index);

    int getColor();

    boolean isDrawValuesEnabled();

    int getValueTextColor();
}
