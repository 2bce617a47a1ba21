// Stand-in for FastBle's device record (com.clj.fastble is not served): a BluetoothDevice with what its scan saw.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

import com.clj.fastble.sim.BleAir;
import com.clj.fastble.sim.BlePeripheral;

public class BleDevice {
    private final BluetoothDevice mDevice;
    private int mRssi;
    private byte[] mScanRecord;
    private long mTimestampNanos;

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        mDevice = device;
        mRssi = rssi;
        mScanRecord = scanRecord;
        mTimestampNanos = timestampNanos;
    }

    /** The device's own name, or else the name its peripheral advertises. */
    public String getName() {
        String name = null;
        try {
            name = mDevice.getName();
        } catch (SecurityException ignored) {
        }
        if (name == null) {
            BlePeripheral peripheral = BleAir.find(getMac());
            if (peripheral != null) {
                name = peripheral.getName();
            }
        }
        return name;
    }

    public String getMac() {
        return mDevice == null ? null : mDevice.getAddress();
    }

    /** Name and mac: the key the library files a connection under. */
    public String getKey() {
        return getName() + getMac();
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public int getRssi() {
        return mRssi;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public long getTimestampNanos() {
        return mTimestampNanos;
    }
}
