/*
 * Immutable data class with no defaults, so every field must be given.
 */
package com.fenlazo.support.api.resp

data class WristBallChallengeResp(
    val avatar: String,
    val name: String,
    val roting: String,
    val isChallenge: Boolean
)
