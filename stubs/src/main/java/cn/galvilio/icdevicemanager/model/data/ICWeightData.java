// Stand-in for the scale SDK's weighing record (cn.galvilio.icdevicemanager is not served).
package cn.galvilio.icdevicemanager.model.data;

import java.io.Serializable;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

public class ICWeightData implements Serializable, Cloneable {
    public boolean isStabilized;
    public boolean isSupportHR;
    public int weight_g;
    public double weight_kg;
    public double weight_lb;
    public int weight_st;
    public double weight_st_lb;
    public int precision_kg;
    public int precision_lb;
    public int precision_st_lb;
    public int kg_scale_division;
    public int lb_scale_division;
    public int electrode;
    public long time;
    public int hr;
    public double imp;
    public double bmi;
    public double bodyFatPercent;
    public double subcutaneousFatPercent;
    public double visceralFat;
    public double musclePercent;
    public double bmr;
    public double boneMass;
    public double moisturePercent;
    public int physicalAge;
    public double proteinPercent;
    public double smPercent;
    public ICConstant.ICBFAType bfa_type;

    @Override
    public ICWeightData clone() {
        try {
            return (ICWeightData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
