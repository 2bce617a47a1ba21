package com.fenlazo.support.api.resp

import android.text.TextUtils
import com.fenlazo.support.constant.AppConstants
import java.io.Serializable

/**
 * Serializable, so every field type must stay serializable. The food lists hold
 * DefattingPlanFoodResp, which is Serializable too.
 */
class DefattingPlanDetailResp : Serializable{
    /**
     * 课程id	long	course_id	number	Y	N
     */
    var courseId:Long =0L
    /**
     * 课程名称	String	course_name	string	Y	N
     */
    var courseName:String=""
    /**
     * 课程时长 courseTag	String	course_tag	string	Y	N
     */
    var courseTag:String=""
    /**
     * 课程类型	category_id	number	Y	N
     */
    var categoryId =0
    /**
     * Only 1 and 2 have their own labels. Every other value, including the default 0, falls
     * through to the else label.
     */
    val categoryStr: String
    get() {
        return when (categoryId) {
            1 -> "健身"
            2 -> "瑜伽"
            else -> "单车"
        }

    }
    /**
     * 课程图片	String	course_pic	string	Y	N
     */
    var coursePic:String=""
    /**
     * 视频地址	String	video_url	string	Y	N
     */
    var videoUrl:String=""
    /**
     * 提示	String	suggest	string	Y	N
     */
    var suggest=""
    /**
     * 训练模式
      */
    var mode = -1
    /**
     * 普通课程或者VIP课程
     */
    var courseType ="";
    /**
     * 视频建议时长
     */
    var duration = 0
    /**
     *  设备类型	static int	device_type	number	Y	N
     */
    var deviceType :Int=0
    /**
     * 计划时间	plan_time	number	Y	N
     */
    var planTime:Long = 0;
    /**
     *  状态	static int	status	number	Y
     */
    var status : Int=0
    /**
     *  类型	static int	type	number	Y
     */
    var type :Int=0
    /**
     * 早食列表	List	breakfastFoodPackages	List	Y	N
     */
    var breakfastFoodPackages : ArrayList<DefattingPlanFoodResp>? =null
    /**
     * 午食列表	List	lunchFoodFoodPackages	List	Y	N
     */
    var lunchFoodFoodPackages: ArrayList<DefattingPlanFoodResp>? =null
    /**
     * 晚食列表	List	dinnerFoodFoodPackages	List	Y	N
     */
    var dinnerFoodFoodPackages: ArrayList<DefattingPlanFoodResp>? =null
    /**
     * 日卡路里	daily_calorie	number	Y	N
     */
    var dailyCalorie:Double =0.0
    /**
     * 日碳水	daily_carbohydrate	number	Y	N
     */
    var dailyCarbohydrate:Double=0.0
    /**
     * 日蛋白质	daily_protein	number	Y	N
     */
    var dailyProtein:Double =0.0
    /**
     * 日脂肪	daily_fat	number	Y	N
     */
    var dailyFat:Double =0.0
    /**
     * True only when courseType matches AppConstants.COURSE_TYPE_CHARGE_STR. TextUtils.equals also
     * returns false rather than throwing if deserialization left courseType null.
     */
    val isVipCourse: Boolean
        get() = TextUtils.equals(courseType, AppConstants.COURSE_TYPE_CHARGE_STR)

    /**
     * mode stays -1 until the server sets it. Mode checks are delegated to CourseResp so both
     * classes read mode values the same way.
     */
    val isPowerTrainMode: Boolean
        get() = CourseResp.isPowerTrainMode(mode)

    val isHeartTrainMode: Boolean
        get() = CourseResp.isHeartTrainMode(mode)

}
