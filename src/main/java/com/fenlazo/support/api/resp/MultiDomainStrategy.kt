/*
 * Groups MultiDomainStrategyDomain entries under a type string, with an empty list and empty type
 * by default.
 */
package com.fenlazo.support.api.resp

class MultiDomainStrategy {

    var type: String = ""
    var list: ArrayList<MultiDomainStrategyDomain> = ArrayList()
}
