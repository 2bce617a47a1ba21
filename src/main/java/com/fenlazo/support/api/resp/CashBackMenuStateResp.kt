package com.fenlazo.support.api.resp

/**
 * Any isJoin other than 1 shows the sign tip; only showMenu 1 shows the menu.
 */
class CashBackMenuStateResp{
    var url = ""

    /**
     * 0-未参与  1-参与
     * 是否参与 签到返现 活动
     */
    var isJoin = 0
        set(value) {
            field = value
        }

    /**
     * 0-不展示 1-展示
     * 是否展示 签到返现 活动菜单
     */
    var showMenu = 0

    /**
     *是否需要显示 Sign 按鈕 的提示
     */
    fun isNeedShowSignButtonTip() = isJoin != 1

    /**
     *是否需要 显示 活动菜单
     */
    val isNeedShowMenu get() = showMenu == 1
}
