/*
 * Holds the details of a BLE device. It can be filled field by field or copied from a bind
 * response, and every field starts with an empty string or a number default.
 */
package com.fenlazo.support.bean

import com.fenlazo.support.api.resp.BindDeviceResp

class BleDeviceInfo() {
    /**
     * Copies only the MAC, the name and the three revisions plus the model. The manufacturer,
     * serial, battery and ratio keep their defaults.
     */
    constructor(device: BindDeviceResp) : this() {
        mac = device.mac
        name = device.deviceName
        modelNumber = device.otaDeviceModel
        hardwareRevision = device.otaHardwareRelease
        firmwareRevision = device.otaFirmwareRelease
        softwareRevision = device.otaSoftwareRelease
    }

    var name: String = ""

    var mac: String = ""
    var manufacturerName: String = ""
    var modelNumber: String = ""
    var serialNumber: String = ""
    var hardwareRevision: String = ""
    var firmwareRevision: String = ""
    var softwareRevision: String = ""
    var battery: Int = 0
    var calorieReportRatio = 1  //默认卡路里系数
    override fun toString(): String {
        return "BleDeviceInfo(mac=$mac, manufacturerName=$manufacturerName, modelNumber=$modelNumber, serialNumber=$serialNumber, hardwareRevision=$hardwareRevision, firmwareRevision=$firmwareRevision, softwareRevision=$softwareRevision, battery=$battery)"
    }


}
