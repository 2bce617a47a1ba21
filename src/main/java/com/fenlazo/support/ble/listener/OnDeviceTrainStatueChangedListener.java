/*
 * Reports training-status codes with a bike flag, and changes to the target speed.
 */
package com.fenlazo.support.ble.listener;

public interface OnDeviceTrainStatueChangedListener {

    void onTrainStatueChanged(int trainStatue, boolean isBike);

    void onTargetSpeedChanged(double speed);
}
