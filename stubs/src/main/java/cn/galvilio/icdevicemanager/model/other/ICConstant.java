// Stand-in for the scale SDK's constants (cn.galvilio.icdevicemanager is not served): the enums and callbacks its callers use.
package cn.galvilio.icdevicemanager.model.other;

import cn.galvilio.icdevicemanager.model.device.ICDevice;

public class ICConstant {
    public enum ICBleState {
        ICBleStateUnknown, ICBleStateUnsupported, ICBleStateUnauthorized, ICBleStatePoweredOff, ICBleStatePoweredOn
    }

    public enum ICDeviceConnectState {
        ICDeviceConnectStateConnected, ICDeviceConnectStateDisconnected
    }

    public enum ICSexType {
        ICSexTypeUnknown, ICSexTypeMale, ICSexTypeFemal
    }

    public enum ICPeopleType {
        ICPeopleTypeNormal, ICPeopleTypeSportman
    }

    public enum ICBFAType {
        ICBFATypeWLA01(0), ICBFATypeWLA02(1), ICBFATypeWLA03(2), ICBFATypeWLA04(3);

        private final int value;

        ICBFAType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ICWeightUnit {
        ICWeightUnitKg(0), ICWeightUnitLb(1), ICWeightUnitSt(2), ICWeightUnitJin(3);

        private final int value;

        ICWeightUnit(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ICRulerUnit {
        ICRulerUnitCM, ICRulerUnitInch, ICRulerUnitFtInch
    }

    public enum ICRulerMeasureMode {
        ICRulerMeasureModeLength, ICRulerMeasureModeGirth
    }

    public enum ICKitchenScaleUnit {
        ICKitchenScaleUnitG, ICKitchenScaleUnitMl, ICKitchenScaleUnitLb, ICKitchenScaleUnitOz
    }

    public enum ICConfigWifiState {
        ICConfigWifiStateSuccess, ICConfigWifiStateWifiConnecting, ICConfigWifiStateServerConnecting, ICConfigWifiStateFail
    }

    public enum ICUpgradeStatus {
        ICUpgradeStatusSuccess, ICUpgradeStatusUpgrading, ICUpgradeStatusFail, ICUpgradeStatusFailNotSupport
    }

    public enum ICMeasureStep {
        ICMeasureStepMeasureWeightData, ICMeasureStepMeasureCenterData, ICMeasureStepAdcStart, ICMeasureStepAdcResult,
        ICMeasureStepHrStart, ICMeasureStepHrResult, ICMeasureStepMeasureOver
    }

    public enum ICSettingCallBackCode {
        ICSettingCallBackCodeSuccess, ICSettingCallBackCodeSDKNotInit, ICSettingCallBackCodeSDKNotSupport,
        ICSettingCallBackCodeDeviceNotFound, ICSettingCallBackCodeFunctionIsNotSupport, ICSettingCallBackCodeDeviceDisConnected,
        ICSettingCallBackCodeInvalidParameter
    }

    public enum ICAddDeviceCallBackCode {
        ICAddDeviceCallBackCodeSuccess, ICAddDeviceCallBackCodeFailedAndSDKNotInit, ICAddDeviceCallBackCodeFailedAndExist,
        ICAddDeviceCallBackCodeFailedAndDeviceParamError
    }

    public enum ICRemoveDeviceCallBackCode {
        ICRemoveDeviceCallBackCodeSuccess, ICRemoveDeviceCallBackCodeFailedAndSDKNotInit, ICRemoveDeviceCallBackCodeFailedAndNotExist,
        ICRemoveDeviceCallBackCodeFailedAndDeviceParamError
    }

    public interface ICAddDeviceCallBack {
        void onCallBack(ICDevice device, ICAddDeviceCallBackCode code);
    }

    public interface ICRemoveDeviceCallBack {
        void onCallBack(ICDevice device, ICRemoveDeviceCallBackCode code);
    }
}
