/*
 * Scan callbacks for wrist balls, wrapped as WristBallDevice rather than the raw BleDevice: a
 * start result, per-device callbacks during the scan, and an ArrayList of results at the end.
 */
package com.fenlazo.support.ble.listener;

import com.fenlazo.support.ble.bean.WristBallDevice;

import java.util.ArrayList;

public interface OnWristBallScanListener {

    /**
     * 外设扫描开始回调
     */
    void onWristBallScanStarted(boolean success);

    /**
     *  外设扫描中回调
     */
    void onWristBallScanning(WristBallDevice wristBallDevice);

    /**
     *  外设搜索到的设备回调
     */
    void onWristBallScan(WristBallDevice wristBallDevice);

    /**
     * 外设扫描结束回调
     */
    void onWristBallFinished(ArrayList<WristBallDevice> scanResultArrayList);
}
