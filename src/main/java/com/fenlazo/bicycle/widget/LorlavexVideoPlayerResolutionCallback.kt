/*
 * Forwards each received integer to the player's changeVideoResolution.
 */
package com.fenlazo.bicycle.widget

class LorlavexVideoPlayerResolutionCallback(private val player: LorlavexVideoPlayer) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        player.changeVideoResolution(p1)
    }
}
