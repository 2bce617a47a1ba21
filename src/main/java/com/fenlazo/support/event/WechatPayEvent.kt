package com.fenlazo.support.event

/**
 * The WeChat pay result: [errorCode] 0 paid, -1 failed, -2 cancelled.
 */
class WechatPayEvent(val errorCode: Int)
