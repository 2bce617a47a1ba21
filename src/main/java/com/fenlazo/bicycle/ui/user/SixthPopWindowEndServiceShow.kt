/*
 * When invoked, passes the given banner's id to the user data manager's end-service-show setter.
 */
package com.fenlazo.bicycle.ui.user

import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.manager.UserDataManager

internal class SixthPopWindowEndServiceShow(
    private val first: BannerV4Resp,
) : () -> Unit {
    override fun invoke() {
        UserDataManager.getManager().setEndServiceShow(first.id)
    }
}
