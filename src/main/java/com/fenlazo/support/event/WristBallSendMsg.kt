package com.fenlazo.support.event

/**
 * A wristball message was sent.
 */
class WristBallSendMsg
