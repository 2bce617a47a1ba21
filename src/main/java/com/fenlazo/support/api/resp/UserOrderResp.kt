/*
 * Holds one user order as a single serializable value: its number and status codes, prices and
 * points, payment, shipping, receipt and refund details, and its SKU lines in mallOrderSkuList.
 * Every field is a constructor parameter with no default, so each one must be supplied.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * Java serialization of an instance fails unless every element of mallOrderSkuList and the value
 * held in orderExpressPrice are themselves serializable. Because every property is a var and
 * equals/hashCode use all of them, changing a field after storing the object in a hash-based set
 * or map breaks its lookup.
 */
data class UserOrderResp(
    var createTime: Long,
    var expressCode: String,
    var expressNo: String,
    var fromChannel: Int,
    var mallOrderSkuList: List<MallOrderSku>,
    var orderExpressPrice: Any,
    var orderNo: String,//订单编号
    var orderPoint: Int,
    var orderPrice: Int,
    var orderStatus: Int,
    var payCouponPrice: Int,
    var payExpireTime: Long,
    var payExpressPrice: Int,
    var payPoint: Int,
    var payPrice: Int,//支付金额
    var payStatus: Int,
    var payTargetCode: Int,
    var payTime: Long,//支付时间
    var payTotalFee: Int,//支付总金额
    var receiveTime: Long,//收货时间
    var receiverAddress: String,//收货地址
    var receiverName: String,//收货人名称
    var receiverTel: String,//收货人电话
    var refundDesc: String,
    var refundExpressNo: String,
    var refundStatus: Int,
    var refundTime: Long,
    var refundTotalFee: Int,
    var refundTotalPoint: Int,
    var remark: String,
    var sendTime: Long,
    var totalSkuNumber: Int,
    var updateTime: Long,
    var userId: Int,
    var version: Int,
    var expressName: String,//快递公司
    var refundArriveTime: Long,
    var estimatedDeliveryTime:Int
):Serializable
