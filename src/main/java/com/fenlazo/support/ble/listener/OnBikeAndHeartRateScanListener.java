/*
 * Callbacks for one scan that looks for both bikes and heart-rate devices: a start result, two
 * per-device callbacks for each kind, and a finish carrying one list per kind.
 */
package com.fenlazo.support.ble.listener;

import com.fenlazo.support.ble.bean.BikeBleDevice;
import com.fenlazo.support.ble.bean.HeartRateBleDevice;

import java.util.ArrayList;

public interface OnBikeAndHeartRateScanListener {

    void onBikeAndHeartRateScanStarted(boolean success);

    void onBikeScanning(BikeBleDevice bleDevice);
    void onHeartRateScanning(HeartRateBleDevice bleDevice);

    void onBikeLeScan(BikeBleDevice bleDevice);
    void onHeartRateLeScan(HeartRateBleDevice bleDevice);

    void onBikeAndHeartRateScanFinished(ArrayList<BikeBleDevice> bikeBleScanResultList, ArrayList<HeartRateBleDevice> heartRateBleDeviceArrayList);
}
