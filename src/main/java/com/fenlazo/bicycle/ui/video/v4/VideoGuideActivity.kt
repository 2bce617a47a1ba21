/*
 * Shows a full-screen step-by-step guide over the video-play layout, then opens the player that
 * matches the course's equipment. The companion starter puts the course, the optional phase
 * targets and the training-join data into the intent. initViews reads them back, marks the first
 * control as selected, and builds a six-page guide. Each page's button swaps which control icon is
 * highlighted and moves to the next page. The last page removes the guide, finishes this screen
 * and starts the player with the same three values, and since back presses do nothing, that page
 * is the only way out.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.video.VideoPlayV4EllipticalActivity
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.widget.LorlavexButton
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityVideoPlayGuideBinding

class VideoGuideActivity : BaseActivity() {

    companion object {

        /**
         * Phase targets are added only when the list is non-null and non-empty, so an empty list
         * arrives as no extra at all and the receiving screen must check hasExtra.
         */
        fun startActivity(activity: Activity, courseResp: CourseResp, phaseTarget: ArrayList<CoursePhaseTargetResp>?, trainingJoinResp: TrainingJoinResp) {
            val intent = Intent(activity, VideoGuideActivity::class.java)
            intent.putExtra("video", courseResp)
            if (phaseTarget != null && !phaseTarget.isEmpty()) {
                intent.putExtra("phaseTarget", phaseTarget)
            }
            intent.putExtra("trainingJoin", trainingJoinResp)
            activity.startActivity(intent)
        }
    }

    /**
     * Filled once in initViews from the intent and passed unchanged to the player; it stays empty
     * when no targets were sent.
     */
    protected val phaseTarget = ArrayList<CoursePhaseTargetResp>()

    /**
     * getViewBinding hands this same instance to the base class, and the guide callbacks change
     * views on it.
     */
    private val binding: ActivityVideoPlayGuideBinding by lazy {
        ActivityVideoPlayGuideBinding.inflate(LayoutInflater.from(activity))
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play_guide
    }

    /**
     * Not calling super keeps the user here until the last guide page finishes the activity.
     */
    override fun onBackPressed() {
        // Back navigation is ignored on this screen
    }

    override fun initViews() {
        // layoutInDisplayCutoutMode exists from API 28; the flags lay content out behind the
        // status bar and into short-edge cutouts, so the highlighted root covers the whole screen.
        if (Build.VERSION.SDK_INT >= 28) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }

        // If the font asset cannot be loaded, the exception is swallowed and tvRpm keeps its
        // default typeface.
        try {
            binding.tvRpm.typeface = Typeface.createFromAsset(assets, "opposans-ultraitalic.ttf")
        } catch (e: Exception) {
        }

        // The course and trainingJoin extras are always put by startActivity, so only phaseTarget
        // is checked with hasExtra.
        val course = intent.getSerializableExtra("video") as CourseResp

        if (intent.hasExtra("phaseTarget")) {
            try {
                val resp = intent.getSerializableExtra("phaseTarget")
                // Any exception while reading or adding is swallowed, leaving phaseTarget empty.
                phaseTarget.addAll(resp as ArrayList<CoursePhaseTargetResp>)
            } catch (e: Exception) {
            }
        }

        val trainingJoin = intent.getSerializableExtra("trainingJoin") as TrainingJoinResp

        // Equipment ids 1, 2, 3 and 5 map to the bike, treadmill, rowing machine and elliptical
        // icons. Any other id leaves btnBike unchanged, and the last guide page then starts no
        // player.
        when (course.smartEquipmentId) {
            1 -> binding.btnBike.setImageResource(R.mipmap.ic_video_play_bike_selected)
            2 -> binding.btnBike.setImageResource(R.mipmap.ic_video_play_treadmill_selected)
            3 -> binding.btnBike.setImageResource(R.mipmap.ic_video_play_rowing_machine_selected)
            5 -> binding.btnBike.setImageResource(R.mipmap.ic_video_play_elliptical_selected)
        }

        // Each page highlights the whole root and cannot be dismissed by tapping outside it. Pages
        // are indexed 0 to 5, and each button calls showPage with the next index, so page 0's
        // button shows page 1.
        val controller1 = NewbieGuide.with(activity)
            .addGuidePage(GuidePage.newInstance().addHighLight(binding.root).setLayoutRes(R.layout.view_guide_connect)
                .setOnLayoutInflatedListener { view, controller ->
                    view.findViewById<LorlavexButton>(R.id.btnIKnow1).setOnClickListener {
                        // The first step is done, so the equipment icon returns to normal before
                        // the heart-rate icon is selected for page 1.
                        when (course.smartEquipmentId) {
                            1 -> binding.btnBike.setImageResource(R.mipmap.ic_video_play_bike_normal)
                            2 -> binding.btnBike.setImageResource(R.mipmap.ic_video_play_treadmill_normal)
                            3 -> binding.btnBike.setImageResource(R.mipmap.ic_video_play_rowing_machine_normal)
                            5 -> binding.btnBike.setImageResource(R.mipmap.ic_video_play_elliptical_normal)
                        }
                        binding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_selected)
                        controller.showPage(1)
                    }
                }.setEverywhereCancelable(false)
            )
            .addGuidePage(GuidePage.newInstance().addHighLight(binding.root).setLayoutRes(R.layout.view_guide_connect_2)
                .setOnLayoutInflatedListener { view, controller ->
                    view.findViewById<LorlavexButton>(R.id.btnIKnow2).setOnClickListener {
                        // Moves the selected state from the heart-rate icon to the
                        // wireless-display icon for page 2.
                        binding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_normal)
                        binding.btnWirelessDisplay.setImageResource(R.mipmap.ic_video_play_wireless_display_selected)
                        controller.showPage(2)
                    }
                }.setEverywhereCancelable(false)
            )
            .addGuidePage(GuidePage.newInstance().addHighLight(binding.root).setLayoutRes(R.layout.view_guide_connect_3)
                .setOnLayoutInflatedListener { view, controller ->
                    view.findViewById<LorlavexButton>(R.id.btnIKnow3).setOnClickListener {
                        // layoutTop and layoutBottom are nullable in the binding, so the safe
                        // calls skip them when the inflated layout lacks them.
                        binding.layoutTop?.visibility = View.GONE
                        binding.layoutBottom?.visibility = View.VISIBLE
                        controller.showPage(3)
                    }
                }.setEverywhereCancelable(false)
            )
            .addGuidePage(GuidePage.newInstance().addHighLight(binding.root).setLayoutRes(R.layout.view_guide_connect_4)
                .setOnLayoutInflatedListener { view, controller ->
                    view.findViewById<LorlavexButton>(R.id.btnIKnow4).setOnClickListener {
                        controller.showPage(4)
                    }
                }.setEverywhereCancelable(false)
            )
            .addGuidePage(GuidePage.newInstance().addHighLight(binding.root).setLayoutRes(R.layout.view_guide_connect_5)
                .setOnLayoutInflatedListener { view, controller ->
                    view.findViewById<LorlavexButton>(R.id.btnIKnow5).setOnClickListener {
                        // Hides the bottom bar shown at page 2 before the final page.
                        binding.layoutBottom?.visibility = View.GONE
                        controller.showPage(5)
                    }
                }.setEverywhereCancelable(false)
            )
            .addGuidePage(GuidePage.newInstance().addHighLight(binding.root).setLayoutRes(R.layout.view_guide_connect_6)
                .setOnLayoutInflatedListener { view, controller ->
                    view.findViewById<LorlavexButton>(R.id.btnIKnow5).setOnClickListener {
                        // The guide is removed and this activity finished before the player
                        // starts. For an equipment id outside 1, 2, 3 and 5, the screen just
                        // closes.
                        controller.remove()
                        finish()
                        when (course.smartEquipmentId) {
                            1 -> VideoPlayV4Activity.startActivity(activity, course, phaseTarget, trainingJoin)
                            2 -> VideoPlayV4RunActivity.startActivity(activity, course, phaseTarget, trainingJoin)
                            3 -> VideoPlayV4RowingMachineActivity.startActivity(activity, course, phaseTarget, trainingJoin)
                            5 -> VideoPlayV4EllipticalActivity.startActivity(activity, course, phaseTarget, trainingJoin)
                        }
                    }
                }.setEverywhereCancelable(false)
            )
            .setLabel("guide1")
            .alwaysShow(true)
        // alwaysShow(true) shows the guide labelled "guide1" on every visit, and show() starts at
        // page 0.
        controller1.build()!!.show()
    }
}
