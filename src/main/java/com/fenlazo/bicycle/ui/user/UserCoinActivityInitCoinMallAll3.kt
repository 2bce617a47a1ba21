/*
 * A function object whose invoke does nothing when called.
 */
package com.fenlazo.bicycle.ui.user

class UserCoinActivityInitCoinMallAll3 : () -> Unit {
    override fun invoke() {
    }
}
