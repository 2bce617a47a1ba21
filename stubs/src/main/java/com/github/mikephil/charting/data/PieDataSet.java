// Stand-in for the unserved com.github.mikephil.charting (MPAndroidChart) library: the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

/** Slices of a pie chart, coloured by index. */
public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }
}
