// Stand-in for the scale SDK's write request kinds (cn.galvilio.icdevicemanager is not served).
package cn.galvilio.icdevicemanager.notify.ble.model.publish;

public class ICBlePWriteDataModel {
    public enum ICBlePWriteDataType {
        ICBlePWriteDataTypeWriteWithResponse, ICBlePWriteDataTypeWriteWithoutResponse
    }
}
