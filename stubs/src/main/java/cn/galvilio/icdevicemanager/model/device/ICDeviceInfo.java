// Stand-in for the scale SDK's device information record (cn.galvilio.icdevicemanager is not served).
package cn.galvilio.icdevicemanager.model.device;

public class ICDeviceInfo {
    public String mac;
    public String model;
    public String sn;
    public String firmwareVer;
    public String hardwareVer;
    public String softwareVer;
    public String manufactureName;
}
