// Stand-in for a broadcast weighing scale (a device): a simulated peripheral named ADV that carries each weighing in its advertisement, as the app's weighing screen reads it.
package com.clj.fastble.sim;

/**
 * The manufacturer data of the advertisement: CA, version, length, product id (4 bytes), type
 * (0 weight scale, 1 body-fat scale), attributes (bit 0 stable; bits 1-2 precision, 00 a tenth;
 * bits 3-4 unit, 00 kg), serial number of the weighing, weight in tenths of a kilogram (2 bytes),
 * impedance (2 bytes), and a checksum (the low byte of the sum of the bytes before it).
 */
public class SimulatedBroadcastScale extends BlePeripheral {
    private int serial;

    public SimulatedBroadcastScale(String mac) {
        super("ADV", mac);
    }

    /** Steps on: from now on it advertises this weighing as stable, with a new serial number. */
    public void weigh(double kg, int impedance) {
        serial = (serial + 1) & 0xff;
        int tenths = (int) Math.round(kg * 10);
        byte[] data = new byte[]{
                (byte) 0xCA, 1, 13, 0, 0, 0, 1, 1, 0x01, (byte) serial,
                (byte) (tenths >> 8), (byte) tenths, (byte) (impedance >> 8), (byte) impedance, 0};
        int sum = 0;
        for (int i = 0; i < data.length - 1; i++) {
            sum += data[i] & 0xff;
        }
        data[data.length - 1] = (byte) sum;
        setManufacturerData(data);
    }
}
