/*
 * Drives the VIP page and the redeem-code screen against a StandInServer that is started, given an
 * initialised SDK and signed into before each test. Each screen is built with Robolectric from the
 * intent that the previous one recorded on its shadow. Views are tapped through TestHost, and
 * TestHost.waitFor polls for each asynchronous server reply. The first test reads the prices and
 * the expiry line, tries to buy with no payment app present, then redeems a code and follows the
 * success screen and the refreshed profile. The second pays a coupon-discounted order, and the
 * third refuses empty and unknown codes.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.start.TestHost.waitFor
import com.fenlazo.bicycle.ui.vip.VipExchangeSuccessActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.manager.CacheManager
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Job 18, VIP: the VIP page with the server's prices, buying stays unpaid, a redeem code makes a member. */
@RunWith(RobolectricTestRunner::class)
class VipActivityTest {

    /**
     * A new server is started before each test and stopped after it, so codes, orders and the
     * signed-in user never carry over from one test to the next.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // The server comes first because signIn is handed this server, and the SDK set-up sits
        // between starting it and signing in.
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
    }

    @After
    fun tearDown() {
        // Runs after every test, including failed ones, because it is an @After method.
        server.stop()
    }

    /**
     * getUserInfo hands the profile to a callback that may run later, so the local variable
     * catches it and waitFor polls until it is set. If it is still null after the wait, the !!
     * fails the test.
     */
    private fun cachedUser(): UserResp {
        var user: UserResp? = null
        CacheManager.getInstance().getUserInfo { user = it }
        waitFor { user != null }
        return user!!
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the success screen's picture is decoded as on a device
    fun pricesShowBuyingStaysUnpaidAndARedeemCodeMakesAMember() {
        // The bare Activity serves only as a launcher: VipActivity.startActivity records its
        // intent on the host's shadow, and the next line builds VipActivity from that recorded
        // intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VipActivity.startActivity(host)
        val vip = Robolectric.buildActivity(VipActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val prices = vip.findViewById<RecyclerView>(R.id.rvPrice)
        // The plans load from the server asynchronously. Waiting for exactly three rows both waits
        // for the load and pins the row layout the test relies on: row 0 is the monthly plan and
        // row 1 is the 季卡.
        waitFor { prices.adapter!!.itemCount == 3 }
        assertEquals(3, prices.adapter!!.itemCount)
        // Prices come in fen: the monthly plan's 3000 is ￥30.
        val exactly = { px: Int -> android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY) }
        // An exact 1080×2000 px measure and layout makes the list bind its rows, so that
        // getChildAt(0) and getChildAt(1) return views rather than null.
        prices.measure(exactly(1080), exactly(2000)); prices.layout(0, 0, 1080, 2000)
        assertEquals("原价￥30", prices.getChildAt(0).findViewById<TextView>(R.id.tvVipOriginalPrice).text.toString())
        // The signed-in user starts as a non-member, so the expiry line shows the expired text
        // until the redeem below.
        assertEquals("会员已到期", vip.findViewById<TextView>(R.id.tvVipExpireTime).text.toString())
        // a new user buys one-off: the 季卡's line reads its own price and period
        TestHost.tap(prices.getChildAt(1).findViewById(R.id.btnVipPrice))
        // Selecting row 1 rewrites the selection line with that plan's 68 yuan price and a one-off
        // period.
        assertEquals("68元/季，到期不自动续费", vip.findViewById<TextView>(R.id.tvVipSelect).text.toString())

        // With no payment app in Robolectric's package manager, tapping open stops at a toast. No
        // order is made, and the cached user stays a non-member.
        TestHost.tap(vip.findViewById<android.view.View>(R.id.llOpenVip))
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast())
        assertFalse(cachedUser().isVip_2)

        // The code carries 92 days. The same 92 must come back as the success screen's vipDay
        // extra.
        server.addExchangeCode("YS2024ABC", 92)
        // The input screen is started from the VIP page, so its intent is read from the VIP page's
        // shadow.
        InputSnActivity.startActivity(vip, isJumpToVip = true)
        val input = Robolectric.buildActivity(InputSnActivity::class.java, shadowOf(vip).nextStartedActivity).setup().get()
        input.findViewById<EditText>(R.id.etSn).setText("YS2024ABC")
        TestHost.tap(input.findViewById<android.view.View>(R.id.btnBinding))
        // The redeem request is asynchronous, and the input screen finishes only after it
        // succeeds. Only then is its started intent read.
        waitFor { input.isFinishing }
        val next = shadowOf(input).nextStartedActivity
        assertEquals(VipExchangeSuccessActivity::class.java.name, next.component!!.className)
        assertEquals(92, next.getIntExtra("vipDay", 0))
        // the success screen shows the picture of the quarterly plan the server offers for those days
        val done = Robolectric.buildActivity(VipExchangeSuccessActivity::class.java, next).setup().get()
        val pic = done.findViewById<android.widget.ImageView>(R.id.ivPic)
        // The picture is loaded asynchronously. The NATIVE graphics mode on the test lets it
        // decode into a drawable.
        waitFor { pic.drawable != null }
        assertTrue(pic.drawable != null)
        assertEquals(View.VISIBLE, done.findViewById<View>(R.id.btnBuy).visibility)
        // Read back as the VIP page's refresh does; the page follows the profile change.
        ApiManager.getInstance().refreshUserData()
        val expire = vip.findViewById<TextView>(R.id.tvVipExpireTime)
        val date = Regex("\\d{4}-\\d{2}-\\d{2}到期")
        waitFor { expire.text.matches(date) }
        assertTrue(cachedUser().isVip_2)
        // The actual text is the assertion message, so a failed regex shows what the page
        // displayed.
        assertTrue(expire.text.toString(), expire.text.matches(date))
    }

    @Test
    fun aChosenCouponLowersTheOrderAndIsUsedOnceItIsPaid() {
        // WeChat is on the phone, so the order is placed
        val weChat = ApplicationInfo().apply { packageName = "com.tencent.mm"; metaData = Bundle().apply { putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000) } }
        // Registering a package with that name and open-SDK metadata makes the app find the
        // payment app installed, so tapping open creates an order instead of showing a toast.
        shadowOf(TestHost.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; applicationInfo = weChat })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VipActivity.startActivity(host)
        val vip = Robolectric.buildActivity(VipActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val row = vip.findViewById<View>(R.id.cLCoupon)
        // The coupon row and the price list load separately and asynchronously, so the wait covers
        // both before the row is tapped.
        waitFor { row.visibility == View.VISIBLE && vip.findViewById<RecyclerView>(R.id.rvPrice).adapter!!.itemCount == 3 }
        TestHost.tap(row)
        val select = Robolectric.buildActivity(CouponSelectActivity::class.java, shadowOf(vip).nextStartedActivity).setup().get()
        val offered = select.findViewById<RecyclerView>(R.id.rvContent)
        // The picker lists two offers, and the use button in row 1 chooses the 10 yuan coupon.
        waitFor { offered.childCount == 2 }
        TestHost.tap(offered.getChildAt(1).findViewById(R.id.btnToUse))
        val chosen = vip.findViewById<TextView>(R.id.tvCoupon)
        // Choosing a coupon closes the picker and writes the coupon's title back to the VIP page,
        // both asynchronously.
        waitFor { select.isFinishing && chosen.text.isNotEmpty() }
        assertEquals("会员10元券", chosen.text.toString())

        // The order is placed with the page's current plan and coupon. The server indexes it by
        // the signed-in phone number, and marking it paid there lets the records list it.
        TestHost.tap(vip.findViewById<View>(R.id.llOpenVip))
        waitFor { server.lastOrderNo("13800138000") != null }
        server.setOrderPaid(server.lastOrderNo("13800138000")!!)
        // the chosen 季卡's ￥68 less the 10 yuan coupon
        VipPayRecordActivity.startActivity(vip)
        val records = Robolectric.buildActivity(VipPayRecordActivity::class.java, shadowOf(vip).nextStartedActivity).setup().get()
        // A local function, so each poll looks the row up again. The ?. keeps it null until row 0
        // has been bound.
        fun paid() = records.findViewById<RecyclerView>(R.id.rvContent).getChildAt(0)?.findViewById<TextView>(R.id.tvPrice)
        waitFor { paid() != null }
        assertEquals("58元", paid()!!.text.toString())
        CouponActivity.startActivity(vip)
        val coupons = Robolectric.buildActivity(CouponActivity::class.java, shadowOf(vip).nextStartedActivity).setup().get()
        // Setting currentItem to 1 selects the used-coupons page. used() reads the pager's second
        // child as that page.
        val pages = coupons.findViewById<ViewPager>(R.id.vpContent).apply { currentItem = 1 }
        fun used() = pages.getChildAt(1).findViewById<RecyclerView>(R.id.rvContent).getChildAt(0)?.findViewById<TextView>(R.id.tvCouponTitle)
        waitFor { used() != null }
        // The coupon chosen before payment now appears among the used ones.
        assertEquals("会员10元券", used()!!.text.toString())
    }

    @Test
    fun anEmptyOrUnknownRedeemCodeKeepsTheScreenAndTheUserNotAMember() {
        // A valid code exists, and the unknown one differs from it only in its last letter, so the
        // server must match the exact text.
        server.addExchangeCode("YS2024ABC", 30)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        InputSnActivity.startActivity(host, isJumpToVip = true)
        val input = Robolectric.buildActivity(InputSnActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // With the field empty, the check happens locally and the toast is shown at once, which is
        // why no wait precedes the assertion.
        TestHost.tap(input.findViewById(R.id.btnBinding))
        assertEquals("请输入SN码", ShadowToast.getTextOfLatestToast())

        input.findViewById<EditText>(R.id.etSn).setText("YS2024ABD")
        TestHost.tap(input.findViewById(R.id.btnBinding))
        // An unknown code goes to the server, so its refusal toast arrives asynchronously.
        waitFor { ShadowToast.getTextOfLatestToast() == "兑换码无效" }
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast())
        assertFalse(input.isFinishing)
        // The screen stays open and starts nothing.
        assertEquals(null, shadowOf(input).nextStartedActivity)
        ApiManager.getInstance().refreshUserData()
        // A never-true condition turns waitFor into a fixed one-second pause, so any late profile
        // change would land before the membership check.
        TestHost.waitFor(1_000) { false }
        assertFalse(cachedUser().isVip_2)
    }
}
