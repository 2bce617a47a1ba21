// Stand-in for FastBle's scan callback (com.clj.fastble is not served): scan events of the simulated BLE library.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public void onScanStarted(boolean success) {
    }

    /** Each advertisement seen. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** Each device seen for the first time in this scan. */
    public void onScanning(BleDevice bleDevice) {
    }

    /** Every device seen, once the scan times out or is cancelled. */
    public void onScanFinished(List<BleDevice> scanResultList) {
    }
}
