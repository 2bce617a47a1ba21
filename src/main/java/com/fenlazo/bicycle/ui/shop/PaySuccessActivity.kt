/*
 * Shows a screen for one order number taken from the launching intent. The close button and the
 * back key both open UserCoinActivity and finish this screen. The main button opens that order's
 * detail screen.
 */
package com.fenlazo.bicycle.ui.shop

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.user.UserCoinActivity
import com.fenlazo.bicycle.ui.user.order.OrderDetailActivity
import com.fenlazo.support.utils.LogUtils
import lorlavex.yesoulmobile.databinding.ActivityPaySuccessBinding

class PaySuccessActivity : BaseActivity() {

    var orderNo = ""
    val binding: ActivityPaySuccessBinding by lazy { ActivityPaySuccessBinding.inflate(LayoutInflater.from(activity)) }
    override fun getViewBinding(): ViewBinding = binding

    override fun initViews() {
        // If the extra is missing, orderNo stays empty, and that empty value is still passed to
        // the detail screen.
        orderNo = intent.getStringExtra("orderNo") ?: ""

        binding.payClose.setOnClickListener {
            UserCoinActivity.startActivity(activity)
            finish()
        }
        binding.btnPaySuccess.setOnClickListener {
            // This does not call finish, unlike close and back, so leaving the detail screen
            // returns here.
            OrderDetailActivity.startActivity(context, orderNo, 20)
            LogUtils.d("订单详情", "order 111 no -> ${orderNo}")
        }
    }
    companion object{
        fun startActivity(activity: Activity, orderNo: String){
            val intent = Intent(activity, PaySuccessActivity::class.java)
            // The key must match the one read in initViews.
            intent.putExtra("orderNo", orderNo)
            activity.startActivity(intent)
        }
    }

    /**
     * Back takes the same route as the close button instead of simply returning to the previous
     * screen.
     */
    override fun onBackPressed() {
        UserCoinActivity.startActivity(activity)
        finish()
    }
}
