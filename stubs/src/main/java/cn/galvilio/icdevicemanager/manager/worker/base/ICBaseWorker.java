// Stand-in for the scale SDK's worker base (cn.galvilio.icdevicemanager is not served): drives a scale worker over the FastBle stand-in.
package cn.galvilio.icdevicemanager.manager.worker.base;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.List;

import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

/**
 * One worker talks to one scale. Subclasses parse its protocol; this base connects, discovers,
 * subscribes and writes through the BLE library, and hands the worker's events to its sink (the
 * device manager). All callbacks run on the main thread.
 */
public abstract class ICBaseWorker {

    /** Where a worker's events go. */
    public interface EventSink {
        void onWorkerEvent(ICBaseWorker worker, ICWUploadEvent.ICWUploadEventType type, Object data);

        void onWorkerOver(ICBaseWorker worker);

        void onSettingFeedback(ICBaseWorker worker, Integer identify, ICConstant.ICSettingCallBackCode code);
    }

    /** A queued write: its packets, in order. */
    public static class ICBleWriteDataObject {
        public int eventId;
        public List<byte[]> datas;
    }

    protected ICBaseWorker self = this;
    public ICDevice device;
    public ICUserInfo userInfo;
    private EventSink sink;
    private BleDevice bleDevice;
    private boolean over;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void attach(ICDevice device, ICUserInfo userInfo, EventSink sink) {
        this.device = device;
        this.userInfo = userInfo;
        this.sink = sink;
    }

    public abstract void initWorker();

    public void onBleStateChange(ICConstant.ICBleState bleState) {
    }

    public void onConnectState(ICConstant.ICDeviceConnectState connectState, Exception e) {
    }

    public void onDiscoverServices(List<String> uuids, Exception e) {
    }

    public void onDiscoverCharacteristics(String service, List<ICBleCharacteristicModel> characteristics, Exception e) {
    }

    public void onUploadData(byte[] data, String service, ICBleCharacteristicModel characteristic, Exception e) {
    }

    public void onUpdateNotificationState(String service, ICBleCharacteristicModel characteristic, Exception e) {
    }

    public void onWriteResult(String service, ICBleCharacteristicModel characteristic, Exception e) {
    }

    public void onUpdateUserInfo(ICUserInfo newInfo, ICUserInfo oldInfo) {
    }

    public void onSettingCmdEvent(Integer identify, ICSettingPublishEvent.ICSettingPublishCode cmd, Object obj) {
        postFeedBackSettingEvent(identify, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
    }

    /** Ends the worker's link; the manager stops it. */
    public void stop() {
        over = true;
        cancelConnect();
    }

    public void dealloc() {
        over = true;
        handler.removeCallbacksAndMessages(null);
    }

    private static Exception toException(BleException e) {
        return new Exception(e == null ? "ble error" : e.getDescription());
    }

    protected void connect() {
        BleManager.getInstance().connect(device.getMacAddr(), new BleGattCallback() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                onConnectState(ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected, toException(exception));
            }

            @Override
            public void onConnectSuccess(BleDevice connected, BluetoothGatt gatt, int status) {
                bleDevice = connected;
                if (over) {
                    BleManager.getInstance().disconnect(connected);
                    return;
                }
                onConnectState(ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected, null);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice disconnected, BluetoothGatt gatt, int status) {
                bleDevice = null;
                onConnectState(ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected,
                        isActiveDisConnected ? null : new Exception("link lost"));
            }
        });
    }

    protected void cancelConnect() {
        BleDevice current = bleDevice;
        if (current != null) {
            BleManager.getInstance().disconnect(current);
        }
    }

    private List<BluetoothGattService> services() {
        return bleDevice == null ? new ArrayList<BluetoothGattService>() : BleManager.getInstance().getBluetoothGattServices(bleDevice);
    }

    protected void discoverServices() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<String> uuids = new ArrayList<>();
                for (BluetoothGattService service : services()) {
                    uuids.add(service.getUuid().toString().toUpperCase());
                }
                onDiscoverServices(uuids, uuids.isEmpty() ? new Exception("no services") : null);
            }
        });
    }

    protected void discoverCharacteristics(final String serviceUuid) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<ICBleCharacteristicModel> models = new ArrayList<>();
                boolean found = false;
                for (BluetoothGattService service : services()) {
                    if (service.getUuid().toString().equalsIgnoreCase(serviceUuid)) {
                        found = true;
                        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                            models.add(new ICBleCharacteristicModel(characteristic.getUuid().toString().toUpperCase(),
                                    characteristic.getProperties()));
                        }
                    }
                }
                onDiscoverCharacteristics(serviceUuid, models, found ? null : new Exception("service not found"));
            }
        });
    }

    protected void setNotify(boolean enable, final String serviceUuid, final String characteristicUuid) {
        final BleDevice current = bleDevice;
        if (current == null) {
            return;
        }
        if (!enable) {
            BleManager.getInstance().stopNotify(current, serviceUuid, characteristicUuid);
            return;
        }
        final ICBleCharacteristicModel model = new ICBleCharacteristicModel(characteristicUuid, BlePropertiesUnknown);
        BleManager.getInstance().notify(current, serviceUuid, characteristicUuid, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                onUpdateNotificationState(serviceUuid, model, null);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                onUpdateNotificationState(serviceUuid, model, toException(exception));
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                onUploadData(data, serviceUuid, model, null);
            }
        });
    }

    private static final Integer BlePropertiesUnknown = 0;

    /** Writes one packet; with response, the result comes back through onWriteResult. */
    protected void writeData(byte[] data, final String serviceUuid, final String characteristicUuid,
                             final ICBlePWriteDataModel.ICBlePWriteDataType type) {
        final ICBleCharacteristicModel model = new ICBleCharacteristicModel(characteristicUuid, BlePropertiesUnknown);
        final boolean withResponse = type == ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse;
        BleDevice current = bleDevice;
        if (current == null) {
            if (withResponse) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onWriteResult(serviceUuid, model, new Exception("not connected"));
                    }
                });
            }
            return;
        }
        BleManager.getInstance().write(current, serviceUuid, characteristicUuid, data, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                if (withResponse) {
                    onWriteResult(serviceUuid, model, null);
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                if (withResponse) {
                    onWriteResult(serviceUuid, model, toException(exception));
                }
            }
        });
    }

    protected void postWorkerEvent(ICWUploadEvent.ICWUploadEventType type, Object data) {
        if (sink != null) {
            sink.onWorkerEvent(this, type, data);
        }
    }

    protected void postWorkerOver() {
        if (!over) {
            over = true;
            if (sink != null) {
                sink.onWorkerOver(this);
            }
        }
    }

    public void postFeedBackSettingEvent(Integer identify, ICConstant.ICSettingCallBackCode code) {
        ICLoggerHandler.logInfo(device == null ? null : device.getMacAddr(), "setting %s: %s", identify, code);
        if (sink != null) {
            sink.onSettingFeedback(this, identify, code);
        }
    }
}
