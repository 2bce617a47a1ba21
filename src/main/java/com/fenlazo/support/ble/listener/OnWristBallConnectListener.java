/*
 * Connection life-cycle callbacks for wrist-ball devices that take fastble's BleDevice: start by
 * MAC, failure with AppBleException, connected, disconnect with an app-initiated flag, and
 * notify-enable start, success and failure by MAC.
 */
package com.fenlazo.support.ble.listener;

import com.clj.fastble.data.BleDevice;
import com.fenlazo.support.ble.exception.AppBleException;

public interface OnWristBallConnectListener {

    void onWristBallStartConnect(String mac);

    void onWristBallConnectFail(BleDevice bleDevice, AppBleException exception);

    void onWristBallConnected(BleDevice bleDevice);

    void onWristBallDisConnected(BleDevice bleDevice, boolean isActiveDisConnected);


    void onWristBallOpenNotifyStarted(String mac);

    void onWristBallOpenNotifySuccess(String mac);

    void onWristBallOpenNotifyFailure(String mac, AppBleException exception);
}
