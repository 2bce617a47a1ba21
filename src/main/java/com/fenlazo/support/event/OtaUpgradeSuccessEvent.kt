/*
 * Event giving the upgrade outcome for a device's id and mac address.
 */
package com.fenlazo.support.event

class OtaUpgradeSuccessEvent(
        val id:Long,
        val mac:String,
        val isSuccess:Boolean) {


}
