/*
 * Defines compile-time string error codes for an unbound WeChat account, a blacklisted account, an
 * expired auth token and missing auth data, usable in when branches.
 */
package com.fenlazo.support.api

object ApiCodeConstants {
    /**
     * 未绑定微信
     */
    const val USER_WECHAT_NO_BIND = "user.wx_no_bind"

    /**
     * 账号黑名单
     */
    const val USER_ACCOUNT_IN_BLACK_LIST = "userblack.account_disable_by_violate"

    /**
     * 认证过期
     */
    const val AUTH_TOKEN_HAS_EXIPRED = "auth.token_has_exipred"

    /**
     * 认证查询不到数据
     */
    const val AUTH_ENCRYPTION_DATA_NOT_EXIST = "auth.encryption_data_not_exist";
}
