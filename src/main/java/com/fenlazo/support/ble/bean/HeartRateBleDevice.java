/*
 * Tags a FastBle BleDevice as a heart-rate sensor, with no extra state and only pass-through
 * constructors.
 */
package com.fenlazo.support.ble.bean;

import android.bluetooth.BluetoothDevice;

import com.clj.fastble.data.BleDevice;

public class HeartRateBleDevice extends BleDevice {

    /**
     * Passes only getDevice() to the parent, so the source's rssi, scan record and timestamp are
     * not carried over. A null source fails here.
     */
    public HeartRateBleDevice(BleDevice device) {
        super(device.getDevice());
    }

    public HeartRateBleDevice(BluetoothDevice device) {
        super(device);
    }

    public HeartRateBleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        super(device, rssi, scanRecord, timestampNanos);
    }
}
