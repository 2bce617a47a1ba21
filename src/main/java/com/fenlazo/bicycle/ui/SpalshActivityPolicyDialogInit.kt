/*
 * Zero-argument callback that forwards each invocation to the held splash activity's initViews.
 */
package com.fenlazo.bicycle.ui

/**
 * 隐私政策确认后初始化界面
 */
class SpalshActivityPolicyDialogInit(
    private val spalshActivity: SpalshActivity
) : () -> Unit {
    override fun invoke() {
        spalshActivity.initViews()
    }
}
