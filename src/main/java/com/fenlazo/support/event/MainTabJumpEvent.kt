/*
 * Event carrying a main tab code, which receivers compare against the companion's codes 0 (index)
 * through 4 (mine).
 */
package com.fenlazo.support.event

/**
 * 课程表&发现页-tab跳转eventBus
 */
class MainTabJumpEvent (
        val code:Int
) {
    /**
     * Codes are plain vals rather than const, so Java callers read them through Companion getters.
     */
    companion object {
        /**
         *跳转到 --- 未登录时的课程
          */
        val TAB_CODE_INDEX = 0

        /**
         * 跳转到“课程”--登录用户
         */
        val TAB_CODE_SPORT = 1

        /**
         * 直播课程
         */
        val TAB_CODE_LIVE = 2

        /**
         * 发现
         */
        val TAB_CODE_FIND = 3

        /**
         * 我的
         */
        val TAB_CODE_MINE = 4

    }
}
