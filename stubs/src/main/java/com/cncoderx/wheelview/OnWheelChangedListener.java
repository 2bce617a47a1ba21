// Stand-in for the unserved com.cncoderx.wheelview library: the wheel selection callback.
package com.cncoderx.wheelview;

/** Told the old and new index when a wheel's selection changes. */
public interface OnWheelChangedListener {
    void onChanged(WheelView view, int oldIndex, int newIndex);
}
