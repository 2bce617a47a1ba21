/*
 * Builds 24 hour labels from "00" to "23". Values below 10 get a leading zero, so each label's
 * index equals its hour.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

internal object HourDataProvider : Function0<ArrayList<String>> {
    override fun invoke(): ArrayList<String> {
        val result = ArrayList<String>()
        for (i in 0..23) {
            if (i < 10) {
                result.add("0$i")
            } else {
                result.add("$i")
            }
        }

        return result
    }
}
