/*
 * Shows a course leaderboard from values passed in the launching Intent, with the current user's
 * own entry shown apart from the list. startActivity in the companion writes the extras, and
 * initViews reads them under the same keys. initViews then fills data, attaches the adapter and
 * calls displayInfo. The adapter and its row holders read data, totalScore and isCalorieRank
 * straight from this activity, so those fields are filled before the list is attached.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.utils.ScoreUtils
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityTrainRecordScoreRankBinding

class VideoScoreRankActivity : BaseActivity() {
    /**
     * Set from the calorieRank extra; it switches both the rows and the self entry from a score
     * with stars to a calorie value.
     */
    var isCalorieRank: Boolean = false
    private var myRank: Int = 0
    /**
     * The maximum score passed to ScoreUtils.getStar for every row and for the self entry; it is 0
     * when the extra is missing.
     */
    var totalScore: Int = 0
    val data = arrayListOf<TrainingRankResp>()
    /**
     * Because this is lazy, the adapter is first built when initViews assigns it to the
     * RecyclerView, after data has been filled.
     */
    private val adapter by lazy { VideoScoreRankAdapter(this, activity) }

    internal val viewBinding: ActivityTrainRecordScoreRankBinding by lazy {
        ActivityTrainRecordScoreRankBinding.inflate(LayoutInflater.from(this))
    }

    override fun getViewBinding(): ViewBinding = viewBinding

    /**
     * 课程名称
     */
    private var courseName = ""

    /**
     * 课程难度code
     */
    private var levelCode = ""

    /**
     * 课程难度名称
     */
    private var levelName = ""

    /**
     * 总时长
     */
    private var courseDuration = ""

    /**
     * 排行榜参与人数
     */
    private var rankTotalPeoPle = ""

    /**
     * 我的成绩
     */
    private var myScore = "0"

    override fun initViews() {
        viewBinding.smartRefreshLayout.run {
            // The whole ranking arrives in the Intent, so pull-to-refresh is off and the layout is
            // told there is nothing more to load.
            setEnableRefresh(false)
            setNoMoreData(true)
        }
        courseName = intent.getStringExtra("courseName") ?: ""
        levelCode = intent.getStringExtra("levelCode") ?: ""
        levelName = intent.getStringExtra("levelName") ?: ""
        courseDuration = intent.getStringExtra("courseDuration") ?: ""
        rankTotalPeoPle = intent.getStringExtra("rankTotalPeoPle") ?: ""
        totalScore = intent.getIntExtra("totalScore", 0)
        myScore = intent.getStringExtra("myScore") ?: ""
        myRank = intent.getIntExtra("myRank", 0)
        isCalorieRank = intent.getBooleanExtra("calorieRank", false)
        // The list is read back as the Serializable ArrayList that startActivity put under the
        // same key.
        data.addAll(intent.getSerializableExtra("data") as ArrayList<TrainingRankResp>)
        viewBinding.rvContent.run {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(RecycleViewLinearDivider(activity, RecyclerView.VERTICAL, R.drawable.divider_new_margin_left_38dp))
            adapter = this@VideoScoreRankActivity.adapter
        }
        displayInfo()
    }

    private fun displayInfo() {
        CacheManager.instance.getUserInfo { user ->
            viewBinding.ivSelfAvatar.loadImage(user.photo, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
            viewBinding.tvSelfNickName.text = user.nickname
            viewBinding.tvSelfScore.text = myScore
            // myScore is kept as text for display and is parsed to an Int here to rate it against
            // totalScore.
            viewBinding.rbSelfScoreStart.rating = ScoreUtils().getStar(totalScore, myScore.toInt())
        }
        viewBinding.tvJoinCourseUserCount.text = rankTotalPeoPle
        // The level code and level name are joined with no space between them. For example, Hill,
        // L2, Hard and 30 give "Hill  ·  L2Hard  ·  30  分钟".
        viewBinding.tvCourseDesc.text = "$courseName  ·  $levelCode$levelName  ·  $courseDuration  分钟"
        viewBinding.tvSelfRank.text = myRank.toString()
        // Only the calorie case changes the unit and hides the stars; in the score case the
        // layout's own unit and rating bar stay as they are.
        if (isCalorieRank) {
            viewBinding.tvMyUnit.text = "千卡"
            viewBinding.rbSelfScoreStart.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_train_record_score_rank

    companion object {

        /**
         * The keys written here must match those read in initViews. data goes in as a Serializable
         * extra, so its elements must serialize as well.
         */
        fun startActivity(activity: Activity,
                          courseName: String,
                          levelCode: String,
                          levelName: String,
                          courseDuration: String,
                          rankTotalPeoPle: String,
                          data: ArrayList<TrainingRankResp>,
                          totalScore: Int,
                          myScore: String,
                          myRank: Int,
                          calorieRank: Boolean) {
            activity.startActivity(Intent(activity, VideoScoreRankActivity::class.java).apply {
                putExtra("courseName", courseName)
                putExtra("levelCode", levelCode)
                putExtra("levelName", levelName)
                putExtra("courseDuration", courseDuration)
                putExtra("rankTotalPeoPle", rankTotalPeoPle)
                putExtra("data", data)
                putExtra("totalScore", totalScore)
                putExtra("myScore", myScore)
                putExtra("myRank", myRank)
                putExtra("calorieRank", calorieRank)
            })
        }
    }
}
