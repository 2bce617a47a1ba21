/*
 * Data class for an item's id, name, serial, total and icon; equality and copy use only
 * constructor fields, never newTotal.
 */
package com.fenlazo.support.api.resp

/**
 * 好物实体
 */
data class GoodThingsDetail(
    var goodThingId: Int = 0,
    var goodThingName: String = "",
    /**
     * 序号
     */
    var goodThingSerial: Int = 0,
    /**
     * 服务器返回的当前好物数量
     */
    var total: Int = 0,
    /**
     *  图标或url
     */
    var ico: String = ""
){

    /**
     * 任务里本次任务获得数量或者商品里的数量
     */
    var newTotal: Int = 0

    /**
     * Packs id and serial into one number, e.g. id 3 and serial 7 give 307.
     */
    val localId get() = goodThingId *100+goodThingSerial

    companion object{
        @JvmStatic
        val GOOD_THING_ID_COIN = -1
    }
}
