/*
 * Shared key names for parameters passed along with route navigation, so the sending and receiving
 * pages read the same strings. EXTRA_LOGIN_NEED is an integer flag rather than a key.
 */
package com.fenlazo.support.ARouter

object ARouterParamKeys {
    const val TARGET_PATH = "targetPath"
    const val EXTRA_LOGIN_NEED = 1
    const val DATA = "data"
    const val URL = "url"
    const val CAN_SHARE = "canShare"
    const val NEED_TRANSLUCENT = "needTranslucent"
    const val TITLE = "title"
    const val COURSE_ID = "courseId"
    const val HUODONG_ID = "huodongId"
    const val ID = "id"
    const val COURSE = "course"
    const val COURSE_GROUP_ID = "courseGroupId"
}
