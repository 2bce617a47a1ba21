/*
 * Walks the user through a two-panel fat scale usage guide: the first panel shows a styled notice
 * and an animated GIF, Next swaps to the second panel, and Go opens the scale search screen with
 * the optional mac. Only a true result from that launch finishes this screen. The mac read from
 * the intent also decides whether Back may leave the guide from the first panel. Opening the guide
 * records through UserDataManager that it has been shown.
 */
package com.fenlazo.bicycle.ui.search.wolai

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.viewbinding.ViewBinding

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.search.SearchWolaiFatScaleActivity
import com.fenlazo.support.manager.UserDataManager

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWolaiFatScaleUseGuideBinding

class WolaiFatScaleUseGuideActivity : BaseActivity() {

    companion object {
        /**
         * mac不为null时通过Intent传递给页面
         */
        fun startActivity(activity: Activity, mac: String?) {
            activity.startActivity(
                Intent(
                    activity,
                    WolaiFatScaleUseGuideActivity::class.java
                ).apply {
                    // A null mac adds no extra, so getStringExtra in initViews returns null and
                    // Back on the first panel can close the screen.
                    mac?.let { putExtra("mac", it) }
                }
            )
        }

    }

    private val viewBinding: ActivityWolaiFatScaleUseGuideBinding by lazy {
        ActivityWolaiFatScaleUseGuideBinding.inflate(layoutInflater)
    }

    private var mac: String? = null

    override fun getViewBinding(): ViewBinding = viewBinding

    override fun initViews() {
        // This runs on every initViews call, so the guide counts as shown even if the user never
        // reaches Go.
        UserDataManager.getManager().setHasShowWolaiFatScaleUseGuild()

        // The notice is built from three spans, and only the middle parenthetical is drawn in red
        // (#F82427).
        viewBinding.tvNotice.setText(
            SimplifySpanBuild("赤脚、双脚均匀分布于体脂秤两侧，并使脚部皮肤均匀接触电极 ")
                .append(
                    SpecialTextUnit(
                        "（金属片或金属涂层）", Color.parseColor("#F82427")
                    )
                )
                .append("，才能准备测出身体各项指标")
                .build()
        )

        viewBinding.btnNext.setOnClickListener(onClickListener)
        viewBinding.btnGo.setOnClickListener(onClickListener)

        mac = intent.getStringExtra("mac")

        // The GIF is loaded through the application context, skips the disk cache, and decodes as
        // ARGB_8888.
        Glide.with(activity.applicationContext)
            .asGif().load(R.raw.ic_wolai_fat_scale_use_guide_2)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .format(DecodeFormat.PREFER_ARGB_8888)
            )
            .into(viewBinding.ivPic)
    }

    override fun onViewClick(v: View) {

        if (v == viewBinding.btnNext) {
            viewBinding.layoutFirst?.visibility = View.GONE
            viewBinding.layoutSecond?.visibility = View.VISIBLE
        } else if (v == viewBinding.btnGo) {
            // If this launch returns false, the guide stays open on the second panel.
            if (SearchWolaiFatScaleActivity.startActivity(activity, mac)) {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back from the second panel returns to the first one and does not leave the screen.
        if (viewBinding.layoutSecond.visibility == View.VISIBLE) {
            viewBinding.layoutSecond?.visibility = View.GONE
            viewBinding.layoutFirst?.visibility = View.VISIBLE
        } else {
            // When a mac was passed in, Back on the first panel is consumed without effect, so the
            // only way out is through Go.
            if (mac == null) {
                super.onBackPressed()
            }
        }
    }
}
