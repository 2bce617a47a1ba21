// Stand-in for a rowing machine, treadmill or elliptical (a device): a simulated Fitness Machine Service (FTMS) peripheral that answers its control point, notifies workout data and takes firmware updates over Wi-Fi.
package com.clj.fastble.sim;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;

/**
 * Service 1826 as the Bluetooth FTMS specification lays it out: feature (2ACC), training status
 * (2AD3), control point (2AD9: every command is answered by an indication 80 opcode 01), machine
 * status (2ADA: 04 on start or resume, 02 01 on stop, 02 02 on pause) and the kind's data
 * characteristic (rower 2AD1, treadmill 2ACD: the P50, the others are SimulatedTreadmill, cross
 * trainer 2ACE), notified once a second while linked. The private service FFF0 is there too: FFF2
 * takes the display mode commands (kept as written), FFF4, and FFF9 the firmware update over
 * Wi-Fi (WifiFirmwareUpdate).
 */
public class SimulatedFtmsMachine extends SimulatedEquipment {
    public static final String SERVICE = "00001826-0000-1000-8000-00805f9b34fb";
    public static final String FEATURE = "00002acc-0000-1000-8000-00805f9b34fb";
    public static final String TRAINING_STATUS = "00002ad3-0000-1000-8000-00805f9b34fb";
    public static final String CONTROL_POINT = "00002ad9-0000-1000-8000-00805f9b34fb";
    public static final String MACHINE_STATUS = "00002ada-0000-1000-8000-00805f9b34fb";
    public static final String PRIVATE_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String PRIVATE_DATA = "0000fff4-0000-1000-8000-00805f9b34fb";
    public static final String PRIVATE_COMMAND = "0000fff2-0000-1000-8000-00805f9b34fb";

    public enum Kind {
        ROWER("00002ad1-0000-1000-8000-00805f9b34fb"),
        TREADMILL("00002acd-0000-1000-8000-00805f9b34fb"),
        CROSS_TRAINER("00002ace-0000-1000-8000-00805f9b34fb");

        public final String dataCharacteristic;

        Kind(String dataCharacteristic) {
            this.dataCharacteristic = dataCharacteristic;
        }
    }

    private final Kind kind;
    private final WifiFirmwareUpdate wifiUpdate = new WifiFirmwareUpdate(this, PRIVATE_SERVICE);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running = true;
    private int cadence;
    private int speedCentiKmh;
    private int power;
    private int resistance;
    private int heartRate;
    private int strokes;
    private int elapsedSeconds;
    private double distanceMeters;
    private double energyKcal;

    public SimulatedFtmsMachine(Kind kind, String name, String mac, String model, String serial) {
        super(name, mac, model, serial);
        this.kind = kind;
        addService(SERVICE, FEATURE, READ, TRAINING_STATUS, READ | NOTIFY, CONTROL_POINT, WRITE | INDICATE,
                MACHINE_STATUS, NOTIFY, kind.dataCharacteristic, NOTIFY);
        addService(PRIVATE_SERVICE, PRIVATE_COMMAND, WRITE | WRITE_NO_RESPONSE, PRIVATE_DATA, NOTIFY | WRITE,
                WifiFirmwareUpdate.CHARACTERISTIC, NOTIFY | WRITE);
        setValue(SERVICE, FEATURE, new byte[]{(byte) 0x86, 0x54, 0, 0, 0x0C, (byte) 0xE0, 0, 0});
        setValue(SERVICE, TRAINING_STATUS, new byte[]{0, 0x01});
    }

    public Kind getKind() {
        return kind;
    }

    public boolean isRunning() {
        return running;
    }

    /** The firmware file the machine fetched in its last update over Wi-Fi, or null. */
    public byte[] getFetchedFirmware() {
        return wifiUpdate.getFirmware();
    }

    /**
     * What the user does now: cadence is strokes (rower) or steps (cross trainer) a minute, speed
     * in km/h, power in watts, resistance the level, heart rate 0 when none.
     */
    public void workout(int cadence, double speedKmh, int power, int resistance, int heartRate) {
        this.cadence = cadence;
        this.speedCentiKmh = (int) Math.round(speedKmh * 100);
        this.power = power;
        this.resistance = resistance;
        this.heartRate = heartRate;
    }

    /** Answers every control point command with success, and reports start, stop and pause. */
    @Override
    public boolean onWrite(String serviceUuid, String characteristicUuid, byte[] value) {
        if (characteristicUuid.equalsIgnoreCase(WifiFirmwareUpdate.CHARACTERISTIC)) {
            wifiUpdate.onWrite(value);
        }
        if (!characteristicUuid.equalsIgnoreCase(CONTROL_POINT) || value.length == 0) {
            return super.onWrite(serviceUuid, characteristicUuid, value);
        }
        final byte opcode = value[0];
        final byte parameter = value.length > 1 ? value[1] : 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyValue(SERVICE, CONTROL_POINT, new byte[]{(byte) 0x80, opcode, 0x01});
                if (opcode == 0x07) {
                    running = true;
                    notifyValue(SERVICE, MACHINE_STATUS, new byte[]{0x04});
                } else if (opcode == 0x08) {
                    running = false;
                    notifyValue(SERVICE, MACHINE_STATUS, new byte[]{0x02, parameter});
                }
            }
        });
        return true;
    }

    private static void put16(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private static void put24(ByteArrayOutputStream out, int value) {
        put16(out, value);
        out.write((value >> 16) & 0xff);
    }

    private void putEnergy(ByteArrayOutputStream out) {
        put16(out, (int) energyKcal);
        put16(out, power * 36 / 42);
        out.write(Math.min(255, power * 60 / 4184 * 4));
    }

    /** Notifies one data record now, laid out as the FTMS specification says for the kind (the cross trainer's as the app reads it). */
    public void sendData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        switch (kind) {
            case ROWER:
                // stroke rate and count, total distance, power, energy, heart rate, elapsed time
                put16(out, (1 << 2) | (1 << 5) | (1 << 8) | (1 << 9) | (1 << 11));
                out.write(Math.min(255, cadence * 2));
                put16(out, strokes);
                put24(out, (int) distanceMeters);
                put16(out, power);
                break;
            case TREADMILL:
                // speed, total distance, energy, heart rate, elapsed time
                put16(out, (1 << 2) | (1 << 7) | (1 << 8) | (1 << 10));
                put16(out, speedCentiKmh);
                put24(out, (int) distanceMeters);
                break;
            default:
                // as the app's cross trainer parser reads it: three flag bytes, then speed, total
                // distance, step rate and average step rate, energy (three 16-bit fields),
                // resistance level, power
                put24(out, (1 << 2) | (1 << 3) | (1 << 6) | (1 << 7) | (1 << 8));
                put16(out, speedCentiKmh);
                put24(out, (int) distanceMeters);
                put16(out, cadence);
                put16(out, elapsedSeconds == 0 ? 0 : strokes * 60 / elapsedSeconds);
                put16(out, (int) energyKcal);
                put16(out, power * 36 / 42);
                put16(out, power * 60 / 4184);
                put16(out, resistance);
                put16(out, power);
                notifyValue(SERVICE, kind.dataCharacteristic, out.toByteArray());
                return;
        }
        putEnergy(out);
        out.write(heartRate);
        put16(out, elapsedSeconds);
        notifyValue(SERVICE, kind.dataCharacteristic, out.toByteArray());
    }

    @Override
    protected void tick() {
        if (running) {
            elapsedSeconds++;
            strokes += cadence > 0 ? Math.max(1, cadence / 60) : 0;
            double metersPerSecond = kind == Kind.ROWER
                    ? (power > 0 ? Math.cbrt(power / 2.8) : 0)
                    : speedCentiKmh / 100.0 / 3.6;
            distanceMeters += metersPerSecond;
            energyKcal += power / 1046.0;
        }
        sendData();
    }
}
