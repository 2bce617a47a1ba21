package com.fenlazo.support.event

/**
 * A wristball challenge has a result.
 */
class WristBallChallengeResult
