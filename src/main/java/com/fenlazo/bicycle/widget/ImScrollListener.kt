/*
 * Keeps the player's IM read-tracking state in step with the chat list's scrolling: the furthest
 * position seen, the near-bottom and at-bottom flags, and a changeState call whenever the read
 * mark advances or scrolling stops.
 */
package com.fenlazo.bicycle.widget

import androidx.recyclerview.widget.RecyclerView

class ImScrollListener(private val player: BaseVideoPlayer) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        player. nowPos = player.imManager.findLastVisibleItemPosition()
        //记录读取到了那个位置
        //如果当前的位置已经滑到了最底部
        if (player. nowPos > player.readPos) {
            player.  readPos = player. nowPos
            player. changeState()
        }

        //判断当前是否滑动到底部
        player.isBottomIm = player.imManager.findLastCompletelyVisibleItemPosition() == player.imManager.itemCount - 1|| player.imManager.findLastCompletelyVisibleItemPosition() == player.imManager.itemCount - 2

        //当前是否在底部
        player. canScroll =    player. nowPos == player.imData.size - 1


    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            player. changeState()
        }
    }
}
