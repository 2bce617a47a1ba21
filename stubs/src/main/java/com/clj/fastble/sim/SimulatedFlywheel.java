// Stand-in for the FL-DIY flywheel (a device): a simulated peripheral on service FFF0/FFF6 that answers the app's battery request with its level.
package com.clj.fastble.sim;

/**
 * Frames both ways are nineteen bytes whose last byte makes their sum a multiple of 256. The app
 * asks for the battery with a frame that starts A5 FF; the flywheel answers B7, the level in
 * percent, zeros and the check byte.
 */
public class SimulatedFlywheel extends SimulatedEquipment {
    public static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String DATA = "0000fff6-0000-1000-8000-00805f9b34fb";
    private static final int FRAME = 19;

    private int battery = 80;

    public SimulatedFlywheel(String name, String mac) {
        super(name, mac, "SIM-FL", "SN-FL-0001");
        addService(SERVICE, DATA, NOTIFY | WRITE | WRITE_NO_RESPONSE);
    }

    public void setBatteryLevel(int percent) {
        battery = percent;
    }

    @Override
    public boolean onWrite(String serviceUuid, String characteristicUuid, byte[] value) {
        if (value.length == FRAME && (value[0] & 0xff) == 0xA5 && (value[1] & 0xff) == 0xFF) {
            byte[] answer = new byte[FRAME];
            answer[0] = (byte) 0xB7;
            answer[1] = (byte) battery;
            answer[FRAME - 1] = (byte) (256 - ((0xB7 + battery) & 0xff));
            notifyValue(SERVICE, DATA, answer);
        }
        return super.onWrite(serviceUuid, characteristicUuid, value);
    }

    @Override
    protected void tick() {
    }
}
