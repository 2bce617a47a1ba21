package com.fenlazo.bicycle.ui.user.order

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.adapter.LogisticsProgressAdapter
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.start.TestHost.waitFor
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.MallOrderItem
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Job 17, orders: a paid order's detail tells when it ships; once shipped, its logistics show the carrier's steps. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {

    private lateinit var server: StandInServer

    private val owner = TestHost.owner()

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
     * Starts the page with the order number and 0, then waits until userOrderResp is set. The
     * returned page's views therefore already show the server's order.
     */
    private fun detail(host: Activity, orderNo: String): OrderDetailActivity {
        OrderDetailActivity.startActivity(host, orderNo, 0)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { detail.userOrderResp != null }
        return detail
    }

    @Test
    fun aPaidOrderShowsItsShippingDaysAndAShippedOneItsLogistics() {
        var orderNo: String? = null
        // A failed request throws through error(m), so a server refusal fails the test at once
        // instead of leaving orderNo null.
        ApiManager.instance.orderCreate(1, 1, "13800138000", "北京市 长安街1号", "张三", arrayListOf(MallOrderItem(11, 1, 1)),
            { orderNo = it.data.orderNo }, { _, m -> error(m) }, owner)
        waitFor { orderNo != null }
        // The order is moved to paid on the server directly, with no payment step in the app.
        server.setOrderPaid(orderNo!!)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        val paid = detail(host, orderNo!!)
        assertEquals("已支付，待发货", paid.findViewById<TextView>(R.id.tvOrderState).text.toString())
        assertEquals("一般在下单后3个工作日内发货", paid.findViewById<TextView>(R.id.tvOrderTip).text.toString())
        assertEquals("顺丰", paid.findViewById<TextView>(R.id.tvCommodityExpress).text.toString())
        // The amount is shown with two decimals followed by 元.
        assertEquals("199.00元", paid.findViewById<TextView>(R.id.tvUserPayPrice).text.toString())

        // A new detail page is opened because the first one loaded the order while it was still in
        // the paid state.
        server.setOrderShipped(orderNo!!, "SF", "SF1234567890")
        val shipped = detail(host, orderNo!!)
        assertEquals("待收货", shipped.findViewById<TextView>(R.id.tvOrderState).text.toString())
        TestHost.tap(shipped.findViewById<View>(R.id.btnLogistics))
        val logistics = Robolectric.buildActivity(LogisticsActivity::class.java, shadowOf(shipped).nextStartedActivity).setup().get()
        val company = logistics.findViewById<TextView>(R.id.tvCompany)
        // The logistics page loads asynchronously, so the carrier text is awaited before anything
        // is read.
        waitFor { company.text.isNotEmpty() }
        assertEquals("顺丰", company.text.toString())
        assertEquals("SF1234567890", logistics.findViewById<TextView>(R.id.tvNo).text.toString())
        val steps = (logistics.findViewById<RecyclerView>(R.id.rv_progress).adapter as LogisticsProgressAdapter).data.map { it.status }
        // The steps run newest first: the pickup line with the tracking number comes before the
        // order-placed line.
        assertEquals(listOf("顺丰已揽收，运单号：SF1234567890", "已成功下单"), steps)
    }
}
