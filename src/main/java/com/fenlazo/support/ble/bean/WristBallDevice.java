/*
 * Typed wrapper over a FastBle BleDevice that adds no fields or behaviour, only constructors
 * delegating to BleDevice.
 */
package com.fenlazo.support.ble.bean;

import android.bluetooth.BluetoothDevice;

import com.clj.fastble.data.BleDevice;

public class WristBallDevice extends BleDevice {

    /**
     * Copies just the underlying BluetoothDevice, not the source's rssi, scan record or timestamp.
     * The source must be non-null.
     */
    public WristBallDevice(BleDevice device) {
        super(device.getDevice());
    }

    public WristBallDevice(BluetoothDevice device) {
        super(device);
    }

    public WristBallDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        super(device, rssi, scanRecord, timestampNanos);
    }
}
