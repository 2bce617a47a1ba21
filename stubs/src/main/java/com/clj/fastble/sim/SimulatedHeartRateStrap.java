// Stand-in for a heart-rate strap (a device): a simulated peripheral with the standard heart rate service, notifying its beats per minute.
package com.clj.fastble.sim;

import android.os.Handler;
import android.os.Looper;

/** Heart rate (180D/2A37: flags byte 0, then the rate as one byte) once a second, and battery (180F). */
public class SimulatedHeartRateStrap extends BlePeripheral {
    public static final String SERVICE = "0000180d-0000-1000-8000-00805f9b34fb";
    public static final String MEASUREMENT = "00002a37-0000-1000-8000-00805f9b34fb";
    public static final String SERVICE_BATTERY = "0000180f-0000-1000-8000-00805f9b34fb";
    public static final String BATTERY_LEVEL = "00002a19-0000-1000-8000-00805f9b34fb";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int bpm = 70;

    private final Runnable clock = new Runnable() {
        @Override
        public void run() {
            if (!isConnected()) {
                return;
            }
            sendMeasurement();
            handler.postDelayed(this, 1000);
        }
    };

    public SimulatedHeartRateStrap(String name, String mac) {
        super(name, mac);
        addService(SERVICE, MEASUREMENT, NOTIFY);
        addService(SERVICE_BATTERY, BATTERY_LEVEL, READ);
        setValue(SERVICE_BATTERY, BATTERY_LEVEL, new byte[]{80, 0});
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public void sendMeasurement() {
        notifyValue(SERVICE, MEASUREMENT, new byte[]{0, (byte) bpm});
    }

    @Override
    protected void onConnected() {
        handler.removeCallbacks(clock);
        handler.postDelayed(clock, 1000);
    }

    @Override
    protected void onDisconnected() {
        handler.removeCallbacks(clock);
    }
}
