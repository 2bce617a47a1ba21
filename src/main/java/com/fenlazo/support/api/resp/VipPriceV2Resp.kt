/*
 * Describes one VIP price option, including contract and first-purchase prices, and derives
 * per-month price strings by filtering remark texts.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable
import java.util.regex.Pattern

class VipPriceV2Resp : Serializable {

    var clientType: String = ""
    var discount: String = ""
    var id: Long = 0
    var name: String = ""
    var price: Double = 0.00
    var remark: String = ""
    var seq: Int = 0
    var status: String = ""
    var type: String = ""
    var vipDays: Int = 0
    var vipUnit: String = ""

    var contractName: String = ""
    var contractPrice: Int = 0
    var contractRemark: String = ""
    var firstPrice: Int = 0
    var firstRemark: String = ""
    var orginPrice: Double = 0.00

    // Strips everything but digits and sign/decimal characters from the remark
    fun getPricePerMonth(): String {
        // The class keeps digits, '+', '.' and '|' and drops everything else, including '-' and
        // spaces, so "12.5元/月" becomes "12.5".
        val pattern = Pattern.compile("[^0-9|-|+|.]")
        val matcher = pattern.matcher(remark)
        return matcher.replaceAll("").trim()
    }

    fun getContractPricePerMonth(): String {
        val pattern = Pattern.compile("[^0-9|-|+|.]")
        val matcher = pattern.matcher(contractRemark)
        return matcher.replaceAll("").trim()
    }


    //region the values above as properties, for the callers that read them by name

    val pricePerMonth: String
        /**
         * JvmName is needed because the default getter name getPricePerMonth would clash on the
         * JVM with the function above.
         */
        @JvmName("pricePerMonthProperty") get() = getPricePerMonth()

    val contractPricePerMonth: String
        @JvmName("contractPricePerMonthProperty") get() = getContractPricePerMonth()
    //endregion
}
