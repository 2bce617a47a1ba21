/*
 * No-op action for saving barrages; invoking it has no effect.
 */
package com.fenlazo.bicycle.widget

//保存弹幕的操作
object SaveBarragesAction : () -> Unit {
    override fun invoke() {

    }
}
