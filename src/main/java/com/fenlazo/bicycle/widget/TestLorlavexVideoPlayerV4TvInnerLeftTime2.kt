/*
 * Returns the owner's TextView with id tvInnerLeftTime, found again through findViewById on every
 * invocation.
 */
package com.fenlazo.bicycle.widget

internal class TestLorlavexVideoPlayerV4TvInnerLeftTime2(private val owner: TestLorlavexVideoPlayerV4) : kotlin.jvm.functions.Function0<android.widget.TextView> {
    override fun invoke(): android.widget.TextView = owner.findViewById<android.widget.TextView>(lorlavex.yesoulmobile.R.id.tvInnerLeftTime)
}
