/*
 * Passes each text it is given on to the player's sendDanmu.
 */
package com.fenlazo.bicycle.widget

internal class DanmuSendCallback(
    private val player: BaseVideoPlayer
) : (String) -> Unit {
    override fun invoke(text: String) {
        player.sendDanmu(text)
    }
}
