package com.fenlazo.bicycle.constants

/**
 * WeChat open platform ids of the app. The values are placeholders, like the other keys of this
 * build: the real ones come with a release configuration.
 */
object WeChatConstant {

    /**
     * App id registered with the WeChat open platform, used for login, share and pay.
     */
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * Original id of the mini program that sells and explains the fascia gun.
     */
    const val MINI_PROGRAM_FASCIA_GUN = "YOUR_FASCIA_GUN_MINI_PROGRAM_ID"

    /**
     * Original id of the after-sales mini program (low battery, replacement parts).
     */
    const val MINI_PROGRAM_BLE_LOW = "YOUR_AFTER_SALES_MINI_PROGRAM_ID"
}
