// Stand-in for a rowing machine, treadmill or elliptical (a device): a simulated Fitness Machine Service (FTMS) peripheral that answers its control point, notifies workout data (the R10 to R40 rowers their own stroke frames) and takes firmware updates over Wi-Fi.
package com.clj.fastble.sim;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Service 1826 as the Bluetooth FTMS specification lays it out: feature (2ACC), training status
 * (2AD3), control point (2AD9: every command is answered by an indication 80 opcode 01), machine
 * status (2ADA: 04 on start or resume, 02 01 on stop, 02 02 on pause) and the kind's data
 * characteristic (rower 2AD1, treadmill 2ACD: the P50, the others are SimulatedTreadmill, cross
 * trainer 2ACE), notified once a second while linked. The private service FFF0 is there too: FFF2
 * takes the display mode commands (kept as written), FFF4, and FFF9 the firmware update over
 * Wi-Fi (WifiFirmwareUpdate).
 * <p>
 * The rowers of models R10, R15, R20, R30 and R40 notify their strokes on FFF4 instead of FTMS
 * rower data: every 100 ms a frame of eight bytes, F5, the length, two zeros, the paddle state (1
 * pulling, 2 coming back, 0 at rest), the flywheel speed in rpm (two bytes, high first) and F6.
 * A stroke at the set cadence is two fifths pull, the flywheel rising from 40 to 80 rpm, and
 * three fifths back, falling to 40 again. The stroke cycle follows the wall clock
 * (System.currentTimeMillis), the clock by which the app times the strokes.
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

    private static final List<String> STROKE_FRAME_MODELS = Arrays.asList("R10", "R15", "R20", "R30", "R40");
    private static final long STROKE_FRAME_MS = 100;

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
    private final boolean sendsStrokeFrames;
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
        this.sendsStrokeFrames = kind == Kind.ROWER && STROKE_FRAME_MODELS.contains(model.toUpperCase());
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

    private final Runnable strokeClock = new Runnable() {
        @Override
        public void run() {
            if (!isConnected()) {
                return;
            }
            sendStrokeFrame();
            handler.postDelayed(this, STROKE_FRAME_MS);
        }
    };

    /** Notifies one stroke frame (R10 to R40 rowers) now: the paddle state and flywheel speed at this moment of the stroke. */
    public void sendStrokeFrame() {
        int state = 0;
        int rpm = 0;
        if (running && cadence > 0) {
            long period = 60000L / cadence;
            long pull = period * 2 / 5;
            long at = System.currentTimeMillis() % period;
            if (at < pull) {
                state = 1;
                rpm = 40 + (int) (40 * at / pull);
            } else {
                state = 2;
                rpm = 80 - (int) (40 * (at - pull) / (period - pull));
            }
        }
        byte[] frame = new byte[8];
        frame[0] = (byte) 0xF5;
        frame[1] = (byte) frame.length;
        frame[4] = (byte) state;
        frame[5] = (byte) (rpm >> 8);
        frame[6] = (byte) rpm;
        frame[7] = (byte) 0xF6;
        notifyValue(PRIVATE_SERVICE, PRIVATE_DATA, frame);
    }

    @Override
    protected void onConnected() {
        super.onConnected();
        if (sendsStrokeFrames) {
            handler.removeCallbacks(strokeClock);
            handler.postDelayed(strokeClock, STROKE_FRAME_MS);
        }
    }

    @Override
    protected void onDisconnected() {
        super.onDisconnected();
        handler.removeCallbacks(strokeClock);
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
        if (!sendsStrokeFrames) {
            sendData();
        }
    }
}
