// Stand-in for the scale SDK's stored-weighing record (cn.galvilio.icdevicemanager is not served).
package cn.galvilio.icdevicemanager.model.data;

import java.io.Serializable;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

public class ICWeightHistoryData implements Serializable {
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
    public double imp;
    public ICConstant.ICBFAType bfa_type;
}
