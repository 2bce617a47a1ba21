/*
 * A route callback used in two steps. When the first route arrives, it parses realPath.element as
 * a URI and navigates there with the given nav callback. If the first route is lost, the splash
 * activity is finished.
 */
package com.fenlazo.bicycle.ui

import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Ref

/**
 * 到达后再跳转到真实路径，失败时关闭启动页
 */
class SpalshActivityCheckNotificationJumpCallback(
    private val realPath: Ref.ObjectRef<String>,
    private val spalshActivity: SpalshActivity,
    private val navCallback: SpalshActivityNavCallback
) : NavCallback() {
    /**
     * Exceptions from parsing the path or from navigation are swallowed, and in that case the
     * splash activity is not finished here.
     */
    override fun onArrival(postcard: Postcard?) {
        try {
            ARouter.getInstance().build(
                (Uri.parse(realPath.element))
            ).navigation(spalshActivity, navCallback)
        } catch (e: Exception) {
        }
    }

    override fun onLost(postcard: Postcard?) {
        super.onLost(postcard)
        spalshActivity.finish()
    }
}
