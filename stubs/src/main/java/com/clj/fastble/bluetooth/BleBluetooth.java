// Stand-in for FastBle's per-device connection (com.clj.fastble is not served): one link to a simulated peripheral.
package com.clj.fastble.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.sim.BlePeripheral;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BleBluetooth implements BlePeripheral.Link {
    private final BleDevice bleDevice;
    private final BlePeripheral peripheral;
    private final Handler handler;
    private final Runnable onClosed;
    private BluetoothGatt bluetoothGatt;
    private volatile BleGattCallback gattCallback;
    final Map<String, BleNotifyCallback> notifyCallbacks = new ConcurrentHashMap<>();
    final Map<String, BleIndicateCallback> indicateCallbacks = new ConcurrentHashMap<>();
    final Map<String, BleWriteCallback> writeCallbacks = new ConcurrentHashMap<>();
    final Map<String, BleReadCallback> readCallbacks = new ConcurrentHashMap<>();

    public BleBluetooth(BleDevice bleDevice, BlePeripheral peripheral, Handler handler, BleGattCallback callback, Runnable onClosed) {
        this.bleDevice = bleDevice;
        this.peripheral = peripheral;
        this.handler = handler;
        this.gattCallback = callback;
        this.onClosed = onClosed;
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public BlePeripheral getPeripheral() {
        return peripheral;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public BleGattCallback getGattCallback() {
        return gattCallback;
    }

    public void setGattCallback(BleGattCallback callback) {
        gattCallback = callback;
    }

    public void removeConnectGattCallback() {
        gattCallback = null;
    }

    public void clearCharacterCallback() {
        notifyCallbacks.clear();
        indicateCallbacks.clear();
        writeCallbacks.clear();
        readCallbacks.clear();
    }

    public Map<String, BleNotifyCallback> getNotifyCallbacks() {
        return notifyCallbacks;
    }

    public Map<String, BleIndicateCallback> getIndicateCallbacks() {
        return indicateCallbacks;
    }

    public Map<String, BleWriteCallback> getWriteCallbacks() {
        return writeCallbacks;
    }

    public Map<String, BleReadCallback> getReadCallbacks() {
        return readCallbacks;
    }

    /**
     * Links to the peripheral and opens the host's GATT client for the device. Where the host is
     * Robolectric, its Bluetooth shadow has the peripheral's services (sim.ShadowGattJoin), so
     * that the gatt's service discovery finds them.
     */
    public void open(Context context) {
        peripheral.attach(this);
        try {
            // Passes autoConnect as false in every case, where FastBle's connect takes the flag
            // from its caller.
            bluetoothGatt = bleDevice.getDevice().connectGatt(context, false, new BluetoothGattCallback() {
                /** The app's own gatt.disconnect() drops the link: FastBle reports it as onDisConnected. */
                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                    if (newState == BluetoothProfile.STATE_DISCONNECTED && peripheral.isConnected()) {
                        onLinkLost();
                    }
                }
            });
            bluetoothGatt.connect();
        } catch (RuntimeException e) {
            bluetoothGatt = null;
        }
        if (bluetoothGatt != null) {
            try {
                // Service discovery starts straight after connect, where FastBle waits for the
                // connected state in onConnectionStateChange before discovering.
                bluetoothGatt.discoverServices();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** Ends the link; the peripheral is told, the gatt closed. */
    public void close() {
        peripheral.detach();
        if (bluetoothGatt != null) {
            try {
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
            } catch (RuntimeException ignored) {
            }
        }
        clearCharacterCallback();
        onClosed.run();
    }

    private static String key(String serviceUuid, String characteristicUuid) {
        return characteristicUuid.toLowerCase();
    }

    /** As FastBle's gatt callback does, the value goes to the callbacks subscribed when it arrives. */
    @Override
    public void onValueChanged(String serviceUuid, String characteristicUuid, final byte[] value) {
        final String key = key(serviceUuid, characteristicUuid);
        final BleNotifyCallback notifyCallback = notifyCallbacks.get(key);
        final BleIndicateCallback indicateCallback = indicateCallbacks.get(key);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (notifyCallback != null) {
                    notifyCallback.onCharacteristicChanged(value);
                }
                if (indicateCallback != null) {
                    indicateCallback.onCharacteristicChanged(value);
                }
            }
        });
    }

    @Override
    public void onLinkLost() {
        final BluetoothGatt gatt = bluetoothGatt;
        final BleGattCallback callback = gattCallback;
        close();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // Reports a fixed status, where FastBle passes on the status the stack's
                    // connection callback gave.
                    callback.onDisConnected(false, bleDevice, gatt, 8);
                }
            }
        });
    }
}
