package com.fenlazo.support.constant

/**
 * Values the app and the server share: course train modes, course kinds, filter ids, timings.
 */
object AppConstants {
    /** A training shorter than this (seconds) keeps no record; factory settings may lower it. */
    @JvmField
    var TRAINING_RECORD_REQUIRED_MIN_SECOND = 180

    /** A live course within this many ms of its start shows a countdown instead of booking. */
    const val COURSE_REMIND_MIN_TIME_BEFORE_BEGIN_NEW = 10 * 60 * 1000L

    /** The "all" entry of a course filter. */
    const val FILTER_ALL_ID = -1

    /** courseType of a paid course. */
    const val COURSE_TYPE_CHARGE_STR = "1"

    /** Id of the scoring phase that ends a score course. */
    const val SCORE_END_ID = -1

    // Course train modes (the course's "mode"): which reading the course's targets are set in.
    /** Bike, power (percent of FTP). */
    const val COURSE_TRAIN_MODE_POWER = 1
    /** Bike, heart rate. */
    const val COURSE_TRAIN_MODE_HEART = 2
    /** Bike, cadence. */
    const val COURSE_TRAIN_MODE_RPM = 3
    /** Bike, power in five zones. */
    const val COURSE_TRAIN_MODE_BIKE_POWER_FIVE = 4
    /** Bike, power zones shown as a ring. */
    const val COURSE_TRAIN_MODE_BIKE_POWER_RING = 5
    /** Treadmill, speed. */
    const val COURSE_TRAIN_MODE_RUN_SPEED = 6
    /** Treadmill, heart rate. */
    const val COURSE_TRAIN_MODE_RUN_HEART = 7
    /** Rowing machine, stroke rate. */
    const val COURSE_TRAIN_MODE_ROWING_MACHING_RPM = 8
    /** Rowing machine, heart rate. */
    const val COURSE_TRAIN_MODE_ROWING_MACHING_HEART = 9
    /** Elliptical, cadence. */
    const val COURSE_TRAIN_MODE_ELLIPTICAL_RPM = 10
    /** Elliptical, heart rate. */
    const val COURSE_TRAIN_MODE_ELLIPTICAL_HEART = 11
    /** Elliptical, power. */
    const val COURSE_TRAIN_MODE_ELLIPTICAL_POWER = 12

    /**
     * Course kinds (courseKindType). 0 is an ordinary course, 5 a thematic course, and 6 is also
     * counted as free training by CourseResp.
     */
    object CourseKindType {
        const val OUTDOOR_SCENE_RIDING = 1
        const val FREE_TRAIN = 2
        const val TWELVE_TRAIN = 3
        const val FREE_ROWING = 7
        const val FREE_TRAIN_AB_ROLLER = 8
        const val FREE_TRAIN_AB_ROLLER_CUSTOM = 9
        const val FREE_TRAIN_ELLIPTICAL = 10
        const val HEARTBEAT_RUN = 11
    }

    /** Video resolution the user picks in settings. */
    object VideoResolutionRatioType {
        const val HD = 1
        const val SD = 2
    }
}
