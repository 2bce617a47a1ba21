package com.fenlazo.bicycle.ui.main

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenlazo.bicycle.dialog.EduAlertDialog
import com.fenlazo.bicycle.dialog.VipNoticeDialog
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.main.fragment.FindMainFragment
import com.fenlazo.bicycle.ui.main.fragment.WebViewFragment
import com.fenlazo.bicycle.ui.user.LoginActivity
import com.fenlazo.bicycle.widget.UpdateApkDialog
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.constant.UrlConstatns
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppUtils
import com.youth.banner.Banner
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.nio.file.Files

/**
 * The main screen job: MainNewActivity as the login opens it, its four tabs with the stand-in server's
 * data, and the dialogs it chains at start (upgrade check, new-user guide, the WeChat pay pop-up).
 */
@RunWith(RobolectricTestRunner::class)
class MainNewActivityTest {

    private var server: StandInServer? = null

    @Before
    fun setUp() = TestHost.agreeAndInitSdk()

    /** The screens this test opened: destroyed at its end, as leaving the app would, so none answers the next test's events. */
    private val opened = ArrayList<ActivityController<*>>()

    private fun <T : Activity> open(controller: ActivityController<T>): T = controller.also { opened.add(it) }.setup().get()

    @After
    fun tearDown() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server?.stop()
    }

    /**
     * A server over the shipped seed with its one app version at versionCode, an account signed in and named
     * through the profile call, on its first launch (the manager is a process-wide singleton that outlives a test).
     */
    private fun signedIn(versionCode: Int = 1, nickname: String = "骑行小王") {
        server?.stop()
        val seed = String(Files.readAllBytes(StandInServer.defaultSeed()), Charsets.UTF_8)
        val file = Files.createTempFile("seed", ".json").also { it.toFile().deleteOnExit() }
        Files.write(file, seed.replace("\"versionCode\":1,", "\"versionCode\":$versionCode,").toByteArray(Charsets.UTF_8))
        val s = StandInServer(file, StandInServer.standInKey()).start(0)
        server = s
        UrlConstatns.host = s.baseUrl()
        TestHost.signIn(s)
        UserDataManager.getManager().saveBoolean("key_has_show_wx_pay_change_notice", false, false)
        UserDataManager.getManager().saveBoolean("isEduDialogShow_" + UserDataManager.getManager().getUid(), false, false)
        var user: UserResp? = null
        var failed: String? = null
        ApiManager.getInstance().updateUserNickAndAvatar(nickname, null, null, true, { user = it }, { code, msg -> failed = "$code $msg" },
            open(Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java)))
        TestHost.waitFor { user != null || failed != null }
        assertNotNull(failed, user)
    }

    /** What the login does once signed in: LoginActivity.loginSuccess, then the main screen it started. */
    private fun openMain(): MainNewActivity {
        val login = open(Robolectric.buildActivity(Activity::class.java))
        LoginActivity.loginSuccess(login)
        val intent = shadowOf(TestHost.app).nextStartedActivity
        assertEquals(MainNewActivity::class.java.name, intent.component!!.className)
        return open(Robolectric.buildActivity(MainNewActivity::class.java, intent))
    }

    /** The texts under view, all rows of its lists included (each list is laid out tall enough for all of them). */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is RecyclerView -> {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, 1080, view.measuredHeight)
            (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(type: Class<out Dialog>) = ShadowDialog.getShownDialogs().filter { type.isInstance(it) }

    @Test
    fun fourTabsEachShowTheirFragmentWithTheServersData() {
        signedIn()
        CacheManager.getInstance().saveBannerV4Data(1, ArrayList()) // as on a first install: home's banners come with its own fetch
        ApiManager.getInstance().clearBannerCache() // and so does its float ad
        val main = openMain()
        val pager = main.findViewById<ViewPager>(R.id.vpContent)
        TestHost.waitFor { pager.adapter != null }

        val tabs = listOf(R.id.btnIndex to "首页", R.id.btnCourse to "运动", R.id.btnFind to "发现", R.id.btnMine to "我的")
        val pages = listOf(HomeNewFragment::class.java, SportFragment::class.java, FindMainFragment::class.java, MineNewFragment::class.java)
        val serverData = listOf<(Fragment) -> Unit>(
            { home -> // the seed's two home banners and its float ad, its recommended courses and its course package
                val banner = home.requireView().findViewById<Banner<*, *>>(R.id.banner)
                TestHost.waitFor { banner.realCount == 2 && home.requireView().findViewById<View>(R.id.ivFloatAd).isShown }
                assertEquals(2, banner.realCount)
                assertTrue(home.requireView().findViewById<View>(R.id.ivFloatAd).isShown)
                assertTrue(texts(home.requireView()).containsAll(listOf("燃脂骑行入门", "爬坡力量骑", "单车新手七日")))
                assertEquals(listOf("扫一扫"), TestHost.wordsOn(home.requireView().findViewById(R.id.btnQrcode)))
            },
            { sport -> // its sport tabs; the bike tab lists the server's bike courses
                val bar = sport.requireView().findViewById<ViewGroup>(R.id.tabLayout)
                TestHost.waitFor { texts(bar).isNotEmpty() }
                assertEquals(listOf("计划", "单车", "划船", "健身", "跑步", "瑜伽", "椭圆机"), texts(bar))
                tap(bar, "单车")
                val courses = sport.childFragmentManager.fragments.first { it is SportBikeFragment }.requireView().findViewById<View>(R.id.rvBikeCourse)
                TestHost.waitFor { texts(courses).isNotEmpty() }
                assertTrue(texts(courses).containsAll(listOf("燃脂骑行入门", "直播回放：清晨骑行", "间歇冲刺HIIT")))
            },
            { find -> // the server's top article; its web tab "推荐" opens the server's page
                TestHost.waitFor { texts(find.requireView()).contains("骑行前如何热身") }
                assertTrue(texts(find.requireView()).containsAll(listOf("骑行前如何热身", "推荐")))
                val page = find.childFragmentManager.fragments.first { it is WebViewFragment }.requireArguments().getString("url")
                assertEquals(server!!.baseUrl() + "trainingpage/recommend", page)
            },
            { mine -> // the nickname given through the profile call, the seed's two Mine banners; 打卡返现 opens the server's page
                val banner = mine.requireView().findViewById<Banner<*, *>>(R.id.banner)
                val cashBack = mine.requireView().findViewById<View>(R.id.btnUserCashBack)
                TestHost.waitFor { texts(mine.requireView()).contains("骑行小王") && banner.realCount == 2 && cashBack.isShown }
                assertTrue(texts(mine.requireView()).contains("骑行小王"))
                assertTrue(banner.isShown && banner.realCount == 2 && cashBack.isShown)
                TestHost.tap(cashBack)
                val pages = ArrayList<String?>() // the pages started since the main screen (ARouter starts them once its interceptors ran)
                TestHost.waitFor { generateSequence { shadowOf(TestHost.app).nextStartedActivity }.mapTo(pages) { it.getStringExtra("url") }.contains(server!!.baseUrl() + "web/cashback") }
                assertTrue(pages.contains(server!!.baseUrl() + "web/cashback"))
            },
        )
        tabs.forEachIndexed { index, (id, title) ->
            val tab = main.findViewById<View>(id)
            assertTrue(title, texts(tab).contains(title))
            Thread.sleep(350) // taps further apart than FastClickUtils' double-tap window
            tab.performClick()
            val page = (pager.adapter as FragmentPagerAdapter).getItem(index)
            TestHost.waitFor { page.isResumed }
            assertEquals(index, pager.currentItem)
            tabs.forEach { (other, _) -> assertEquals(other == id, main.findViewById<View>(other).isSelected) }
            assertTrue(title, title in TestHost.wordsOn(tab)) // the selected tab keeps its word
            assertTrue(pages[index].isInstance(page))
            assertTrue(page.view!!.isShown)
            serverData[index](page)
        }
    }

    /** Taps the view under parent that shows text (or the clickable view holding it). */
    private fun tap(parent: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        generateSequence(find(parent)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** Banners are read from the cache that an earlier run of the app filled. */
    private fun bannersCached(type: Int) {
        ApiManager.getInstance().getAllBannerFormSever()
        var cached = false
        TestHost.waitFor { CacheManager.getInstance().getBannerV4Data(type) { cached = it.isNotEmpty() }; cached }
    }

    @Test
    fun upgradeDialogOnlyForANewerVersionAndTheGuideWaitsForIt() {
        // the server's newest version is the app's own: no upgrade dialog, the chain goes on to the new-user guide
        val app = AppUtils.getVersionCode()
        signedIn(versionCode = app)
        openMain()
        TestHost.waitFor { shown(EduAlertDialog::class.java).isNotEmpty() }
        assertEquals(1, shown(EduAlertDialog::class.java).size)
        assertTrue(shown(UpdateApkDialog::class.java).isEmpty())

        // a newer one: the upgrade dialog with its title; the guide comes once it is closed
        signedIn(versionCode = app + 1)
        openMain()
        TestHost.waitFor { shown(UpdateApkDialog::class.java).isNotEmpty() }
        val upgrade = shown(UpdateApkDialog::class.java).single()
        assertTrue(texts(upgrade.window!!.decorView).contains("首个版本"))
        assertEquals(1, shown(EduAlertDialog::class.java).size)
        upgrade.dismiss()
        TestHost.waitFor { shown(EduAlertDialog::class.java).size == 2 }
        assertEquals(2, shown(EduAlertDialog::class.java).size)
    }

    @Test
    fun newUserGuideAndPayNoticeShowOnce() {
        signedIn()
        bannersCached(300)

        openMain()
        TestHost.waitFor { shown(EduAlertDialog::class.java).isNotEmpty() && shown(VipNoticeDialog::class.java).isNotEmpty() }
        assertEquals(1, shown(EduAlertDialog::class.java).size)
        assertEquals(1, shown(VipNoticeDialog::class.java).size)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        openMain()
        TestHost.waitFor(2_000) { false }
        assertEquals(1, shown(EduAlertDialog::class.java).size)
        assertEquals(1, shown(VipNoticeDialog::class.java).size)
    }
}
