/*
 * Checks an OTA firmware image and then drives its transfer to a BLE device, with all progress
 * kept in one shared static session. load checks the image trailer and two CRCs, cuts off the
 * trailing info block, splits it into named 32-byte command records and passes the result to
 * dispatch. dispatch is a synchronized state machine keyed by event name. It walks the session
 * through connect, MTU exchange, service discovery and notification enable, then device-info
 * queries, to an idle connected state. From that state, mode reboots and the chunked firmware
 * transfer start. Commands are records looked up by name, and each reply is matched against the
 * sequence number carried in that record.
 */
package com.ws.libwsota;

import app.ota.ble.BleScanCallback2;
import app.ota.ble.BeaconAdvertiseCallback;
import app.ota.ble.CallbackDispatcher;
import app.ota.ble.CccWriteTimeoutTask;
import app.ota.ble.CommandCompleteTask;
import app.ota.ble.ConnectResultHandler;
import app.ota.ble.GattCallback;
import app.ota.ble.LastChunkWriteTask;
import app.ota.ble.LegacyScanCallback;
import app.ota.ble.ModeSetResultClearer;
import app.ota.ble.ModeSwitchListener;
import app.ota.ble.MtuRequestTask;
import app.ota.ble.ServiceDiscoveryTimeoutTask;
import app.ota.ble.TimedTaskRunner;
import app.ota.ble.UserConnectTask;
import app.ota.ble.WriteDataTask;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Timer;
import java.util.UUID;

/**
 * All members are static, so a process has one session, one scanner callback and one advertiser.
 * The public calls below feed named events into dispatch.
 */
public class WSOTA
{
    public static String TAG = "WSOTA_Lib";

    //程序入口
    public static String load(byte[] frimData)
    {
        //开始检查，并加载固件
        String msg = "";
        int endN;
        int crc1, crc2;
        FrimInfo info;
        int codeLen, blockLen, frimLen;
        int n, n1;


        do
        {
            if (frimData == null || frimData.length < 12)
            {
                msg = "固件为null或者长度太小";
                break;
            }

            info = new FrimInfo();

            // Trailer fields are read back from the end as little-endian uint16s: CRCs at endN-2
            // and endN-4, the magic 0x89DD at endN-6, the info block length at endN-8, then
            // version, type, product id and vendor id at endN-10 down to endN-16.
            endN = frimData.length;

            //检查最后baic编号
            if (readUint16(frimData, endN - 6) != 0x89DD)
            {
                msg = "固件检查错误，不是OTA固件格式";
                break;
            }

            //CRC校验
            n = endN - 2;
            // The first CRC starts from 0 and runs backwards from index endN-3 down to 0, so it
            // also covers the second CRC field. For a 100-byte image it hashes bytes 97, 96, … 0
            // and is compared with bytes 98-99.
            for (crc1 = 0; n > 0; )
            {
                n1 = frimData[--n];
                crc1 = crc16Update((byte) n1, crc1);
            }

            if (crc1 != readUint16(frimData, endN - 2))
            {
                msg = "固件检查错误，不是OTA固件格式";
                break;
            }

            //CRC校验2
            n = endN - 4;
            // The second CRC also starts from 0 but runs forwards over every byte before both CRC
            // fields. For a 100-byte image that is bytes 0 to 95, compared with bytes 96-97.
            for (crc2 = 0, n1 = 0; n1 < n; ++n1)
            {
                crc2 = crc16Update(frimData[n1 - 0], crc2);
            }

            if (crc2 != readUint16(frimData, endN - 4))
            {
                msg = "固件检查错误，不是OTA固件格式";
                break;
            }

            //读取固件信息
            frimLen = readUint16(frimData, endN - 8); //信息块的长度
            info.frimVer = readUint16(frimData, endN - 10);

            info.frimType = readUint16(frimData, endN - 12);
            info.frimProductId = readUint16(frimData, endN - 14);
            info.frimVendorId = readUint16(frimData, endN - 16);
            // The info block sits at the tail of the image; everything before it is the code that
            // is later streamed to the device.
            codeLen = endN - frimLen; //不包括信息块的固件长度
            // The record area leaves out 12 bytes of the info block and is rounded down to whole
            // 32-byte records. For example, frimLen 80 gives 68, then 64: two records and a blocks
            // array of three entries.
            blockLen = frimLen - 12; //减去ota头
            blockLen -= blockLen % rblockSize;

            info.frimSize = codeLen;

            // Rejects an info block longer than the whole image, code whose length is not a
            // multiple of 4 bytes, and an info block that holds no complete record.
            if (frimLen > endN || codeLen % 4 != 0 || blockLen == 0)
            {
                msg = "OTA固件信息块错误";
                break;
            }

            // Slot 0 is a fixed, empty "custom" entry, so record k, counted from 0, is stored at
            // index k + 1.
            FrimBlock[] blocks = new FrimBlock[blockLen / rblockSize + 1];
            FrimBlock blockEnc = null, blockBcn = null;
            FrimBlock block;

            //固件自定义块
            blocks[0] = block = new FrimBlock();
            block.name = "custom";
            block.data = new byte[0];
            // Each 32-byte record holds a name of up to 11 bytes (ended by a zero byte or by the
            // limit), a length byte at offset 11, and that many data bytes starting at offset 12.
            for (n1 = 0; n1 < blockLen; n1 += rblockSize)
            {
                blocks[1 + n1 / rblockSize] = block = new FrimBlock();
                block.name = null;

                //读取模块名称
                for (n = codeLen + n1; frimData[n] != 0 && n < codeLen + n1 + 11; )
                {
                    ++n;
                }
                // The name is the bytes before the terminator, decoded as UTF-8; a decoding
                // failure leaves it null, which the check below rejects.
                byte[] bstr = Arrays.copyOfRange(frimData, codeLen + n1, n);
                try
                {
                    block.name = new String(bstr, "UTF-8");
                }
                catch (UnsupportedEncodingException ex)
                {
                    //名称保持为null
                }

                // The length byte is signed, so stored values above 127 come out negative and fail
                // the n < 4 test. Accepted lengths are 4 to 20, which keeps the data inside its
                // 32-byte record.
                n = frimData[codeLen + n1 + 11]; //模块数据块大小
                // A break here leaves only the record loop, with msg already set. The n1 !=
                // blockLen test below turns it into a failed load.
                if (n > rblockSize - 12 || n < 4 || blocks[1 + n1 / rblockSize].name == null)
                {
                    msg = "OTA固件信息块错误";
                    break;
                }

                block.data = Arrays.copyOfRange(frimData, codeLen + n1 + 12, codeLen + n1 + 12 + n);

                //处理加密模块
                if (blockEnc == null && blocks[1 + n1 / rblockSize].name.equals("frimEncSet"))
                {
                    // Only the first record named frimEncSet or frimOtaBcn is remembered; later
                    // ones with the same name stay in blocks.
                    blockEnc = blocks[1 + n1 / rblockSize];
                }

                //处理beacon模块
                if (blockBcn == null && blocks[1 + n1 / rblockSize].name.equals("frimOtaBcn"))
                {
                    blockBcn = blocks[1 + n1 / rblockSize];
                }
            }

            // n1 reaches blockLen only when every record passed its checks, so any early break
            // ends the load with the record error message.
            if (n1 != blockLen)
            {
                break;
            }

            // The image counts as encrypted when it carries a frimEncSet record; during an update
            // that record is sent before any data, in state 18.
            info.frimEncrypt = (blockEnc != null);

            // Only the code is kept. totalSize and the resume offsets of an update are measured
            // against this trimmed array.
            frimData = Arrays.copyOfRange(frimData, 0, codeLen);

            // dispatch refuses a reload from state 7 onward, and its message is returned to the
            // caller as the load error.
            msg = dispatch("load_frimware", info, frimData, blocks, blockBcn);
            if (msg != null)
            {
                break;  //弹出错误msg
            }

            // null means success; every failure breaks out of the do-while(false) and returns msg.
            return null; //无错误，数据加载成功
        }while(false);

        return msg;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    //public enum
    public final static int WORK_MODE_NORMAL = 0;
    /**
     * Mode numbers match reboot_mode: 1 sends rbUpdate, 2 rbFission and 3 rbFFission, while 0 or
     * any other value sends rbNormal. start_update only proceeds when the device reports mode 0 or
     * 1.
     */
    public final static int WORK_MODE_UPDATE = 1;
    public final static int WORK_MODE_FISSION = 2;
    public final static int WORK_MODE_FORCE_FISSION = 3;

    //device data
    public static class DeviceInfo
    {
        /**
         * -1 marks a value not yet read from the device or from an advertisement.
         */
        public int appVer = -1, stackVer = -1, workMode = -1, deviceFirmVer = -1;
        public String name = null, addr = null;

        public DeviceInfo()
        {
        }

        /**
         * Copies every field; callbacks receive such copies, so they cannot alter the session's
         * own DeviceInfo.
         */
        public DeviceInfo clone()
        {
            DeviceInfo obj = new DeviceInfo();
            obj.appVer = appVer;
            obj.stackVer = stackVer;
            obj.workMode = workMode;
            obj.deviceFirmVer = deviceFirmVer;
            obj.name = name;
            obj.addr = addr;
            return obj;
        }
    }

    //frimware data
    public static class FrimInfo
    {
        /**
         * frimSize is the code length without the info block. frimType 0 makes the app version the
         * device version compared by start_update; any other type uses the stack version, or the
         * getFrimVer answer.
         */
        public int frimType = -1, frimVer = -1, frimProductId = -1,
                frimVendorId = -1, frimSize = -1;
        public boolean frimEncrypt = false;

        public FrimInfo()
        {
        }

        /**
         * getFrimwareInfo hands out these copies, so callers cannot change the loaded image's
         * information.
         */
        public FrimInfo clone()
        {
            FrimInfo obj = new FrimInfo();
            obj.frimType = frimType;
            obj.frimVer = frimVer;
            obj.frimProductId = frimProductId;
            obj.frimVendorId = frimVendorId;
            obj.frimSize = frimSize;
            obj.frimEncrypt = frimEncrypt;
            return obj;
        }
    }

    //callback to handle update event
    public interface EventCallback
    {
        /**
         * dispatch and OtaSession call these on defaultCallback. Connect, disconnect and mode
         * results go to session.connectListener or session.modeListener instead when those are
         * set. During a transfer, currentSize stays below toatalSize until the device reports
         * success.
         */
        void otaUpdateProgressCallback( int toatalSize, int currentSize );
        void otaUpdateFailCallback( String msg );

        /**
         * otaBeaconStart uses errCode -3 when no firmware is loaded, -4 when the image has no
         * beacon record, and -1 for the other checks; load_frimware also uses -1.
         */
        void otaBeaconSuccessCallback();
        void otaBeaconFailCallback( String msg, int errCode );

        void otaDeviceScanCallback( DeviceInfo deviceInfo, BluetoothDevice device, int rssi );
        void otaConnectSuccessCallback( DeviceInfo deviceInfo );
        void otaConnectFailCallback( String msg, int errCode );
        void otaDeviceInfoUpdateCallback( DeviceInfo deviceInfo ); //Triggered when working mode changed
        void otaDisconnect( String msg ); //Called when device disconnected

        void otaModeSetSuccessCallback();
        void otaModeSetFailCallback( String msg );
    }

    //callback to handle mode set event
    public interface OtaModeCallback
    {
        /**
         * An instance passed as reboot_mode's third argument is stored in session.modeListener and
         * receives that reboot's outcome.
         */
        void otaModeSetSuccessCallback();
        void otaModeSetFailCallback( String msg );
    }

    //信息块大小
    private static final int rblockSize = 32;

    /**
     * One parsed record: its name and 4 to 20 data bytes, whose first little-endian uint16 is the
     * sequence number of the command it carries.
     */
    private static class FrimBlock
    {
        public String name;
        public byte[] data;
    }

    //BLE temp data
    public interface ConnectListener { }
    /**
     * Holds a ScanCallback from Lollipop on and a BluetoothAdapter.LeScanCallback before it.
     * Non-null means a scan is running, and scanStart checks this to avoid starting a second scan.
     */
    public static Object scanCallback = null; //downward support for low version
    public static BluetoothLeScanner leScanner = null;
    public static BluetoothLeAdvertiser advertiser = null;
    public static AdvertiseCallback advertiseCallback = null;

    //user callback, set by setEventCallback()
    public static EventCallback userCallback = null;

    //state machine
    public static class OtaSession
    {
        /**
         * States handled: 0 before any firmware, 1 loaded and disconnected, 3 connecting, 4 MTU
         * request, 5 service discovery, 6 CCC write, 7 notifications on, 8 to 11 device-info
         * queries, 12 connected and idle, 13 and 14 mode reboot, 15 to 20 update, plus 21 in
         * cmd_complete. Most handlers act in one state only and ignore the event otherwise.
         */
        public int state = 0;

        //file info
        public FrimInfo frimInfo;
        /**
         * The code part only; load has already stripped the info block.
         */
        public byte[] frimData;
        /**
         * Becomes non-null with the first load; the public calls use it to check that firmware is
         * loaded.
         */
        public FrimBlock[] blocks;
        public FrimBlock beaconBlock;

        //device
        public Context context;
        public DeviceInfo deviceInfo;
        public BluetoothDevice device;
        /**
         * The open GATT client; each path that ends the connection closes it and sets it to null.
         */
        public BluetoothGatt gatt;
        /**
         * When set, connect and disconnect results go to it, cast to ConnectResultHandler, instead
         * of defaultCallback; user_disconnect clears it.
         */
        public ConnectListener connectListener;
        /**
         * Keeps an update alive across command replies: cmd_complete in states 15 to 20 drops back
         * to 12 as soon as this is false. It also survives a disconnect during the transfer, so
         * the update restarts on the next connection.
         */
        public boolean updateRequested;
        public boolean abortRequested;
        /**
         * The ATT MTU from mtu_exchange. Each data chunk carries mtu - 3 bytes: 244 for the 247
         * requested, 20 for the 23 used before Lollipop.
         */
        public int mtu;

        //current operation
        public BluetoothGattCharacteristic cmdChar;
        /**
         * dataChar carries firmware chunks, cmdChar carries command records and notifyChar carries
         * the replies; all three are found in service_found.
         */
        public BluetoothGattCharacteristic dataChar;
        public BluetoothGattCharacteristic notifyChar;
        /**
         * The one pending timeout, kept here so later steps can cancel it.
         */
        public TimeoutTask timeoutTask;
        /**
         * The length passed to the last accepted writeChunk: nonzero after a command, zero after a
         * data chunk. write_success ignores completions while it is nonzero.
         */
        public int pendingLen;
        /**
         * The first uint16 of the last command sent; a notification starting with expectedSeq + 1
         * completes it. For example, a record starting 0x10 0x00 expects a reply starting 0x11
         * 0x00.
         */
        public int expectedSeq;

        //operating mode
        public int targetMode;
        /**
         * The mode the device is rebooted into after the device reports a successful update;
         * start_update stores it.
         */
        public int startMode;
        /**
         * When true, device_disconnect in state 14 schedules a reconnect after 1800 ms instead of
         * closing the session down.
         */
        public boolean reconnectOnFail;
        public OtaModeCallback modeListener;

        //update
        public int offset; //上一次执行到的固件位置
        /**
         * The next code byte to send, which is also the resume point. lastProgress is set to
         * -100000000 before each transfer, so the first progress check always fires.
         */
        public int lastProgress; //上次的进度
        public int ackCount; //写入应答包
        public int totalSize; //固件总长度
        /**
         * Which frimUpdInf record, counted from 0, is being sent in state 17.
         */
        public int chunkIndex; //块索引
        /**
         * Delay before LastChunkWriteTask runs once every byte is sent: 500 ms the first time,
         * then 100 ms. It goes back to 500 whenever a new chunk is written.
         */
        public int retryDelay;
        /**
         * Length of the last data chunk written, which LastChunkWriteTask sends again.
         */
        public int chunkSize;

        /**
         * Cancels the pending timeout and forgets it.
         */
        public void cancelTimeout()
        {
            WSOTA.cancelTimeout( timeoutTask );
            timeoutTask = null;
        }

        /**
         * Ends a connection attempt: closes GATT, returns to state 1 with firmware still loaded,
         * and reports through the listener or defaultCallback. Used for setup failures, bad
         * device-info replies and disconnects before state 12.
         */
        public void failConnect( String msg, int errCode )
        {
            if( gatt != null )
            {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }

            state = 1;

            if( connectListener != null )
            {
                ((ConnectResultHandler)connectListener).onConnectFail( msg, errCode );
            }
            else
            {
                defaultCallback.otaConnectFailCallback( msg, errCode);
            }
        }

        public void onDeviceInfoUpdate()
        {
            defaultCallback.otaDeviceInfoUpdateCallback( deviceInfo.clone() );
        }

        public void onModeSetSuccess()
        {
            if( modeListener != null )
            {
                modeListener.otaModeSetSuccessCallback();
            }
            else
            {
                defaultCallback.otaModeSetSuccessCallback();
            }
        }

        public void onModeSetFail( String msg )
        {
            if( modeListener != null )
            {
                modeListener.otaModeSetFailCallback( msg );
            }
            else
            {
                defaultCallback.otaModeSetFailCallback( msg );
            }
        }

        /**
         * Closes GATT and reports the disconnect, but leaves state for the caller to set.
         */
        public void onDisconnect( String msg )
        {
            if( gatt != null )
            {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }

            if( connectListener != null )
            {
                ((ConnectResultHandler)connectListener).onDisconnect( msg );
            }
            else
            {
                defaultCallback.otaDisconnect( msg );
            }
        }

        /**
         * Both routes receive a copy of deviceInfo, taken after getMode has filled in workMode.
         */
        public void onConnectSuccess()
        {
            if( connectListener != null )
            {
                DeviceInfo deviceCopy = deviceInfo.clone();
                ((ConnectResultHandler)connectListener).onConnectSuccess( deviceCopy );
            }
            else
            {
                defaultCallback.otaConnectSuccessCallback( deviceInfo.clone() );
            }
        }
    }

    /**
     * The one session that every call shares; dispatch changes it while holding the WSOTA.class
     * lock.
     */
    public static OtaSession session = new OtaSession();
    /**
     * The single GATT callback passed to every connectGatt call in user_connect.
     */
    public static BluetoothGattCallback gattCallback = new GattCallback();

    //timeout alarm task
    public static abstract class TimeoutTask
    {
        /**
         * scheduleTimeout sets active and cancelTimeout clears it; timer is the one-shot Timer
         * that runs the task.
         */
        public boolean active;
        public Timer timer;

        public abstract void execute();
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    //common public function
    public static FrimInfo getFrimwareInfo()
    {
        // Returns a copy, or null before any firmware has been loaded.
        if (session.frimInfo != null)
        {
            return session.frimInfo.clone();
        }
        return null;
    }

    //解析广播数据中的设备信息
    public static DeviceInfo parseScanRecord( BluetoothDevice device, byte[] scanRecord )
    {
        // Address and name come from the device; versions and mode stay -1 unless a matching
        // advertisement entry is found.
        DeviceInfo info = new DeviceInfo();
        if( device != null )
        {
            info.addr = device.getAddress();
            info.name = device.getName();
        }

        int pos = 0;
        int dataPos;
        // Walks the advertisement structures. Each is a length byte, a type byte and length - 1
        // data bytes, so the next one starts at pos + length + 1.
        while( true )
        {
            if( pos >= scanRecord.length )
            {
                return info;
            }

            int typePos = pos + 1;
            int len = readUint8( scanRecord, pos );
            // Stops at a zero length, which ends the significant part of a record, or at a length
            // that would run past the buffer.
            if( len > scanRecord.length - typePos || len == 0 )
            {
                return info;
            }

            dataPos = typePos + 1;
            int type = readUint8( scanRecord, typePos );
            len--;

            //厂商数据 (0xC0FA)
            if( type == 0xFF && len >= 10 && readUint8( scanRecord, dataPos ) == 0xFA
                    && readUint8( scanRecord, dataPos + 1 ) == 0xC0 )
            {
                // Manufacturer data (type 0xFF) whose company id bytes are FA C0, the
                // little-endian 0xC0FA that otaBeaconStart advertises. The id is skipped so
                // dataPos points at the version fields. For entry 0D FF FA C0 …, len 13 becomes
                // 12, which passes the 10-byte minimum.
                dataPos += 2;
                break;
            }

            // Entries of type 0xEF with at least 8 data bytes carry the same fields without a
            // company id.
            if( type == 0xEF && len >= 8 )
            {
                break;
            }

            pos = len + dataPos;
        }

        // App version, stack version and then work mode, each a little-endian uint16.
        info.appVer = readUint16( scanRecord, dataPos );
        info.stackVer = readUint16( scanRecord, dataPos + 2 );
        dataPos += 4;
        info.workMode = readUint16( scanRecord, dataPos );
        return info;
    }

    //成功时，返回null，否则返回错误信息
    public static String rebootToMode( int mode, boolean deviceReconnect )
    {
        // Needs loaded firmware because the reboot command records come from it. Returns
        // dispatch's message, or null once the command has been written.
        if( session.blocks != null )
        {
            return dispatch( "reboot_mode", mode, deviceReconnect );

        }
        return "请先加载固件";
    }

    //开始扫描
    public static void scanStart()
    {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Does nothing when Bluetooth is off or a scan is already running. Results go to
        // BleScanCallback2, or to LegacyScanCallback before Lollipop.
        if (adapter.isEnabled() && scanCallback == null)
        {
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
            {
                // The scanner is fetched once and cached; if the adapter cannot supply one, the
                // call returns without scanning and without reporting anything.
                if( leScanner == null )
                {
                    leScanner = adapter.getBluetoothLeScanner();
                    if( leScanner == null )
                    {
                        return;
                    }
                }

                scanCallback = new BleScanCallback2();
                ScanSettings.Builder settings = new ScanSettings.Builder()
                        .setScanMode( ScanSettings.SCAN_MODE_LOW_LATENCY );

                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
                {
                    // CALLBACK_TYPE_ALL_MATCHES, available from Android 6.0, reports every
                    // received advertisement rather than only the first one per device.
                    settings.setCallbackType( ScanSettings.CALLBACK_TYPE_ALL_MATCHES );
                }

                // With no filters, every nearby advertiser is reported to the callback.
                leScanner.startScan( null, settings.build(), (ScanCallback)scanCallback );
            }
            //low version
            else
            {
                scanCallback = new LegacyScanCallback();
                adapter.startLeScan( (BluetoothAdapter.LeScanCallback)scanCallback );
            }
        }
    }

    //终止扫描
    public static void scanStop()
    {
        if (scanCallback != null)
        {
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
            {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // Stops with the same callback object that started the scan; clearing scanCallback
                // afterwards allows scanStart to run again.
                adapter.getBluetoothLeScanner().stopScan( (ScanCallback)scanCallback );
            }
            else
            {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                adapter.stopLeScan( (BluetoothAdapter.LeScanCallback)scanCallback );
            }
            scanCallback = null;
        }
    }

    //开始模拟beacon
    public static void otaBeaconStart()
    {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Checks run in this order: firmware loaded (-3), a frimOtaBcn record present (-4),
        // Bluetooth on (-1).
        if (session.blocks == null)
        {
            defaultCallback.otaBeaconFailCallback("请先加载固件", -3);
            return;
        }

        if (session.beaconBlock == null)
        {
            defaultCallback.otaBeaconFailCallback("固件不支持该功能", -4);
            return;
        }

        if (!adapter.isEnabled())
        {
            defaultCallback.otaBeaconFailCallback("请打开蓝牙", -1);
            return;
        }

        //检测beacon功能
        do
        {
            // Inside the do-while(false), each failure reports and then breaks out, and success
            // returns directly. LE advertising needs the Lollipop APIs.
            if( Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP )
            {
                if(advertiser == null )
                {
                    // Fetched once and cached; it stays null on adapters without LE advertising
                    // support.
                    advertiser = adapter.getBluetoothLeAdvertiser(); //advertiser可能为null
                    if (advertiser == null)
                    {
                        defaultCallback.otaBeaconFailCallback( "蓝牙不支持LE广播",-1 );
                        break;
                    }
                }
                // Stops any running advertisement first, so only one runs with the current beacon
                // data. This is also how load_frimware restarts the beacon with a new image.
                if( advertiseCallback != null )
                {
                    advertiser.stopAdvertising(advertiseCallback);
                }

                AdvertiseSettings settings = new AdvertiseSettings.Builder()
                        .setConnectable(true)
                        .setTxPowerLevel( AdvertiseSettings.ADVERTISE_TX_POWER_HIGH )
                        .setAdvertiseMode( AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY )
                        .build();

                // The frimOtaBcn record's bytes become manufacturer data under company id 0xC0FA,
                // the same id parseScanRecord looks for.
                AdvertiseData data = new AdvertiseData.Builder()
                        .addManufacturerData( 0xC0FA, session.beaconBlock.data )
                        .build();

                advertiseCallback = new BeaconAdvertiseCallback();
                advertiser.startAdvertising( settings, data, (BeaconAdvertiseCallback)advertiseCallback );
            }
            else
            {
                defaultCallback.otaBeaconFailCallback( "需要Android 5.0，才能使用该功能",-1 );
                break;
            }

            return;
        }while(false);
    }

    //终止beacon
    public static void otaBeaconStop()
    {
        // A null advertiseCallback means no advertisement was started.
        if (advertiseCallback == null)
        {
            return;
        }

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
        {
            advertiser.stopAdvertising( advertiseCallback );
            advertiseCallback = null;
        }
    }

    //成功时，返回null，否则返回错误信息
    public static String startUpdate( int startMode )
    {
        // Needs loaded firmware. dispatch then checks state 12, the device mode and the versions,
        // and returns a message when it refuses.
        if( session.blocks != null )
        {
            return dispatch( "start_update", startMode );
        }
        return "请先加载固件";
    }

    //成功时，返回null，否则返回错误信息
    public static String deviceConnect( Context context, BluetoothDevice device )
    {
        // Needs loaded firmware; the outcome of the connection arrives later through callbacks.
        if( session.blocks != null )
        {
            return dispatch( "user_connect", context, device );
        }
        return "请先加载固件";
    }

    //断开连接
    public static void deviceDisconnect()
    {
        // Safe to call in any state; dispatch ignores it while there is no connection.
        dispatch( "user_disconnect" );
    }

    //终止升级
    public static void abortUpdate()
    {
        // Before the transfer phase it only marks abortRequested; in states 15 to 20 it stops the
        // update at once.
        dispatch( "abort_update" );
    }

    //设置回调
    public static void setEventCallback( EventCallback value )
    {
        userCallback = value;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    // library internal function
    public static final EventCallback defaultCallback = new CallbackDispatcher();

    /**
     * Handles one named event against session under the WSOTA.class lock, so API calls and BLE or
     * timer events are processed one at a time. Nested dispatch calls re-enter the same lock.
     * Returns null, or an error message for the events that report one; an event the current state
     * does not accept returns null.
     */
    public static String dispatch( String event, Object ...args )
    {
        byte rxSeq1, rxSeq2;
        String msg;
        byte[] ackData;
        int xlen;
        int ack, ack1;

        synchronized( WSOTA.class )
        {
            switch (event)
            {
                case "load_frimware":
                    // The first load moves state 0 to 1. Reloads are allowed up to state 6 but
                    // refused once notifications are on (state 7 and later).
                    if (session.state == 0)
                    {
                        session.state = 1;
                    }
                    else if (session.state >= 7)
                    {
                        return "已连接状态下，不允许重新加载固件";
                    }

                    session.frimInfo = (FrimInfo) args[0];
                    session.frimData = (byte[]) args[1];
                    session.blocks = (FrimBlock[]) args[2];
                    session.beaconBlock = (FrimBlock) args[3];

                    //正在广播时用新固件重新启动beacon
                    if (advertiseCallback != null)
                    {
                        // A running beacon is restarted with the new frimOtaBcn data, or stopped
                        // with a failure callback when the new image has no such record.
                        if (session.beaconBlock == null)
                        {
                            otaBeaconStop();
                            defaultCallback.otaBeaconFailCallback("固件不支持", -1);
                            break;
                        }
                        otaBeaconStart();
                    }
                    break;

                case "user_connect":
                    // Only from state 1: firmware loaded and no connection in progress.
                    if (session.state != 1)
                    {
                        return "设备已连接或处于连接中";
                    }

                    cancelTimeout(session.timeoutTask);
                    session.timeoutTask = null;
                    session.context = (Context) args[0];
                    session.device = (BluetoothDevice) args[1];
                    session.deviceInfo = new DeviceInfo();
                    session.deviceInfo.addr = session.device.getAddress();
                    session.deviceInfo.name = session.device.getName();

                    // From Android 6.0 the LE transport is requested explicitly. autoConnect false
                    // makes it a direct connection attempt.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        session.gatt = session.device.connectGatt( session.context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
                    }
                    else
                    {
                        session.gatt = session.device.connectGatt(session.context, false, gattCallback);
                    }

                    // A null GATT is reported through failConnect, but the call still returns
                    // null, so the caller learns of it only through the callback.
                    if( session.gatt == null )
                    {
                        session.failConnect("无法连接，请检查蓝牙适配器是否打开", -1);
                        return null;
                    }

                    // The device_connected event continues from here.
                    session.state = 3; //state3 -> state4 (handle connected event)
                    return null;

                case "user_disconnect":
                    // States 0 and 1 have no connection to close.
                    if( session.state < 2 )
                    {
                        return null;
                    }

                    if( session.gatt != null )
                    {
                        session.gatt.disconnect();
                        session.gatt.close();
                        session.gatt = null;
                    }

                    // Back to loaded and disconnected, with any pending update, abort flag and
                    // listeners cleared for the next connection.
                    session.state = 1;
                    session.updateRequested = false;
                    session.abortRequested = false;
                    session.connectListener = null;
                    session.modeListener = null;

                    cancelTimeout(session.timeoutTask);
                    session.timeoutTask = null;
                    return null;

                case "write_success":
                    // While a command is outstanding (a nonzero wait), write completions do not
                    // move the transfer forward.
                    if(session.pendingLen > 0 )
                    {
                        return null;
                    }

                    //Move offset and adjust, then continue writing
                    session.offset += session.mtu - 3;
                    // Each completed data write moves offset on by one chunk of mtu - 3 bytes,
                    // capped at totalSize; 1000 bytes at MTU 247 go 244, 488, 732, 976, 1000.
                    // Execution then falls through into the shared transfer code below.
                    session.offset = session.offset > session.totalSize ? session.totalSize : session.offset;
                    ++ session.ackCount;

                // report, data_write_success and data_write_fail share this block.
                // data_write_success enters without moving offset, so it sends the chunk at the
                // current offset and starts the stream.
                case "report":
                case "data_write_success":
                case "data_write_fail":
                    // Only state 20 streams data; in any other state these events are ignored.
                    if (session.state != 20)
                    {
                        break; //停止传输
                    }
                    if( event.equals( "report" ) )
                    {
                        //get error msg
                        ack1 = readUint16((byte[]) args[0], 2);
                        // The report status is at bytes 2-3. Status 5 restarts from the update
                        // request in state 15, 8 means success, 6 and 9 are named failures, and
                        // any other value is a generic device error.
                        if( ack1 == 5 )
                        {
                            session.state = 15;
                            return dispatch("cmd_complete");
                        }

                        //固件升级失败
                        if( ack1 == 6 )
                        {
                            msg = "FLASH写出错";
                        }
                        else if( ack1 == 9 )
                        {
                            msg = "固件校验失败";
                        }
                        else if( ack1 == 8 )
                        {
                            msg = null;
                        }
                        else
                        {
                            msg = "设备错误，响应码：" + ack1;
                        }

                        //出错停止处理
                        if (msg != null)
                        {
                            // A failure keeps the connection in state 12 and clears
                            // updateRequested.
                            session.updateRequested = false;
                            session.state = 12;
                            defaultCallback.otaUpdateFailCallback(msg);
                            return null;
                        }

                        // On success the timeout is cancelled and full progress is reported. The
                        // device is then rebooted into startMode with a ModeSetResultClearer as
                        // the mode listener.
                        session.state = 12;
                        session.updateRequested = false;
                        cancelTimeout(session.timeoutTask);
                        session.timeoutTask = null;
                        defaultCallback.otaUpdateProgressCallback(session.totalSize, session.totalSize);

                        return dispatch("reboot_mode", session.startMode, false, new ModeSetResultClearer() );
                    }
                    else if( event.equals( "data_write_fail" ) )
                    {
                        // A failed BLE write ends the update with the status code from args[0].
                        session.updateRequested = false;
                        session.state = 12;
                        defaultCallback.otaUpdateFailCallback("蓝牙写失败，错误码：" + ((Integer) args[0]).intValue());
                        break; //停止传输
                    }

                    // Reports after every 1024 bytes, or when at most one MTU remains. A finished
                    // offset is shown as totalSize - 1, so 100% appears only with the device's
                    // success report. With 244-byte chunks from 0, reports fall at 0, 1220, 2440
                    // and so on.
                    if( session.lastProgress <= session.offset  - 1024
                            || ( session.totalSize - session.offset <= session.mtu
                            && session.totalSize != session.offset ) )
                    {
                        session.lastProgress = session.offset;
                        defaultCallback.otaUpdateProgressCallback(session.totalSize, session.offset >= session.totalSize ? session.totalSize - 1 : session.offset);
                    }
                    //还有数据未发送，继续写入
                    if( session.offset < session.totalSize )
                    {
                        session.retryDelay = 500;
                        xlen = session.totalSize - session.offset;
                        ack1 = session.mtu - 3;
                        // The chunk is the rest of the code capped at mtu - 3 bytes. Its length is
                        // kept in chunkSize for a resend by LastChunkWriteTask.
                        xlen = xlen > ack1 ? ack1 : xlen;
                        session.chunkSize = xlen;
                        ackData = Arrays.copyOfRange(session.frimData, session.offset, session.offset + xlen );
                        // writeChunk with length 0 uses the data characteristic and sets no
                        // timeout, so the next write_success advances the offset.
                        writeChunk( ackData, 0 ); //0: 使用数据通道
                        return null;
                    }
                    else
                    {
                        // Every byte has been written, so LastChunkWriteTask runs after retryDelay
                        // ms. Later rounds use 100 ms until a new chunk goes out.
                        session.timeoutTask = scheduleTimeout( session.retryDelay, new LastChunkWriteTask() );
                        session.retryDelay = 100;
                    }

                    return null;

                case "mtu_exchange":
                    // Only accepted while waiting for the MTU. The negotiated value is stored,
                    // then service discovery starts with a 4-second timeout.
                    if (session.state != 4)
                    {
                        return null;
                    }
                    session.mtu = (Integer)args[0];

                    session.state = 5;
                    session.gatt.discoverServices();
                    cancelTimeout(session.timeoutTask);
                    session.timeoutTask = scheduleTimeout( 4000, new ServiceDiscoveryTimeoutTask() );
                    return null;

                case "notify_value":
                    // Notifications shorter than 2 bytes are dropped.
                    if( !hasResponse( args, 2 ) )
                    {
                        break;
                    }
                    ack = readUint16((byte[]) args[0], 0);

                    // A reply to the last command starts with its sequence number plus one; the
                    // whole notification goes to cmd_complete as the response.
                    if( ack == session.expectedSeq + 1 )
                    {
                        cancelTimeout( session.timeoutTask );
                        session.timeoutTask = null;
                        return dispatch( "cmd_complete", (byte[])args[ 0 ] );
                    }
                    else if( ack == 55559 && hasResponse( args, 4 ) )
                    {
                        // The fixed value 55559 with at least 4 bytes is an unsolicited report,
                        // and the report case checks it against state 20.
                        return dispatch( "report", (byte[])args[ 0 ] );
                    }
                    break;

                case "start_update":
                    // Requires state 12, a device in normal or update mode, and firmware newer
                    // than the device's; frimVer 5 against deviceFirmVer 5 is refused.
                    if( session.state != 12 )
                    {
                        return "启动更新失败，状态不允许";
                    }
                    else if( session.deviceInfo.workMode >= 2 )
                    {
                        return "仅允许在正常或升级模式下进行更新";
                    }
                    else if( session.frimInfo.frimVer <= session.deviceInfo.deviceFirmVer )
                    {
                        return "固件版本小于或等于设备版本，无法更新";
                    }

                    session.startMode = (Integer)args[0];
                    session.abortRequested = false;

                    // From normal mode the device is first rebooted into update mode with
                    // reconnect on, and a ModeSwitchListener receives the outcome. A device
                    // already in update mode gets the update request at once through state 15.
                    if( session.deviceInfo.workMode == 0 )
                    {
                        return dispatch( "reboot_mode", 1, true, new ModeSwitchListener() );
                    }
                    else if( session.deviceInfo.workMode == 1 )
                    {
                        session.state = 15;
                        session.updateRequested = true;
                        return dispatch( "cmd_complete" );
                    }
                    break;

                case "enable_notify":
                    // Only accepted while waiting for the CCC write. A nonzero GATT status fails
                    // the connection; otherwise state 7 falls through into cmd_complete, which
                    // starts the device-info queries.
                    if (session.state != 6)
                    {
                        return null;
                    }

                    cancelTimeout(session.timeoutTask);
                    session.timeoutTask = null;
                    if ((Integer) args[0] != 0)
                    {
                        session.failConnect( "写CCC失败，错误码：" + (Integer) args[0], (Integer) args[0] );
                        return null;
                    }

                    session.state = 7;

                case "cmd_complete":
                    // In the update states, a cleared updateRequested ends the update on the next
                    // command reply and returns to idle.
                    if(session.state >= 15 && session.state <= 20
                           && !session.updateRequested )
                    {
                        //终止升级
                        session.state = 12;
                        return null;
                    }

                    // getAppVer (state 9) then getStckVer (state 10) when the image has a
                    // getAppVer record; otherwise a single getFrimVer (state 8). Both paths end
                    // with getMode (state 11), and each query waits up to 5000 ms.
                    if( session.state == 7 )
                    {
                        session.state = 9;
                        if( !sendBlock( "getAppVer", 5000) )
                        {
                            session.state = 8;
                            sendBlock( "getFrimVer", 5000 );
                        }
                        return null;
                    }
                    else if( session.state == 9 )
                    {
                        // Replies need at least 8 bytes: status at 2, a selector at 4 and the
                        // version at 6, each a little-endian uint16. A shorter reply is treated as
                        // an image that does not match the device, and it fails the connection.
                        if( !hasResponse( args, 8 ) )
                        {
                            reportError("获取设备信息失败，可能固件与产品不匹配");
                            return null;
                        }

                        ack = readUint16((byte[])args[0], 2);
                        // getAppVer must answer status 0 with selector 0.
                        if( readUint16((byte[])args[0], 4) != 0 || ack != 0 )
                        {
                            reportError("获取设备信息错误，响应码：" + ack);
                        }
                        else
                        {
                            session.deviceInfo.appVer = readUint16((byte[])args[0], 6);
                            session.state = 10;
                            sendBlock("getStckVer", 5000 );
                        }
                        return null;
                    }
                    else if( session.state == 8 || session.state == 10 )
                    {
                        if( !hasResponse( args, 8 ) )
                        {
                            reportError("获取设备信息失败，可能固件与产品不匹配");
                            return null;
                        }
                        else
                        {
                            if( session.state == 10 ) //stck and app (0,1)
                            {
                                // getStckVer must answer status 0 with selector 1. start_update
                                // later compares against the app version for frimType 0 and
                                // against the stack version otherwise.
                                if( (ack1 = readUint16((byte[])args[0], 2)) != 0
                                        || readUint16((byte[])args[0], 4) != 1 )
                                {
                                    reportError( "获取设备信息错误，响应码：" + ack1 );
                                    return null;
                                }

                                session.deviceInfo.stackVer = readUint16((byte[])args[0], 6);
                                session.deviceInfo.deviceFirmVer = session.frimInfo.frimType == 0 ?
                                        session.deviceInfo.appVer : session.deviceInfo.stackVer;
                            }
                            else //CHIP (app or stck) （0 or 1）
                            {
                                // getFrimVer must answer status 0 with a selector equal to the
                                // image's frimType; its version is then used directly.
                                ack1 = readUint16((byte[])args[0], 2);
                                ack = readUint16((byte[])args[0], 4);
                                if( ack != session.frimInfo.frimType || ack1 != 0 )
                                {
                                    reportError( "获取设备信息错误，响应码：" + ack1 );
                                    return null;
                                }
                                session.deviceInfo.deviceFirmVer = readUint16((byte[])args[0], 6);
                            }

                            session.state = 11;
                            sendBlock("getMode", 5000 );
                        }
                        return null;
                    }
                    // getMode returns the work mode at bytes 2-3, and the connection then counts
                    // as established in state 12.
                    if( session.state == 11 )
                    {
                        if( !hasResponse( args, 4 ) )
                        {
                            reportError( "获取设备信息失败，可能固件与产品不匹配" );
                        }
                        else
                        {
                            session.state = 12;
                            session.deviceInfo.workMode = readUint16((byte[])args[0], 2);
                            session.onConnectSuccess();

                            // updateRequested can still be set on reaching state 11, for example
                            // after a reconnect during an update. The device must then be in
                            // update mode (1), and the update restarts through start_update with
                            // the saved startMode.
                            if( session.updateRequested )
                            {
                                if( session.deviceInfo.workMode != 1 )
                                {
                                    session.updateRequested = false;
                                    defaultCallback.otaUpdateFailCallback( "切换到升级模式失败，请手动切换并重试" );
                                    return null;
                                }

                                return dispatch("start_update", session.startMode );
                            }
                        }
                        return null;
                    }
                    else if( session.state == 13 )
                    {
                        // A cmd_complete without a payload while the reboot command is pending
                        // counts as no answer; the connection stays at state 12.
                        if( args.length == 0 )
                        {
                            session.state = 12;
                            session.onModeSetFail( "远端响应超时" );
                            return null;
                        }

                        //主动断开
                        session.state = 14;
                        // Any reply to the reboot command counts as acceptance: state 14, GATT
                        // closed here, and device_disconnect is dispatched with code 19, so the
                        // disconnect handling runs without waiting for the link to drop.
                        if( session.gatt != null )
                        {
                            session.gatt.disconnect();
                            session.gatt.close();
                            session.gatt = null;
                        }

                        //模拟断开事件
                        return dispatch( "device_disconnect", 19 );
                    }
                    else if( session.state == 15 )
                    {
                        // The update request frimUpdReq waits up to 5000 ms for its reply.
                        session.state = 16;
                        sendBlock( "frimUpdReq", 5000 );
                        return null;
                    }
                    else if( session.state == 16 )
                    {
                        //start update
                        if( !hasResponse( args, 6 ) )
                        {
                            session.updateRequested = false;
                            session.state = 12;
                            defaultCallback.otaUpdateFailCallback( "发送升级请求失败" );
                            return null;
                        }

                        // The reply holds a status at bytes 2-3 and a resume position at 4-5 in
                        // 4096-byte units; a position of 3 resumes at byte 12288. A position past
                        // the end of the code is rejected.
                        ack = readUint16((byte[])args[0], 2);
                        ack1 = readUint16((byte[])args[0], 4);
                        if( ack != 0 )
                        {
                            session.updateRequested = false;
                            session.state = 12;
                            defaultCallback.otaUpdateFailCallback( "设备拒绝升级，响应码：" + ack );
                        }
                        else
                        {
                            if( ack1 * 4096 > session.frimData.length )
                            {
                                session.updateRequested = false;
                                session.state = 12;
                                defaultCallback.otaUpdateFailCallback( "设备返回的升级位置错误" );
                                return null;
                            }
                            session.offset = ack1 * 4096;
                            // Transfer counters restart for each update request, and totalSize is
                            // the code length.
                            session.lastProgress = -100000000;
                            session.ackCount = 0;
                            session.totalSize = session.frimData.length;
                            session.chunkIndex = 0;

                            // A resume skips the frimUpdInf records. A fresh start sends them one
                            // by one from index 0 in state 17.
                            if( session.offset > 0 )
                            {
                                session.state = 18;
                                return dispatch( "cmd_complete" );
                            }
                            else
                            {
                                session.state = 17;
                                sendBlockFrom("frimUpdInf", 5000, session.chunkIndex );
                            }
                        }

                        return null;
                    }
                    else if( session.state == 17 )
                    {
                        if( !hasResponse( args, 4 ) )
                        {
                            session.updateRequested = false;
                            session.state = 12;
                            defaultCallback.otaUpdateFailCallback( "发送升级请求失败" );
                            return null;
                        }

                        ack = readUint16((byte[])args[0], 2);
                        if( ack != 0 )
                        {
                            session.updateRequested = false;
                            session.state = 12;
                            defaultCallback.otaUpdateFailCallback( "发送升级请求失败，响应码：" + ack );
                            return null;
                        }

                        // Each accepted record is followed by the next frimUpdInf. When none is
                        // left, sendBlockFrom returns false and the flow moves on to state 18.
                        session.chunkIndex += 1;
                        if( !sendBlockFrom( "frimUpdInf", 5000, session.chunkIndex ) )
                        {
                            session.state = 18;
                            return dispatch( "cmd_complete" );
                        }
                        return null;
                    }
                    else if( session.state == 18 )
                    {
                        // Without a frimEncSet record the data transfer starts directly in state
                        // 20; with one, state 19 first waits for its reply.
                        session.state = 19; //固件有加密块时先发送加密设置
                        if( !sendBlock( "frimEncSet", 5000 ) )
                        {
                            session.state = 20;
                            return dispatch( "data_write_success" );
                        }
                        return null;
                    }
                    else if( session.state == 19 )
                    {
                        if( !hasResponse( args, 4 ) )
                        {
                            session.updateRequested = false;
                            session.state = 12;
                            defaultCallback.otaUpdateFailCallback( "发送加密请求失败" );
                            return null;
                        }

                        // The encryption reply must carry status 0 at bytes 2-3 before any data is
                        // sent.
                        ack = readUint16((byte[])args[0], 2);
                        if( ack != 0 )
                        {
                            session.updateRequested = false;
                            session.state = 12;
                            defaultCallback.otaUpdateFailCallback( "发送加密请求失败，响应码：" + ack );
                        }
                        else
                        {
                            session.state = 20;
                            return dispatch( "data_write_success" );
                        }
                        return null;
                    }
                    else if( session.state == 21 )
                    {
                        // State 21 returns to 12 whether or not a reply of 12 bytes arrived.
                        session.state = 12;
                        if( !hasResponse( args, 12 ) )
                        {
                            session.state = 12;
                        }
                        else
                        {
                            ackData = (byte[])args[0];
                            rxSeq1 = ackData[2];
                            rxSeq2 = ackData[3];
                            readUint32(ackData, 4);
                            readUint32(ackData, 8);
                        }
                        return null;
                    }
                    break;

                case "reboot_mode":
                    if( session.state != 12 )
                    {
                        // Calls from the public API pass mode and reconnect flag, and get the error
                        // back. Internal calls add a listener as a third argument, which is told.
                        if( args.length < 3 )
                        {
                            return "当前状态不允许";
                        }
                        ((OtaModeCallback) args[2]).otaModeSetFailCallback( "当前状态不允许" );
                        return null;
                    }

                    // The listener is stored before the command is sent, so the reply and the
                    // later disconnect report to it.
                    if( args.length > 2 )
                    {
                        session.modeListener = (OtaModeCallback) args[2];
                    }
                    session.targetMode = (Integer) args[0];
                    session.reconnectOnFail = (Boolean) args[1];

                    String rbCmd = session.targetMode == 1 ? "rbUpdate"
                            : session.targetMode == 2 ? "rbFission"
                            : session.targetMode == 3 ? "rbFFission" : "rbNormal";
                    // State 13 waits up to 6000 ms for a reply to the reboot command. If the image
                    // lacks that record, the state goes back to 12.
                    session.state = 13;
                    if( !sendBlock( rbCmd, 6000 ) )
                    {
                        session.state = 12;
                        if( args.length < 3 )
                        {
                            return "固件不支持该命令";
                        }
                        session.onModeSetFail( "固件不支持该命令" );
                        return null;
                    }
                    break;

                case "service_found":
                    // Only accepted after discoverServices was called in state 5.
                    if (session.state != 5 )
                    {
                        break;
                    }

                    cancelTimeout(session.timeoutTask);
                    session.timeoutTask = null;

                    if( (Integer)args[0] != 0 )
                    {
                        session.failConnect( "服务发现失败，错误码：" + (Integer) args[0], (Integer) args[0] );
                        return null;
                    }

                    // The OTA service is 0xFAB0, with command 0xFAB1, data 0xFAB2 and notify
                    // 0xFAB3, all on the Bluetooth base UUID. Command and data must allow write
                    // without response, and notify must allow notifications.
                    BluetoothGattService gattService = session.gatt.getService(UUID.fromString("0000fab0-0000-1000-8000-00805f9b34fb"));
                    if ( gattService == null )
                    {
                        session.failConnect( "未发现OTA服务", -1 );
                        return null;
                    }

                    session.cmdChar = gattService.getCharacteristic(UUID.fromString("0000fab1-0000-1000-8000-00805f9b34fb"));
                    session.dataChar = gattService.getCharacteristic(UUID.fromString("0000fab2-0000-1000-8000-00805f9b34fb"));
                    session.notifyChar = gattService.getCharacteristic(UUID.fromString("0000fab3-0000-1000-8000-00805f9b34fb"));
                    if (session.cmdChar == null || session.dataChar == null || session.notifyChar == null
                            || (session.notifyChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
                            || (session.cmdChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) == 0
                            || (session.dataChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) == 0)
                    {
                        session.failConnect( "OTA服务不正确", -1 );
                        return null;
                    }

                    //使能CCC
                    if ( !session.gatt.setCharacteristicNotification(session.notifyChar, true) )
                    {
                        session.failConnect( "无法使能OTA Notify", -1);
                        return null;
                    }

                    // 0x2902 is the standard Client Characteristic Configuration descriptor;
                    // writing ENABLE_NOTIFICATION_VALUE turns on notifications. The enable_notify
                    // event, accepted only in state 6, finishes this step.
                    BluetoothGattDescriptor gattDescriptor = session.notifyChar.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                    gattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    session.gatt.writeDescriptor(gattDescriptor);

                    session.state = 6;
                    // CccWriteTimeoutTask runs after 4 seconds unless enable_notify cancels it
                    // first.
                    session.timeoutTask = scheduleTimeout( 4000, new CccWriteTimeoutTask() );
                    break;

                case "device_connected":
                    // Accepted once after user_connect; later connect events are ignored.
                    if (session.state != 3)
                    {
                        return null;
                    }

                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
                    {
                        session.gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    }

                    session.state = 4;
                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
                    {
                        // Requests an MTU of 247 and waits 4 seconds for the answer. Before
                        // Lollipop there is no MTU request, and the BLE default of 23 is used at
                        // once.
                        session.gatt.requestMtu(247);
                        session.timeoutTask = scheduleTimeout( 4000, new MtuRequestTask() );
                    }
                    else
                    {
                        return dispatch("mtu_exchange", 23);
                    }
                    break;

                case "abort_update":
                    // Outside the transfer phase only the flag is set, and the call reaches the
                    // final return.
                    if( session.state < 15 )
                    {
                        session.abortRequested = true;
                    }
                    else
                    {
                        // In states 15 to 20 the pending timeout is cancelled and the session goes
                        // back to idle; from state 15 upward both flags are cleared.
                        if( session.state <= 20 )
                        {
                            session.state = 12;
                            cancelTimeout( session.timeoutTask );
                            session.timeoutTask = null;
                        }

                        session.updateRequested = false;
                        session.abortRequested = false;
                        return null;
                    }
                    break;

                case "device_disconnect":
                    // States 0 and 1 have no connection, so there is nothing to do.
                    if( session.state < 2 )
                    {
                        return null;
                    }
                    else
                    {
                        cancelTimeout( session.timeoutTask );
                        session.timeoutTask = null;

                        //disconnected
                        if( session.gatt != null )
                        {
                            // GATT is closed and cleared before the state-specific handling below.
                            session.gatt.close();
                            session.gatt = null;
                        }

                        //模式切换后需要重新连接
                        if( session.state == 14 && session.reconnectOnFail )
                        {
                            // In state 14 with reconnectOnFail set, UserConnectTask runs after
                            // 1800 ms, and the state stays 14 instead of dropping to 1.
                            scheduleTimeout( 1800, new UserConnectTask() );
                            return null;
                        }

                        // From state 12 on, the connection was complete, so results go to the
                        // disconnect and mode handlers. Below 12 the attempt itself failed, and
                        // failConnect reports it.
                        if( session.state >= 12 )
                        {
                            //device disconnected, mode set, session.modeListener callback
                            if( session.state == 13 )
                            {
                                // Dropped while waiting for the reboot reply: both the disconnect
                                // and a mode failure are reported.
                                session.onDisconnect("设备已断开，错误码：" + ((Integer) args[0]).intValue());
                                session.onModeSetFail("设备已断开，错误码：" + ((Integer) args[0]).intValue());
                            }
                            //user disconnect, mode set, session.modeListener callback
                            else if( session.state == 14 )
                            {
                                // Dropped after the reboot was accepted: the device is taken to be
                                // in targetMode, and the mode success follows the disconnect
                                // report.
                                session.deviceInfo.workMode = session.targetMode;
                                session.onDeviceInfoUpdate();
                                session.onDisconnect("设备已断开，错误码：" + ((Integer) args[0]).intValue());
                                session.onModeSetSuccess();
                            }
                            else
                            {
                                session.onDisconnect("设备已断开，错误码：" + ((Integer) args[0]).intValue());
                                if( session.state < 15 )
                                {
                                    session.updateRequested = false;
                                    session.state = 1;
                                }
                            }

                            // Transfer states 16 to 20 also report a failed update; state 15 does
                            // not.
                            if( session.state >= 16 && session.state <= 20 )
                            {
                                //defaultCallback exit update
                                defaultCallback.otaUpdateFailCallback("设备已断开，错误码：" + ((Integer) args[0]).intValue());
                            }
                        }
                        else
                        {
                            //connectListener callback
                            session.failConnect("设备已断开，错误码：" + ((Integer) args[0]).intValue(), (Integer) args[0]);
                        }
                        // Apart from the reconnect case, every disconnect from state 2 upward ends
                        // in state 1, ready for a new user_connect.
                        session.state = 1;
                    }
                    break;
            }
            return null;
        }
    }

    /**
     * Fails the connection with error code -1; used for bad or short device-info replies.
     */
    public static void reportError( String msg )
    {
        session.failConnect( msg, -1 );
    }

    /**
     * True when args[0] is a byte array of at least minLen bytes. An event dispatched without a
     * payload fails this check.
     */
    private static boolean hasResponse( Object[] args, int minLen )
    {
        return args.length > 0 && args[0] instanceof byte[] && ((byte[]) args[0]).length >= minLen;
    }

    /**
     * len is both a command flag and a timeout. A positive len writes to the command
     * characteristic and schedules CommandCompleteTask after len ms. A len of 0 writes a data
     * chunk with no timeout. Both use write without response.
     */
    public static void writeChunk( final byte[] data, int len )
    {
        final BluetoothGattCharacteristic gattCharacteristic = len > 0 ? session.cmdChar : session.dataChar;
        gattCharacteristic.setValue( data );
        gattCharacteristic.setWriteType( BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        // When the stack refuses the write, it is tried again after 5 ms with the same data and
        // len, replacing the pending timeout.
        if( !session.gatt.writeCharacteristic( gattCharacteristic ) )
        {
            //写入失败，稍后重试
            cancelTimeout( session.timeoutTask );
            session.timeoutTask = scheduleTimeout( 5, new WriteDataTask( data, len ) );
        }
        else
        {
            // pendingLen changes only once the stack has accepted the write.
            session.pendingLen = len;
            if( len > 0 )
            {
                session.timeoutTask = scheduleTimeout( len, new CommandCompleteTask() );
            }
        }
    }

    /**
     * Finds the index-th record, counted from 0, named blockName in image order and sends it as a
     * command; index 2 picks the third frimUpdInf record. Returns false and writes nothing when no
     * such record exists.
     */
    public static boolean sendBlockFrom( String blockName, int waitLen, int index )
    {
        byte[] data = null;
        int n;

        for(n = 0; n < session.blocks.length; ++n)
        {
            if( session.blocks[n].name.equals(blockName) )
            {
                if( index == 0 )
                {
                    data = session.blocks[n].data;
                    break;
                }
                else
                {
                    -- index;
                }
            }
        }

        if( data == null )
        {
            return false;
        }

        // The record's first little-endian uint16 is its sequence number, and the reply must carry
        // it plus one. load guarantees at least 4 data bytes for every parsed record.
        session.expectedSeq = readUint16(data, 0);
        writeChunk( data, waitLen );
        return true;
    }

    public  static boolean sendBlock( String blockName, int waitLen )
    {
        return sendBlockFrom( blockName, waitLen, 0 );
    }

    /**
     * Reads a byte as unsigned 0 to 255; (byte)0xFF gives 255.
     */
    public static int readUint8( byte[] buf, int offset )
    {
        return buf[offset] < 0 ? buf[offset] + 256 : buf[offset];
    }

    /**
     * Little-endian: bytes 34 12 give 0x1234.
     */
    public static int readUint16( byte[] buf, int offset )
    {
        return readUint8(buf, offset) | (readUint8(buf, offset + 1) << 8);
    }

    /**
     * Big-endian, unlike readUint16: bytes 01 02 03 04 give 0x01020304, and a first byte of 0x80
     * or more gives a negative int.
     */
    public static int readUint32( byte[] buf, int offset )
    {
        return (readUint8(buf, offset) << 24) | (readUint8(buf, offset + 1) << 16)
                | (readUint8(buf, offset + 2) << 8) | readUint8(buf, offset + 3);
    }

    /**
     * Starts a new one-shot Timer for each call, with delay in milliseconds. The task is marked
     * active and keeps its timer, so cancelTimeout can stop it.
     */
    public static TimeoutTask scheduleTimeout( int delay, TimeoutTask task )
    {
        Timer timer = new Timer();
        timer.schedule( new TimedTaskRunner(task), delay );
        task.active =  true;
        task.timer = timer;
        return task;
    }

    /**
     * Ignores null. Otherwise it clears active and cancels the timer, so a task that has not yet
     * fired will not run.
     */
    public static void cancelTimeout( TimeoutTask task )
    {
        if( task != null )
        {
            task.active = false;
            task.timer.cancel();
            task.timer = null;
        }
    }

    /**
     * Feeds one byte into a 16-bit CRC in two 4-bit steps, high nibble first. Each step shifts the
     * CRC left by 4 and XORs in a multiple of 4129, chosen from a nibble of the byte mixed with
     * the CRC's top bits. The result is masked to 16 bits.
     */
    public static int crc16Update( byte b0, int crc0 )
    {
        // Masking keeps a sign-extended byte or a CRC wider than 16 bits from affecting the
        // result.
        int crc = crc0 & 0xFFFF;
        int b = b0 & 0xFF;

        //按半字节计算的CRC16 (多项式0x1021)
        crc = (crc << 4) ^ ((b ^ (crc >> 8)) & 0xFFFF) / 16 * 4129;
        crc = (crc << 4) ^ ((b ^ (crc >> 12)) & 0x000F) * 4129;
        return crc & 0xFFFF;
    }
}
