/*
 * Callback that passes the app ticket from each received WeMengTicketResp to the shared WebViewSdk
 * instance.
 */
package com.fenlazo.bicycle.ui.main

import com.web.library.groups.webviewsdk.core.WebViewSdk
import com.fenlazo.support.api.resp.WeMengTicketResp

internal object InitWeiMengTicketCallback : (WeMengTicketResp) -> Unit {
    override fun invoke(ticketResp: WeMengTicketResp) {
        WebViewSdk.getInstance().setAppTicket(ticketResp.appTicket)
    }
}
