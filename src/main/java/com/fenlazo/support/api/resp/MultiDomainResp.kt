/*
 * Response carrying DisasterRecoveryStrategy entries in a list that starts empty rather than null.
 */
package com.fenlazo.support.api.resp

class MultiDomainResp {

    var disasterrecoverystrategy: ArrayList<DisasterRecoveryStrategy> = ArrayList()
}
