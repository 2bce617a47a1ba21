// Stand-in for the scale SDK's device handle (cn.galvilio.icdevicemanager is not served): a scale known by its mac.
package cn.galvilio.icdevicemanager.model.device;

public class ICDevice {
    public String macAddr;

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ICDevice)) {
            return false;
        }
        String other = ((ICDevice) o).macAddr;
        return macAddr == null ? other == null : macAddr.equalsIgnoreCase(other);
    }

    @Override
    public int hashCode() {
        return macAddr == null ? 0 : macAddr.toUpperCase().hashCode();
    }
}
