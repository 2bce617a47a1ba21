// Stand-in for the scale SDK's characteristic property bits (cn.galvilio.icdevicemanager is not served).
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

public class ICBleUBaseModel {
    /** The GATT characteristic property bits. */
    public enum ICBleCharacteristicProperty {
        ICBleCharacteristicPropertyRead(0x02),
        ICBleCharacteristicPropertyWriteWithoutResponse(0x04),
        ICBleCharacteristicPropertyWrite(0x08),
        ICBleCharacteristicPropertyNotify(0x10),
        ICBleCharacteristicPropertyIndicate(0x20);

        private final int value;

        ICBleCharacteristicProperty(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
