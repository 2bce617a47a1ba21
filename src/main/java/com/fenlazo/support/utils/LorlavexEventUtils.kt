/*
 * Reports analytics events for banners, buttons, courses, tasks, activities, coaches, user stories
 * and coin products. Each reporting method copies a few fields of its argument into a new
 * String-to-String map. It then passes that map to AnalyticsManager.onEventObject, together with
 * the application context and a fixed or caller-supplied event id. An exception thrown while
 * reading the fields or sending is caught and dropped, so a failed report does not reach the
 * caller. The object keeps no state, so calls can come in any order.
 */
package com.fenlazo.support.utils

import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.CoachResp
import com.fenlazo.support.api.resp.CoinProductResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.HuodongResp
import com.fenlazo.support.api.resp.QuestResp
import com.fenlazo.support.api.resp.UserStoryResp

object LorlavexEventUtils {

    // 埋点：banner展示
    fun addBannerShowEvent(banner: BannerV4Resp) {
        // The click event below uses the same bid, type and name keys, so only the event id tells
        // a banner show from a banner click.
        try {
            val params: HashMap<String, String> = HashMap()
            params["bid"] = banner.id.toString()
            params["type"] = banner.type.toString()
            params["name"] = banner.name
            AnalyticsManager.onEventObject(AppUtils.appContext, "banner", params)
        } catch (ignore: Exception) {
        }
    }

    // 埋点：banner点击
    fun addBannerClickEvent(banner: BannerV4Resp) {
        try {
            val params: HashMap<String, String> = HashMap()
            params["bid"] = banner.id.toString()
            params["type"] = banner.type.toString()
            params["name"] = banner.name
            AnalyticsManager.onEventObject(AppUtils.appContext, "banner点击", params)
        } catch (ignore: Exception) {
        }
    }
    /**
     * 埋点：按钮点击
     */
    fun addButtonClickEvent(name: String) {
        try {
            val params: HashMap<String, String> = HashMap()
            params["name"] = name
            AnalyticsManager.onEventObject(AppUtils.appContext, "button_click", params)
        } catch (ignore: Exception) {
        }
    }

    /**
     * 埋点：减脂计划
     */
    fun addDefattingPlanClickEvent(name: String) {
        try {
            val params: HashMap<String, String> = HashMap()
            params["name"] = name
            AnalyticsManager.onEventObject(AppUtils.appContext, "defatting_plan", params)
        } catch (ignore: Exception) {
        }
    }
    /**
     * 埋点：自定义事件
     */
    fun addCustomEvent(eventId: String,name: String) {
        // The caller chooses the event id, but the payload holds only the name key, so this suits
        // events that need no other field.
        try {
            val params: HashMap<String, String> = HashMap()
            params["name"] = name
            AnalyticsManager.onEventObject(AppUtils.appContext, eventId, params)
        } catch (ignore: Exception) {
        }
    }
    /**
     * 埋点：课程评价点击
     */
    fun addCourseEvaluation(name: String) {
        try {
            val params: HashMap<String, String> = HashMap()
            params["name"] = name
            AnalyticsManager.onEventObject(AppUtils.appContext, "Course_Evaluation_Click", params)
        } catch (ignore: Exception) {
        }
    }

    /**
     * 埋点：商城中的金币产品点击
     */
    fun addCoinMallProductClickEvent(coinProduct: CoinProductResp) {
        try {
            val params: HashMap<String, String> = HashMap()
            params["name"] = coinProduct.productName
            params["pid"] = coinProduct.productId.toString()
            AnalyticsManager.onEventObject(AppUtils.appContext, "CoinMallProduct", params)
        } catch (ignore: Exception) {
        }
    }

    /**
     * 埋点：课程点击
     */
    fun addCourseClickEvent(course: CourseResp, clickLocation: String) {
        // Unpacks the course into the id-based overload, so both entry points send the same
        // CourseClick payload under the same try/catch.
        addCourseClickEvent(
                course.id,
                course.courseName,
                clickLocation
        )
    }

    // 埋点：课程点击
    fun addCourseClickEvent(courseId: Long, courseName: String, clickLocation: String) {
        try {
            val params: HashMap<String, String> = HashMap()
            params["name"] = courseName
            params["cid"] = courseId.toString()
            params["clickLocation"] = clickLocation
            AnalyticsManager.onEventObject(AppUtils.appContext, "CourseClick", params)
        } catch (ignore: Exception) {
        }
    }

    fun addTaskClickEvent(item: QuestResp, clickType: String) {
        try {
            val params: HashMap<String, String> = HashMap()
            // clickType is appended to both name and cid, so each click type of one task gets its
            // own values; e.g. title "Run", id 7 and type "start" give name "Run_start" and cid
            // "7_start".
            params["name"] = item.questTitle + "_" + clickType
            params["cid"] = item.questId.toString() + "_" + clickType
            AnalyticsManager.onEventObject(AppUtils.appContext, "TaskClick", params)
        } catch (ignore: Exception) {
        }
    }

    fun addHuodongClickEvent(item: HuodongResp, clickLocation: String) {
        try {
            val params: HashMap<String, String> = HashMap()
            params["name"] = item.title
            params["cid"] = item.actId.toString()
            params["clickLocation"] = clickLocation
            AnalyticsManager.onEventObject(AppUtils.appContext, "HuodongClick", params)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Only the coach name and click location are sent, with no id key, so coaches sharing a name
     * cannot be told apart in this event.
     */
    fun addCoachDetailEvent(coach: CoachResp, clickLocation: String) {
        try {
            val params: HashMap<String, String> = HashMap()
            params["name"] = coach.name
            params["clickLocation"] = clickLocation
            AnalyticsManager.onEventObject(AppUtils.appContext, "CoachDetail", params)
        } catch (ignore: Exception) {
        }
    }

    fun addUserStoryClickEvent(result: UserStoryResp, clickLocation: String) {
        try {
            val params: HashMap<String, String> = HashMap()
            // The story id goes under cid, the same key the course, task and activity events use
            // for their ids.
            params["cid"] = result.id.toString()
            params["name"] = result.title
            params["clickLocation"] = clickLocation
            AnalyticsManager.onEventObject(AppUtils.appContext, "UserStory", params)
        } catch (ignore: Exception) {
        }
    }
}
