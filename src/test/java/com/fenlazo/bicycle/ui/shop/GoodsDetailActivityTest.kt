package com.fenlazo.bicycle.ui.shop

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.dialog.GoodsDetailDialog
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.start.TestHost.waitFor
import com.fenlazo.bicycle.ui.user.order.UserOrderActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserOrderResp
import com.zhy.view.flowlayout.TagFlowLayout
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** Job 17, shop and orders: goods detail → spec choice → confirm order → unpaid pay → order list. */
@RunWith(RobolectricTestRunner::class)
class GoodsDetailActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    private fun orders(): List<UserOrderResp> {
        var list: List<UserOrderResp>? = null
        ApiManager.instance.getOrderList(1, 10, 0, { list = it.mallOrderList }, { _, _ -> list = emptyList() }, owner)
        waitFor { list != null }
        return list!!
    }

    @Test
    fun choosingASpecAndConfirmingCreatesAnUnpaidOrderThatTheListShows() {
        var added = false
        ApiManager.instance.addNewDeliveryAddress("张三", "13800138000", "北京市", "长安街1号", true, { added = true }, { _, _ -> }, owner)
        waitFor { added }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GoodsDetailActivity.startActivity(host, 1, 0.0)
        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { detail.data != null }
        assertEquals("心率带", detail.binding.tvGoodName.text.toString())

        detail.binding.btnBuy.performClick()
        val dialog = ShadowDialog.getLatestDialog() as GoodsDetailDialog
        waitFor { dialog.viewBinding.rvDetail.childCount == 1 && dialog.viewBinding.rvDetail.getChildAt(0).height > 0 }
        val row = dialog.viewBinding.rvDetail.getChildAt(0)
        val tags = row.findViewById<TagFlowLayout>(R.id.flowLayout)
        assertEquals(listOf("标准款", "升级款"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        assertTrue((0 until tags.childCount).all { tags.getChildAt(it).width > 0 && tags.getChildAt(it).height > 0 })
        tags.getChildAt(0).performClick()
        assertTrue(tags.getChildAt(0).isSelected)
        assertEquals("已选择 规格:标准款", dialog.viewBinding.content.text.toString())

        dialog.viewBinding.btnBuy.performClick()
        val confirm = Robolectric.buildActivity(ConfirmOrderActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        waitFor { confirm.userAddress != null }
        confirm.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { orders().isNotEmpty() }
        // WeChat Pay is not there to pay: the order stays unpaid and the screen says so.
        waitFor { ShadowDialog.getLatestDialog() !== dialog }
        assertEquals(null, shadowOf(confirm).nextStartedActivity)
        val order = orders().single()
        assertEquals(10, order.orderStatus)
        assertEquals(19900, order.payPrice)

        server.setOrderPaid(order.orderNo)
        UserOrderActivity.startActivity(confirm)
        val list = Robolectric.buildActivity(UserOrderActivity::class.java, shadowOf(confirm).nextStartedActivity).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvOrder)
        waitFor { rv.childCount > 0 }
        assertEquals(20, orders().single().orderStatus)
        assertEquals(1, rv.adapter!!.itemCount)
    }
}
