package com.fenlazo.bicycle.widget

internal class VideoSendPopwindowCallback(
    private val player: BaseVideoPlayer
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Sends the typed text to the course chat room as a plain message.
        player.sendMessage(text)
    }
}
