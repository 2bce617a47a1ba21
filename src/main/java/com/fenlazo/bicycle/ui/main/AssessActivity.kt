/*
 * Runs a short fitness questionnaire and then shows a power threshold with the power zones derived
 * from it. The activity has no separate page state: the visibility of layoutHabit,
 * layoutWeekSport, layoutLastSport and layoutResult is the state, and onBackPressed and
 * onViewClick both read and change it. After the habit page, one of the two follow-up pages is
 * shown, depending on the habit answer. Submitting that page sends the answers to the server and
 * shows the threshold it returns. When started with showResult, the activity skips the questions
 * and shows the threshold from the cached user info.
 */
package com.fenlazo.bicycle.ui.main

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.AssessQaDialog
import com.fenlazo.support.constant.ARouterConst
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.Answers
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityAssessBinding

/**
 * The route lets ARouter open this screen by path, in addition to the companion starter below.
 */
@Route(path = ARouterConst.URL_SPORT_VALUE_START)
class AssessActivity : BaseActivity() {

    /**
     * Set when the user restarts from the result page, so that Back on the habit page returns to
     * the result instead of closing the screen.
     */
    private var isRestatAssess = false
    private var isShowResult = false
    /**
     * Holds the last threshold passed to showResult and is handed to the QA dialog; it is 0 until
     * a result has been shown.
     */
    private var userPower = 0
    private val activityBinding by lazy { ActivityAssessBinding.inflate(LayoutInflater.from(getActivity())) }
    private val qaDialog by lazy { AssessQaDialog(getActivity()) }

    companion object {
        /**
         * initViews reads both extras. With showResult true, the screen opens directly on the
         * result page.
         */
        fun startActivity(activity: Activity, showResult: Boolean, isShowBack: Boolean = true) {
            val intent = Intent(activity, AssessActivity::class.java)
            intent.putExtra("showResult", showResult)
            intent.putExtra("isShowBack", isShowBack)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding {
        return activityBinding
    }

    override fun initViews() {

        activityBinding.btnHabitBack.setOnClickListener(getOnClickListener())
        activityBinding.btnLastSportBack.setOnClickListener(getOnClickListener())
        activityBinding.btnWeekSportBack.setOnClickListener(getOnClickListener())
        activityBinding.btnBack.setOnClickListener(getOnClickListener())
        activityBinding.btnRight.setOnClickListener(getOnClickListener())
        activityBinding.btnHabitNext.setOnClickListener(getOnClickListener())
        activityBinding.btnLastSportNext.setOnClickListener(getOnClickListener())
        activityBinding.btnWeekSportNext.setOnClickListener(getOnClickListener())
        activityBinding.btnQa.setOnClickListener(getOnClickListener())
        activityBinding.btnStartApp.setOnClickListener(getOnClickListener())
        // One listener serves all three groups and enables a page's Next button only while an
        // option is checked. A checkedId of -1 means the group was cleared, for example by
        // clearCheck, which disables the button again.
        val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
            val isCheck = checkedId != -1
            when (group) {
                activityBinding.rgHabit -> {
                    activityBinding.btnHabitNext.isEnabled = isCheck
                }
                activityBinding.rgWeekSport -> {
                    activityBinding.btnWeekSportNext.isEnabled = isCheck
                }
                activityBinding.rgLastSport -> {
                    activityBinding.btnLastSportNext.isEnabled = isCheck
                }
            }
        }
        activityBinding.rgHabit.setOnCheckedChangeListener(onCheckedChangeListener)
        activityBinding.rgWeekSport.setOnCheckedChangeListener(onCheckedChangeListener)
        activityBinding.rgLastSport.setOnCheckedChangeListener(onCheckedChangeListener)

        isShowResult = intent.getBooleanExtra("showResult", false)
        if (isShowResult) {
            activityBinding.btnStartApp.visibility = View.GONE
            activityBinding.layoutResult.visibility = View.VISIBLE
            // The threshold arrives through a callback, so the result numbers are filled in only
            // once the cached user info is delivered.
            CacheManager.getInstance().getUserInfo {
                showResult(it.powerThreshold)
            }
        } else {
            activityBinding.btnStartApp.visibility = View.GONE
            activityBinding.layoutHabit.visibility = View.VISIBLE
        }
        intent.getBooleanExtra("isShowBack", true)
    }

    override fun onBackPressed() {

        // The result page is checked first, so Back always closes the screen while that page is
        // visible.
        when {
            activityBinding.layoutResult.visibility == View.VISIBLE -> {
                super.onBackPressed()
            }
            // Both follow-up pages go back to the habit page without clearing its selection.
            activityBinding.layoutLastSport.visibility == View.VISIBLE -> {
                    activityBinding.layoutLastSport.visibility =   View.GONE
                    activityBinding.layoutHabit.visibility =   View.VISIBLE
            }
            activityBinding.layoutWeekSport.visibility == View.VISIBLE -> {
                    activityBinding.layoutWeekSport.visibility = View.GONE
                    activityBinding.layoutHabit.visibility = View.VISIBLE
            }
            else -> {
                when {
                    // Only after a restart does Back on the habit page return to the result page.
                    // It also clears the flag and the habit choice.
                    activityBinding.layoutHabit.visibility == View.VISIBLE && isRestatAssess -> {
                        isRestatAssess = false
                        activityBinding.layoutResult.visibility = View.VISIBLE
                        activityBinding.rgHabit.clearCheck()
                    }
                    else -> {
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Builds two answers, each "1" to "3". The first always comes from rgHabit, where the first
     * option or no choice gives "1". The second is weekSport when the third habit option is
     * checked, otherwise lastSport, which matches the page btnHabitNext showed. For example,
     * rbHabit3 with rbWeekSport2 gives [habit=3, weekSport=2].
     */
    private fun updateUserSportValue() {
        val answersList = mutableListOf<Answers>()
        var userSportValue = "1"
        when (activityBinding.rgHabit.checkedRadioButtonId) {
            activityBinding.rbHabit2.id -> {
                userSportValue = "2"
            }
            activityBinding.rbHabit3.id -> {
                userSportValue = "3"
            }
        }
        answersList.add(Answers("habit", userSportValue))
        // The variable is reset because it is reused for the second answer, which also defaults to
        // "1".
        userSportValue = "1"
        if (activityBinding.rgHabit.checkedRadioButtonId == activityBinding.rbHabit3.id) {
            when (activityBinding.rgWeekSport.checkedRadioButtonId) {
                activityBinding.rbWeekSport2.id -> {
                    userSportValue = "2"
                }
                activityBinding.rbWeekSport3.id -> {
                    userSportValue = "3"
                }
            }
            answersList.add(Answers("weekSport", userSportValue))
        } else {
            when (activityBinding.rgLastSport.checkedRadioButtonId) {
                activityBinding.rbLastSport2.id -> {
                    userSportValue = "2"
                }
                activityBinding.rbLastSport3.id -> {
                    userSportValue = "3"
                }
            }
            answersList.add(Answers("lastSport", userSportValue))
        }
        showProgressDialog("计算中")
        // On success this marks the questionnaire as passed and shows the threshold from the
        // response. On error it hides the progress dialog and shows the message, leaving the user
        // on the current page to try again.
        ApiManager.getInstance().updateUserProfile(answers = answersList, resultCallback = {
            UserDataManager.getManager().setShowSportValueDialog()
            UserDataManager.getManager().setIsPassQuest(true)
            dismissProgressDialog()
            showResult(it.powerThreshold)
        }, errorCallback = { _, msg ->
            dismissProgressDialog()
            toast(msg)
        }, loadingDialogIml = this)
    }


    // Shows the threshold and the power zones derived from it
    private fun showResult(ratedPower: Int) {
        userPower = ratedPower
        activityBinding.layoutResult.visibility = View.VISIBLE
        activityBinding.tvSportValue.text = "$ratedPower"
        // Zone bounds are fractions of the threshold, truncated to whole watts. For a threshold of
        // 200 they come out as 112, 170, 210 and 250.
        val powerGray = (ratedPower * 0.56).toInt()
        val poweBlue = (ratedPower * 0.85).toInt()
        val powerGreen = (ratedPower * 1.05).toInt()
        val powerYellow = (ratedPower * 1.25).toInt()
        val powerRed = (ratedPower * 1.25).toInt()
        // Each range starts at the previous bound, so neighbouring zones share their edges in the
        // labels.
        activityBinding.tvPowerGray.text = "<${powerGray}w"
        activityBinding.tvPowerBlue.text = "${powerGray}w-${poweBlue}w"
        activityBinding.tvPowerGreen.text = "${poweBlue}w-${powerGreen}w"
        activityBinding.tvPowerYellow.text = "${powerGreen}w-${powerYellow}w"
        activityBinding.tvPowerRed.text = ">${powerRed}w"
    }


    override fun onViewClick(v: View) {
        when (v) {
            // These buttons reuse onBackPressed, so they follow the same page rules as the system
            // Back key.
            activityBinding.btnHabitBack, activityBinding.btnLastSportBack, activityBinding.btnWeekSportBack -> {
                onBackPressed()
            }
            // The branch test must stay the same as the one in updateUserSportValue, or the answer
            // sent would not belong to the page the user filled in.
            activityBinding.btnHabitNext -> {
                activityBinding.layoutHabit.visibility = View.GONE
                if (activityBinding.rgHabit.checkedRadioButtonId == activityBinding.rbHabit3.id) {
                    activityBinding.layoutWeekSport.visibility = View.VISIBLE
                } else {
                    activityBinding.layoutLastSport.visibility = View.VISIBLE
                }
            }
            activityBinding.btnWeekSportNext -> {
                updateUserSportValue()
            }
            activityBinding.btnLastSportNext -> {
                updateUserSportValue()

            }
            // Restarting hides the result and the follow-up pages and clears every group, which
            // also disables their Next buttons through the shared listener. The flag is set so
            // that Back can return to the result page.
            activityBinding.btnRight -> {
                activityBinding.layoutResult.visibility = View.GONE
                activityBinding.layoutWeekSport.visibility = View.GONE
                activityBinding.layoutLastSport.visibility = View.GONE
                activityBinding.layoutHabit.visibility = View.VISIBLE
                activityBinding.rgHabit.clearCheck()
                activityBinding.rgLastSport.clearCheck()
                activityBinding.rgWeekSport.clearCheck()
                isRestatAssess = true
            }
            activityBinding.btnQa -> {
                // The dialog is shown first and then given the last threshold shown on this
                // screen.
                qaDialog.show()
                qaDialog.setUserSportValue(userPower)
            }
            activityBinding.btnStartApp -> {
                MainNewActivity.startActivity(getActivity(), true)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_assess

}
