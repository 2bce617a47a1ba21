/*
 * Shows three coach tips one after another before a first course video, then passes the course,
 * the optional phase targets and the training-join data on to VideoPlayActivity. The companion
 * startActivity packs these values as intent extras. initViews reads them back and builds the tip
 * list. Each click on the next-step button advances step, which resetUI uses as an index into
 * tips. The third click launches playback and closes this screen.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.manager.UserDataManager
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityTrainTipBeforeCourseBinding

class TrainTipBeforeCourseActivity : BaseActivity() {

    private val binding by lazy { ActivityTrainTipBeforeCourseBinding.inflate(layoutInflater) }
    override fun getLayoutId(): Int {
        return R.layout.activity_train_tip_before_course
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Each pair holds the tip text and the label for the next-step button. Exactly three entries
     * are added, which matches the hard-coded limit of 3 in the click handler.
     */
    private val tips by lazy { ArrayList<Pair<String, String>>() }
    /**
     * Index of the tip on screen. resetUI reads tips[step], so step must stay below 3 whenever
     * resetUI runs. The click handler only calls resetUI while step is 1 or 2.
     */
    private var step = 0
    override fun initViews() {
        val video = intent.getSerializableExtra("video") as CourseResp
        val userName = UserDataManager.getManager().userNickName
        tips.clear()
        tips.add(
            Pair(
                "${userName}，欢迎来到Yesoul骑行世界，我是${video.coachName}，将陪伴你完成首次骑行。" +
                        "请准备好毛巾和水壶，这样体验会更好", "准备好了"
            )
        )
        tips.add(Pair("少数情况下，你会出现臀部不适的感觉，别担心，这是变优秀的“小代价”", "明白了"))
        tips.add(Pair("根据我们的经验，3-5次骑行后，所有不适感都会消失，你可以更加自由地享受骑行的快乐，相信你会喜欢这次体验", "开始Yesoul之旅"))
        binding.ivCoachAvatar.loadImage(
            video.coachImg,
            R.drawable.ic_default_avatar,
            R.drawable.ic_default_avatar
        )
        resetUI()
        binding.tvNextStep.setOnClickListener {
            step++
            // once all tips have been shown, start the course video
            if (step >= 3) {
                var phaseTarget: ArrayList<CoursePhaseTargetResp>? = null
                // startActivity only puts this extra when the list is non-empty, so a missing
                // extra stands for a null or empty list.
                if (intent.hasExtra("phaseTarget")) {
                    // Any exception while reading or casting the extra leaves phaseTarget null, so
                    // the video still starts.
                    phaseTarget =
                        try {
                            intent.getSerializableExtra("phaseTarget") as ArrayList<CoursePhaseTargetResp>
                        } catch (e: Exception) {
                            null
                        }
                }
                val trainingJoinResp = intent.getSerializableExtra("trainingJoin")!! as TrainingJoinResp
                VideoPlayActivity.startActivity(activity, video, phaseTarget, trainingJoinResp)
                // Finishing removes the tip screen, so going back from playback skips past it.
                finish()
            } else {
                resetUI()
            }
        }
    }

    private fun resetUI(){
        binding.tvCoachTip.text = tips[step].first
        binding.tvNextStep.text = tips[step].second
    }

    companion object {
        fun startActivity(
            activity: Activity, course: CourseResp,
            phaseTarget: ArrayList<CoursePhaseTargetResp>?,
            trainingJoinResp: TrainingJoinResp
        ) {
            val intent = Intent(activity, TrainTipBeforeCourseActivity::class.java)
            intent.putExtra("video", course)
            if (phaseTarget != null && phaseTarget.isNotEmpty()) {
                intent.putExtra("phaseTarget", phaseTarget)
            }
            intent.putExtra("trainingJoin", trainingJoinResp)
            activity.startActivity(intent)
        }
    }
}
