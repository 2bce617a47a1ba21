/*
 * Factory that builds a new MineNewFragment on every call.
 */
package com.fenlazo.bicycle.ui.main

internal object MineFragmentFactory : () -> MineNewFragment {
    override fun invoke(): MineNewFragment = MineNewFragment()
}
