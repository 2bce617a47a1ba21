/*
 * Plain mutable holder of four body fields, all defaulting to zero; unlike its siblings, it is not
 * Serializable.
 */
package com.fenlazo.support.api.resp

class UserBodyInfoResp {
    var wt: Double = 0.0
    var lastRecordDay: Int = 0
    var lastRecordComparisonDay: Int = 0
    var stage: Int = 0
}
