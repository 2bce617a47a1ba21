/*
 * Connection life-cycle callbacks for FLDIY peripherals, following the other connect listeners:
 * start, failure with AppBleException, connected, disconnect with an app-initiated flag, then
 * notify-enable start, success and failure by MAC.
 */
package com.fenlazo.support.ble.listener;

import com.clj.fastble.data.BleDevice;
import com.fenlazo.support.ble.exception.AppBleException;

public interface OnFLDIYConnectListener {

    void onFLDIYStartConnect(String mac);

    void onFLDIYConnectFail(BleDevice bleDevice, AppBleException exception);

    void onFLDIYConnected(BleDevice bleDevice);

    void onFLDIYDisConnected(BleDevice bleDevice, boolean isActiveDisConnected);


    void onFLDIYOpenNotifyStarted(String mac);

    void onFLDIYOpenNotifySuccess(String mac);

    void onFLDIYOpenNotifyFailure(String mac, AppBleException exception);
}
