/*
 * Runs one Bluetooth body scale over two GATT services: it connects, finds the services and their
 * characteristics, turns on notifications, and then turns each notified packet into an
 * ICWeightData event. Packets on the FFF1 characteristic carry live weight, and each new value is
 * posted as unstabilized. A packet on any other characteristic is taken as the final reading: its
 * impedance goes through ICAlgorithmManager to give body composition, and the record is marked
 * stabilized. One _weightData record is reused across these packets until it stabilizes. Outgoing
 * commands go through a FIFO of packet lists that moves forward one packet per write-result
 * callback, except unit changes, which are written directly.
 */
package cn.galvilio.icdevicemanager.manager.worker.scale;

import cn.galvilio.icbleprotocol.ICBleProtocol;
import cn.galvilio.icdevicemanager.common.ICAlgorithmManager;
import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.common.ICStreamBuffer;
import cn.galvilio.icdevicemanager.common.ICTimer;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;
import cn.galvilio.icdevicemanager.notify.setting.ICSettingPublishEvent;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ICWeightScaleShoubaWorker extends ICBaseWorker {

    /**
     * The vendor service: FFF1 sends the live weight packets, and FFF2 takes the writes.
     */
    private final static String SERVICE_UUID = "0000FFF0-0000-1000-8000-00805F9B34FB";
    private final static String CHARACTERISTICS_NOTIFY_UUID = "0000FFF1-0000-1000-8000-00805F9B34FB";
    private final static String CHARACTERISTICS_WRITE_UUID = "0000FFF2-0000-1000-8000-00805F9B34FB";

    /**
     * The second service. Its notify characteristic sends the packet that finishes a measurement.
     */
    private final static String SERVICE_UUID2 = "0000181B-0000-1000-8000-00805F9B34FB";
    private final static String CHARACTERISTICS_NOTIFY_UUID2 = "00002A9C-0000-1000-8000-00805F9B34FB";

    private boolean _isCall;
    private boolean _bWriteWithResp;
    private boolean _isWriting;
    /**
     * The write queue. Element 0 is the task in progress, _writeIndex is the packet within it, and
     * _isWriting is true while a write waits for its result.
     */
    private ArrayList<ICBleWriteDataObject> _writeDatas;
    private boolean _bWriteUser;

    private double _temperature;
    private Integer _writeIndex;
    private ICTimer _delayTimer;
    private Map<String, Object> _points;
    private int _point_src;
    private int _point_lb;
    private int _point_kg;
    private int _point_st;
    private boolean _is_app_calc;
    private boolean _is_get_point;
    private ICBleProtocol _protocolHandler;
    private ICWeightCenterData _weightCenterData;
    private ICWeightData _weightData;

    private ICWeightData _weightDataCopy;
    private byte[] _historyData;
    private boolean _bStabilized;

    @Override
    public void initWorker() {
        _is_get_point = false;
        _isCall = false;
        _bWriteWithResp = false;
        _isWriting = false;
        _temperature = 0;
        _writeDatas = new ArrayList<>();
        _writeIndex = 0;
        _bWriteUser = false;
        _bStabilized = false;
        _is_app_calc = true;
        // connect() comes last, so all state is reset before any connection callback can run.
        connect();
    }

    @Override
    public void dealloc() {
        // The timer is stopped before the base class tears down, so it cannot fire on a worker
        // that is being freed.
        if (_delayTimer != null) {
            _delayTimer.stop();
            _delayTimer = null;
        }
        super.dealloc();
    }

    /**
     * Wraps the packets as a task with eventId 0, so no event is tied to its completion.
     */
    private void addWriteDatasNoEventId(List<byte[]> datas) {
        ICBleWriteDataObject obj = new ICBleWriteDataObject();
        obj.eventId = 0;
        obj.datas = datas;

        addWriteDatas(obj);
    }

    /**
     * An empty or null task is logged and dropped. Otherwise it is appended, and a send starts
     * only when the queue was empty and idle; in any other case onWriteResult drives the queue
     * through writeNext.
     */
    private void addWriteDatas(ICBleWriteDataObject obj) {
        if (obj == null || obj.datas.size() == 0) {
            ICLoggerHandler.logWarn(device.getMacAddr(), "write data is empty");
            return;
        }
        int currentTaskCount = _writeDatas.size();
        _writeDatas.add(obj);

        // The size is taken before the add. A task added while another is still queued therefore
        // waits and does not start a second write at the same time.
        if (!_isWriting && currentTaskCount == 0) { // 开启传输任务
            // 启动任务队列
            _writeIndex = 0;
            List<byte[]> writeDatas = _writeDatas.get(0).datas;

            _isWriting = true;
            // 发送
            writeData(writeDatas.get(_writeIndex), SERVICE_UUID,  CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    /**
     * Called once per write result. It moves to the next packet of the task at the head of the
     * queue. When that task has no packets left, it resets the index to 0 and sends nothing more.
     */
    private void writeNext() {
        if (_writeDatas.size() == 0) {// 任务都完成了，队列也都清空了，直接返回
            _writeIndex = 0;
            _isWriting = false;
            return;
        }

        // 下一个包
        _writeIndex++;

        // Cleared first, so the flag is true only when another packet is actually sent below.
        _isWriting = false;
        // 当前任务的数据包
        List<byte[]> writeDatas = _writeDatas.get(0).datas;
        // 当前任务的包都已发送
        if (_writeIndex >= writeDatas.size()) {
            // 任务完成了
            _writeIndex = 0;
            writeDatas = null;
        }

        if (writeDatas != null) {
            // 当前任务没完成，发送下一个包
            _isWriting = true;
            // 发送
            writeData(writeDatas.get(_writeIndex),
                    SERVICE_UUID,
                    CHARACTERISTICS_WRITE_UUID,
                    ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }

    /**
     * Scales a value stored with _point_src decimals to grams. With _point_src 2, 6543 becomes
     * 6543 * 10^1 = 65430.
     */
    private int toG(int weight_kg_d) {
        return (int) (weight_kg_d * Math.pow(10.0, 3 - _point_src));
    }

    /**
     * Rounds half up to _point_kg decimals by testing the first dropped digit. With _point_src 2
     * and _point_kg 1, 6543 gives 654.3, and digit 3 rounds down to 654, which is 65.4.
     */
    private double toKg(Integer weight_d) {
        double kg = weight_d / Math.pow(10.0, _point_src) * Math.pow(10.0, _point_kg);
        int tt = (int) (kg % 1 * 10);
        if (tt >= 5) {
            kg = (int) (kg + 1);
        } else {
            kg = (int) kg;
        }
        kg = kg / Math.pow(10.0, _point_kg);
        return kg;
    }

    private double toLb(Integer weight_d) {
        // The factor 2.2046 is applied in int arithmetic, so the quotient truncates before
        // scaling. For 6543: 144246978 / 10000 = 14424, then 144.24, then 144.2 with _point_lb 1.
        // The product stays inside int only while weight_d is 97410 or less.
        double lb = (int) (weight_d * 22046 / 10000 / Math.pow(10.0, _point_src) * Math.pow(10.0, _point_lb)) / Math.pow(10.0, _point_lb);
        return  lb;
    }

    /**
     * Splits pounds into whole stone plus leftover pounds. 150.5 lb gives [10, 10.5]; the list
     * holds an Integer and then a Double.
     */
    private List toStLb(double lb) {
        List ret = new ArrayList();
        int st = (int) (lb / 14);
        double stlb = lb - st * 14;
        ret.add(st);
        ret.add(stlb);
        return ret;
    }

    /**
     * Truncates to pt decimals, but rounds up when the dropped part is above 0.9. With pt 2,
     * 1.2395 gives 123.95, which becomes 124 and so 1.24; 1.238 gives 1.23.
     */
    private double fixWeight(double weight, int pt) {
        double fix_t = (weight * Math.pow(10.0, pt));
        int fix_w = (int)fix_t;
        if (fix_t - fix_w > 0.9f) fix_w += 1;
        return fix_w / Math.pow(10.0, pt);
    }

    /**
     * The characteristic UUID decides the path: FFF1 feeds live updates, and any other
     * characteristic stabilizes the record and fills in body composition.
     */
    private void handlePacketData(byte[] data, String uuid) {
        ICStreamBuffer buffer = ICStreamBuffer.createWithData(data);
        buffer.SetLittleEndian(true);
        int header = buffer.ReadShort();
        // A packet whose first two bytes, read little-endian, are not 0x0603 is ignored. The rest
        // of the packet is read big-endian.
        if (header != 0x0603) return;
        buffer.SetLittleEndian(false);
        // The layout after the header is 7 skipped bytes, then impedance in tenths, then weight in
        // tenths, then 2 skipped bytes, then a flag byte whose bits 3 and 4 give the unit.
        buffer.Skip(7);
        int r = buffer.ReadShort();
        double imp = (double)r / 10;
        r = buffer.ReadShort();
        double weight_kg = r / 10.0;
        buffer.Skip(2);
        int t = buffer.ReadByte() & 24;
        t >>= 3;
        double weight_lb = 0;
        int weight_st = 0;
        int weight_g_int = 0;
        double weight_st_lb = 0;
        // Unit code 1 means the weight field is in pounds. Raw 1500 means 150.0 lb, which
        // truncates to 68.0 kg, is 10 st 10 lb, and sets weight_g to 68000. Any code other than 0
        // or 1 leaves lb, st and g at zero.
        if (t == 1) {
            // 称上报的是 lb，换算出 kg
            weight_lb = weight_kg;
            weight_kg = (int)(0.4535924 * weight_lb * 10) / (double)10;
            weight_st = (int)(weight_lb / 14);
            weight_st_lb = weight_lb - weight_st * 14;
            weight_g_int = (int)(weight_kg * 1000);
        } else if (t == 0) {
            weight_lb = (int)(2.2046226 * weight_kg * 10) / (double)10;
            weight_st = (int)(weight_lb / 14);
            weight_st_lb = weight_lb - weight_st * 14;
            // For kilograms, grams come straight from the raw tenths: raw 700 means 70.0 kg, so
            // weight_g is 70000 and the weight is 154.3 lb, or 11 st 0.3 lb.
            weight_g_int = r * 100;
        }

        if (uuid.equalsIgnoreCase(CHARACTERISTICS_NOTIFY_UUID)) {
            // A stabilized record is left as it is, and the first live packet after it starts a
            // new record, which begins the next weighing.
            if(_weightData != null && _weightData.isStabilized) {
                _weightData = null;
            }
            if (_weightData == null) {
                _weightData = new ICWeightData();
                _weightData.bfa_type = userInfo.bfaType;
            }

            // Repeated packets with the same weight are not posted again. An event is posted only
            // when the weight changes.
            boolean update = Math.abs(weight_kg - _weightData.weight_kg) > 0.0001;
            _weightData.isSupportHR = false;

            if (update) {
                _weightData.kg_scale_division = 1;
                _weightData.lb_scale_division = 1;
                _weightData.electrode = 4;
                _weightData.precision_kg = 1;
                _weightData.precision_st_lb = 1;
                _weightData.precision_lb = 1;
                _weightData.weight_g = weight_g_int;
                _weightData.weight_kg = weight_kg;
                _weightData.weight_lb = weight_lb;
                _weightData.weight_st = weight_st;
                _weightData.weight_st_lb = weight_st_lb;
                _weightData.time = System.currentTimeMillis() / 1000;
                _weightData.isStabilized = false;

                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData);
            }

        } else {
            // Once stabilized, any further final packets are ignored until a live packet starts a
            // new record.
            if(_weightData !=null && _weightData.isStabilized) return ;

            if (_weightData == null) {
                _weightData = new ICWeightData();
                _weightData.bfa_type = userInfo.bfaType;
            }

            // The formulas below take sex and people type as enum ordinals, so changing the order
            // of those enums changes the results. The 0 passed after imp to each
            // ICAlgorithmManager call is fixed here.
            int sex = userInfo.sex.ordinal();
            int height = userInfo.height;
            int age = userInfo.age;
            _weightData.bmi = ICAlgorithmManager.getBMI(weight_kg, height, userInfo.bfaType.getValue(), userInfo.peopleType.ordinal());
            _weightData.bodyFatPercent = ICAlgorithmManager.getBodyFatPercent(imp, 0, sex, age, weight_kg, height, userInfo.bfaType.getValue(), userInfo.peopleType.ordinal());
            _weightData.subcutaneousFatPercent = ICAlgorithmManager.getSubcutaneousFatPercent(imp, 0, sex, age, weight_kg, height, userInfo.bfaType.getValue(), userInfo.peopleType.ordinal());
            _weightData.visceralFat = ICAlgorithmManager.getVisceralFat(imp, 0, sex, age, weight_kg, height, userInfo.bfaType.getValue(), userInfo.peopleType.ordinal());
            _weightData.musclePercent = ICAlgorithmManager.getMusclePercent(imp, 0, sex, age, weight_kg, height, userInfo.bfaType.getValue(), userInfo.peopleType.ordinal());
            _weightData.bmr = ICAlgorithmManager.getBMR(imp, 0, sex, age, weight_kg, height, userInfo.bfaType.getValue(), userInfo.peopleType.ordinal());
            _weightData.boneMass = ICAlgorithmManager.getBoneMass(imp, 0, sex, age, weight_kg, height, userInfo.bfaType.getValue(), userInfo.peopleType.ordinal());
            _weightData.moisturePercent = ICAlgorithmManager.getMoisturePercent(imp, 0, sex, age, weight_kg, height, userInfo.bfaType.getValue(), userInfo.peopleType.ordinal());
            _weightData.physicalAge = ICAlgorithmManager.getPhysicalAge(imp, 0, sex, age, weight_kg, height, userInfo.bfaType.getValue(), userInfo.peopleType.ordinal()).intValue();
            _weightData.proteinPercent = ICAlgorithmManager.getProtein(imp, 0, sex, age, weight_kg, height, userInfo.bfaType.getValue(), userInfo.peopleType.ordinal());
            _weightData.smPercent = ICAlgorithmManager.getSkeletalMuscle(imp, 0, sex, age, weight_kg, height, userInfo.bfaType.getValue(), userInfo.peopleType.ordinal());
            // Set before the post, so the event carries the stabilized state. This flag is also
            // what makes later final packets get skipped.
            _weightData.isStabilized = true;
            _weightData.isSupportHR = false;
            _weightData.imp = imp;
            _weightData.kg_scale_division = 1;
            _weightData.lb_scale_division = 1;
            _weightData.electrode = 4;
            _weightData.precision_kg = 1;
            _weightData.precision_st_lb = 1;
            _weightData.precision_lb = 1;
            _weightData.weight_g = weight_g_int;
            _weightData.weight_kg = weight_kg;
            _weightData.weight_lb = weight_lb;
            _weightData.weight_st = weight_st;
            _weightData.weight_st_lb = weight_st_lb;
            _weightData.time = System.currentTimeMillis() / 1000;

            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData);
        }
    }

    /**
     * Sends the two bytes 0x01 and the scale's unit code. This write bypasses the queue and does
     * not wait for a response.
     */
    private void updateUnit(ICConstant.ICWeightUnit unit) {
        ICLoggerHandler.logInfo(device.getMacAddr(), "update weight unit:%s", unit);
        // 称端的单位编号中 2 与 3 互换
        int t = unit.getValue();
        if (unit.getValue() == 2) {
            t = 3;
        } else if (unit.getValue() == 3) {
            t = 2;
        }

        ICStreamBuffer buffer = ICStreamBuffer.createWithSize(8);
        buffer.WriteByte((byte)0x01);
        buffer.WriteByte((byte)t);

        writeData(buffer.GetBuffer(), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithoutResponse);
    }


    /// 蓝牙状态改变
    /// - Parameter state: 状态
    @Override
    public void onBleStateChange(ICConstant.ICBleState state) {
        // Any change in adapter state ends the worker.
        postWorkerOver();
    }

    /// 连接状态改变
    /// - Parameter state: 状态
    @Override
    public void onConnectState(ICConstant.ICDeviceConnectState state, Exception error) {
        // A connection leads to service discovery. Any other state clears the timer and the
        // stability flag and ends the worker before posting the disconnect.
        if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            discoverServices();
        } else {
            if(_delayTimer != null) {
                _delayTimer.stop();
                _delayTimer = null;
            }
            _bStabilized = false;
            postWorkerOver();
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    /// 发现服务回调
    @Override
    public void onDiscoverServices(List<String> services, Exception error) {
        // Both the FFF0 and the 181B services are requested here.
        discoverCharacteristics(SERVICE_UUID);
        discoverCharacteristics(SERVICE_UUID2);
    }

    /// 发现特征回调
    @Override
    public void onDiscoverCharacteristics(String serviceUUID, List<ICBleCharacteristicModel> characteristicModels, Exception error) {
        // For the vendor service, _bWriteWithResp records whether FFF2 reports the plain Write
        // property. The queue still sends every packet as write-with-response.
        if (serviceUUID.equalsIgnoreCase(SERVICE_UUID)) {
            for (ICBleCharacteristicModel model : characteristicModels) {
                if (model.characteristic.equalsIgnoreCase(CHARACTERISTICS_WRITE_UUID)) {
                    int property = model.property.intValue();
                    if ((property & ICBleUBaseModel.ICBleCharacteristicProperty.ICBleCharacteristicPropertyWrite.getValue()) > 0) {
                        _bWriteWithResp = true;
                    }
                }
            }
            setNotify(true, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
        } else if (serviceUUID.equalsIgnoreCase(SERVICE_UUID2)) {
            setNotify(true, SERVICE_UUID2, CHARACTERISTICS_NOTIFY_UUID2);
            // Connected is posted only once the second service's characteristics arrive, after its
            // notification has been requested.
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        } else {
            // Characteristics from any service other than these two cancel the connection.
            cancelConnect();
        }
    }

    /// 上传数据回调
    @Override
    public void onUploadData(byte[] data, String serviceUUID, ICBleCharacteristicModel model, Exception error) {
        // Routing uses the characteristic UUID, not serviceUUID, because handlePacketData branches
        // on it.
        handlePacketData(data, model.characteristic);
    }

    // 设备写结果回调
    @Override
    public void onWriteResult(String serviceUUID, ICBleCharacteristicModel model, Exception error) {
        // The queue advances on every write result, whether or not it carries an error.
        writeNext();
    }

    // 用户信息发生变化
    @Override
    public void onUpdateUserInfo(ICUserInfo newInfo, ICUserInfo oldInfo) {
        // Only a change of weight unit is sent to the scale; other user-info changes do nothing
        // here.
        if (newInfo.weightUnit != oldInfo.weightUnit) {
            updateUnit(newInfo.weightUnit);
        }
    }


    /// 设置指令回调
    @Override
    public void onSettingCmdEvent(Integer identify, ICSettingPublishEvent.ICSettingPublishCode cmd, Object onObject) {
        if (cmd == ICSettingPublishEvent.ICSettingPublishCode.ICSettingPublishCodeSetScaleUnit) {
            ICConstant.ICWeightUnit unit = (ICConstant.ICWeightUnit)onObject;
            // Stored in the user info before sending, so later user-info comparisons start from
            // the new unit.
            self.userInfo.weightUnit = unit;
            // 发送给称
            updateUnit(unit);
        } else {
            // Every setting command except the scale unit is answered as not supported.
            self.postFeedBackSettingEvent(identify, ICConstant.ICSettingCallBackCode.ICSettingCallBackCodeFunctionIsNotSupport);
        }
    }



}
