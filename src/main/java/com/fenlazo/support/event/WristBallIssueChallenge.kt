package com.fenlazo.support.event

/**
 * A wristball challenge was issued.
 */
class WristBallIssueChallenge
