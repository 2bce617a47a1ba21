// Stand-in for the scale SDK's coordinate record (cn.galvilio.icdevicemanager is not served); only passed through here.
package cn.galvilio.icdevicemanager.model.data;

public class ICCoordData {
    public boolean isStabilized;
    public long time;
}
