/*
 * One domain entry holding domain, ip and host strings, each empty until set.
 */
package com.fenlazo.support.api.resp

class MultiDomainStrategyDomain {

    var domain: String = ""
    var ip: String = ""
    var host: String = ""
}
