/*
 * Supplies a key string on demand by asking a new YSJniUtil instance for it, passing the
 * application context.
 */
package com.fenlazo.support.api

import com.fenlazo.support.ndk.YSJniUtil
import com.fenlazo.support.utils.AppUtils


internal object ApiManagerAesKeyProvider : Function0<String> {

    override fun invoke(): String {
        return YSJniUtil().getAesKey("AES_KEY_PASSPHRASE", AppUtils.appContext)
    }
}
