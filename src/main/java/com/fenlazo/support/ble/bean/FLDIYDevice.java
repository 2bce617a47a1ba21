/*
 * Typed wrapper over a FastBle BleDevice that adds no state, only pass-through constructors to
 * BleDevice.
 */
package com.fenlazo.support.ble.bean;

import android.bluetooth.BluetoothDevice;

import com.clj.fastble.data.BleDevice;

public class FLDIYDevice extends BleDevice {

    /**
     * Rebuilds from the source's BluetoothDevice alone, leaving its rssi, scan record and
     * timestamp behind. The source must be non-null.
     */
    public FLDIYDevice(BleDevice device) {
        super(device.getDevice());
    }

    public FLDIYDevice(BluetoothDevice device) {
        super(device);
    }

    public FLDIYDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        super(device, rssi, scanRecord, timestampNanos);
    }
}
