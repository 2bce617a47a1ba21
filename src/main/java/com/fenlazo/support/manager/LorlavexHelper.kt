package com.fenlazo.support.manager

import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.event.LoginUserChangedEvent
import com.fenlazo.support.reactivex.RxBus

/**
 * Session bookkeeping after the signed-in user's data is saved.
 */
internal object LorlavexHelper {
    /**
     * Marks the app as signed in (UserDataManager.isLogin) and tells subscribers which user it is.
     */
    fun saveLogin(userInfo: UserResp) {
        UserDataManager.getManager().setLogin(true)
        RxBus.send(LoginUserChangedEvent(userInfo))
    }
}
