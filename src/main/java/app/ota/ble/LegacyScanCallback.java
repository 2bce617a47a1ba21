/*
 * BluetoothAdapter.LeScanCallback counterpart of BleScanCallback2: each result from a device with
 * a name is parsed by WSOTA.parseScanRecord and passed with its RSSI to WSOTA.defaultCallback.
 */
package app.ota.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.ws.libwsota.WSOTA;

public final class LegacyScanCallback implements BluetoothAdapter.LeScanCallback {
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Devices with no name are dropped before their raw scan record is parsed.
        if (device.getName() != null) {
            WSOTA.DeviceInfo info = WSOTA.parseScanRecord(device, scanRecord);
            WSOTA.defaultCallback.otaDeviceScanCallback(info, device, rssi);
        }
    }
}
