/*
 * Carries a WeChat contract pre-entrust id and a business type defaulting to 12.
 */
package com.fenlazo.support.api.resp

class VipWxContractPureResp {
    var preEntrustWebId: String = ""
    //默认目前为12
    var businessType: Int = 12
}
