/*
 * Mutable share content: picture, text and author, with picId defaulting to -1.
 */
package com.fenlazo.support.api.resp

class TrainSharesResp {
    var pic: String = ""
    var content: String = ""
    var author: String = ""
    var picId: Int = -1
}
