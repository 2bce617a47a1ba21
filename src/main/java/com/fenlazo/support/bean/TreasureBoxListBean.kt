/*
 * Holds one list entry's id, picture, text and count, plus mutable positions and new/added flags;
 * every field has a default value.
 */
package com.fenlazo.support.bean

data class TreasureBoxListBean(val id: Int = 0,
                               val pic: String = "",
                               val text: String = "",
                               var num: Int = 1,
                               var newPosition:Int = 0,
                               var addPosition:Int = 0,
                               var isNew:Boolean = true,
                               var isAdd:Boolean = false)
