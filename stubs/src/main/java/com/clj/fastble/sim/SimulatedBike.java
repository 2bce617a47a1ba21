// Stand-in for a smart bike (a device): a simulated peripheral that answers the bike handshake and notifies ride data frames as the app's bike code parses them.
package com.clj.fastble.sim;

/**
 * Battery (180F/2A19), device information (180A) and the bike service FFF0: FFF1 holds the
 * handshake value F5101020F6 until the app writes F5202040F6; FFF4 notifies, once a second while
 * connected, the ride frame: two header bytes, distance (2 bytes), resistance (1), cadence in rpm
 * (2), power in watts (2), the sum of those four (2), heart rate (1). FFF2 takes commands.
 */
public class SimulatedBike extends SimulatedEquipment {
    public static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String HANDSHAKE = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String COMMAND = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static final String DATA = "0000fff4-0000-1000-8000-00805f9b34fb";

    private static final byte[] HANDSHAKE_ASK = {(byte) 0xF5, 0x10, 0x10, 0x20, (byte) 0xF6};
    private static final byte[] HANDSHAKE_ANSWER = {(byte) 0xF5, 0x20, 0x20, 0x40, (byte) 0xF6};

    private int resistance;
    private int rpm;
    private int power;
    private int heartRate = -1;
    private int distance;
    private boolean handshakeDone;

    public SimulatedBike(String name, String mac) {
        this(name, mac, "SIM-BIKE", "SN0001");
    }

    public SimulatedBike(String name, String mac, String model, String serial) {
        super(name, mac, model, serial);
        addService(SERVICE, HANDSHAKE, READ | WRITE, COMMAND, WRITE | WRITE_NO_RESPONSE, DATA, NOTIFY);
        setValue(SERVICE, HANDSHAKE, HANDSHAKE_ASK);
    }

    /** Whether the app has written the handshake answer. */
    public boolean isHandshakeDone() {
        return handshakeDone;
    }

    /** What the rider is doing now; the next frames carry it. A heart rate below 0 is left out. */
    public void ride(int rpm, int resistance, int power, int heartRate) {
        this.rpm = rpm;
        this.resistance = resistance;
        this.power = power;
        this.heartRate = heartRate;
    }

    @Override
    public boolean onWrite(String serviceUuid, String characteristicUuid, byte[] value) {
        if (characteristicUuid.equalsIgnoreCase(HANDSHAKE)) {
            if (!java.util.Arrays.equals(value, HANDSHAKE_ANSWER)) {
                return false;
            }
            handshakeDone = true;
        }
        return super.onWrite(serviceUuid, characteristicUuid, value);
    }

    /** Notifies one ride frame now. */
    public void sendFrame() {
        int sum = distance + resistance + rpm + power;
        byte[] frame = new byte[heartRate >= 0 ? 12 : 11];
        frame[0] = (byte) 0xF5;
        frame[1] = (byte) frame.length;
        frame[2] = (byte) (distance >> 8);
        frame[3] = (byte) distance;
        frame[4] = (byte) resistance;
        frame[5] = (byte) (rpm >> 8);
        frame[6] = (byte) rpm;
        frame[7] = (byte) (power >> 8);
        frame[8] = (byte) power;
        frame[9] = (byte) (sum >> 8);
        frame[10] = (byte) sum;
        if (heartRate >= 0) {
            frame[11] = (byte) heartRate;
        }
        notifyValue(SERVICE, DATA, frame);
    }

    @Override
    protected void tick() {
        distance = (distance + rpm / 60) & 0xffff;
        sendFrame();
    }

    @Override
    protected void onConnected() {
        handshakeDone = false;
        setValue(SERVICE, HANDSHAKE, HANDSHAKE_ASK);
        super.onConnected();
    }
}
