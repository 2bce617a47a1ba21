/*
 * Consumer that casts each value to BleOtaFirmwareResp; a value of any other type makes accept
 * throw ClassCastException.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BleOtaFirmwareResp

import io.reactivex.functions.Consumer

class ApiManagerUpgradeRecordConsumer<T> : Consumer<T> {
    override fun accept(t: T) {
        val it = t as BleOtaFirmwareResp
    }

}
