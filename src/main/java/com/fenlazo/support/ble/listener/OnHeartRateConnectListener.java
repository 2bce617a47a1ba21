/*
 * Heart-rate device connection callbacks. HeartRateNotifyCallback drives only the notify success
 * and failure methods, passing the MAC it captured when it was built; the connected callback also
 * carries a humanId.
 */
package com.fenlazo.support.ble.listener;

import com.fenlazo.support.ble.bean.HeartRateBleDevice;
import com.fenlazo.support.ble.exception.AppBleException;

public interface OnHeartRateConnectListener {

    void onHeartRateStartConnect(String mac);

    void onHeartRateConnectFail(HeartRateBleDevice bleDevice, AppBleException exception);

    void onHeartRateConnected(HeartRateBleDevice bleDevice, int humanId);

    void onHeartRateDisConnected(HeartRateBleDevice bleDevice, boolean isActiveDisConnected);


    void onHeartRateOpenNotifyStarted(String mac);

    void onHeartRateOpenNotifySuccess(String mac);

    void onHeartRateOpenNotifyFailure(String mac, AppBleException exception);
}
