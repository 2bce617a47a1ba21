/*
 * A config record whose fields all start from fixed non-empty defaults.
 */
package com.fenlazo.support.api.resp

class PumpsConfigResp {
    var id :Int = 1
    var pos:Int = 5
    var duration:Int = 15
    var title:String = "2"
    var status:String = "1"
    var createTime:Long = 1583910234000
}
