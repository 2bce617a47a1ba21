// Stand-in for the scale SDK's setting commands (cn.galvilio.icdevicemanager is not served).
package cn.galvilio.icdevicemanager.notify.setting;

public class ICSettingPublishEvent {
    public enum ICSettingPublishCode {
        ICSettingPublishCodeSetScaleUnit, ICSettingPublishCodeSetUserInfo, ICSettingPublishCodeConfigWifi
    }
}
