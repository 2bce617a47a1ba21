/*
 * Reports the periodic-deduction contract state; a state of 0, the default, reads as opened.
 */
package com.fenlazo.support.api.resp

class VipWxContractStateResp {
    var contractState = 0

    /**
     * 是否已开通周期性扣费 0 已开通  1未开通
     */
    val isHasOpenContract get() = contractState == 0
}
