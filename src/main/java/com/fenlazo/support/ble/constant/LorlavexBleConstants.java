package com.fenlazo.support.ble.constant;

/**
 * The 16-bit UUIDs are written in full on the Bluetooth base UUID, for example 0x180D becomes
 * "0000180d-0000-1000-8000-00805f9b34fb". Bike and wristball share service fff0 and differ only by
 * characteristic, fff4 versus fff6.
 */
public class LorlavexBleConstants {

    //单车通知service uuid
    public final static String BIKE_NOTIFY_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    //单车通知Characteristic uuid
    public final static String BIKE_NOTIFY_CHARACTERISTIC_UUID = "0000fff4-0000-1000-8000-00805f9b34fb";

    //手球通知service uuid
    public final static String WRISTBALL_NOTIFY_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    //手球通知Characteristic uuid
    public final static String WRISTBALL_NOTIFY_CHARACTERISTIC_UUID = "0000fff6-0000-1000-8000-00805f9b34fb";

    //心率通知 service uuid
    public final static String HEART_RATE_NOTIFY_SERVICE_UUID = "0000180d-0000-1000-8000-00805f9b34fb";
    //心率通知 Characteristic uuid
    public final static String HEART_RATE_NOTIFY_CHARACTERISTIC_UUID = "00002a37-0000-1000-8000-00805f9b34fb";


    /**
     * Standard assignments: 1826 Fitness Machine, 180d Heart Rate, 2a37 Heart Rate Measurement,
     * 180a Device Information, 180f Battery, 2a19 Battery Level.
     */
    public final static String FTMS_SERVICE_UUID = "00001826-0000-1000-8000-00805f9b34fb";

    public final static String DEVICE_INFORMATION_SERVICE_UUID = "0000180a-0000-1000-8000-00805f9b34fb";

    public final static String MANUFACTURER_NAME_CHARACTERISTIC_UUID = "00002a29-0000-1000-8000-00805f9b34fb";

    public final static String MODEL_NUMBER_CHARACTERISTIC_UUID = "00002a24-0000-1000-8000-00805f9b34fb";

    public final static String SERIAL_NUMBER_CHARACTERISTIC_UUID = "00002a25-0000-1000-8000-00805f9b34fb";

    public final static String HARDWARE_REVISION_CHARACTERISTIC_UUID = "00002a27-0000-1000-8000-00805f9b34fb";

    public final static String FIRMWARE_REVISION_CHARACTERISTIC_UUID = "00002a26-0000-1000-8000-00805f9b34fb";

    public final static String SOFTWARE_REVISION_CHARACTERISTIC_UUID = "00002a28-0000-1000-8000-00805f9b34fb";

    public final static String FTMS_MACHINE_CONTROL_POINT_UUID = "00002ad9-0000-1000-8000-00805f9b34fb";

    public final static String FTMS_MACHINE_STATUS_UUID = "00002ada-0000-1000-8000-00805f9b34fb";

    public final static String Battery_Service_UUID = "0000180f-0000-1000-8000-00805f9b34fb";

    public final static String Battery_Level_UUID = "00002a19-0000-1000-8000-00805f9b34fb";

    /**
     * This is a full 128-bit UUID, not built on the Bluetooth base UUID.
     */
    public static final String FTMS_EXTENSION_DATA_UUID = "d18d2c10-c44c-11e8-a355-529269fb1459";

    /**
     * The fitness machine has started training by the user
     */
    public static final int DEVICE_TRAIN_STATUS_START = 0x11;

    /**
     * The fitness machine has paused training by the user
     */
    public static final int DEVICE_TRAIN_STATUS_PAUSE = 0x31;

    /**
     * The fitness machine has resumed training by the user
     */
    public static final int DEVICE_TRAIN_STATUS_RESUME = 0x21;

    /**
     * The fitness machine has stopped training by the user
     */
    public static final int DEVICE_TRAIN_STATUS_STOP = 0x41;

    /**
     * Listening for the training status failed
     */
    public static final int DEVICE_TRAIN_STATUS_LISTENING_FAILED = 0x51;

    /**
     * Listening for the training status succeeded
     */
    public static final int DEVICE_TRAIN_STATUS_LISTENING_SUCCESS = 0x52;
}
