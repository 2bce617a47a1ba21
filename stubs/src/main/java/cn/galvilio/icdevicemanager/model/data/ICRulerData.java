// Stand-in for the scale SDK's tape ruler record (cn.galvilio.icdevicemanager is not served); only passed through here.
package cn.galvilio.icdevicemanager.model.data;

public class ICRulerData {
    public boolean isStabilized;
    public long time;
}
