package com.fenlazo.support.event

/**
 * 一键登录事件
 */
data class OneKeyLoginEvent(
        /**
         * 1=弹出选择登陆方式窗口；
         * 2=唤起短信输入窗体；
         * 3=唤起您的自定义按钮等
        */
        val oneKeyEventCode: Int
)
