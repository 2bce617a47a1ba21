// Stand-in for an ab roller (a device): a simulated peripheral that notifies a frame on service FFF0/FFF4 for every roll.
package com.clj.fastble.sim;

/**
 * Each roll is one frame of ten bytes: two header bytes, two zero bytes, the direction (0 front,
 * 2 left, 3 right), the roll count and the roll distance (each as low + high * 255, the way the
 * app reads them) and a checksum of the bytes before it.
 */
public class SimulatedAbRoller extends SimulatedEquipment {
    public static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String DATA = "0000fff4-0000-1000-8000-00805f9b34fb";
    public static final int FRONT = 0;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    private int count;

    public SimulatedAbRoller(String name, String mac) {
        super(name, mac, "SIM-JFL", "SN-JFL-0001");
        addService(SERVICE, DATA, NOTIFY | WRITE);
    }

    /** One roll in a direction, over a distance in the roller's units. */
    public void roll(int direction, int distance) {
        count++;
        byte[] frame = new byte[]{(byte) 0xF5, 10, 0, 0, (byte) direction,
                (byte) (count % 255), (byte) (count / 255), (byte) (distance % 255), (byte) (distance / 255), 0};
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += frame[i] & 0xff;
        }
        frame[9] = (byte) sum;
        notifyValue(SERVICE, DATA, frame);
    }

    public int getCount() {
        return count;
    }

    @Override
    protected void tick() {
    }
}
