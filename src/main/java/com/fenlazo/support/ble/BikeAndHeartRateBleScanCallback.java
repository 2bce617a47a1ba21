/*
 * Sorts FastBle scan events into heart-rate and bike devices and forwards them to one
 * OnBikeAndHeartRateScanListener. Each callback tests for heart rate first, so a device matching
 * both rules is reported only as heart rate. Bike matching runs only when isNeedScanBikeDevice is
 * true. Classification goes through LorlavexBleUtils, by name and MAC for heart rate and by name
 * alone for bikes.
 */
package com.fenlazo.support.ble;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.fenlazo.support.ble.bean.BikeBleDevice;
import com.fenlazo.support.ble.bean.HeartRateBleDevice;
import com.fenlazo.support.ble.listener.OnBikeAndHeartRateScanListener;
import com.fenlazo.support.utils.LorlavexBleUtils;

import java.util.ArrayList;
import java.util.List;

class BikeAndHeartRateBleScanCallback extends BleScanCallback {
    /**
     * The listener must be non-null, because every callback invokes it without a check.
     */
    protected BikeAndHeartRateBleScanCallback(OnBikeAndHeartRateScanListener onBikeAndHeartRateScanListener, String bikeNamePrefixLowerCase, boolean isNeedScanBikeDevice) {
        this.onBikeAndHeartRateScanListener = onBikeAndHeartRateScanListener;
        this.bikeNamePrefixLowerCase = bikeNamePrefixLowerCase;
        this.isNeedScanBikeDevice = isNeedScanBikeDevice;
    }

    private OnBikeAndHeartRateScanListener onBikeAndHeartRateScanListener;
    private boolean isNeedScanBikeDevice;
    private String bikeNamePrefixLowerCase;

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        ArrayList<BikeBleDevice> bikeBleDevices = new ArrayList<>();
        ArrayList<HeartRateBleDevice> heartRateBleDevices = new ArrayList<>();
        // A null result list still produces a finished callback, with two empty lists.
        if (scanResultList != null) {
            for (BleDevice bleDevice : scanResultList) {
                if (isHeartRateBleDevice(bleDevice)) {
                    heartRateBleDevices.add(new HeartRateBleDevice(bleDevice));
                } else if (isNeedScanBikeDevice) {
                    if (isBikeBleDevice(bleDevice)) {
                        bikeBleDevices.add(new BikeBleDevice(bleDevice));
                    }else{
                        String deviceName = bleDevice.getName();
                        if (LorlavexBleUtils.INSTANCE.isCodoonGenie(deviceName)){
                            bikeBleDevices.add(new BikeBleDevice(bleDevice));
                        }
                    }
                }
            }
        }
        onBikeAndHeartRateScanListener.onBikeAndHeartRateScanFinished(bikeBleDevices, heartRateBleDevices);
    }

    @Override
    public void onLeScan(BleDevice bleDevice) {
        super.onLeScan(bleDevice);
        // There is no null check here, but both helpers return false for null, so a null device
        // reaches no listener.
        if (isHeartRateBleDevice(bleDevice)) {
            HeartRateBleDevice heartRateBleDevice = new HeartRateBleDevice(bleDevice);
            onBikeAndHeartRateScanListener.onHeartRateLeScan(heartRateBleDevice);
        }else if (isNeedScanBikeDevice) {
            if (isBikeBleDevice(bleDevice)) {
                BikeBleDevice bikeBleDevice = new BikeBleDevice(bleDevice);
                onBikeAndHeartRateScanListener.onBikeLeScan(bikeBleDevice);
            }
        }
    }

    @Override
    public void onScanStarted(boolean success) {
        onBikeAndHeartRateScanListener.onBikeAndHeartRateScanStarted(success);
    }

    @Override
    public void onScanning(BleDevice bleDevice) {
        // Null devices are dropped before classification, so the listener never receives a wrapper
        // around null.
        if (bleDevice != null) {
            if (isHeartRateBleDevice(bleDevice)) {
                HeartRateBleDevice heartRateBleDevice = new HeartRateBleDevice(bleDevice);
                onBikeAndHeartRateScanListener.onHeartRateScanning(heartRateBleDevice);
            } else if (isNeedScanBikeDevice) {
                if (isBikeBleDevice(bleDevice)) {
                    BikeBleDevice bikeBleDevice = new BikeBleDevice(bleDevice);
                    onBikeAndHeartRateScanListener.onBikeScanning(bikeBleDevice);
                }
            }
        }
    }



    /**
     * Passes both name and MAC, unlike the bike check, which uses the name only.
     */
    private boolean isHeartRateBleDevice(BleDevice bleDevice) {
        if (bleDevice == null) return false;
        return LorlavexBleUtils.INSTANCE.isHeartRateBleDevice(bleDevice.getName(),bleDevice.getMac());
    }

    private boolean isBikeBleDevice(BleDevice bleDevice) {
        if (bleDevice != null) {
            String deviceName = bleDevice.getName();
            return LorlavexBleUtils.INSTANCE.isBikeDevice(deviceName);
        }
        return false;
    }
}
