package com.fenlazo.support.api.resp

import java.io.Serializable
import java.util.Calendar

/**
 * reduceFatPlanDto has a non-null default, so readers need no null check unless deserialization
 * sets it to null.
 */
class DefattingPlanResp : Serializable {
    /**
     * 总天数	static int	total_days	number	Y	N
     */
    var totalDays: Int = 0
    /**
     * 计划天数	static int	plan_duration_id	number	Y
     */
    var planDurationId: Int = 0
    /**
     * 周期数	static int	cycle_weeks	number	Y	N
     */
    var cycleWeeks: Int = 0
    /**
     *  无法训练天数或者休息天数	static int	absence_count	number	Y	N
     */
    var absenceCount: Int = 0
    /**
     * 已达成天数	static int	achieve_days	number	Y	N
     */
    var achieveDays: Int = 0
    /**
     * 总计达成天数	static int	total_achieve_days	number	Y	N
     */
    var totalAchieveDays: Int = 0
    /**
     * 未达成天数	static int	leaveCount	number	Y	N
     */
    var leaveCount: Int = 0
    /**
     * 目标类型	static int	target_id	number	Y	N
     */
    var targetId: Int = 0
    /**
     * 状态 	static int 	status	number	Y	N
     */
    var status: Int = 0
    /**
     * 	提醒	static int	hint	number	Y
     */
    var hint: Int = 0
    /**
     * 可训练设备id	static int	own_device_id	number	Y	N
     */
    var ownDeviceId: Int = 0
    /**
     * 开始时间	long	start_time	number	Y	N
     */
    var startTime:Long =0L
    /**
     * 结束时间	long	end_time	number	Y	N
     */
    var endTime:Long =0L
    /**
     * 目标背景图片	String	bg_img	string	Y	N
     */
    var bgImg:String =""
    /**
     * 目标图片	String	wt_url	string	Y	N
     */
    var wtUrl:String =""
    /**
     * 	日常活动水平id	static int	daily_life_id	number	Y	N
     */
    var dailyLifeId:Int =0
    /**
     * 	重量 	static double	wt	number	Y	N
     */
    var wt:Double =0.0
    /**
     * 	训练天数	static int	training_days	number	Y
     */
    var trainingDays:Int =0
    /**
     * 	训练日期	String	training_dates	string 	Y	N
     */
    var trainingDates:String =""
    /**
     * 	提醒时间	long	remind_time	number	Y	N
     */
    var remindTime:Long =0L
    /**
     * 课程平均时长	static int	course_average_duration	number	是
     */
    var courseAverageDuration:Int =0
    /**
     * 课程总时长
     */
    var totalMinutes :Int =0
    /**
     * 计划课程总消耗热量
     */
    var totalCalorie :Int =0
    /**
     * 训练计划
     */
    var reduceFatPlanDto:DefattingPlanDetailResp = DefattingPlanDetailResp()
    /**
     * 之后日期的训练计划
     */
    var futureInfo:ArrayList<DefattingPlanDetailResp> = arrayListOf()
    /**
     * Defaults to an empty list, so getTodayPlan returns null instead of failing when no calendars
     * arrive.
     */
    var reduceFatPlanCalendars:ArrayList<DefattingPlanCalendarResp> = arrayListOf()
    //获取当天的计划
    fun getTodayPlan() : DefattingPlanCalendarResp? {
        // One Calendar is reused and reset for each entry. planTime is read as epoch milliseconds
        // in the device's default time zone.
        val currentDate = Calendar.getInstance();
        val todayDate = Calendar.getInstance();
        reduceFatPlanCalendars.forEach {

            currentDate.timeInMillis =it.planTime
            // Only the day of the year is compared. The first matching entry is returned and later
            // matches are ignored.
            if(currentDate.get(Calendar.DAY_OF_YEAR) == todayDate.get(Calendar.DAY_OF_YEAR)){
                return it
            }
        }

        // Returned when the calendar list is empty or no entry falls on today's day of year.
        return null;
    }
}
