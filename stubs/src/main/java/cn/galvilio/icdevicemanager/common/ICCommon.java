// Stand-in for the scale SDK's common helpers (cn.galvilio.icdevicemanager is not served).
package cn.galvilio.icdevicemanager.common;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

public class ICCommon {
    public static ICConstant.ICBFAType getDefaultBFAType() {
        return ICConstant.ICBFAType.ICBFATypeWLA01;
    }

    /** Kilograms to pounds, rounded to the given number of decimals. */
    public static double kg2lb(double kg, int precision) {
        double scale = Math.pow(10, precision);
        return Math.round(kg * 2.2046226 * scale) / scale;
    }
}
