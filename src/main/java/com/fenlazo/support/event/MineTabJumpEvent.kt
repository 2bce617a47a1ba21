/*
 * Event carrying a Mine-page tab code, which receivers compare against the companion's codes 0
 * (sport data) through 6 (coin center).
 */
package com.fenlazo.support.event

/**
 * 我的-tab跳转eventBus
 */
class MineTabJumpEvent (
        val code:Int
){
    /**
     * Codes are plain vals rather than const, so Kotlin can still use them in when branches, but
     * Java reads them through Companion getters.
     */
    companion object {
        /**
         *(我的-头像跳转-我的数据)
         */
        val TAB_CODE_SPORTDATA = 0

        /**
         * (我的-头像跳转-我的勋章)
         */
       val TAB_CODE_MEDAL = 1

        /**
         *(我的-头像跳转-我的训练记录)
         */
         val TAB_CODE_TRAIN_RECORD = 2

        /**
         *(我的-头像跳转-我的收藏)
         */
         val TAB_CODE_COLLECT = 3

        /**
         * (我的)
         */
         val TAB_CODE_MINE = 4

        /**
         *(我的-头像跳转-设置)
         */
         val TAB_CODE_SETTING = 5

        /**
         * 跳转到积分中心页
         */
        val TAB_CODE_COIN_CENTER = 6

    }
}
