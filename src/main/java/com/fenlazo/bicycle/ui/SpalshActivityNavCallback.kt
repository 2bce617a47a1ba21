/*
 * Finishes the held splash activity when routing ends, whether the route was reached (onArrival)
 * or not found (onLost).
 */
package com.fenlazo.bicycle.ui

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback

/**
 * 路由结束后关闭启动页
 */
class SpalshActivityNavCallback(private val spalshActivity: SpalshActivity) : NavCallback() {
    override fun onArrival(postcard: Postcard?) {
        spalshActivity.finish()
    }

    override fun onLost(postcard: Postcard?) {
        super.onLost(postcard)
        spalshActivity.finish()
    }
}
