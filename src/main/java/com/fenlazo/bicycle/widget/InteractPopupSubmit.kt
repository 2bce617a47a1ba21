/*
 * Submits a chosen interactive-course option together with the player's course, training,
 * live-mode, nickname and gender data; success echoes the option to chat and failure is ignored.
 */
package com.fenlazo.bicycle.widget

import androidx.lifecycle.LifecycleOwner
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseInteractUser

//互动课选项提交 【互动课】
class InteractPopupSubmit(private  val player: BaseVideoPlayer) : (CourseInteractUser) -> Unit {
    override fun invoke(data: CourseInteractUser) {
        ApiManager.getInstance().submitCourseInteract(
                player.courseId,
                player.trainingId,
                (player.getCurrentPosition() / 1000).toInt(),
                player.isInLiveMode,//是否是直播
                player.myNickName,
                data.no,
                data.optionName,
                data.id,
                if (player.userMale) 0 else 1,
                InteractOptionAction(player, data),
                InteractSubmitFailureHandler,
                player.activity as LifecycleOwner)
    }

}
