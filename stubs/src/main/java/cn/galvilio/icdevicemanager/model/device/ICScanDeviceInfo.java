// Stand-in for the scale SDK's scan result (cn.galvilio.icdevicemanager is not served).
package cn.galvilio.icdevicemanager.model.device;

public class ICScanDeviceInfo {
    public String name;
    public String macAddr;
    public int rssi;

    public String getName() {
        return name;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public int getRssi() {
        return rssi;
    }
}
