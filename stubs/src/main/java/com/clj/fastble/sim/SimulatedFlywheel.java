// Stand-in for the FL-DIY flywheel (a device): a simulated peripheral on service FFF0/FFF6 that answers the app's battery request with its level and takes the words it writes as glyph frames.
package com.clj.fastble.sim;

import java.io.ByteArrayOutputStream;

/**
 * Frames both ways are nineteen bytes whose last byte makes their sum a multiple of 256. The app
 * asks for the battery with a frame that starts A5 FF; the flywheel answers B7, the level in
 * percent, zeros and the check byte. Words come as A7 (begin), A3 (header: at 6 the number of
 * glyph parts, at 7 and 8 the CRC-16 of them, polynomial 8005, initial 0) and the parts A0, A1,
 * A2 (a sequence number and sixteen bytes of glyph columns). Each frame taken is answered B2 and
 * its command; one whose check byte, place or order is wrong, or a last part whose glyphs fail
 * the header's CRC, B1: start again.
 */
public class SimulatedFlywheel extends SimulatedEquipment {
    public static final String SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String DATA = "0000fff6-0000-1000-8000-00805f9b34fb";
    private static final int FRAME = 19;

    private int battery = 80;
    private final ByteArrayOutputStream glyphs = new ByteArrayOutputStream();
    private int parts;
    private int crc;

    public SimulatedFlywheel(String name, String mac) {
        super(name, mac, "SIM-FL", "SN-FL-0001");
        addService(SERVICE, DATA, NOTIFY | WRITE | WRITE_NO_RESPONSE);
    }

    public void setBatteryLevel(int percent) {
        battery = percent;
    }

    @Override
    public boolean onWrite(String serviceUuid, String characteristicUuid, byte[] value) {
        if (value.length == FRAME) {
            int sum = 0;
            for (byte b : value) {
                sum += b & 0xff;
            }
            int command = value[0] & 0xff;
            int answer = 0xB1;
            if (sum % 256 != 0) {
                command = 0;
            } else if (command == 0xA5) {
                answer = 0xB7;
                command = battery;
            } else if (command == 0xA7 || command == 0xA3) {
                glyphs.reset();
                parts = value[6] & 0xff;
                crc = (value[7] & 0xff) << 8 | value[8] & 0xff;
                answer = 0xB2;
            } else if (command >= 0xA0 && command <= 0xA2 && glyphs.size() / 16 < parts
                    && (value[1] & 0xff) == (glyphs.size() / 16 & 0xff)) {
                glyphs.write(value, 2, 16);
                boolean last = glyphs.size() / 16 == parts;
                if (!last || crc16(glyphs.toByteArray()) == crc) {
                    answer = 0xB2;
                }
            }
            byte[] frame = new byte[FRAME];
            frame[0] = (byte) answer;
            frame[1] = (byte) command;
            frame[FRAME - 1] = (byte) (256 - ((answer + command) & 0xff));
            notifyValue(SERVICE, DATA, frame);
        }
        return super.onWrite(serviceUuid, characteristicUuid, value);
    }

    private static int crc16(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= (b & 0xff) << 8;
            for (int i = 0; i < 8; i++) {
                crc = ((crc & 0x8000) != 0 ? crc << 1 ^ 0x8005 : crc << 1) & 0xffff;
            }
        }
        return crc;
    }

    @Override
    protected void tick() {
    }
}
