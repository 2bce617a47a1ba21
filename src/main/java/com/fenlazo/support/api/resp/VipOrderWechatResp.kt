/*
 * Holds a VIP order's WeChat payment response as mutable properties with empty-string or zero
 * defaults. It is Serializable, so an instance can be passed whole wherever Java serialization is
 * required.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class VipOrderWechatResp : Serializable {
    var appid: String = ""
    var codeUrl: String = ""
    var createTime: String = ""
    var deviceInfo: String = ""
    var errCode: String = ""
    var errCodeDes: String = ""
    var id: Long = 0
    var mchId: String = ""
    var nonceStr: String = ""
    var orderId: Long = 0
    var orderNo: String = ""
    var prepayId: String = ""
    var resultCode: String = ""
    var returnCode: String = ""
    var returnMsg: String = ""
    var sign: String = ""
    var timestamp: String = ""
    var tradeType: String = ""
    var wxpayRequestId: Long = 0

    /**
     * Builds a one-line text of the field values, with string values in single quotes and numeric
     * values bare.
     */
    override fun toString(): String {
        return "VipOrderWechatResp(appid='$appid', codeUrl='$codeUrl', createTime='$createTime', deviceInfo='$deviceInfo', errCode='$errCode', errCodeDes='$errCodeDes', id=$id, mchId='$mchId', nonceStr='$nonceStr', prepayId='$prepayId', resultCode='$resultCode', returnCode='$returnCode', returnMsg='$returnMsg', sign='$sign', timestamp='$timestamp', tradeType='$tradeType', wxpayRequestId=$wxpayRequestId)"
    }


}
