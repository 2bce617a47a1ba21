/*
 * Serializable holder with one mutable Int, point, zero by default.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class HuodongApplyResp : Serializable {
    var point = 0
}
