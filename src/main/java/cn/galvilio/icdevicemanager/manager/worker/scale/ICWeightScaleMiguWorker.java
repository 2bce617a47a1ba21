/*
 * Drives one Bluetooth body scale. After connecting it finds the FFF0 service, turns on
 * notifications and queues user-profile and clock packets. From then on it turns each notified
 * frame into weight, history or state events. Outgoing packets go through a FIFO of write objects,
 * with one packet in flight at a time; each write result from the base worker advances the queue
 * after a 100 ms pause. Live weight frames drive a small state machine over _weightData, _isCall
 * and _timer that posts unstable readings, a delayed stable copy for half-stable frames, and a
 * stabilized reading with body-composition values. Outgoing frames start with 0xBD and a count
 * byte and most end with an XOR checksum; incoming frames start with 0xDB.
 */
package cn.galvilio.icdevicemanager.manager.worker.scale;

import cn.galvilio.icdevicemanager.common.ICAlgorithmManager;
import cn.galvilio.icdevicemanager.common.ICCommon;
import cn.galvilio.icdevicemanager.common.ICLoggerHandler;
import cn.galvilio.icdevicemanager.common.ICStreamBuffer;
import cn.galvilio.icdevicemanager.common.ICTimer;
import cn.galvilio.icdevicemanager.manager.worker.base.ICBaseWorker;
import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePWriteDataModel;
import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleCharacteristicModel;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ICWeightScaleMiguWorker extends ICBaseWorker {

    /**
     * The FFF0 service carries both directions: FFF2 takes writes with response and FFF1 delivers
     * the frames parsed by handlePacketData.
     */
    private static final String SERVICE_UUID = "0000FFF0-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_WRITE_UUID = "0000FFF2-0000-1000-8000-00805F9B34FB";
    private static final String CHARACTERISTICS_NOTIFY_UUID = "0000FFF1-0000-1000-8000-00805F9B34FB";

    /**
     * True once a stabilized reading has been posted, either by the stable branch or by the 10 s
     * timer. While it is set, further frames at about the same weight post nothing, and a move of
     * more than 0.05 kg clears it.
     */
    boolean _isCall;
    /**
     * True while a packet has been handed to writeData and its write result is still awaited.
     */
    private boolean _isWriting;

    /**
     * Latest live reading. Each branch compares new weights against its weight_kg and posts clones
     * of it, so listeners never hold the object that is changed here.
     */
    ICWeightData _weightData;
    int _last_weight;
    /**
     * Pending 10 s timer that turns a half-stable reading into a stabilized one; it is stopped
     * when a stable frame, an unstable frame or a disconnect comes first.
     */
    ICTimer _timer;
    /**
     * FIFO of write objects. The head stays in the list until all its packets are written, so a
     * non-empty list means a write is in progress.
     */
    private ArrayList<ICBleWriteDataObject> _writeDatas;
    /**
     * Index of the next packet inside the head object's datas.
     */
    private Integer _writeIndex;

    @Override
    public void initWorker() {
        // The queue must exist before connect(), because the discovery callbacks queue packets
        // right after connecting.
        _writeDatas = new ArrayList<>();
        _last_weight = 0;
        _isCall = false;
        connect();
    }

    /**
     * Wraps several packets as one queue entry with event id 0, so they are written back to back
     * before the next entry.
     */
    private void addWriteDatasNoEventId(List<byte[]> vs){
        ICBleWriteDataObject object = new ICBleWriteDataObject();
        object.eventId = 0;
        object.datas = vs;
        addWriteDatas(object);
    }

    /**
     * Single-packet form of the method above, used by every packet builder in this class.
     */
    private void addWriteDataNoEventId(byte[] data){
        List<byte[]> vs = new ArrayList<>();
        vs.add(data);
        ICBleWriteDataObject object = new ICBleWriteDataObject();
        object.eventId = 0;
        object.datas = vs;
        addWriteDatas(object);
    }

    /**
     * Appends an entry and starts writing its first packet only when nothing was queued and no
     * write is pending; otherwise writeNext picks it up after the current write result. Null
     * entries and entries with no packets are dropped here, so writeNext can assume each queued
     * entry has at least one packet.
     */
    private void addWriteDatas(ICBleWriteDataObject obj){
        if(obj == null) return;
        List<byte[]> vs = obj.datas;
        if(vs.size() == 0) return;
        Integer s = _writeDatas.size();
        _writeDatas.add(obj);
        if(!_isWriting && s == 0){
            _writeIndex = 0;
            vs = _writeDatas.get(0).datas;
            _isWriting = true;
            writeData(vs.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }
    /**
     * Called after every write result. Example: the head has 2 packets. After packet 0 the index
     * becomes 1 and packet 1 is sent. After packet 1 the index reaches 2, so the head is removed
     * and the next entry's packet 0 follows, or writing stops if the queue is empty.
     */
    private void writeNext(){
        if(_writeDatas.size() == 0){
            _writeIndex = 0;
            _isWriting = false;
            return;
        }
        _writeIndex += 1;
        _isWriting = false;
        List<byte[]> vs = _writeDatas.get(0).datas;
        if(_writeIndex >= vs.size()){
            _writeIndex = 0;
            _writeDatas.remove(0);
            if(_writeDatas.size() != 0) vs = _writeDatas.get(0).datas;
            else vs = null;
        }
        if(vs != null){
            _isWriting = true;
            try {
                // Blocks the calling thread for 100 ms between packets.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            writeData(vs.get(_writeIndex), SERVICE_UUID, CHARACTERISTICS_WRITE_UUID, ICBlePWriteDataModel.ICBlePWriteDataType.ICBlePWriteDataTypeWriteWithResponse);
        }
    }
    /**
     * Frames are big-endian: 0xDB, a length byte, a type byte and a payload. Type 1 is a live
     * reading, 2 a stored record and 3 a state report; other types or prefixes are ignored.
     */
    private void handlePacketData(byte[] data, final String Characteristic){
        ICStreamBuffer sBuf = ICStreamBuffer.createWithData(data);
        sBuf.SetLittleEndian(false);
        byte prefix = (byte) sBuf.ReadByte() ;
        if(prefix != (byte) 0xDB) return;

        // length byte, not used
        sBuf.ReadByte();
        byte fd_Type = (byte) sBuf.ReadByte();
        // Live reading: raw weight in hundredths of a kilogram (short), an impedance value
        // (short), a 32-bit time and a stability flag where 1 is half stable, 2 is stable and
        // anything else is unstable.
        if(fd_Type == 1){
            int weight_kg_Raw = sBuf.ReadShort();
            int adc = sBuf.ReadShort();
            int time = sBuf.ReadInt();
            int isStable = sBuf.ReadByte();
            // Example: raw 6543 gives 6543/100f = 65.43 kg, and weight_g below is 6543*10 = 65430.
            double weight_kg = (double)(weight_kg_Raw/100.f);
            ICLoggerHandler.logInfo(device.macAddr, "weight="+weight_kg_Raw+",adc="+adc+",isStable="+isStable);
            if(isStable == 1){
                // half stable: report now, report as stable after 10 s
                if(_weightData == null) _weightData = new ICWeightData();
                // A reading already posted as stable is invalidated when the weight moves by more
                // than 0.05 kg, so the new weight can be reported.
                if(_isCall && Math.abs(_weightData.weight_kg - weight_kg) > 0.05){
                    _isCall = false;
                    _weightData.isStabilized = false;
                }
                // Skips the frame when a stable result was already posted, or when the weight
                // matches the pending reading within 0.005 kg while its timer is still running. So
                // repeated 65.43 frames keep the first timer, while 65.45 restarts it.
                if(!_isCall && !(Math.abs(weight_kg - _weightData.weight_kg) < 0.005 && _timer != null)){
                    _weightData.isSupportHR = false;
                    ICConstant.ICBFAType bfa_type = ICCommon.getDefaultBFAType();
                    _weightData.bfa_type = bfa_type;
                    _weightData.kg_scale_division = 0;
                    _weightData.lb_scale_division = 4;
                    _weightData.electrode = 4;
                    _weightData.precision_kg = 2;
                    _weightData.precision_st_lb = 1;
                    _weightData.precision_lb = 1;
                    _weightData.weight_g = weight_kg_Raw * 10;
                    _weightData.weight_kg = weight_kg;
                    _weightData.weight_lb = ICCommon.kg2lb(weight_kg, _weightData.precision_lb);
                    // Stones and leftover pounds: if weight_lb is 144.2, weight_st is
                    // (int)(144.2/14) = 10 and weight_st_lb is 144.2 - 140 = 4.2.
                    _weightData.weight_st = (int) (_weightData.weight_lb / 14.0);
                    _weightData.weight_st_lb = _weightData.weight_lb - (_weightData.weight_st*14);
                    _weightData.isStabilized = false;
                    _weightData.imp = 0;
                    _weightData.time = time;
                    // The unstable value is posted at once. w is a separate copy flagged stable,
                    // which the timer posts 10 s later unless the timer is stopped first.
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                    final ICWeightData w = _weightData.clone();
                    w.isStabilized = true;
                    // Any earlier timer is stopped so only the newest half-stable reading can
                    // fire.
                    if(_timer != null){
                        _timer.stop();
                        _timer = null;
                    }
                    _timer = ICTimer.create(10 * 1000, new ICTimer.ICTimerCallBack() {
                        @Override
                        public void onCallBack() {
                            // Clears the field before posting so later frames see no running
                            // timer. Setting _isCall then suppresses repeats of the same weight.
                            if(_timer != null){
                                _timer.stop();
                                _timer = null;
                            }
                            _isCall = true;
                            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, w);
                        }
                    });
                    _timer.start();
                }
            }else if(isStable == 2){
                // stable
                if(_weightData == null) _weightData = new ICWeightData();
                if(_isCall && Math.abs(_weightData.weight_kg - weight_kg) > 0.05){
                    _isCall = false;
                    _weightData.isStabilized = false;
                }
                // A move of more than 0.05 kg also resets the stabilized flag when nothing was
                // posted yet, so the check on the next line treats the frame as a new weight.
                if(Math.abs(_weightData.weight_kg - weight_kg) > 0.05){
                    _isCall = false;
                    _weightData.isStabilized = false;
                }
                // Posts only if no stable result is out yet and the frame is not the same
                // stabilized weight again. Stopping the timer here means a stable frame replaces
                // any pending delayed copy from the half-stable branch.
                if(!_isCall && !(Math.abs(weight_kg - _weightData.weight_kg) < 0.005 && _weightData.isStabilized)){
                    if(_timer != null) {
                        _timer.stop();
                        _timer = null;
                    }
                    _weightData.isSupportHR = false;
                    ICConstant.ICBFAType bfa_type = ICCommon.getDefaultBFAType();
                    _weightData.bfa_type = bfa_type;
                    _weightData.kg_scale_division = 0;
                    _weightData.lb_scale_division = 4;
                    _weightData.electrode = 4;
                    _weightData.precision_kg = 2;
                    _weightData.precision_st_lb = 1;
                    _weightData.precision_lb = 1;
                    _weightData.weight_g = weight_kg_Raw * 10;
                    _weightData.weight_kg = weight_kg;
                    _weightData.weight_lb = ICCommon.kg2lb(weight_kg, _weightData.precision_lb);
                    _weightData.weight_st = (int) (_weightData.weight_lb / 14.0);
                    _weightData.weight_st_lb = _weightData.weight_lb - (_weightData.weight_st*14);
                    _weightData.imp = adc;
                    _weightData.time = time;
                    _weightData.isStabilized = true;
                    // Marked as reported before posting. Further stable frames of the same weight
                    // are skipped until the weight moves by more than 0.05 kg or an unstable frame
                    // with a different weight arrives.
                    _isCall = true;
                    // Body-composition values are computed only when the scale sent a non-zero
                    // impedance; otherwise the reading is posted with weight only and imp 0.
                    if(adc != 0) {
                        _weightData.imp = adc;
                        // correct the raw impedance reading
                        if(_weightData.imp >= 1500) {
                            // Example: adc 2000 at 65.43 kg gives (2000 - 1000 - 654.3*0.4)/0.6/10
                            // = 738.28/6 ≈ 123.05. Values below 1500 are kept as sent.
                            _weightData.imp = (double)((_weightData.imp - 1000 + (_weightData.weight_kg*10)*(-0.4))/0.6/10);
                        }
                        ICConstant.ICBFAType bfaType = ICCommon.getDefaultBFAType();
                        _weightData.bfa_type = bfaType;
                        // Every algorithm call takes the corrected impedance, a second impedance
                        // of 0.0, and the sex and people-type ordinals from userInfo. userInfo
                        // must therefore be set before a stable frame with impedance arrives.
                        Integer gender = userInfo.sex.ordinal();
                        Integer height = userInfo.height;
                        Integer age = userInfo.age;
                        _weightData.bmi = ICAlgorithmManager.getBMI(weight_kg, height, bfaType.getValue(), userInfo.peopleType.ordinal());
                        _weightData.bodyFatPercent = ICAlgorithmManager.getBodyFatPercent(_weightData.imp, 0.0, gender, age, weight_kg, height, bfaType.getValue(), userInfo.peopleType.ordinal());
                        _weightData.subcutaneousFatPercent = ICAlgorithmManager.getSubcutaneousFatPercent(_weightData.imp, 0.0, gender, age, weight_kg, height, bfaType.getValue(), userInfo.peopleType.ordinal());
                        _weightData.visceralFat = ICAlgorithmManager.getVisceralFat(_weightData.imp, 0.0, gender, age, weight_kg, height, bfaType.getValue(), userInfo.peopleType.ordinal());
                        _weightData.musclePercent = ICAlgorithmManager.getMusclePercent(_weightData.imp, 0.0, gender, age, weight_kg, height, bfaType.getValue(), userInfo.peopleType.ordinal());
                        _weightData.bmr = ICAlgorithmManager.getBMR(_weightData.imp, 0.0, gender, age, weight_kg, height, bfaType.getValue(), userInfo.peopleType.ordinal());
                        _weightData.boneMass = ICAlgorithmManager.getBoneMass(_weightData.imp, 0.0, gender, age, weight_kg, height, bfaType.getValue(), userInfo.peopleType.ordinal());
                        _weightData.moisturePercent = ICAlgorithmManager.getMoisturePercent(_weightData.imp, 0.0, gender, age, weight_kg, height, bfaType.getValue(), userInfo.peopleType.ordinal());
                        _weightData.physicalAge = ICAlgorithmManager.getPhysicalAge(_weightData.imp, 0.0, gender, age, weight_kg, height, bfaType.getValue(), userInfo.peopleType.ordinal()).intValue();
                        _weightData.proteinPercent = ICAlgorithmManager.getProtein(_weightData.imp, 0.0, gender, age, weight_kg, height, bfaType.getValue(), userInfo.peopleType.ordinal());
                        _weightData.smPercent = ICAlgorithmManager.getSkeletalMuscle(_weightData.imp, 0.0, gender, age, weight_kg, height, bfaType.getValue(), userInfo.peopleType.ordinal());
                    }
                    postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
                }
            }else{
                // Unstable reading: a fresh ICWeightData replaces the old one and any pending
                // delayed stable copy is cancelled, so the next half-stable or stable frame is
                // compared against this weight.
                double last_weight = 0;
                if(_weightData != null){
                    last_weight = _weightData.weight_kg;
                    _weightData = null;
                }
                _weightData = new ICWeightData();
                if(_timer != null) {
                    _timer.stop();
                    _timer = null;
                }
                // A frame matching the previous weight within 0.005 kg posts nothing and leaves
                // _isCall as it was.
                if(Math.abs(weight_kg - last_weight) < 0.005)
                    return;
                // A new unstable weight clears _isCall so the next stable frame at this weight is
                // posted.
                _isCall = false;
                _weightData.isSupportHR = false;
                ICConstant.ICBFAType bfa_type = ICCommon.getDefaultBFAType();
                _weightData.bfa_type = bfa_type;
                _weightData.kg_scale_division = 0;
                _weightData.lb_scale_division = 4;
                _weightData.electrode = 4;
                _weightData.precision_kg = 2;
                _weightData.precision_st_lb = 1;
                _weightData.precision_lb = 1;
                _weightData.weight_g = weight_kg_Raw * 10;
                _weightData.weight_kg = weight_kg;
                _weightData.weight_lb = ICCommon.kg2lb(weight_kg, _weightData.precision_lb);
                _weightData.weight_st = (int) (_weightData.weight_lb / 14.0);
                _weightData.weight_st_lb = _weightData.weight_lb - (_weightData.weight_st*14);
                _weightData.weight_kg = weight_kg;
                _weightData.imp = adc;
                _weightData.time = time;
                _weightData.isStabilized = false;
                postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightData.clone());
            }
        }else if(fd_Type == 3){
            // State report: the scale's codes 3 and 4 are mapped to 1 and 0 and posted as a map
            // with type 1; other codes are dropped.
            int state = sBuf.ReadByte();
            if(state == 3){
                state = 1;
            }else if(state == 4){
                state = 0;
            }else return;
            Map<String, Integer> map = new HashMap<>();
            map.put("type", 1);
            map.put("state", state);
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, map);
        }else if(fd_Type == 2){
            // history record
            int weight_kg_Raw = sBuf.ReadShort();
            int adc = sBuf.ReadShort();
            int time = sBuf.ReadInt();
            sBuf.ReadByte();
            // Stored record with the same layout as a live reading. The stability byte is skipped,
            // impedance gets the same correction at 1500 and above, and a new object is posted
            // each time without body-composition values.
            ICWeightHistoryData _weightHistoryData = new ICWeightHistoryData();
            ICConstant.ICBFAType bfa_type = ICCommon.getDefaultBFAType();
            _weightHistoryData.bfa_type = bfa_type;
            _weightHistoryData.kg_scale_division = 0;
            _weightHistoryData.lb_scale_division = 4;
            _weightHistoryData.electrode = 4;
            _weightHistoryData.precision_kg = 2;
            _weightHistoryData.precision_st_lb = 1;
            _weightHistoryData.precision_lb = 1;
            _weightHistoryData.weight_g = weight_kg_Raw * 10;
            double weight_kg = (double)(weight_kg_Raw/100.f);
            _weightHistoryData.weight_kg = weight_kg;
            _weightHistoryData.weight_lb = ICCommon.kg2lb(weight_kg, _weightHistoryData.precision_lb);
            _weightHistoryData.weight_st = (int) (_weightHistoryData.weight_lb / 14.0);
            _weightHistoryData.weight_st_lb = _weightHistoryData.weight_lb - (_weightHistoryData.weight_st*14);
            _weightHistoryData.weight_kg = weight_kg;
            _weightHistoryData.imp = adc;
            _weightHistoryData.time = time;

            _weightHistoryData.imp = adc;
            if(_weightHistoryData.imp >= 1500) {
                _weightHistoryData.imp = (double)((_weightHistoryData.imp - 1000 + (_weightHistoryData.weight_kg*10)*(-0.4))/0.6/10);
            }
            bfa_type = ICCommon.getDefaultBFAType();
            _weightHistoryData.bfa_type = bfa_type;
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeUploadData, _weightHistoryData);
        }
    }

    // appends the XOR of all bytes as a checksum
    byte[] xorData(byte[] data){
        ICStreamBuffer sBuf = ICStreamBuffer.createWithData(data);
        sBuf.SetLittleEndian(false);
        // XOR of every byte, appended after the data. Example: bytes 0xBD, 0x01, 0x04 give
        // 0xBD^0x01^0x04 = 0xB8.
        byte result = 0;
        for(byte i:data){
            result ^= sBuf.ReadByte();
        }
        ICStreamBuffer wBuf = ICStreamBuffer.createWithSize(32);
        sBuf.SetLittleEndian(false);
        wBuf.WriteData(data);
        wBuf.WriteByte(result);
        return wBuf.GetBuffer();
    }

    /**
     * Profile packet: 0xBD, count 9, sub-type 0, height, age, 1 for female else 0, then weight in
     * hundredths of a kilogram as a big-endian short (70.5 kg gives 7050), then three zero bytes
     * and the checksum. The count byte equals the bytes between it and the checksum.
     */
    void updateUserInfo(){
        ICStreamBuffer wBuf = ICStreamBuffer.createWithSize(32);
        wBuf.SetLittleEndian(false);
        wBuf.WriteByte((byte) 0xbd);
        wBuf.WriteByte((byte) 9);
        wBuf.WriteByte((byte) 0);
        wBuf.WriteByte(userInfo.height.byteValue());
        wBuf.WriteByte(userInfo.age.byteValue());
        wBuf.WriteByte((byte) (userInfo.sex == ICConstant.ICSexType.ICSexTypeFemal ? 1:0));
        wBuf.WriteShort((short) (int) (userInfo.weight*100.0));
        wBuf.WriteShort((short) (0));
        wBuf.WriteByte((byte) 0);
        byte[] tmp = xorData(wBuf.GetBuffer());
        addWriteDataNoEventId(tmp);
    }

    /**
     * Clock packet: 0xBD, count 5, sub-type 1 and the current Unix time in seconds as a big-endian
     * int, then the checksum.
     */
    void updateTime(){
        ICStreamBuffer wBuf = ICStreamBuffer.createWithSize(32);
        wBuf.SetLittleEndian(false);
        wBuf.WriteByte((byte) 0xbd);
        wBuf.WriteByte((byte) 5);
        wBuf.WriteByte((byte) 0x1);
        wBuf.WriteInt((int) (System.currentTimeMillis()/1000));
        byte[] tmp = xorData(wBuf.GetBuffer());
        addWriteDataNoEventId(tmp);
    }

    /**
     * Queues the password chunks (sub-type 4) and then the SSID chunks (sub-type 5); the SSID part
     * runs in both branches. An empty password sends one sub-type 4 packet with no payload instead
     * of password chunks.
     */
    void configWifi(String ssid, String password){
        ICLoggerHandler.logInfo(device.getMacAddr(), "config Wifi");
        boolean isAllData = password.length()==0;
        if (isAllData) {
            ICStreamBuffer wBuf = ICStreamBuffer.createWithSize(32);
            wBuf.SetLittleEndian(false);
            wBuf.WriteByte((byte) 0xbd);
            wBuf.WriteByte((byte) 1);
            wBuf.WriteByte((byte) 4);
            byte[] tmp = xorData(wBuf.GetBuffer());
            addWriteDataNoEventId(tmp);
        }else {
            // password is sent in 16-byte packets
            byte[] send = password.getBytes();
            // The chunk count rounds up: a 20-byte password gives ap = 2, with chunks of 16 and 4
            // bytes.
            int ap = send.length / 16;
            boolean yu = (send.length % 16) != 0;
            if (yu) {
                ap += 1;
            }
            ICStreamBuffer buf = ICStreamBuffer.createWithData(send);
            buf.SetLittleEndian(false);
            for (int i = 0; i < ap; i++) {
                int n = 16;
                if (i == ap - 1 && yu)
                    n = send.length % 16;
                byte[] valueBytes = new byte[16];
                buf.Read(valueBytes, n);
                byte vtp = 0;
                // vtp marks multi-chunk values: 1 for the first chunk and 2 for the rest. A value
                // of 16 bytes or less is sent as a single chunk with vtp 0.
                if (send.length > 16) {
                    if (i == 0) vtp = 0x1;
                    else vtp = 0x2;
                }
                ICStreamBuffer wBuf = ICStreamBuffer.createWithSize(32);
                wBuf.SetLittleEndian(false);
                wBuf.WriteByte((byte) 0xbd);
                // The count byte covers the sub-type, vtp and payload; for the 4-byte tail above
                // it is 6.
                wBuf.WriteByte((byte) ((byte) (n + 2)));
                wBuf.WriteByte((byte) 4);
                wBuf.WriteByte(vtp);
                for (byte j = 0; j < n; j++) {
                    wBuf.WriteByte(valueBytes[j]);
                }
                byte[] tmp = wBuf.GetBuffer();
                // Only a short chunk gets a checksum; a full 16-byte chunk is queued without one,
                // so a 20-byte value sends its first chunk bare and its last with a checksum.
                if(n != 16){
                    tmp =  xorData(wBuf.GetBuffer());
                }
                addWriteDataNoEventId(tmp);
            }
        }

            // SSID is sent in 16-byte packets
            byte[] send = ssid.getBytes();
            // Same chunking as the password, with sub-type 5; a 16-byte SSID is one chunk with vtp
            // 0 and no checksum.
            int ap = send.length / 16;
            boolean yu = (send.length % 16) != 0;
            if (yu) {
                ap += 1;
            }
            ICStreamBuffer buf = ICStreamBuffer.createWithData(send);
            buf.SetLittleEndian(false);
            for (int i = 0; i < ap; i++) {
                int n = 16;
                if (i == ap - 1 && yu)
                    n = send.length % 16;
                byte[] valueBytes = new byte[16];
                buf.Read(valueBytes, n);
                byte vtp = 0;
                if (send.length > 16) {
                    if (i == 0) vtp = 0x1;
                    else vtp = 0x2;
                }
                ICStreamBuffer wBuf = ICStreamBuffer.createWithSize(32);
                wBuf.SetLittleEndian(false);
                wBuf.WriteByte((byte) 0xbd);
                wBuf.WriteByte((byte) ((byte) (n + 2)));
                wBuf.WriteByte((byte) 5);
                wBuf.WriteByte(vtp);
                for (byte j = 0; j < n; j++) {
                    wBuf.WriteByte(valueBytes[j]);
                }
                byte[] tmp = wBuf.GetBuffer();
                if(n != 16){
                    tmp =  xorData(wBuf.GetBuffer());
                }
                addWriteDataNoEventId(tmp);
            }
    }

    @Override
    public void onBleStateChange(ICConstant.ICBleState bleState) {
        // Any Bluetooth adapter state change ends this worker.
        postWorkerOver();
    }

    @Override
    public void onConnectState(ICConstant.ICDeviceConnectState connectState, Exception e) {
        // Once connected, discovery runs onDiscoverServices and then onDiscoverCharacteristics.
        // Any other state cancels the pending delayed stable reading before ending the worker and
        // reporting the disconnect.
        if(connectState == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            discoverServices();
        }else{
            if(_timer != null){
                _timer.stop();
                _timer = null;
            }
            postWorkerOver();
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    @Override
    public void onDiscoverServices(List<String> uuids, Exception e) {
        // Only the FFF0 service is searched, whatever uuids were found or whatever error came
        // back.
        discoverCharacteristics(SERVICE_UUID);
    }

    @Override
    public void onDiscoverCharacteristics(String service, List<ICBleCharacteristicModel> characteristics, Exception e) {
        if(service.equalsIgnoreCase(SERVICE_UUID)){
            // Notifications are enabled first, and the thread waits 100 ms before the profile and
            // clock packets are queued, each twice. Connected is posted once they are queued, not
            // once they are written.
            setNotify(true, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            updateUserInfo();
            updateUserInfo();
            updateTime();
            updateTime();
            postWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        }
    }

    @Override
    public void onUploadData(byte[] data, String service, ICBleCharacteristicModel characteristic, Exception e) {
        if(service.equalsIgnoreCase(SERVICE_UUID)){
            // Only frames from the FFF0 service are parsed.
            handlePacketData(data,characteristic.characteristic);
        }
    }

    @Override
    public void onUpdateNotificationState(String service, ICBleCharacteristicModel characteristic, Exception e) {
        super.onUpdateNotificationState(service, characteristic, e);
    }

    @Override
    public void onWriteResult(String service, ICBleCharacteristicModel characteristic, Exception e) {
        // Every write result, with or without an error, advances the queue.
        super.onWriteResult(service, characteristic, e);
        writeNext();
    }

    @Override
    public void stop() {
        // Notifications are turned off before the base worker stops.
        setNotify(false, SERVICE_UUID, CHARACTERISTICS_NOTIFY_UUID);
        super.stop();
    }
}
