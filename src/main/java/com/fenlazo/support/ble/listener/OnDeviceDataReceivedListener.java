/*
 * Receives raw notification bytes per MAC, flagged as bike or not.
 */
package com.fenlazo.support.ble.listener;

public interface OnDeviceDataReceivedListener {

    void OnDeviceDataReceived(String mac, byte[] value, boolean isBike);

}
