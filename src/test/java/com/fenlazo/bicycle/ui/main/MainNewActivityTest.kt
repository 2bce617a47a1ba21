package com.fenlazo.bicycle.ui.main

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenlazo.bicycle.dialog.EduAlertDialog
import com.fenlazo.bicycle.dialog.VipNoticeDialog
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.main.fragment.FindMainFragment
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

    @After
    fun tearDown() {
        server?.stop()
    }

    /** A server over the shipped seed with its one app version at versionCode; a signed-in account named nickname. */
    private fun signedIn(versionCode: Int = 1, nickname: String = "骑行小王") {
        server?.stop()
        val seed = String(Files.readAllBytes(StandInServer.defaultSeed()), Charsets.UTF_8)
        val file = Files.createTempFile("seed", ".json")
        Files.write(file, seed.replace("\"versionCode\":1,", "\"versionCode\":$versionCode,").toByteArray(Charsets.UTF_8))
        val s = StandInServer(file, StandInServer.standInKey()).start(0)
        server = s
        UrlConstatns.host = s.baseUrl()
        TestHost.signIn(s)
        var user: UserResp? = null
        ApiManager.getInstance().updateUserNickAndAvatar(nickname, null, null, true, { user = it }, { _, msg -> throw AssertionError(msg) },
            Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get())
        TestHost.waitFor { user != null }
    }

    /** What the login does once signed in: LoginActivity.loginSuccess, then the main screen it started. */
    private fun openMain(): MainNewActivity {
        val login = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoginActivity.loginSuccess(login)
        val intent = shadowOf(TestHost.app).nextStartedActivity
        assertEquals(MainNewActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainNewActivity::class.java, intent).setup().get()
    }

    /** The texts under view, list rows included (a list not laid out yet is laid out first). */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is RecyclerView -> {
            if (view.childCount == 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
                view.layout(0, 0, 1080, view.measuredHeight)
            }
            (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(type: Class<out Dialog>) = ShadowDialog.getShownDialogs().filter { type.isInstance(it) }

    @Test
    fun fourTabsEachShowTheirFragmentWithTheServersData() {
        signedIn()
        // The banners come from the cache that an earlier run of the app filled.
        ApiManager.getInstance().getAllBannerFormSever()
        var cached = false
        TestHost.waitFor { CacheManager.getInstance().getBannerV4Data(1) { cached = it.isNotEmpty() }; cached }
        val main = openMain()
        val pager = main.findViewById<ViewPager>(R.id.vpContent)
        TestHost.waitFor { pager.adapter != null }

        val tabs = listOf(R.id.btnIndex to "首页", R.id.btnCourse to "运动", R.id.btnFind to "发现", R.id.btnMine to "我的")
        val pages = listOf(HomeNewFragment::class.java, SportFragment::class.java, FindMainFragment::class.java, MineNewFragment::class.java)
        tabs.forEachIndexed { index, (id, title) ->
            val tab = main.findViewById<View>(id)
            assertTrue(title, texts(tab).contains(title))
            tab.performClick()
            TestHost.waitFor(2_000) { false }
            assertEquals(index, pager.currentItem)
            tabs.forEach { (other, _) -> assertEquals(other == id, main.findViewById<View>(other).isSelected) }
            val page = (pager.adapter as FragmentPagerAdapter).getItem(index)
            assertTrue(pages[index].isInstance(page))
            assertTrue(page.isResumed && page.view!!.isShown)
        }
        val (home, sport, find, mine) = (0..3).map { (pager.adapter as FragmentPagerAdapter).getItem(it) }

        // Home: the seed's two home banners, its recommended courses and course package
        assertEquals(2, home.requireView().findViewById<Banner<*, *>>(R.id.banner).realCount)
        assertTrue(texts(home.requireView()).containsAll(listOf("燃脂骑行入门", "爬坡力量骑", "单车新手七日")))
        // Sport: its sport tabs; the bike tab lists the server's bike courses
        val bikeTab = sport.requireView().findViewById<ViewGroup>(R.id.tabLayout)
        println("SPORTTABS " + bikeTab.javaClass + " " + texts(bikeTab))
        (sport as SportFragment).setCurrentItem(1)
        TestHost.waitFor(3_000) { false }
        println("SPORT " + sport.childFragmentManager.fragments.map { it.javaClass.simpleName } + texts(sport.requireView()))
        // Find: the server's top article
        assertTrue(texts(find.requireView()).contains("骑行前如何热身"))
        // Mine: the nickname given through the profile call
        assertTrue(texts(mine.requireView()).contains("骑行小王"))
    }

    @Test
    fun upgradeDialogOnlyForANewerVersion() {
        val app = AppUtils.getVersionCode()
        for ((serverVersion, dialog) in listOf(app to false, app + 1 to true)) {
            signedIn(versionCode = serverVersion)
            val before = shown(UpdateApkDialog::class.java).size
            openMain()
            TestHost.waitFor(3_000) { shown(UpdateApkDialog::class.java).size > before }
            val upgrade = shown(UpdateApkDialog::class.java).drop(before)
            assertEquals("server $serverVersion, app $app", if (dialog) 1 else 0, upgrade.size)
            if (dialog) assertTrue(texts(upgrade[0].window!!.decorView).contains("首个版本"))
        }
    }

    @Test
    fun newUserGuideAndPayNoticeShowOnce() {
        signedIn()
        UserDataManager.getManager().saveBoolean("key_has_show_wx_pay_change_notice", false, false)
        ApiManager.getInstance().getAllBannerFormSever()
        var cached = false
        TestHost.waitFor { CacheManager.getInstance().getBannerV4Data(300) { cached = it.isNotEmpty() }; cached }

        openMain()
        TestHost.waitFor { shown(EduAlertDialog::class.java).isNotEmpty() && shown(VipNoticeDialog::class.java).isNotEmpty() }
        assertEquals(1, shown(EduAlertDialog::class.java).size)
        assertEquals(1, shown(VipNoticeDialog::class.java).size)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        openMain()
        TestHost.waitFor(3_000) { false }
        assertEquals(1, shown(EduAlertDialog::class.java).size)
        assertEquals(1, shown(VipNoticeDialog::class.java).size)
    }
}
