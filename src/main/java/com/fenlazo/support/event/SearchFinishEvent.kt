/*
 * Event marking a finished search for the given smart device id.
 */
package com.fenlazo.support.event

data class SearchFinishEvent(
        val smartDeviceId:Int
) {

}
