// Stand-in for the scale SDK's kitchen scale record (cn.galvilio.icdevicemanager is not served); only passed through here.
package cn.galvilio.icdevicemanager.model.data;

public class ICKitchenScaleData {
    public boolean isStabilized;
    public long time;
}
