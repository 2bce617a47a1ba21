package com.fenlazo.support.event

/**
 * The wristball speed passed the record.
 */
class WristBallRotatingSurpass
