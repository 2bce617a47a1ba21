package com.fenlazo.support.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** YsCache keeps a value until its expiry time and then answers the default. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YsCacheTest {

    @Before
    fun setUp() {
        AppUtils.appContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun aValueForTodayIsReadBackAndAnExpiredOneIsNot() {
        YsCache.putIntForToday("signed_days", 3)
        YsCache.putInt("popup_times", 5, System.currentTimeMillis() - 1000)

        assertEquals(3, YsCache.getInt("signed_days", 0))
        assertEquals(0, YsCache.getInt("popup_times", 0))
        // The stored value itself is still there for the reader that ignores expiry.
        assertEquals(5, YsCache.getIntInoreExpireTime("popup_times", 0))
    }

    @Test
    fun clearDropsTheValues() {
        YsCache.putStringForToday("notice", "shown")
        YsCache.clear()
        assertEquals("none", YsCache.getString("notice", "none"))
    }
}
