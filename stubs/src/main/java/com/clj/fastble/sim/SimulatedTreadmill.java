// Stand-in for a treadmill of the private protocol (a device; every treadmill but the P50, which speaks FTMS): a simulated peripheral that takes the app's commands on FFF0/FFF2 and notifies its state and running data on FFF1.
package com.clj.fastble.sim;

/**
 * Frames both ways are a start byte, the length (the frame less start and end bytes), a command,
 * its data, a checksum (the low byte of the sum from the length on) and an end byte. The app
 * writes FB..FC: A2 01 starts, A2 04 pauses, A1 02 01 and a speed in tenths of km/h sets the
 * speed. The treadmill notifies FD..FE once a second while linked: command A1 and its state (0
 * standby, 2 running, 3 paused); running frames carry the target speed and the speed in tenths,
 * target and current incline, the time (minutes as two bytes, high * 255 + low, then seconds),
 * the distance in hundredths of a km and the energy in tenths of a kcal (each high * 255 + low)
 * and the heart rate; paused frames carry the time, distance, energy and heart rate from byte 4.
 * Out of standby a step frame follows each state frame: command D0, a zero, then the steps
 * counted since the link (two bytes, low first, high * 255 + low).
 */
public class SimulatedTreadmill extends SimulatedEquipment {
    public static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String DATA = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String COMMAND = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static final int STANDBY = 0;
    public static final int RUNNING = 2;
    public static final int PAUSED = 3;

    private int state = STANDBY;
    private int speedTenths;
    private int heartRate;
    private int stepsPerMinute;
    private double steps;
    private int seconds;
    private double distanceKm;
    private double energyKcal;

    public SimulatedTreadmill(String name, String mac) {
        super(name, mac, "SIM-TM", "SN-TM-0001");
        addService(SERVICE, DATA, NOTIFY, COMMAND, WRITE | WRITE_NO_RESPONSE);
    }

    public int getState() {
        return state;
    }

    /** The runner starts the belt on the treadmill itself at this speed; heart rate 0 when none. */
    public void run(double speedKmh, int heartRate) {
        run(speedKmh, 0, heartRate);
    }

    /** As run(speedKmh, heartRate), the runner taking this many steps a minute. */
    public void run(double speedKmh, int stepsPerMinute, int heartRate) {
        this.stepsPerMinute = stepsPerMinute;
        this.speedTenths = (int) Math.round(speedKmh * 10);
        this.heartRate = heartRate;
        state = RUNNING;
    }

    @Override
    public boolean onWrite(String serviceUuid, String characteristicUuid, byte[] value) {
        if (characteristicUuid.equalsIgnoreCase(COMMAND) && value.length >= 5 && (value[0] & 0xff) == 0xFB) {
            int command = value[2] & 0xff;
            int parameter = value[3] & 0xff;
            if (command == 0xA2 && parameter == 0x01) {
                state = RUNNING;
            } else if (command == 0xA2 && parameter == 0x04) {
                state = PAUSED;
            } else if (command == 0xA1 && parameter == 0x02 && value.length >= 7) {
                speedTenths = value[5] & 0xff;
            }
        }
        return super.onWrite(serviceUuid, characteristicUuid, value);
    }

    private static void put(byte[] frame, int at, int value) {
        frame[at] = (byte) (value / 255);
        frame[at + 1] = (byte) (value % 255);
    }

    /** Notifies one state frame now. */
    public void sendFrame() {
        byte[] frame = new byte[state == STANDBY ? 7 : 18];
        frame[0] = (byte) 0xFD;
        frame[1] = (byte) (frame.length - 2);
        frame[2] = (byte) 0xA1;
        frame[3] = (byte) state;
        int distance = (int) Math.round(distanceKm * 100);
        int energy = (int) Math.round(energyKcal * 10);
        if (state == RUNNING) {
            frame[4] = (byte) speedTenths;
            frame[5] = (byte) speedTenths;
            put(frame, 8, seconds / 60);
            frame[10] = (byte) (seconds % 60);
            put(frame, 11, distance);
            put(frame, 13, energy);
            frame[15] = (byte) heartRate;
        } else if (state == PAUSED) {
            put(frame, 4, seconds / 60);
            frame[6] = (byte) (seconds % 60);
            put(frame, 7, distance);
            put(frame, 9, energy);
            frame[11] = (byte) heartRate;
        }
        int sum = 0;
        for (int i = 1; i < frame.length - 2; i++) {
            sum += frame[i] & 0xff;
        }
        frame[frame.length - 2] = (byte) sum;
        frame[frame.length - 1] = (byte) 0xFE;
        notifyValue(SERVICE, DATA, frame);
    }

    /** Notifies one step frame now. */
    public void sendSteps() {
        byte[] frame = {(byte) 0xFD, 6, (byte) 0xD0, 0, 0, 0, 0, (byte) 0xFE};
        int count = (int) steps;
        frame[4] = (byte) (count % 255);
        frame[5] = (byte) (count / 255);
        int sum = 0;
        for (int i = 1; i < frame.length - 2; i++) {
            sum += frame[i] & 0xff;
        }
        frame[frame.length - 2] = (byte) sum;
        notifyValue(SERVICE, DATA, frame);
    }

    @Override
    protected void tick() {
        if (state == RUNNING) {
            seconds++;
            distanceKm += speedTenths / 10.0 / 3600;
            energyKcal += speedTenths / 10.0 * 0.018;
            steps += stepsPerMinute / 60.0;
        }
        sendFrame();
        if (state != STANDBY) {
            sendSteps();
        }
    }
}
