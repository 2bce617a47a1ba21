/*
 * Supplies raw resource IDs for the voice prompts of a heart-rate run course, one function per
 * course event. Several events have multiple recordings, and each call picks one uniformly at
 * random with IntRange.random(), so repeated prompts vary. The object keeps no state, and callers
 * are expected to play the returned resource.
 */
package com.fenlazo.bicycle.ui.train.hiit

import lorlavex.yesoulmobile.R

/**
 * 心率跑声音语音
 */
internal object HeartbeatRunRes {
    /**开始课程*/
    fun getCourseStartVideo() = if ((0..1).random() == 0) R.raw.heart_rate_run_course_start_1 else R.raw.heart_rate_run_course_start_2

    /**课程进行到50%进度*/
    fun getCourseDurationPercent50Video() = if ((0..1).random() == 0) R.raw.heart_rate_run_course_50_percent_1 else R.raw.heart_rate_run_course_50_percent_2

    /**课程阶段，远低于目标心率*/
    fun getCoursePhaseTargetLessThanSelf() = (0..2).random().run {
        // (0..2) is inclusive, giving 0, 1 or 2 with equal chance, so each of the three recordings
        // is picked about one time in three.
        if (this == 0) {
            R.raw.heart_rate_run_course_target_less_than_self_1
        } else if (this == 1) {
            R.raw.heart_rate_run_course_target_less_than_self_2
        } else {
            // Reached only when the random value is 2.
            R.raw.heart_rate_run_course_target_less_than_self_3
        }
    }

    /**课程阶段，达到目标心率*/
    fun getCoursePhaseTargetAchieved() = (0..2).random().run {
        // Same inclusive three-way pick as the lower-than-target prompt.
        if (this == 0) {
            R.raw.heart_rate_run_course_target_achieved_1
        } else if (this == 1) {
            R.raw.heart_rate_run_course_target_achieved_2
        } else {
            R.raw.heart_rate_run_course_target_achieved_3
        }
    }

    /**课程阶段，某阶段没达成目标*/
    fun getCoursePhaseTargetNotReached() = R.raw.heart_rate_run_course_target_not_reached

    /**课程阶段，目标心率上调或下调*/
    fun getCoursePhaseTargetChangeVideo(isUp: Boolean) =
        if (isUp) R.raw.heart_rate_run_course_target_up else R.raw.heart_rate_run_course_target_down

    /**课程阶段，训练效率评价*/
    fun getCourseTrainEfficientOpinion() = (0..3).random().run {
        // (0..3) yields four values, one per recording; for example a draw of 3 falls through
        // every comparison and selects the fourth opinion.
        if (this == 0) {
            R.raw.heart_rate_run_course_efficient_opinion_1
        } else if (this == 1) {
            R.raw.heart_rate_run_course_efficient_opinion_2
        } else if (this == 2) {
            R.raw.heart_rate_run_course_efficient_opinion_3
        } else {
            R.raw.heart_rate_run_course_efficient_opinion_4
        }
    }

    /**结束课程*/
    fun getCourseEndVideo() = R.raw.heart_rate_run_course_end_1
}
