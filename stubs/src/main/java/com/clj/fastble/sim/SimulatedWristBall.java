// Stand-in for a grip trainer wrist ball (a device): a simulated peripheral that notifies its readings on service FFF0/FFF6.
package com.clj.fastble.sim;

/**
 * A reading is twelve bytes: three header bytes, four values of two bytes (muscle, mind,
 * strength, young) and their sum's low byte. Commands the app writes to FFF6 are kept.
 */
public class SimulatedWristBall extends SimulatedEquipment {
    public static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String DATA = "0000fff6-0000-1000-8000-00805f9b34fb";

    public SimulatedWristBall(String name, String mac) {
        super(name, mac, "SIM-WB", "SN-WB-0001");
        addService(SERVICE, DATA, NOTIFY | WRITE | WRITE_NO_RESPONSE);
    }

    public void sendReading(int muscle, int mind, int strength, int young) {
        int[] values = {muscle, mind, strength, young};
        byte[] frame = new byte[12];
        frame[0] = (byte) 0xF5;
        frame[1] = 12;
        frame[2] = 0x01;
        int sum = 0;
        for (int i = 0; i < 4; i++) {
            frame[3 + 2 * i] = (byte) (values[i] >> 8);
            frame[4 + 2 * i] = (byte) values[i];
            sum += values[i];
        }
        frame[11] = (byte) sum;
        notifyValue(SERVICE, DATA, frame);
    }

    @Override
    protected void tick() {
    }
}
