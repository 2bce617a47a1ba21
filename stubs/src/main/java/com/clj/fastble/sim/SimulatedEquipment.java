// Stand-in for fitness equipment (a device): the part every simulated machine shares, its battery, device information and a one-second clock while linked.
package com.clj.fastble.sim;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;

/** Battery (180F/2A19, two bytes, the first the level) and device information (180A) strings. */
public abstract class SimulatedEquipment extends BlePeripheral {
    public static final String SERVICE_BATTERY = "0000180f-0000-1000-8000-00805f9b34fb";
    public static final String BATTERY_LEVEL = "00002a19-0000-1000-8000-00805f9b34fb";
    public static final String SERVICE_DEVICE_INFO = "0000180a-0000-1000-8000-00805f9b34fb";
    public static final String MANUFACTURER = "00002a29-0000-1000-8000-00805f9b34fb";
    public static final String MODEL = "00002a24-0000-1000-8000-00805f9b34fb";
    public static final String SERIAL = "00002a25-0000-1000-8000-00805f9b34fb";
    public static final String HARDWARE = "00002a27-0000-1000-8000-00805f9b34fb";
    public static final String FIRMWARE = "00002a26-0000-1000-8000-00805f9b34fb";
    public static final String SOFTWARE = "00002a28-0000-1000-8000-00805f9b34fb";

    private static final long TICK_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable clock = new Runnable() {
        @Override
        public void run() {
            if (!isConnected()) {
                return;
            }
            tick();
            handler.postDelayed(this, TICK_MS);
        }
    };

    protected SimulatedEquipment(String name, String mac, String model, String serial) {
        super(name, mac);
        addService(SERVICE_BATTERY, BATTERY_LEVEL, READ | NOTIFY);
        addService(SERVICE_DEVICE_INFO, MANUFACTURER, READ, MODEL, READ, SERIAL, READ, HARDWARE, READ, FIRMWARE, READ, SOFTWARE, READ);
        setBattery(90);
        setInfo(MANUFACTURER, "Simulated");
        setInfo(MODEL, model);
        setInfo(SERIAL, serial);
        setInfo(HARDWARE, "1.0");
        setInfo(FIRMWARE, "1.0.0");
        setInfo(SOFTWARE, "1.0.0");
    }

    public final void setBattery(int percent) {
        // Unlike the one-byte Battery Level characteristic of the Bluetooth standard, this value
        // is two bytes, the level then a zero, and the percent is not held to 0-100 but cut to its
        // low eight bits.
        setValue(SERVICE_BATTERY, BATTERY_LEVEL, new byte[]{(byte) percent, 0});
    }

    protected final void setInfo(String characteristic, String text) {
        setValue(SERVICE_DEVICE_INFO, characteristic, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Once a second while a central is linked. */
    protected abstract void tick();

    @Override
    protected void onConnected() {
        handler.removeCallbacks(clock);
        handler.postDelayed(clock, TICK_MS);
    }

    @Override
    protected void onDisconnected() {
        handler.removeCallbacks(clock);
    }
}
