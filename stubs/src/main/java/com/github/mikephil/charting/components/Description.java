// Stand-in for the unserved com.github.mikephil.charting (MPAndroidChart) library: the chart description switch.
package com.github.mikephil.charting.components;

/** The description text of a chart; the stand-in draws none, it is only switched on or off. */
public class Description extends ComponentBase {
}
