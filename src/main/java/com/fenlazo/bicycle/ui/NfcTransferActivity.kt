/*
 * Landing page for NFC intents. In onCreate it decides whether it may act, using the application's
 * list of tracked activities and its background flag. It then either finishes at once or routes
 * the user. A logged-out user goes to login. A logged-in user goes to main, either directly or
 * after the server resolves the tag's text into a URL scheme.
 */
package com.fenlazo.bicycle.ui

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.main.MainNewActivity
import com.fenlazo.bicycle.ui.user.LoginActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.base.SupportBaseApplication
import com.fenlazo.support.manager.UserDataManager

class NfcTransferActivity : BaseActivity() {

    /**
     * This is true only when the app shows one tracked activity while in the background, or none
     * while in the foreground.
     */
    private var canJump = false

    override fun onCreate(savedInstanceState: Bundle?) {
        val supportBaseApplication = SupportBaseApplication.supportBaseApplication
        supportBaseApplication?.run {
            canJump = (wrActivities.size == 1 && isRunInBackground)
                    || (wrActivities.size == 0 && !isRunInBackground)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        if (canJump) {
            checkJump(intent)
        } else {
            finish()
        }
    }

    private fun checkJump(intent: Intent?) {
        // A null intent closes the page without showing the progress dialog.
        intent ?: run {
            finish()
            return
        }
        showProgressDialog("加载中")
        if (!UserDataManager.manager.isLogin) {
            LoginActivity.startActivity(this)
            finish()
        } else {
            val parcelableArrayExtra = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
            if (parcelableArrayExtra != null) {
                // Only the first record of the first NDEF message is read, and its raw payload
                // bytes are decoded as UTF-8 to form the serial sent to the server.
                val ndefMessage: NdefMessage = parcelableArrayExtra[0] as NdefMessage
                val payload = ndefMessage.records[0].payload
                val sn = String(payload, Charsets.UTF_8)
                // On success, main opens at the returned urlScheme. On any error, main opens with
                // no target. Both paths finish this page.
                ApiManager.instance.getNfcScheme(sn, {
                    MainNewActivity.startActivityAndJumpToUrl(this, it.urlScheme)
                    finish()
                }, { _, _ ->
                    MainNewActivity.startActivity(activity)
                    finish()
                }, activity as LifecycleOwner)
            } else {
                MainNewActivity.startActivity(activity)
                finish()
            }
        }
    }

    /**
     * Intents that arrive later skip the canJump check and are routed directly.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkJump(intent)
    }

    override fun getPageName(): String = "NFC中转页"

    /**
     * Back presses are ignored, so the page closes only through the finish calls in checkJump.
     */
    override fun onBackPressed() {

    }

}
