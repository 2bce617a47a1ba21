/*
 * Plain holder for the wallet balance and status, plus a broadcast text with its target URL.
 */
package com.fenlazo.support.api.resp

class WalletDetailResp {
    var residueAmount = 0.0

    var status = 0

    var broadcast: String = ""

    var targetUrl: String = ""
}
