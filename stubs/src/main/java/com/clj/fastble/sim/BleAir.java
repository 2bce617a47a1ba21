// Stand-in part of the FastBle stand-in: the simulated radio range, the peripherals a scan can find on this host.
package com.clj.fastble.sim;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The peripherals in range. A host (a test, the start runner) adds the equipment it simulates;
 * the library stand-in scans and connects to these alone.
 */
public final class BleAir {
    private static final List<BlePeripheral> PERIPHERALS = new CopyOnWriteArrayList<>();

    private BleAir() {
    }

    public static void add(BlePeripheral peripheral) {
        remove(peripheral.getMac());
        PERIPHERALS.add(peripheral);
        ShadowGattJoin.install(peripheral.getMac(), peripheral);
    }

    public static void remove(String mac) {
        BlePeripheral old = find(mac);
        if (old != null) {
            old.dropConnection();
            PERIPHERALS.remove(old);
            ShadowGattJoin.install(old.getMac(), null);
        }
    }

    /** Takes every peripheral out of range (their links drop) and ends any scan. */
    public static void clear() {
        for (BlePeripheral peripheral : all()) {
            remove(peripheral.getMac());
        }
        com.clj.fastble.BleManager.getInstance().cancelScan();
    }

    public static BlePeripheral find(String mac) {
        if (mac == null) {
            return null;
        }
        for (BlePeripheral peripheral : PERIPHERALS) {
            if (mac.equalsIgnoreCase(peripheral.getMac())) {
                return peripheral;
            }
        }
        return null;
    }

    public static List<BlePeripheral> all() {
        return new ArrayList<>(PERIPHERALS);
    }
}
