// Stand-in for the unserved com.mic.permission library: its ROM check.
package com.mic.permission.rom;

import android.os.Build;

import java.util.Locale;

/** Tells which vendor ROM the device runs. */
public final class RomUtils {
    private RomUtils() {
    }

    /** True on a Huawei (or Honor) device. */
    public static boolean checkIsHuaweiRom() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        return maker.contains("HUAWEI") || maker.contains("HONOR");
    }
}
