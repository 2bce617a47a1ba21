/*
 * Sets GSYVideoPlayer's global show type before a course video plays. It uses type 4 for outdoor
 * scene riding or for course ids at or above the VIDEO_SHOW_TYPE_CID system config value, and type
 * 0 otherwise.
 */
package com.fenlazo.bicycle.utils

import android.text.TextUtils
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.fenlazo.support.manager.SysConfigManager

class VideoShowTypeUtils {
    companion object {
        /**
         * 户外场景骑行，或课程id不小于系统配置 VIDEO_SHOW_TYPE_CID 时使用显示类型 4，否则使用默认类型
         *  @param courseId 课程id
         */
        fun setShowType(courseId: Long, isOutdoorSceneRiding: Boolean) {
            if (isOutdoorSceneRiding) {
                GSYVideoType.setShowType(4);
            } else {
                val sysValue =
                    SysConfigManager.getManager().getValueByCode("VIDEO_SHOW_TYPE_CID");
                if (TextUtils.isEmpty(sysValue)) {
                    GSYVideoType.setShowType(0);
                } else {
                    // With the config set to "1000", course 1000 gets 4 and course 999 gets 0; a
                    // non-numeric value such as "abc" gives null and falls back to 0.
                    sysValue.toLongOrNull()?.let {
                        if (courseId >= it) {
                            GSYVideoType.setShowType(4);
                        } else {
                            GSYVideoType.setShowType(0);
                        }
                    } ?: GSYVideoType.setShowType(0);
                }
            }
        }
    }
}
