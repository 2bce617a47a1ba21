/*
 * Builds a list of share-picture cards, one per TrainSharesResp, and shows that entry's picture,
 * text and author above a block of training figures. The adapter keeps the input for every mode in
 * its own fields, together with a type switch. Each setter stores its inputs and sets type, except
 * the single-record setter, which leaves type unchanged. onBindAdapterViewHolder reads type and
 * calls one ItemViewHolder method. Each holder method first calls setBackgroundAndAuthor, then
 * fills the same six value/unit slots with its own mix of metrics, hiding or blanking the slots it
 * does not use.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.AbRollerMineDataResp
import com.fenlazo.support.api.resp.TrainSharesResp
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import java.text.SimpleDateFormat

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemTrainRecordDetailSharePicBinding

//0 ： 单次，1 ： 总共，2：当天/周/月，3 ：腹肌轮，4:12分钟训练
class TrainRecordDetailSharePicAdapter(val context: Context,val data:ArrayList<TrainSharesResp>): BaseRecyclerAdapter<TrainRecordDetailSharePicAdapter.ItemViewHolder>(context,false) {
    private val layoutInflater= LayoutInflater.from(context)
    /**
     * Starts at 0, so cards use the single-record layout until some other setter changes it. The
     * last setter called decides the mode for every card.
     */
    private var type=0
    /**
     * The lateinit fields are read only by the mode that uses them. Binding a mode before its
     * setter has run throws UninitializedPropertyAccessException, so call the setter before the
     * list is bound.
     */
    private lateinit var watchRecordResp: WatchRecordResp
    private lateinit var courseName: String
    private lateinit var userResp: UserResp
    /**
     * These totals are used only by mode 2 and stay zero until setSumDayOrWeekOrMonthShareData
     * fills them.
     */
    private var totalCalorie=0.0
    private lateinit var abRollerMineDataResp: AbRollerMineDataResp
    private var totalCount=0
    private var totalDurationSeconds=0L
    private var totalDistance=0.0
    private var totalDay=0
    /**
     * Does not touch type. It therefore selects the single-record layout only while type is still
     * 0. If another setter ran earlier, that mode stays active and only watchRecordResp is
     * updated.
     */
    fun setSingleShareData(watchRecordResp: WatchRecordResp){
        this.watchRecordResp= watchRecordResp
    }
    fun setSingleAbRollData(abRollerMineDataResp: AbRollerMineDataResp){
        this.abRollerMineDataResp= abRollerMineDataResp
        type=3
    }
    fun setSumShareData(userResp: UserResp){
        this.userResp= userResp
        type=1
    }
    /**
     * Shares watchRecordResp with mode 0. The course name is passed separately because this layout
     * shows it instead of the record's own courseName.
     */
    fun setTwelveTrainData(trainingDataChart: WatchRecordResp,courseName: String){
        this.watchRecordResp= trainingDataChart
        this.courseName= courseName
        type=4
    }
    /**
     * A totalDay of -1 selects the cumulative layout in setSumDayOrOtherData. Any other value
     * selects the day/week/month layout.
     */
    fun setSumDayOrWeekOrMonthShareData(totalCalorie: Double,
                                        totalCount: Int,
                                        totalDurationSeconds: Long,
                                        totalDistance: Double,totalDay: Int,userResp: UserResp){
        this.totalCalorie=totalCalorie
        this.totalCount=totalCount
        this.totalDurationSeconds=totalDurationSeconds
        this.totalDistance=totalDistance
        this.totalDay=totalDay
        this.userResp= userResp
        type=2
    }
    /**
     * One card per share entry. The mode data is the same for every card; only the picture, text
     * and author differ by position.
     */
    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        var binding=ItemTrainRecordDetailSharePicBinding.inflate(layoutInflater,parent,false)
        return ItemViewHolder(context,binding)

    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        // Any type outside 0–4 falls back to the overall-summary layout, the same as type 1.
        when(type){
            0 ->holder.setData(data[position],watchRecordResp)
            1->holder.setSumData(data[position],userResp)
            2->holder.setSumDayOrOtherData(data[position],totalCalorie,totalCount,totalDurationSeconds,totalDistance,totalDay,userResp)
            3->holder.setAbrollerData(data[position],abRollerMineDataResp)
            4->holder.setTwelveTrainData(data[position],watchRecordResp,courseName)
            else->holder.setSumData(data[position],userResp)
        }
    }

    class ItemViewHolder(val context: Context, val viewBinding: ItemTrainRecordDetailSharePicBinding) :
        BaseViewHolder(context,viewBinding.root) {
        /**
         * Built with the device's default locale. The pattern embeds literal text around month,
         * day, hour and minute. Both setData and setTwelveTrainData format the record's training
         * end time with it.
         */
        protected val timeFormat = SimpleDateFormat("MM月dd日 HH:mm 完成运动")

        /**
         * The record parameter is nullable, but the !! below makes a null record throw
         * NullPointerException. The category starts as the course class and is overwritten by
         * several equipment branches.
         */
        fun setData(data: TrainSharesResp,watchRecord: WatchRecordResp?) {
            setBackgroundAndAuthor(data)
            viewBinding.tvCourseName.text = watchRecord!!.courseName
            viewBinding.tvCategory.text =watchRecord.courseClass
            // For example, courseClass "A" and smartEquipment "B" give "A · B". An empty equipment
            // string leaves just "A".
            if(watchRecord.smartEquipment.isNotEmpty()){
                viewBinding.tvCategory.text = watchRecord.courseClass+" · "+watchRecord.smartEquipment
            }

            viewBinding.tvTrainTime.text = timeFormat.format(watchRecord.trainingEndTime)

            // The equipment id picks which metrics go into the six slots. Inside most branches,
            // the course kind then splits free training from a course.
            when(watchRecord.smartEquipmentId){
                //自行车
                1->{
                    // Free riding has no user score, so calories take the headline slot. Time,
                    // distance, power, cadence and heart rate each move up one slot, which leaves
                    // room for average rpm.
                    if(watchRecord.courseKindType== AppConstants.CourseKindType.FREE_TRAIN){
                        viewBinding.tvCategory.text = "自由骑行" + " · " + "单车"
                        viewBinding.tvTrainSocre.text =AppNumValueUtils.getTrainCalorie(watchRecord.calorie)
                        viewBinding.tvScoreUnit.setText(R.string.calorie_unit)
                        viewBinding.tvSecond.text = TimeUtils.secToTime(watchRecord.duration.toLong())
                        viewBinding.tvSecondUnit.setText(R.string.time_unit)
                        viewBinding.tvThird.text = AppNumValueUtils.getTrainDistance(watchRecord.distance)
                        viewBinding.tvThirdUnit.setText(R.string.distance_unit)
                        viewBinding.tvFour.text = watchRecord.avgPower.toString()
                        viewBinding.tvFourUnit.setText(R.string.avg_power_unit)
                        viewBinding.tvFive.text = watchRecord.avgRpm.toString()
                        viewBinding.tvFiveUnit.setText(R.string.avg_rpm_unit)
                        viewBinding.tvSix.text = watchRecord.avgHeartbeat.toString()
                        viewBinding.tvSixUnit.setText(R.string.avg_bpm_unit)
                    }else{
                        // Course rides lead with the user score and show calories, time, distance,
                        // power and heart rate. Cadence is left out.
                        viewBinding.tvTrainSocre.text = watchRecord.userScore.toString()
                        viewBinding.tvSecond.text = AppNumValueUtils.getTrainCalorie(watchRecord.calorie)
                        viewBinding.tvSecondUnit.text = mContext.getString(R.string.calorie_unit)
                        viewBinding.tvThird.text = TimeUtils.secToTime(watchRecord.duration.toLong())
                        viewBinding.tvThirdUnit.text = mContext.getString(R.string.time_unit)
                        viewBinding.tvFour.text =AppNumValueUtils.getTrainDistance(watchRecord.distance)
                        viewBinding.tvFourUnit.text = mContext.getString(R.string.distance_unit)
                        viewBinding.tvFive.text = watchRecord.avgPower.toString()
                        viewBinding.tvFiveUnit.text =mContext. getString(R.string.avg_power_unit)
                        viewBinding.tvSix.text = watchRecord.avgHeartbeat.toString()
                        viewBinding.tvSixUnit.text = mContext.getString(R.string.avg_bpm_unit)
                    }
                }
                //椭圆机
                5->{
                    // Free elliptical training follows the same shift as free riding. The order
                    // differs: rpm, then heart rate, then power.
                    if(watchRecord.courseKindType== AppConstants.CourseKindType.FREE_TRAIN_ELLIPTICAL){
                        viewBinding.tvCategory.text = "自由训练·椭圆机"
                        viewBinding.tvTrainSocre.text =AppNumValueUtils.getTrainCalorie(watchRecord.calorie)
                        viewBinding.tvScoreUnit.setText(R.string.calorie_unit)
                        viewBinding.tvSecond.text = TimeUtils.secToTime(watchRecord.duration.toLong())
                        viewBinding.tvSecondUnit.setText(R.string.time_unit)
                        viewBinding.tvThird.text = AppNumValueUtils.getTrainDistance(watchRecord.distance)
                        viewBinding.tvThirdUnit.setText(R.string.distance_unit)
                        viewBinding.tvFour.text = watchRecord.avgRpm.toString()
                        viewBinding.tvFourUnit.setText(R.string.avg_rpm_unit)
                        viewBinding.tvFive.text = watchRecord.avgHeartbeat.toString()
                        viewBinding.tvFiveUnit.setText(R.string.avg_bpm_unit)
                        viewBinding.tvSix.text = watchRecord.avgPower.toString()
                        viewBinding.tvSixUnit.setText(R.string.avg_power_unit)
                    }else{
                        // Course elliptical sessions fill five slots and clear the sixth, so no
                        // earlier text stays in it.
                        viewBinding.tvTrainSocre.text = watchRecord.userScore.toString()
                        viewBinding.tvSecond.text = AppNumValueUtils.getTrainCalorie(watchRecord.calorie)
                        viewBinding.tvSecondUnit.text = mContext.getString(R.string.calorie_unit)
                        viewBinding.tvThird.text = TimeUtils.secToTime(watchRecord.duration.toLong())
                        viewBinding.tvThirdUnit.text = mContext.getString(R.string.time_unit)
                        viewBinding.tvFour.text =AppNumValueUtils.getTrainDistance(watchRecord.distance)
                        viewBinding.tvFourUnit.text = mContext.getString(R.string.distance_unit)
                        viewBinding.tvFive.text = watchRecord.avgHeartbeat.toString()
                        viewBinding.tvFiveUnit.text =mContext. getString(R.string.avg_bpm_unit)
                        viewBinding.tvSix.text = ""
                        viewBinding.tvSixUnit.text =""
                    }
                }
                //跑步
                2->{
                    // Heart-rate runs lead with duration in minutes and seconds instead of a
                    // score. The five figures carry inline unit labels.
                    if(watchRecord.isHeartBeatRun){
                        viewBinding.tvCategory.text = watchRecord.courseClass + " · " + watchRecord.smartEquipment
                        viewBinding.tvTrainSocre.text =TimeUtils.secToMinSec(watchRecord.duration.toLong())
                        viewBinding.tvScoreUnit.text="时长(min)"
                        viewBinding.tvSecond.text = AppNumValueUtils.getTrainDistance(watchRecord.distance)
                        viewBinding.tvSecondUnit.text="总里程(km)"
                        viewBinding.tvThird.text = AppNumValueUtils.getTrainCalorie(watchRecord.calorie)
                        viewBinding.tvThirdUnit.text=("卡路里(kcal)")
                        viewBinding.tvFour.text = watchRecord.avgHeartbeat.toString()
                        viewBinding.tvFourUnit.setText(R.string.avg_bpm_unit)
                        viewBinding.tvFive.text =AppNumValueUtils.oneDecimalDownFormat.format(watchRecord.avgSpeed)
                        viewBinding.tvFiveUnit.setText(R.string.avg_speed_unit)
                        viewBinding.layoutSix?.visibility= View.GONE
                        // 适配四个数字显示位置
                        val params= viewBinding.layoutFour.layoutParams
                        if(params is LinearLayout.LayoutParams){
                            params.weight= 2f
                        }
                    }else{
                        viewBinding.tvTrainSocre.text = watchRecord.userScore.toString()
                        viewBinding.tvSecond.text = AppNumValueUtils.getTrainCalorie(watchRecord.calorie)
                        viewBinding.tvSecondUnit.text = mContext.getString(R.string.calorie_unit)
                        viewBinding.tvThird.text = TimeUtils.secToTime(watchRecord.duration.toLong())
                        viewBinding.tvThirdUnit.text = mContext.getString(R.string.time_unit)
                        // The step count comes from parsing the expandMap JSON string with Gson on
                        // every bind. Gson throws on malformed JSON.
                        val map= Gson().fromJson<WatchRecordResp.ExpandMap>(watchRecord.expandMap,object :
                            TypeToken<WatchRecordResp.ExpandMap>(){}.type)
                        viewBinding.tvFour.text =map.total_step.toString()
                        viewBinding.tvFourUnit.text = mContext.getString(R.string.step_unit)
                        viewBinding.tvFive.text =AppNumValueUtils.getTrainDistance(watchRecord.distance)
                        viewBinding.tvFiveUnit.text = mContext.getString(R.string.distance_unit)
                        viewBinding.tvSix.text = watchRecord.avgHeartbeat.toString()
                        viewBinding.tvSixUnit.text = mContext.getString(R.string.avg_bpm_unit)
                    }
                }
                //划船机
                3->{
                    // Free rowing leads with calories. avgRpm is shown under the
                    // strokes-per-minute unit rather than the cycling rpm unit.
                    if(watchRecord.courseKindType== AppConstants.CourseKindType.FREE_ROWING){
                        viewBinding.tvCategory.text="自由划 · 划船机"
                        viewBinding.tvTrainSocre.text =AppNumValueUtils.getTrainCalorie(watchRecord.calorie)
                        viewBinding.tvScoreUnit.setText(R.string.calorie_unit)
                        viewBinding.tvSecond.text = TimeUtils.secToTime(watchRecord.duration.toLong())
                        viewBinding.tvSecondUnit.setText(R.string.time_unit)
                        viewBinding.tvThird.text = AppNumValueUtils.getTrainDistance(watchRecord.distance)
                        viewBinding.tvThirdUnit.setText(R.string.distance_unit)
                        viewBinding.tvFour.text = watchRecord.avgRpm.toString()
                        viewBinding.tvFourUnit.setText(R.string.avg_spm_unit)
                        viewBinding.tvFive.text = watchRecord.avgHeartbeat.toString()
                        viewBinding.tvFiveUnit.setText(R.string.avg_bpm_unit)
                    }else{
                        // Course rowing uses five slots. The sixth is blanked so nothing stale
                        // remains.
                        viewBinding.tvTrainSocre.text = watchRecord.userScore.toString()
                        viewBinding.tvSecond.text = AppNumValueUtils.getTrainCalorie(watchRecord.calorie)
                        viewBinding.tvSecondUnit.setText(R.string.calorie_unit)
                        viewBinding.tvThird.text = TimeUtils.secToTime(watchRecord.duration.toLong())
                        viewBinding.tvThirdUnit.setText(R.string.time_unit)
                        viewBinding.tvFour.text = AppNumValueUtils.getTrainDistance(watchRecord.distance)
                        viewBinding.tvFourUnit.setText(R.string.distance_unit)
                        viewBinding.tvSix.text = ""
                        viewBinding.tvSixUnit.text =""
                        viewBinding.tvFive.text = watchRecord.avgHeartbeat.toString()
                        viewBinding.tvFiveUnit.setText(R.string.avg_bpm_unit)
                        viewBinding.tvSix.text = ""
                        viewBinding.tvSixUnit.text =""
                    }
                }
                4->{
                    // The category text is replaced only for the two free ab-roller kinds. Any
                    // other kind keeps the course class text set at the top of setData.
                    if(watchRecord.courseKindType== AppConstants.CourseKindType.FREE_TRAIN_AB_ROLLER){
                        viewBinding.tvCategory.text="自由训练 · 健腹轮"
                    }else if(watchRecord.courseKindType== AppConstants.CourseKindType.FREE_TRAIN_AB_ROLLER_CUSTOM){
                        viewBinding.tvCategory.text="计数训练 · 健腹轮"
                    }

                    // Ab-roller records lead with duration, then push count and heart rate. Slots
                    // four to six are cleared.
                    viewBinding.tvTrainSocre.text =TimeUtils.secToTime(watchRecord.duration.toLong())
                    viewBinding.tvScoreUnit.setText(R.string.duration)
                    // Total pushes come from expandMapBean, not from expandMap.
                    val expandMap2=watchRecord.expandMapBean
                    viewBinding.tvSecond.text = expandMap2.totalPush.toString()
                    viewBinding.tvSecondUnit.setText(R.string.total_push_unit)
                    viewBinding.tvThird.text = watchRecord.avgHeartbeat.toString()
                    viewBinding.tvThirdUnit.setText(R.string.avg_bpm_unit)
                    viewBinding.tvFour.text = ""
                    viewBinding.tvFourUnit.text =""
                    viewBinding.tvFive.text =""
                    viewBinding.tvFiveUnit.text = ""
                    viewBinding.tvSix.text = ""
                    viewBinding.tvSixUnit.text =""
                }
                else->{
                    // For any other equipment id, the statistics block and the second row are
                    // hidden, leaving calories, time and heart rate.
                    viewBinding.layoutAboutStatistics.visibility = View.GONE
                    viewBinding.tvTrainSocre.text =AppNumValueUtils.getTrainCalorie(watchRecord.calorie)
                    viewBinding.tvScoreUnit.setText(R.string.calorie_unit)
                    viewBinding.tvSecond.text = TimeUtils.secToTime(watchRecord.duration.toLong())
                    viewBinding.tvSecondUnit.setText(R.string.time_unit)
                    viewBinding.tvThird.text = watchRecord.avgHeartbeat.toString()
                    viewBinding.tvThirdUnit.setText(R.string.avg_bpm_unit)
                    viewBinding.layoutSecondLine?.visibility=View.GONE
                }
            }
        }

        /**
         * Shows lifetime ab-roller totals. It swaps the single-record block for the statistics
         * block and hides the fifth and sixth cells.
         */
        fun setAbrollerData(data: TrainSharesResp, abRollerMineDataResp: AbRollerMineDataResp) {
            setBackgroundAndAuthor(data)
            viewBinding.layoutAboutSingle.visibility = View.GONE
            viewBinding.layoutAboutStatistics.visibility = View.VISIBLE
            viewBinding.tvSumCalories.text = AppNumValueUtils.getTrainCalorie(abRollerMineDataResp.totalCalorie)
            viewBinding.tvTrainSocre.text =abRollerMineDataResp.totalDay.toString()
            viewBinding.tvScoreUnit.setText(R.string.day_unit)
            viewBinding.tvSecond.text =abRollerMineDataResp.totalCount.toString()
            viewBinding.tvSecondUnit.setText(R.string.times_unit)
            // Converts seconds to hours with one decimal. For example, 5400 s / 3600.0 = 1.5.
            viewBinding.tvThird.text = AppNumValueUtils.oneDecimalFormat.format(abRollerMineDataResp.totalDuration/3600.0)
            viewBinding.tvThirdUnit.setText(R.string.hour_unit)
            viewBinding.tvFour.text = abRollerMineDataResp.totalPush.toString()
            viewBinding.tvFourUnit.setText("推次")

            viewBinding.layoutFive.visibility=View.GONE
            viewBinding.layoutSix.visibility=View.GONE
            val currentTimeMillis=LorlavexSystem.currentTimeMillis()
            // Divides the milliseconds since firstTime by 86,400,000 (one day) and adds one, so
            // the first day reads 1. If both times are whole-number milliseconds the division
            // truncates, so a start 36 hours ago shows day 2.
            viewBinding.tvTrainTime.text = "我在野小兽健腹轮的第"+((currentTimeMillis-abRollerMineDataResp.firstTime)/(24*60*60*1000)+1)+"天"
        }

        /**
         * The headline is the calorie figure. The course name comes from the adapter instead of
         * the record, and the category text is fixed.
         */
        fun setTwelveTrainData(data: TrainSharesResp, trainData: WatchRecordResp,courseName:String) {
            setBackgroundAndAuthor(data)
            viewBinding.layoutAboutSingle.visibility = View.VISIBLE
            viewBinding.layoutAboutStatistics.visibility = View.GONE
            viewBinding.tvCourseName.text = courseName

            viewBinding.tvCategory.text = "速燃训练·单车"

            // Loads the same avatar source that setBackgroundAndAuthor already loaded.
            viewBinding.ivAvatar.loadImage(UserDataManager.manager.userAvatar)
            viewBinding.tvTrainTime.text = timeFormat.format(trainData.trainingEndTime)
            viewBinding.tvTrainSocre.text = AppNumValueUtils.getTrainCalorie(trainData.calorie)
            viewBinding.tvScoreUnit.text = "消耗(千卡)"
            // Distance is printed with toString, not with the getTrainDistance formatting the
            // other layouts use.
            viewBinding.tvSecond.text = trainData.distance.toString()
            viewBinding.tvSecondUnit.text = "里程(公里)"
            viewBinding.tvThird.text = trainData.avgRpm.toString()
            viewBinding.tvThirdUnit.text = "平均踏频(rpm)"
            viewBinding.tvFour.text = trainData.avgPower.toString()
            viewBinding.tvFourUnit.text = "平均功率(w)"
            // A heart rate of zero or less shows "--" instead of the number.
            viewBinding.tvFive.text =if(trainData.avgHeartbeat>0)trainData.avgHeartbeat.toString() else "--"
            viewBinding.tvFiveUnit.text = "平均心率(bpm)"
            viewBinding.tvSix.text = TimeUtils.secToTime(trainData.duration.toLong()).toString()
            viewBinding.tvSixUnit.text= "总用时"
        }

        /**
         * Shows totals for a period, or cumulative totals when totalDay is -1. The total-calories
         * field and the registration-day line come from the passed values, not from the share
         * entry.
         */
        fun setSumDayOrOtherData(data: TrainSharesResp,totalCalorie: Double,
                                 totalCount: Int,
                                 totalDurationSeconds: Long,
                                 totalDistance: Double,totalDay: Int,userResp: UserResp) {
            setBackgroundAndAuthor(data)
            viewBinding.layoutAboutSingle.visibility = View.GONE
            viewBinding.layoutAboutStatistics.visibility = View.VISIBLE
            viewBinding.tvSumCalories.text = AppNumValueUtils.getTrainCalorie(totalCalorie)
            // The day number is the user's registration-day count as given by UserResp.
            viewBinding.tvTrainTime.text = "我在野小兽的第 "+ (userResp.userRegDays) + " 天"
            // Cumulative mode hides the second row and uses three slots: count, hours and
            // distance. The period mode shifts these right to make room for a day count.
            if(totalDay==-1){
            //累计运动
                viewBinding.layoutSecondLine.visibility=View.GONE
                viewBinding.tvTrainSocre.text = totalCount.toString()
                viewBinding.tvScoreUnit.setText(R.string.times_unit)
                // For example, 9000 s / 60.0 / 60.0 = 2.5 hours, formatted to one decimal.
                viewBinding.tvSecond.text = AppNumValueUtils.oneDecimalFormat.format(totalDurationSeconds/60.0/60.0)
                viewBinding.tvSecondUnit.setText(R.string.hour_unit)
                viewBinding.tvThird.text = AppNumValueUtils.getTrainDistance(totalDistance)
                viewBinding.tvThirdUnit.setText(R.string.distance_unit)
            }else{

                viewBinding.tvTrainSocre.text =totalDay.toString()
                viewBinding.tvScoreUnit.setText(R.string.day_unit)
                viewBinding.tvSecond.text = totalCount.toString()
                viewBinding.tvSecondUnit.setText(R.string.times_unit)
                viewBinding.tvThird.text = AppNumValueUtils.oneDecimalFormat.format(totalDurationSeconds/60.0/60.0)
                viewBinding.tvThirdUnit.setText(R.string.hour_unit)
                viewBinding.tvFour.text = AppNumValueUtils.getTrainDistance(totalDistance)
                viewBinding.tvFourUnit.setText(R.string.distance_unit)
                // Clears the unused fifth and sixth slots. Their layouts are not hidden here.
                viewBinding.tvFive.text = ""
                viewBinding.tvFiveUnit.setText("")
                viewBinding.tvSix.text = ""
                viewBinding.tvSixUnit.setText("")
            }
        }

        /**
         * Every figure is read from the account-wide totals in UserResp. The layout is the same as
         * the ab-roller summary, but the day line uses the registration-day count.
         */
        fun setSumData(data: TrainSharesResp, userResp: UserResp) {
            setBackgroundAndAuthor(data)
            viewBinding.layoutAboutSingle.visibility = View.GONE
            viewBinding.layoutAboutStatistics.visibility = View.VISIBLE
            viewBinding.tvSumCalories.text = AppNumValueUtils.getTrainCalorie(userResp.totalCalorie)
            viewBinding.tvTrainSocre.text =userResp.totalTrainingDays.toString()
            viewBinding.tvScoreUnit.setText(R.string.day_unit)
            viewBinding.tvSecond.text = userResp.trainingTimes.toString()
            viewBinding.tvSecondUnit.setText(R.string.times_unit)
            // Training seconds are converted to hours with one decimal. For example, 7200 s
            // becomes 2.0.
            viewBinding.tvThird.text = AppNumValueUtils.oneDecimalFormat.format(userResp.trainingSeconds/3600.0)
            viewBinding.tvThirdUnit.setText(R.string.hour_unit)
            viewBinding.tvFour.text = AppNumValueUtils.getTrainDistance(userResp.totalDistance)
            viewBinding.tvFourUnit.setText(R.string.distance_unit)
            // The fifth and sixth cells are hidden, so only four figures show below the total
            // calories.
            viewBinding.layoutFive.visibility=View.GONE
            viewBinding.layoutSix.visibility=View.GONE
            viewBinding.tvTrainTime.text = "我在野小兽的第 "+ (userResp.userRegDays) + " 天"
        }

        /**
         * Runs first in every bind path. Background, quote and author come from the share entry,
         * while nickname and avatar come from the shared UserDataManager instance.
         */
        private fun setBackgroundAndAuthor(data: TrainSharesResp) {
            with(viewBinding) {
                ivPic.loadImageWithoutPlaceholder(data.pic)

                tvContent.text = data.content
                // Sets visibility both ways, so a row hidden for an entry with no author reappears
                // for one that has an author.
                if (data.author.isEmpty()) {
                    llAuthor.visibility = View.GONE
                } else {
                    tvAuthor.text = data.author
                    llAuthor.visibility = View.VISIBLE
                }
                // The signed-in user's name and avatar come from the manager, not from the
                // TrainSharesResp. They are the same on every card.
                tvNickName.text = UserDataManager.manager.userNickName
                ivAvatar.loadImage(UserDataManager.manager.userAvatar)
            }
        }
    }
}
