/*
 * An IM message that may be shown only when enterType is 0, 1 or 2.
 */
package com.fenlazo.support.bean

data class ImMsg(val fromNick:String = "", val attach:String = "", val enterType:Int = 0,val userId:Int = 0 ,val extension:String = ""){
    fun canShowIm():Boolean{
        return enterType >= 0 && enterType <= 2
    }

}
