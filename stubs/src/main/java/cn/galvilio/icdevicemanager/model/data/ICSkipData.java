// Stand-in for the scale SDK's skipping rope record (cn.galvilio.icdevicemanager is not served); only passed through here.
package cn.galvilio.icdevicemanager.model.data;

public class ICSkipData {
    public boolean isStabilized;
    public long time;
}
