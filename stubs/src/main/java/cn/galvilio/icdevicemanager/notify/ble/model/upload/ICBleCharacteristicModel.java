// Stand-in for the scale SDK's characteristic record (cn.galvilio.icdevicemanager is not served).
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

public class ICBleCharacteristicModel extends ICBleUBaseModel {
    public String characteristic;
    public Integer property;

    public ICBleCharacteristicModel(String characteristic, Integer property) {
        this.characteristic = characteristic;
        this.property = property;
    }
}
