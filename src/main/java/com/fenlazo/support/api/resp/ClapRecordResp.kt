/*
 * Groups ClapResp entries under one timestamp; unlike the others here, it is not Serializable.
 */
package com.fenlazo.support.api.resp

class ClapRecordResp {
    var timestamp = 0L
    var clapUsers: ArrayList<ClapResp> = arrayListOf()
}
