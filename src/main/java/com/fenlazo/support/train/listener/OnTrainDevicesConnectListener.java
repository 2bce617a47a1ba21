package com.fenlazo.support.train.listener;

import com.clj.fastble.data.BleDevice;
import com.fenlazo.support.bean.BleDeviceInfo;
import com.fenlazo.support.ble.exception.AppBleException;

/**
 * Connection changes of the training machine and of the heart-rate strap during a training.
 */
public interface OnTrainDevicesConnectListener {
    /** The machine connected; isHasFtms tells whether it speaks the Fitness Machine Service. */
    void onDeviceConnected(BleDevice bleDevice, boolean isHasFtms, BleDeviceInfo info);

    void onDeviceConnectFail(AppBleException exception);

    /** isActiveDisConnected: the app ended the connection itself. */
    void onDeviceDisConnected(boolean isActiveDisConnected);

    /** The strap connected; battery in percent. */
    void onHeartRateConnected(BleDevice bleDevice, int battery);

    void onHeartRateConnectFail(AppBleException exception);

    void onHeartRateDisConnected(boolean isActiveDisConnected);
}
