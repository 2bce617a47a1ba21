/*
 * Factory that returns a fresh SportFragment each time it is invoked.
 */
package com.fenlazo.bicycle.ui.main

internal object SportFragmentFactory : () -> SportFragment {
    override fun invoke(): SportFragment = SportFragment()
}
