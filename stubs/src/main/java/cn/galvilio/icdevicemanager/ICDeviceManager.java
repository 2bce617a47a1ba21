// Stand-in for the scale SDK's manager (cn.galvilio.icdevicemanager is not served): scans for and talks to scales through the FastBle stand-in.
package cn.galvilio.icdevicemanager;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.sim.BleAir;
import com.clj.fastble.sim.BlePeripheral;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.galvilio.icdevicemanager.callback.ICScanDeviceDelegate;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icdevicemanager.manager.worker.scale.ICWeightScaleMiguWorker;
import cn.galvilio.icdevicemanager.manager.worker.scale.ICWeightScaleShoubaWorker;
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICScanDeviceInfo;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.model.other.ICDeviceManagerConfig;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import cn.galvilio.icdevicemanager.sim.ICSimulatedScale;

/**
 * Keeps the added scales linked: each gets a worker (the body-composition service 181B picks the
 * Shouba protocol, any other scale the Migu one), and a worker that ends is started again while
 * its scale stays added. Events reach the delegate on the main thread.
 */
public class ICDeviceManager implements ICBaseWorker.EventSink {
    private static final long RECONNECT_DELAY_MS = 3000;
    private static final UUID BODY_COMPOSITION_SERVICE = UUID.fromString("0000181b-0000-1000-8000-00805f9b34fb");
    private static final ICDeviceManager INSTANCE = new ICDeviceManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<ICDevice, ICBaseWorker> workers = new LinkedHashMap<>();
    private ICDeviceManagerDelegate delegate;
    private ICUserInfo userInfo = new ICUserInfo();
    private boolean initialized;
    private boolean scanning;

    public static ICDeviceManager shared() {
        return INSTANCE;
    }

    public void setDelegate(ICDeviceManagerDelegate delegate) {
        this.delegate = delegate;
    }

    public void initMgrWithConfig(ICDeviceManagerConfig config) {
        Context context = config == null ? null : config.context;
        if (context != null && BleManager.getInstance().getContext() == null
                && context.getApplicationContext() instanceof Application) {
            BleManager.getInstance().init((Application) context.getApplicationContext());
        }
        initialized = context != null;
        final boolean success = initialized;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onInitFinish(success);
                    delegate.onBleState(BleManager.getInstance().isBlueEnable()
                            ? ICConstant.ICBleState.ICBleStatePoweredOn : ICConstant.ICBleState.ICBleStatePoweredOff);
                }
            }
        });
    }

    public void updateUserInfo(ICUserInfo info) {
        if (info == null) {
            return;
        }
        userInfo = info.clone();
        for (ICBaseWorker worker : new ArrayList<>(workers.values())) {
            ICUserInfo old = worker.userInfo;
            worker.userInfo = info.clone();
            worker.onUpdateUserInfo(worker.userInfo, old);
        }
    }

    /** Reports each simulated scale in range every time a scan sees its advertisement, until stopScan. */
    public void scanDevice(final ICScanDeviceDelegate scanDelegate) {
        if (scanDelegate == null) {
            return;
        }
        stopScan();
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder().setScanTimeOut(0).build());
        scanning = true;
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (!success) {
                    scanning = false;
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                BlePeripheral peripheral = BleAir.find(bleDevice.getMac());
                if (peripheral instanceof ICSimulatedScale) {
                    ICScanDeviceInfo info = new ICScanDeviceInfo();
                    info.name = peripheral.getName();
                    info.macAddr = peripheral.getMac();
                    info.rssi = bleDevice.getRssi();
                    scanDelegate.onScanResult(info);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                scanning = false;
            }
        });
    }

    public void stopScan() {
        if (scanning) {
            scanning = false;
            BleManager.getInstance().cancelScan();
        }
    }

    public void addDevice(ICDevice device, ICConstant.ICAddDeviceCallBack callBack) {
        ICConstant.ICAddDeviceCallBackCode code;
        if (!initialized) {
            code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndSDKNotInit;
        } else if (device == null || device.macAddr == null) {
            code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndDeviceParamError;
        } else if (workers.containsKey(device)) {
            code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeFailedAndExist;
        } else {
            code = ICConstant.ICAddDeviceCallBackCode.ICAddDeviceCallBackCodeSuccess;
            startWorker(device);
        }
        if (callBack != null) {
            callBack.onCallBack(device, code);
        }
    }

    public void addDevices(List<ICDevice> devices, ICConstant.ICAddDeviceCallBack callBack) {
        if (devices == null) {
            return;
        }
        for (ICDevice device : devices) {
            addDevice(device, callBack);
        }
    }

    public void removeDevice(ICDevice device, ICConstant.ICRemoveDeviceCallBack callBack) {
        ICConstant.ICRemoveDeviceCallBackCode code;
        if (!initialized) {
            code = ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndSDKNotInit;
        } else if (device == null || !workers.containsKey(device)) {
            code = ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndNotExist;
        } else {
            ICBaseWorker worker = workers.remove(device);
            if (worker != null) {
                worker.stop();
                worker.dealloc();
            }
            code = ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeSuccess;
        }
        if (callBack != null) {
            callBack.onCallBack(device, code);
        }
    }

    public void removeDevices(List<ICDevice> devices, ICConstant.ICRemoveDeviceCallBack callBack) {
        if (devices == null) {
            return;
        }
        for (ICDevice device : new ArrayList<>(devices)) {
            removeDevice(device, callBack);
        }
    }

    private void startWorker(ICDevice device) {
        BlePeripheral peripheral = BleAir.find(device.macAddr);
        ICBaseWorker worker = peripheral != null && peripheral.getServiceUuids().contains(BODY_COMPOSITION_SERVICE)
                ? new ICWeightScaleShoubaWorker() : new ICWeightScaleMiguWorker();
        workers.put(device, worker);
        worker.attach(device, userInfo.clone(), this);
        worker.initWorker();
    }

    @Override
    public void onWorkerEvent(ICBaseWorker worker, ICWUploadEvent.ICWUploadEventType type, Object data) {
        ICDevice device = worker.device;
        if (delegate == null) {
            return;
        }
        switch (type) {
            case ICWUploadEventTypeConnected:
                delegate.onDeviceConnectionChanged(device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected);
                break;
            case ICWUploadEventTypeDisConnected:
                delegate.onDeviceConnectionChanged(device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected);
                break;
            default:
                if (data instanceof ICWeightData) {
                    delegate.onReceiveWeightData(device, (ICWeightData) data);
                } else if (data instanceof ICWeightHistoryData) {
                    delegate.onReceiveWeightHistoryData(device, (ICWeightHistoryData) data);
                } else if (data instanceof ICWeightCenterData) {
                    delegate.onReceiveWeightCenterData(device, (ICWeightCenterData) data);
                } else if (data != null) {
                    delegate.onReceiveDebugData(device, 0, data);
                }
                break;
        }
    }

    /** A worker ended: while its scale is still added, a new one links again a little later. */
    @Override
    public void onWorkerOver(final ICBaseWorker worker) {
        final ICDevice device = worker.device;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (workers.get(device) == worker) {
                    worker.dealloc();
                    workers.remove(device);
                    startWorker(device);
                }
            }
        }, RECONNECT_DELAY_MS);
    }

    @Override
    public void onSettingFeedback(ICBaseWorker worker, Integer identify, ICConstant.ICSettingCallBackCode code) {
    }

    private static boolean granted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Scanning needs location before Android 12, the nearby-devices permissions from it on. */
    public static boolean checkBlePermission(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return granted(context, Manifest.permission.BLUETOOTH_SCAN) && granted(context, Manifest.permission.BLUETOOTH_CONNECT);
        }
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void requestBlePermission(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }
}
