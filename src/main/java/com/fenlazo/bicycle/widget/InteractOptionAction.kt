/*
 * Submit success action that posts the chosen option's name as a chat message through the player.
 */
package com.fenlazo.bicycle.widget

import com.fenlazo.support.api.resp.CourseInteractUser

//问题 选项 处理 问题提交
class InteractOptionAction (private   val player: BaseVideoPlayer,private  val data: CourseInteractUser): () -> Unit {
    override fun invoke() {
        player.sendMessage(data.optionName)
    }
}
