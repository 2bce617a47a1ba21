/*
 * Receives results from the android.bluetooth.le scanner. Each result from a device with a name is
 * parsed by WSOTA.parseScanRecord into a DeviceInfo, which is passed with the device and RSSI to
 * WSOTA.defaultCallback. Batched results go through the same steps as single results, one at a
 * time and in list order.
 */
package app.ota.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.ws.libwsota.WSOTA;

import java.util.List;

public final class BleScanCallback2 extends ScanCallback {
    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        for(int i = 0; i < results.size(); ++i) {
            ScanResult result = results.get(i);
            BluetoothDevice device = result.getDevice();
            int rssi = result.getRssi();
            byte[] scanRecord = result.getScanRecord().getBytes();
            // Devices that report no name are skipped before their scan record is parsed.
            if (device.getName() != null) {
                WSOTA.DeviceInfo info = WSOTA.parseScanRecord(device, scanRecord);
                WSOTA.defaultCallback.otaDeviceScanCallback(info, device, rssi);
            }
        }

    }

    @Override
    public void onScanFailed(int errCode) {
        // A scan failure only clears the stored scan callback; nothing is reported to
        // defaultCallback.
        WSOTA.scanCallback = null;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        BluetoothDevice device = result.getDevice();
        int rssi = result.getRssi();
        byte[] scanRecord = result.getScanRecord().getBytes();
        if (device.getName() != null) {
            WSOTA.DeviceInfo info = WSOTA.parseScanRecord(device, scanRecord);
            WSOTA.defaultCallback.otaDeviceScanCallback(info, device, rssi);
        }
    }
}
