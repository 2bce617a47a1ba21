/*
 * Event reporting, as one boolean flag, whether the network is available.
 */
package com.fenlazo.support.event

data class NetworkChangeEvent(
        val isAvailable:Boolean
){
}
