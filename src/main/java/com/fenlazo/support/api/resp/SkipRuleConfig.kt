/*
 * Serializable mutable holder of a jump type code and its string parameter.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class SkipRuleConfig: Serializable {
    var skipType:Int = 0//跳转类型
    var skipValue:String = ""//跳转参数：目前是H5链接
}
