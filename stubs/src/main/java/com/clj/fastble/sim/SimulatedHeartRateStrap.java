// Stand-in for a heart-rate strap (a device): a simulated peripheral with the standard heart rate service, notifying its beats per minute.
package com.clj.fastble.sim;

/** Heart rate (180D/2A37: flags byte 0, then the rate as one byte) once a second, with battery and device information. */
public class SimulatedHeartRateStrap extends SimulatedEquipment {
    public static final String SERVICE = "0000180d-0000-1000-8000-00805f9b34fb";
    public static final String MEASUREMENT = "00002a37-0000-1000-8000-00805f9b34fb";

    private int bpm = 70;

    public SimulatedHeartRateStrap(String name, String mac) {
        super(name, mac, "SIM-HRM", "SN-HRM-0001");
        addService(SERVICE, MEASUREMENT, NOTIFY);
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public void sendMeasurement() {
        notifyValue(SERVICE, MEASUREMENT, new byte[]{0, (byte) bpm});
    }

    @Override
    protected void tick() {
        sendMeasurement();
    }
}
