/*
 * Serializable holder of mutable fields with preset defaults, plus a nested serializable piece
 * type whose instances fill the userGoodThingPieces list.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class GoodthingsProgressResp : Serializable {
    var show = false
    var id = 2
    var title = "野小兽板凳"
    var img = "http://image.vendor.example/users/photos/17_1455690449000.jpg"
    var numberOfPieces = 4
    var productId = 2
    var instructions = "2"
    var help = "2"
    var sort = 2
    /**
     * Starts empty; the outer object only serializes if every element is Serializable.
     */
    var userGoodThingPieces = arrayListOf<UserGoodThingPiecesResp>()

    /**
     * Implements Serializable itself so the list above can be written out with its owner.
     */
    class UserGoodThingPiecesResp : Serializable {
        var pieceNum = 0
        var goodThingId = 2
        var productId = 2
        var serial = 1
    }
}
