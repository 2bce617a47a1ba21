// Stand-in for the unserved com.github.mikephil.charting (MPAndroidChart) library: one bar.
package com.github.mikephil.charting.data;

/** A bar of height y at position x. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
