/*
 * Immutable QR code record whose every parameter has a default, so a no-argument construction
 * gives set values rather than empty strings.
 */
package com.fenlazo.support.api.resp

data class QuestsQrcodeResp(
    val id: Long = 0,
    val name: String = "对方是个电风扇广泛大使馆犯得上广泛但是的",
     val qrCodeUrl: String = "http://imagecdn.example/home/qrCode/3d3e16d4-0653-4701-8d2e-2d99713b9b06.png",
    val qrCodeType: Int = 1,
    val shelf: Int = 1,
    val isDeleted: Int = 0,
    val createTime: Long = 1597224491000,
    val updateTime: Long = 1597288717000
)
