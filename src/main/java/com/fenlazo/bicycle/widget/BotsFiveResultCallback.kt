/*
 * Result callback that receives a list of ClapResp; its body does nothing.
 */
package com.fenlazo.bicycle.widget

import com.fenlazo.support.api.resp.ClapResp

internal object BotsFiveResultCallback : (ArrayList<ClapResp>) -> Unit {
    override fun invoke(result: ArrayList<ClapResp>) {
    }
}
