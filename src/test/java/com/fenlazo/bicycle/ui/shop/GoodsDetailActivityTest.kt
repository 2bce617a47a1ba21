/*
 * Walks the shop flow against the test server with a signed-in account, without DeviceJobHost's
 * Bluetooth set-up. Each screen is started from a plain host activity and rebuilt from the next
 * started intent. State is read from the screens (data, binding, dialog view bindings) and from
 * the server through orders(). The owner field gives those direct ApiManager calls a lifecycle.
 * The first test adds a delivery address before ordering; the last test shows that submitting
 * without one is refused with a toast.
 */
package com.fenlazo.bicycle.ui.shop

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.fenlazo.bicycle.dialog.GoodsDetailDialog
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.start.TestHost.waitFor
import com.fenlazo.bicycle.ui.user.CouponActivity
import com.fenlazo.bicycle.ui.user.order.UserOrderActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserOrderResp
import com.zhy.view.flowlayout.TagFlowLayout
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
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

    /**
     * Initialised when JUnit constructs the test instance, before setUp runs.
     */
    private val owner = TestHost.owner()

    /**
     * The error callback sets an empty list, so a failed request counts as no orders and the wait
     * still ends.
     */
    private fun orders(): List<UserOrderResp> {
        var list: List<UserOrderResp>? = null
        ApiManager.instance.getOrderList(1, 10, 0, { list = it.mallOrderList }, { _, _ -> list = emptyList() }, owner)
        waitFor { list != null }
        return list!!
    }

    @Test
    fun choosingASpecAndConfirmingCreatesAnUnpaidOrderThatTheListShows() {
        var added = false
        // Adding an address first lets ConfirmOrderActivity load a userAddress; without one the
        // submit is refused, as the last test shows.
        ApiManager.instance.addNewDeliveryAddress("张三", "13800138000", "北京市", "长安街1号", true, { added = true }, { _, _ -> }, owner)
        waitFor { added }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GoodsDetailActivity.startActivity(host, 1, 0.0)
        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { detail.data != null }
        assertEquals("心率带", detail.binding.tvGoodName.text.toString())

        TestHost.tap(detail.binding.btnBuy)
        val dialog = ShadowDialog.getLatestDialog() as GoodsDetailDialog
        // Waits for a laid-out row, not just an attached one, because the tag widths and heights
        // checked below are only non-zero after layout.
        waitFor { dialog.viewBinding.rvDetail.childCount == 1 && dialog.viewBinding.rvDetail.getChildAt(0).height > 0 }
        val row = dialog.viewBinding.rvDetail.getChildAt(0)
        with(dialog.viewBinding) { assertEquals(listOf("关闭", "−", "+"), listOf(close, icGoodsRemove, icGoodsAdd).flatMap { TestHost.wordsOn(it) }) }
        val tags = row.findViewById<TagFlowLayout>(R.id.flowLayout)
        assertEquals(listOf("标准款", "升级款"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        assertTrue((0 until tags.childCount).all { tags.getChildAt(it).width > 0 && tags.getChildAt(it).height > 0 })
        TestHost.tap(tags.getChildAt(0))
        assertTrue(tags.getChildAt(0).isSelected)
        assertEquals("已选择 规格:标准款", dialog.viewBinding.content.text.toString())

        TestHost.tap(dialog.viewBinding.btnBuy)
        val confirm = Robolectric.buildActivity(ConfirmOrderActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        waitFor { confirm.userAddress != null }
        // The goods arrive in the server's three days.
        val arrival = java.text.SimpleDateFormat("MM月dd日").format(java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 3) }.time)
        assertEquals("现在下单, 预计${arrival}送达", confirm.findViewById<TextView>(R.id.receivedTime).text.toString())
        TestHost.tap(confirm.findViewById<View>(R.id.btnSubmit))
        // orders() sends a new request on each poll until the submitted order shows on the server.
        waitFor { orders().isNotEmpty() }
        // WeChat Pay is not there to pay: the order stays unpaid and the screen says so.
        waitFor { ShadowDialog.getLatestDialog() !== dialog }
        assertEquals(null, shadowOf(confirm).nextStartedActivity)
        val order = orders().single()
        assertEquals(10, order.orderStatus)
        assertEquals(19900, order.payPrice)

        // The order is marked paid on the server only, so both the list screen and the later
        // orders() call read the change from the server.
        server.setOrderPaid(order.orderNo)
        UserOrderActivity.startActivity(confirm)
        val list = Robolectric.buildActivity(UserOrderActivity::class.java, shadowOf(confirm).nextStartedActivity).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvOrder)
        waitFor { rv.childCount == 1 }
        assertEquals(20, orders().single().orderStatus)
        assertEquals(1, rv.childCount)
    }

    @Test
    fun theCouponScreenTabsOverTheServersCouponsByState() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CouponActivity.startActivity(host)
        val coupons = Robolectric.buildActivity(CouponActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val tabs = coupons.findViewById<XTabLayout>(R.id.tabLayout)
        // Tab titles are compared with the string resources, not with literals, so the check
        // follows whatever texts the resources hold.
        assertEquals(listOf(R.string.not_used, R.string.already_used, R.string.has_expired).map { coupons.getString(it) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        waitFor { tabs.width > 0 }
        assertTrue(tabs.height > 0)
        // A new account holds the server's welcome coupons, all unused.
        val unused = coupons.findViewById<ViewPager>(R.id.vpContent).getChildAt(0).findViewById<RecyclerView>(R.id.rvContent)
        // Polling childCount waits for the rows to bind, and the adapter count then shows that no
        // further coupons lie off screen.
        waitFor { unused.childCount == 2 }
        assertEquals(2, unused.adapter!!.itemCount)
        // each reads its amount in yuan over its condition
        assertEquals(listOf("5 ¥/满30元可用", "10 ¥/无门槛"), (0..1).map { unused.getChildAt(it) }
            .map { "${it.findViewById<TextView>(R.id.tvCouponAmount).text}/${it.findViewById<TextView>(R.id.tvCouponAmountNeed).text}" })
    }

    @Test
    fun noSpecAnEmptySpecOrNoAddressLeadsToNoOrder() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GoodsDetailActivity.startActivity(host, 2, 0.0)
        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { detail.data != null }
        TestHost.tap(detail.binding.btnBuy)
        val dialog = ShadowDialog.getLatestDialog() as GoodsDetailDialog
        waitFor { dialog.viewBinding.rvDetail.childCount == 1 }
        TestHost.tap(dialog.viewBinding.btnBuy)
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast())
        // The server's second spec has no stock left: a tap greys it out instead of choosing it.
        fun tags() = dialog.viewBinding.rvDetail.getChildAt(0).findViewById<TagFlowLayout>(R.id.flowLayout)
        TestHost.tap(tags().getChildAt(1))
        waitFor { !tags().getChildAt(1).isEnabled }
        assertFalse(tags().getChildAt(1).isEnabled)
        // Clearing the toasts means the next assertion can only pass if this tap raised the toast
        // again.
        ShadowToast.reset()
        TestHost.tap(dialog.viewBinding.btnBuy)
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(detail).nextStartedActivity)

        // With the first spec the order screen opens, but this account has no address yet.
        TestHost.tap(tags().getChildAt(0))
        TestHost.tap(dialog.viewBinding.btnBuy)
        val confirm = Robolectric.buildActivity(ConfirmOrderActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // The condition never holds, so this is a fixed one-second pause that lets the address
        // request come back empty before submit.
        TestHost.waitFor(1_000) { false }
        TestHost.tap(confirm.findViewById<View>(R.id.btnSubmit))
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast())
        // orders() asks the server directly, so an order created by the refused submit would show
        // up here.
        assertTrue(orders().isEmpty())
    }
}
