// Stand-in for a body-fat scale (a device): a simulated peripheral speaking the frames the first commit's Migu scale worker parses.
package cn.galvilio.icdevicemanager.sim;

import com.clj.fastble.sim.BlePeripheral;

/**
 * Service FFF0: FFF1 notifies weight frames (0xDB, length, type 1, weight in 0.01 kg, impedance,
 * time, stability: 0 live, 1 half stable, 2 stable), FFF2 takes the app's 0xBD frames, which end
 * in an XOR checksum of all bytes before it.
 */
public class ICSimulatedScale extends BlePeripheral {
    public static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";

    private int userHeightCm;
    private int userAge;
    private long clockSeconds;

    public ICSimulatedScale(String name, String mac) {
        super(name, mac);
        addService(SERVICE, NOTIFY, BlePeripheral.NOTIFY, WRITE, BlePeripheral.WRITE | BlePeripheral.WRITE_NO_RESPONSE);
    }

    /** Takes a 0xBD frame: command 0 sets the user (height, age), command 1 the clock. */
    @Override
    public boolean onWrite(String serviceUuid, String characteristicUuid, byte[] value) {
        if (value.length < 4 || value[0] != (byte) 0xBD) {
            return false;
        }
        byte xor = 0;
        for (int i = 0; i < value.length - 1; i++) {
            xor ^= value[i];
        }
        if (xor != value[value.length - 1]) {
            return false;
        }
        if (value[2] == 0 && value.length >= 6) {
            userHeightCm = value[3] & 0xff;
            userAge = value[4] & 0xff;
        } else if (value[2] == 1 && value.length >= 8) {
            clockSeconds = ((value[3] & 0xffL) << 24) | ((value[4] & 0xffL) << 16) | ((value[5] & 0xffL) << 8) | (value[6] & 0xffL);
        }
        return true;
    }

    public int getUserHeightCm() {
        return userHeightCm;
    }

    public int getUserAge() {
        return userAge;
    }

    public long getClockSeconds() {
        return clockSeconds;
    }

    /** Sends one weight frame. */
    public void sendWeight(double weightKg, int impedance, int stability) {
        int raw = (int) Math.round(weightKg * 100);
        byte[] frame = new byte[]{
                (byte) 0xDB, 10, 1,
                (byte) (raw >> 8), (byte) raw,
                (byte) (impedance >> 8), (byte) impedance,
                (byte) (clockSeconds >> 24), (byte) (clockSeconds >> 16), (byte) (clockSeconds >> 8), (byte) clockSeconds,
                (byte) stability};
        notifyValue(SERVICE, NOTIFY, frame);
    }

    /** A weighing: a live frame, then the stable frame with the measured impedance. */
    public void weigh(double weightKg, int impedance) {
        sendWeight(weightKg, 0, 0);
        sendWeight(weightKg, impedance, 2);
    }
}
