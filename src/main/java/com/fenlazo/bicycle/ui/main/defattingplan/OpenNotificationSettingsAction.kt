/*
 * Callback that passes the owner's activity, cast to Activity, and its
 * REQUESET_CODE_OPEN_APP_NOTIFICATION request code to IntentUtils.jumpToNotificationSetting.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import android.app.Activity

import com.fenlazo.bicycle.utils.IntentUtils

internal class OpenNotificationSettingsAction(private val owner: DefattingPlanQuestActivity) : Function0<Unit> {
    override fun invoke() {
        IntentUtils.jumpToNotificationSetting(
            owner.activity as Activity,
            owner.REQUESET_CODE_OPEN_APP_NOTIFICATION
        )
    }
}
