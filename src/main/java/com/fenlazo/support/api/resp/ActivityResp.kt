/*
 * Carries the highest activity id with challenge and cycling challenge lists, nullable but empty
 * by default.
 */
package com.fenlazo.support.api.resp

data class ActivityResp (
    val maxActId: Int,
    val challengeActivities: List<ChallengeActivity>? = mutableListOf(),
    val cyclingChallengeActivities: List<HuodongResp>? = mutableListOf()
)
