/*
 * Collects a feedback message and an optional phone number and sends them to the server through
 * ApiManager.addFeedbackMessage, along with a coordinate pair. initViews fills gpsLongitude and
 * gpsLatitude once from the device's last known location, and submit reads them later. The
 * coordinates therefore stay 0.0 if the permission check fails, the GPS provider is disabled, no
 * last location exists, or the lookup throws.
 */
package com.fenlazo.bicycle.ui.user

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityFeedBackBinding

/**
 * Describe:意见反馈
 */
class FeedBackActivity : BaseActivity() {
    /**
     * Inflated lazily, so the layout is built on the first getViewBinding call.
     */
    private val binding by lazy { ActivityFeedBackBinding.inflate(layoutInflater)}
    /**
     * Stays 0.0 unless a last known location is found in initViews, and is sent as is.
     */
    private var gpsLongitude: Double = 0.0
    private var gpsLatitude: Double = 0.0

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        // The action bar button is the only trigger for submit.
        setActionBarRightButton("完成") { submit() }
        if (EasyPermissions.hasPermissions(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            val systemService = context.getSystemService(Context.LOCATION_SERVICE)
            if (systemService is LocationManager) {
                // The network provider is queried only inside this branch, so with the GPS
                // provider disabled no location is read at all.
                if (systemService.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    try {
                        val gpsLocation =
                            systemService.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        // Falls back to the network provider's last fix only when GPS has none,
                        // and uses whichever is found first.
                        if (gpsLocation == null) {
                            val networkLocation =
                                systemService.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                            if (networkLocation != null) {
                                gpsLongitude = networkLocation.longitude
                                gpsLatitude = networkLocation.latitude
                            }
                        } else {
                            gpsLongitude = gpsLocation.longitude
                            gpsLatitude = gpsLocation.latitude
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Rejects an empty message and focuses the input. The phone field is sent even when empty. On
     * success the dialog's button closes the activity; on failure the server message is shown and
     * the screen stays open for another try.
     */
    private fun submit() {
        val feedback = binding.etFeedback.text.toString()
        if (TextUtils.isEmpty(feedback)) {
            toast("请填写内容")
            binding.etFeedback.requestFocus();
            return
        }
        val phone = binding.etPhone.text.toString()
        showProgressDialog(R.string.progress_feedback)
        ApiManager.getInstance().addFeedbackMessage(
            getActivity(),
            feedback,
            phone,
            gpsLongitude,
            gpsLatitude,
            {
                dismissProgressDialog()
                showSingleDialog(
                    "反馈成功",
                    "我们将不断改进，感谢您的支持"
                ) { dialog, which -> finish() }

            },
            { code, msg ->
                dismissProgressDialog()
                showSingleDialog(
                    "反馈失败",
                    msg
                )
            },
            getActivity()
        )
    }

    companion object {
        /**
         * Starts this screen with no extras; all input is entered here.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, FeedBackActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
