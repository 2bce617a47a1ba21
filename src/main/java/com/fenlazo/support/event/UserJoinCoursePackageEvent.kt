package com.fenlazo.support.event

/**
 * 用户报名or退出课程包，状态发生变化
 */
class UserJoinCoursePackageEvent (
        val isJoin:Boolean
)
