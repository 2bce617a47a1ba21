/*
 * The exception argument is ignored. Every ad-load failure leads to the same jump2Main call on the
 * held splash activity.
 */
package com.fenlazo.bicycle.ui

/**
 * 广告加载失败时直接进入首页
 */
class SpalshActivityCheckSpalshAdError(private val spalshActivity: SpalshActivity) :
    (Exception) -> Unit {
    override fun invoke(value: Exception) {
        spalshActivity.jump2Main()
    }
}
