// Stand-in for the scale SDK's balance of the weight between left and right (cn.galvilio.icdevicemanager is not served); only passed through here.
package cn.galvilio.icdevicemanager.model.data;

public class ICWeightCenterData {
    public boolean isStabilized;
    public long time;
}
