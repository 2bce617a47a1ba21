package com.fenlazo.support.api.resp

/**
 * Whether a WeChat user is bound to the account.
 */
class WechatBindStatusResp {
    var isBind: Boolean = false
}
