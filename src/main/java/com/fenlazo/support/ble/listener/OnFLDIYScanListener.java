/*
 * Scan callbacks for FLDIY peripherals that use fastble's BleDevice directly: a start result,
 * per-device callbacks while scanning, and the full result list at the end.
 */
package com.fenlazo.support.ble.listener;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;

public interface OnFLDIYScanListener {

    /**
     * 外设扫描开始回调
     */
    void onFLDIYScanStarted(boolean success);

    /**
     *  外设扫描中回调
     */
    void onFLDIYScanning(BleDevice bleDevice);

    /**
     *  外设搜索到的设备回调
     */
    void onFLDIYScan(BleDevice bleDevice);

    /**
     * 外设扫描结束回调
     */
    void onFLDIYFinished(ArrayList<BleDevice> scanResultArrayList);
}
