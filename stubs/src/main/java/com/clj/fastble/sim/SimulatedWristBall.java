// Stand-in for a grip trainer wrist ball (a device): a simulated peripheral that notifies its readings on service FFF0/FFF6 and answers each message packet the app writes there.
package com.clj.fastble.sim;

/**
 * A reading is twelve bytes: three header bytes, four values of two bytes (speed, strength in
 * hundredths, power, kcal, in the order the app reads them) and their sum's low byte. The app
 * writes a message as packets F5, length, command (A1 first, A2 the glyph rows, A3 last), data,
 * a checksum (the low byte of the sum from the length on) and F6; the ball answers each with six
 * bytes F5 06, state 0F (taken; 0E when the checksum is wrong), the packet's command, the
 * checksum of those and F6.
 */
public class SimulatedWristBall extends SimulatedEquipment {
    public static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String DATA = "0000fff6-0000-1000-8000-00805f9b34fb";

    public SimulatedWristBall(String name, String mac) {
        super(name, mac, "SIM-WB", "SN-WB-0001");
        addService(SERVICE, DATA, NOTIFY | WRITE | WRITE_NO_RESPONSE);
    }

    public void sendReading(int speed, int strength, int power, int kcal) {
        int[] values = {speed, strength, power, kcal};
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
    public boolean onWrite(String serviceUuid, String characteristicUuid, byte[] value) {
        if (value.length >= 5 && (value[0] & 0xff) == 0xF5) {
            int sum = 0;
            for (int i = 1; i < value.length - 2; i++) {
                sum += value[i] & 0xff;
            }
            byte state = (byte) ((sum & 0xff) == (value[value.length - 2] & 0xff) ? 0x0F : 0x0E);
            notifyValue(SERVICE, DATA, new byte[]{(byte) 0xF5, 0x06, state, value[2], (byte) (0x06 + state + value[2]), (byte) 0xF6});
        }
        return super.onWrite(serviceUuid, characteristicUuid, value);
    }

    @Override
    protected void tick() {
    }
}
