package com.fenlazo.support.event

/**
 * The device paired to the user changed; [isUnbind] true when it was removed.
 */
class UserPairDeviceChangedEvent(
        val smartDeviceId: Int,
        val deviceName: String,
        val deviceMac: String,
        val isUnbind: Boolean
)
