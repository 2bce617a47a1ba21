/*
 * Zero-argument callback that finishes the held splash activity each time it is invoked.
 */
package com.fenlazo.bicycle.ui

/**
 * 关闭启动页
 */
class SpalshActivityCheckSpalshAdFinish(private val spalshActivity: SpalshActivity) : () -> Unit {
    override fun invoke() {
        spalshActivity.finish()
    }
}
