// Stand-in for the unserved com.github.mikephil.charting (MPAndroidChart) library: the x axis.
package com.github.mikephil.charting.components;

/** The horizontal axis, drawn at the bottom or the top. */
public class XAxis extends AxisBase {
    /** Where the x axis labels go. */
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
