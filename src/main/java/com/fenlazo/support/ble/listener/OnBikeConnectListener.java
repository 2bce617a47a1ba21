/*
 * Package-private callbacks for a bike's connection life cycle: connect start, failure, success,
 * disconnect with a flag for whether the app ended it, and notify-enable start, success and
 * failure keyed by MAC.
 */
package com.fenlazo.support.ble.listener;

import com.fenlazo.support.ble.bean.BikeBleDevice;
import com.fenlazo.support.ble.exception.AppBleException;

interface OnBikeConnectListener {

    void onBikeStartConnect(String mac);

    void onBikeConnectFail(BikeBleDevice bleDevice, AppBleException exception);

    void onBikeConnected(BikeBleDevice bleDevice);

    void onBikeDisConnected(BikeBleDevice bikeBleDevice, boolean isActiveDisConnected);


    void onBikeOpenNotifyStarted(String mac);

    void onBikeOpenNotifySuccess(String mac);

    void onBikeOpenNotifyFailure(String mac, AppBleException exception);
}
