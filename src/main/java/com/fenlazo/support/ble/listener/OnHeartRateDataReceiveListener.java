/*
 * HeartRateNotifyCallback passes rates from 0 to 254 and humanId 0.
 */
package com.fenlazo.support.ble.listener;

public interface OnHeartRateDataReceiveListener {

    void onHeartRateDataReceived(String mac, int heartRateData, int humanId);

}
