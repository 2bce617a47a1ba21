// Stand-in for FastBle's BleManager (com.clj.fastble is not served): a BLE central over the simulated peripherals of sim.BleAir.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.clj.fastble.bluetooth.BleBluetooth;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.sim.BleAir;
import com.clj.fastble.sim.BlePeripheral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans, connects, reads, writes and subscribes. All callbacks arrive on the main thread. The
 * radio is {@link BleAir}: only the peripherals a host put there can be found and linked.
 */
public class BleManager {
    private static final String TAG = "FastBle";
    private static final int SCAN_STEP_MS = 100;
    private static final int ADVERTISE_INTERVAL_MS = 1000;
    private static final int CONNECT_DELAY_MS = 200;
    private static final int GATT_DELAY_MS = 20;
    /**
     * Split writes always use 20-byte packets. This stub has no setSplitWriteNum, unlike FastBle,
     * where 20 is only the default packet size.
     */
    private static final int MAX_PACKET = 20;

    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, BleBluetooth> connected = Collections.synchronizedMap(new LinkedHashMap<String, BleBluetooth>());
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private long connectOverTime = 10000;
    private int reConnectCount = 0;
    private long reConnectInterval = 5000;
    private boolean logEnabled = true;
    private volatile BleScanState scanState = BleScanState.STATE_IDLE;
    private Scan currentScan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public Context getContext() {
        return context;
    }

    public BleManager enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time <= 0 ? 100 : time;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = Math.max(0, count);
        reConnectInterval = Math.max(0, interval);
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    private BluetoothAdapter adapter() {
        try {
            return BluetoothAdapter.getDefaultAdapter();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Only checks for a default Bluetooth adapter, unlike FastBle, which also checks the platform
     * version and the FEATURE_BLUETOOTH_LE system feature, so a device with classic Bluetooth but
     * no BLE counts as supported here.
     */
    public boolean isSupportBle() {
        return adapter() != null;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        BluetoothAdapter adapter = adapter();
        if (adapter != null) {
            adapter.enable();
        }
    }

    public void disableBluetooth() {
        BluetoothAdapter adapter = adapter();
        if (adapter != null && adapter.isEnabled()) {
            adapter.disable();
        }
    }

    private void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }

    private static BleException error(int code, String description) {
        return new BleException(code, description) {
        };
    }

    // ---- scan ----

    /**
     * A scan sees the advertisers in range that pass the rule: each is reported (onLeScan and
     * onScanning) when first seen, and again through onLeScan, with its current advertisement,
     * once a second while it keeps advertising. Peripherals that come into range later are seen too.
     */
    private final class Scan implements Runnable {
        final BleScanCallback callback;
        final List<BleDevice> found = new ArrayList<>();
        final Map<String, Long> lastSeen = new LinkedHashMap<>();

        Scan(BleScanCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            if (currentScan != this) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            for (BlePeripheral peripheral : BleAir.all()) {
                if (!peripheral.isAdvertising()
                        || !scanRule.accepts(peripheral.getName(), peripheral.getMac(), peripheral.getServiceUuids())) {
                    continue;
                }
                Long seen = lastSeen.get(peripheral.getMac());
                if (seen != null && now - seen < ADVERTISE_INTERVAL_MS) {
                    continue;
                }
                BluetoothDevice device = remoteDevice(peripheral.getMac());
                if (device == null) {
                    continue;
                }
                lastSeen.put(peripheral.getMac(), now);
                BleDevice bleDevice = new BleDevice(device, peripheral.getRssi(), peripheral.getScanRecord(),
                        SystemClock.elapsedRealtimeNanos());
                callback.onLeScan(bleDevice);
                if (seen == null) {
                    found.add(bleDevice);
                    callback.onScanning(bleDevice);
                }
                if (currentScan != this) {
                    return;
                }
            }
            handler.postDelayed(this, SCAN_STEP_MS);
        }

        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                finishScan(Scan.this);
            }
        };
    }

    public void scan(BleScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleScanCallback can not be Null!");
        }
        if (!isBlueEnable() || scanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        Scan scan = new Scan(callback);
        currentScan = scan;
        scanState = BleScanState.STATE_SCANNING;
        log("scan started, " + BleAir.all().size() + " in range");
        callback.onScanStarted(true);
        handler.postDelayed(scan, SCAN_STEP_MS);
        if (scanRule.getScanTimeOut() > 0) {
            handler.postDelayed(scan.timeout, scanRule.getScanTimeOut());
        }
    }

    private void finishScan(Scan scan) {
        if (currentScan != scan) {
            return;
        }
        currentScan = null;
        scanState = BleScanState.STATE_IDLE;
        handler.removeCallbacks(scan);
        handler.removeCallbacks(scan.timeout);
        scan.callback.onScanFinished(new ArrayList<>(scan.found));
    }

    public void cancelScan() {
        final Scan scan = currentScan;
        if (scan != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                finishScan(scan);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finishScan(scan);
                    }
                });
            }
        }
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    // ---- connection ----

    private BluetoothDevice remoteDevice(String mac) {
        BluetoothAdapter adapter = adapter();
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac.toUpperCase())) {
            return null;
        }
        return adapter.getRemoteDevice(mac.toUpperCase());
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BluetoothDevice device = remoteDevice(mac);
        // An address that BluetoothAdapter.checkBluetoothAddress rejects is reported through
        // onConnectFail here. FastBle passes the address straight to getRemoteDevice, which throws
        // IllegalArgumentException for an invalid address.
        if (device == null) {
            callback.onConnectFail(null, error(BleException.ERROR_CODE_OTHER, "Not Found Device Exception Occurred!"));
            return null;
        }
        return connect(new BleDevice(device), callback);
    }

    /**
     * Links after a short delay when the peripheral is in range; otherwise each attempt times
     * out after the connect over-time, and the re-connect count decides how many more follow.
     */
    public BluetoothGatt connect(final BleDevice bleDevice, final BleGattCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleGattCallback can not be Null!");
        }
        if (!isBlueEnable()) {
            callback.onConnectFail(bleDevice, error(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return null;
        }
        if (bleDevice == null || bleDevice.getDevice() == null) {
            callback.onConnectFail(bleDevice, error(BleException.ERROR_CODE_OTHER, "Not Found Device Exception Occurred!"));
            return null;
        }
        final BleBluetooth existing = getBleBluetooth(bleDevice);
        if (existing != null) {
            // already linked: the new callback takes over the link and hears it is connected
            existing.setGattCallback(callback);
            callback.onStartConnect();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onConnectSuccess(existing.getDevice(), existing.getBluetoothGatt(), BluetoothGatt.GATT_SUCCESS);
                }
            });
            return existing.getBluetoothGatt();
        }
        callback.onStartConnect();
        attempt(bleDevice, callback, reConnectCount);
        // Always gives null for a link that is not yet open, unlike FastBle, which returns the
        // BluetoothGatt that connectGatt made. Callers get the gatt from onConnectSuccess or
        // getBluetoothGatt instead.
        return null;
    }

    private void attempt(final BleDevice bleDevice, final BleGattCallback callback, final int retriesLeft) {
        final BlePeripheral peripheral = BleAir.find(bleDevice.getMac());
        if (peripheral == null || peripheral.isConnected()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (retriesLeft > 0) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                attempt(bleDevice, callback, retriesLeft - 1);
                            }
                        }, reConnectInterval);
                    } else {
                        callback.onConnectFail(bleDevice, error(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
                    }
                }
            }, connectOverTime);
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final String key = bleDevice.getMac().toUpperCase();
                BleBluetooth bleBluetooth = new BleBluetooth(bleDevice, peripheral, handler, callback, new Runnable() {
                    @Override
                    public void run() {
                        connected.remove(key);
                    }
                });
                connected.put(key, bleBluetooth);
                bleBluetooth.open(context);
                log("connected " + bleDevice.getMac());
                callback.onConnectSuccess(bleDevice, bleBluetooth.getBluetoothGatt(), BluetoothGatt.GATT_SUCCESS);
            }
        }, CONNECT_DELAY_MS);
    }

    public void disconnect(BleDevice bleDevice) {
        final BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth == null) {
            return;
        }
        final BleGattCallback callback = bleBluetooth.getGattCallback();
        final BluetoothGatt gatt = bleBluetooth.getBluetoothGatt();
        bleBluetooth.close();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDisConnected(true, bleBluetooth.getDevice(), gatt, BluetoothGatt.GATT_SUCCESS);
                }
            }
        });
    }

    public void disconnectAllDevice() {
        for (BleDevice device : getAllConnectedDevice()) {
            disconnect(device);
        }
    }

    public void destroy() {
        disconnectAllDevice();
        cancelScan();
    }

    public BleBluetooth getBleBluetooth(BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.getMac() == null) {
            return null;
        }
        return connected.get(bleDevice.getMac().toUpperCase());
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        return bleBluetooth == null ? null : bleBluetooth.getBluetoothGatt();
    }

    public List<BluetoothGattService> getBluetoothGattServices(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth == null) {
            return new ArrayList<>();
        }
        BluetoothGatt gatt = bleBluetooth.getBluetoothGatt();
        if (gatt != null && !gatt.getServices().isEmpty()) {
            return gatt.getServices();
        }
        return new ArrayList<>(bleBluetooth.getPeripheral().getServices());
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> devices = new ArrayList<>();
        synchronized (connected) {
            for (BleBluetooth bleBluetooth : connected.values()) {
                devices.add(bleBluetooth.getDevice());
            }
        }
        return devices;
    }

    public boolean isConnected(String mac) {
        return mac != null && connected.containsKey(mac.toUpperCase());
    }

    public boolean isConnected(BleDevice bleDevice) {
        return getBleBluetooth(bleDevice) != null;
    }

    public int getConnectState(BleDevice bleDevice) {
        return isConnected(bleDevice) ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
    }

    public void removeConnectGattCallback(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth != null) {
            bleBluetooth.removeConnectGattCallback();
        }
    }

    public void clearCharacterCallback(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth != null) {
            bleBluetooth.clearCharacterCallback();
        }
    }

    // ---- characteristics ----

    private static String key(String characteristicUuid) {
        return characteristicUuid == null ? "" : characteristicUuid.toLowerCase();
    }

    private void later(Runnable runnable) {
        handler.postDelayed(runnable, GATT_DELAY_MS);
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String characteristicUuid, final BleNotifyCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleNotifyCallback can not be Null!");
        }
        final BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth == null) {
            callback.onNotifyFailure(error(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        int properties = bleBluetooth.getPeripheral().propertiesOf(serviceUuid, characteristicUuid);
        final boolean ok = properties >= 0 && (properties & BlePeripheral.NOTIFY) != 0;
        if (ok) {
            bleBluetooth.getNotifyCallbacks().put(key(characteristicUuid), callback);
        }
        later(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onNotifySuccess();
                } else {
                    callback.onNotifyFailure(error(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
                }
            }
        });
    }

    public void indicate(BleDevice bleDevice, String serviceUuid, String characteristicUuid, final BleIndicateCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleIndicateCallback can not be Null!");
        }
        final BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth == null) {
            callback.onIndicateFailure(error(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        int properties = bleBluetooth.getPeripheral().propertiesOf(serviceUuid, characteristicUuid);
        final boolean ok = properties >= 0 && (properties & BlePeripheral.INDICATE) != 0;
        if (ok) {
            bleBluetooth.getIndicateCallbacks().put(key(characteristicUuid), callback);
        }
        later(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onIndicateSuccess();
                } else {
                    callback.onIndicateFailure(error(BleException.ERROR_CODE_OTHER, "this characteristic not support indicate!"));
                }
            }
        });
    }

    public boolean stopNotify(BleDevice bleDevice, String serviceUuid, String characteristicUuid) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        return bleBluetooth != null && bleBluetooth.getNotifyCallbacks().remove(key(characteristicUuid)) != null;
    }

    public boolean stopIndicate(BleDevice bleDevice, String serviceUuid, String characteristicUuid) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        return bleBluetooth != null && bleBluetooth.getIndicateCallbacks().remove(key(characteristicUuid)) != null;
    }

    public void write(BleDevice bleDevice, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        write(bleDevice, serviceUuid, characteristicUuid, data, true, callback);
    }

    /**
     * Writes the data, split into packets of 20 bytes when split is set. Each packet is reported
     * while the callback is still registered under the characteristic (removeWriteCallback
     * silences it).
     */
    public void write(BleDevice bleDevice, final String serviceUuid, final String characteristicUuid, final byte[] data,
                      boolean split, final BleWriteCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleWriteCallback can not be Null!");
        }
        if (data == null) {
            callback.onWriteFailure(error(BleException.ERROR_CODE_OTHER, "the data to be written is empty"));
            return;
        }
        final BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth == null) {
            callback.onWriteFailure(error(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        final List<byte[]> packets = new ArrayList<>();
        if (split && data.length > MAX_PACKET) {
            for (int i = 0; i < data.length; i += MAX_PACKET) {
                packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + MAX_PACKET)));
            }
        } else {
            packets.add(data);
        }
        final String key = key(characteristicUuid);
        bleBluetooth.getWriteCallbacks().put(key, callback);
        later(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < packets.size(); i++) {
                    boolean ok = bleBluetooth.getPeripheral().isConnected()
                            && bleBluetooth.getPeripheral().write(serviceUuid, characteristicUuid, packets.get(i));
                    if (bleBluetooth.getWriteCallbacks().get(key) != callback) {
                        return;
                    }
                    if (!ok) {
                        callback.onWriteFailure(error(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred!"));
                        return;
                    }
                    callback.onWriteSuccess(i + 1, packets.size(), packets.get(i));
                }
            }
        });
    }

    public void removeWriteCallback(BleDevice bleDevice, String characteristicUuid) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth != null) {
            bleBluetooth.getWriteCallbacks().remove(key(characteristicUuid));
        }
    }

    public void read(BleDevice bleDevice, final String serviceUuid, final String characteristicUuid, final BleReadCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleReadCallback can not be Null!");
        }
        final BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth == null) {
            callback.onReadFailure(error(BleException.ERROR_CODE_OTHER, "This device is not connected!"));
            return;
        }
        final String key = key(characteristicUuid);
        bleBluetooth.getReadCallbacks().put(key, callback);
        later(new Runnable() {
            @Override
            public void run() {
                byte[] value = bleBluetooth.getPeripheral().isConnected()
                        ? bleBluetooth.getPeripheral().read(serviceUuid, characteristicUuid) : null;
                if (bleBluetooth.getReadCallbacks().get(key) == callback) {
                    bleBluetooth.getReadCallbacks().remove(key);
                } else {
                    return;
                }
                if (value == null) {
                    callback.onReadFailure(error(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred!"));
                } else {
                    callback.onReadSuccess(value);
                }
            }
        });
    }
}
