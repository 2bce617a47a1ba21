/*
 * Connection life-cycle callbacks for a generic BLE device. Connect success also carries whether
 * the link is new and a BleDeviceInfo. Failures carry an AppBleException, and the notify-enable
 * callbacks identify the device by its MAC string instead of a BleDevice.
 */
package com.fenlazo.support.ble.listener;

import com.clj.fastble.data.BleDevice;
import com.fenlazo.support.bean.BleDeviceInfo;
import com.fenlazo.support.ble.exception.AppBleException;

public interface OnDeviceConnectListener {

    void onDeviceStartConnect(String mac);

    void onDeviceConnectFail(BleDevice bleDevice, AppBleException exception);

    void onDeviceConnected(BleDevice bleDevice, boolean isNewlyConnected, BleDeviceInfo bleDeviceInfo);

    /**
     *
     * @param isActiveDisConnected 是否为app主动断连
     *                             如果为主动断连，请不要重连了；如果为非主动闪断，则可延时重连
     */
    void onDeviceDisConnected(BleDevice bleDevice, boolean isActiveDisConnected);


    void onDeviceOpenNotifyStarted(String mac);

    void onDeviceOpenNotifySuccess(String mac);

    void onDeviceOpenNotifyFailure(String mac, AppBleException exception);
}
