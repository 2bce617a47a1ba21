/*
 * Three Long ids for a clap's user, training and course, each defaulting to 0.
 */
package com.fenlazo.support.api.resp

data class ClapsAddResp(
    var clapUserTrainingId: Long = 0,
    var clapUserId: Long = 0,
    var courseId: Long = 0
)
