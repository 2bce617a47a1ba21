package com.fenlazo.support.event

/**
 * The wristball fight status changed.
 */
class WristBallChangeFightStatus
