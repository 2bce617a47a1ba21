// Stand-in for the unserved com.github.mikephil.charting (MPAndroidChart) library: one pie slice.
package com.github.mikephil.charting.data;

/** A slice whose size is its value, with a label. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
