/*
 * Tags a FastBle BleDevice as a bike. It adds no state, only constructors that pass through to
 * BleDevice.
 */
package com.fenlazo.support.ble.bean;

import android.bluetooth.BluetoothDevice;

import com.clj.fastble.data.BleDevice;

public class BikeBleDevice extends BleDevice {

    /**
     * Takes only the source's BluetoothDevice, not its rssi, scan record or timestamp. The source
     * must be non-null.
     */
    public BikeBleDevice(BleDevice device) {
        super(device.getDevice());
    }

    public BikeBleDevice(BluetoothDevice device) {
        super(device);
    }

    public BikeBleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        super(device, rssi, scanRecord, timestampNanos);
    }
}
