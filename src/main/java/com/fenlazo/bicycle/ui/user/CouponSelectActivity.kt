/*
 * Shows a fixed list of coupons handed in through the "data" intent extra, with refresh and paging
 * turned off. Tapping a coupon posts it on RxBus and closes the screen, so the caller gets the
 * choice through the bus rather than a result intent.
 */
package com.fenlazo.bicycle.ui.user

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlazo.bicycle.adapter.CouponAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.resp.CouponsResp
import com.fenlazo.support.reactivex.RxBus
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityRefreshRecyclerBinding

@Route(path = "/user/coupon/select")
class CouponSelectActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_refresh_recycler
    }

    private val data = ArrayList<CouponsResp>()

    private val adapter by lazy {
        CouponAdapter(activity, data, 1) { item, i ->
            RxBus.send(item)
            finish()
        }
    }

    private var currentPage: Int = 1

    companion object {
        /**
         * Opens this screen through the ARouter path declared on the class but passes no coupon
         * list, so the list starts empty.
         */
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            ARouter.getInstance().build("/user/coupon/select")
                .navigation(activity, requestCode)
        }

        /**
         * The list travels as a Serializable extra, which initViews reads back under the same key.
         */
        fun startActivity(activity: Activity, data: ArrayList<CouponsResp>) {
            val intent = Intent(activity, CouponSelectActivity::class.java)
            intent.putExtra("data", data)
            activity.startActivity(intent)
        }
    }

    val binding: ActivityRefreshRecyclerBinding by lazy {
        ActivityRefreshRecyclerBinding.inflate(LayoutInflater.from(this))
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }
    override fun initViews() {

        data.clear()
        // If the "data" extra is missing, the list stays empty.
        (intent.getSerializableExtra("data") as? ArrayList<CouponsResp>)?.let { data.addAll(it) }

        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        binding.rvContent.adapter = adapter
        // Refresh is off and no-more-data is set because the list comes only from the intent and
        // is never fetched.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setNoMoreData(true)
    }

    private fun getData() {
        data.clear()
        binding.smartRefreshLayout.finishRefreshWithNoMoreData()

    }

}
