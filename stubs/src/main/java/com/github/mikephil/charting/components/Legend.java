// Stand-in for the unserved com.github.mikephil.charting (MPAndroidChart) library: the chart legend switch.
package com.github.mikephil.charting.components;

/** The legend of a chart; the stand-in draws none, it is only switched on or off. */
public class Legend extends ComponentBase {
}
