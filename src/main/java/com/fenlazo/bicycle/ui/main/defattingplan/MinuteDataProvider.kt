/*
 * Builds 60 minute labels from "00" to "59". Values under 10 get a leading zero, so each label's
 * index equals its minute.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

internal object MinuteDataProvider : Function0<ArrayList<String>> {
    override fun invoke(): ArrayList<String> {
        val result = ArrayList<String>()
        for (i in 0..59) {
            if (i < 10) {
                result.add("0$i")
            } else {
                result.add("$i")
            }
        }

        return result
    }
}
