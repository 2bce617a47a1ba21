/*
 * Shows a download progress dialog with a bar, a percentage label and a speed label, which callers
 * update through setProgress and setSpeed. onCreate inflates the layout, resizes the window in
 * landscape and looks up the three views. Until onCreate has run those view fields are null, so
 * updates made before then have no visible effect.
 */
package com.fenlazo.support.dialog

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.format.Formatter
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.fenlazo.support.R
import com.fenlazo.support.utils.ScreenUtils

/**
 * 下载进度条弹框
 */
class DownloadProgressDialog(context: Context) : AppCompatDialog(context, R.style.Support_Dialog) {

    private val mContext = context

    private var pb: ProgressBar? = null
    private var tvProgress: TextView? = null
    private var tvSpeed: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_download_progress)
        val configuration = context.resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the window is centred and set to half the screen width, so a 1920 px
            // wide screen gives 960 px. If anything here throws, the window keeps its default
            // size.
            window?.run {
                try {
                    val layoutParams = attributes
                    setGravity(Gravity.CENTER)
                    layoutParams.width = (ScreenUtils.getScreenWidth(this@DownloadProgressDialog.context) * 0.5).toInt()
                    attributes = layoutParams
                } catch (e: Exception) {
                }
            }
        }

        pb = findViewById(R.id.pb)
        tvProgress = findViewById(R.id.tvProgress)
        tvSpeed = findViewById(R.id.tvSpeed)
    }

    /**
     * 设置下载进度[0-100]
     */
    fun setProgress(process: Int) {
        // Clamps the value to 0..100, so 150 shows as 100% and -5 shows as 0%.
        val processFinal = if (process < 0) {
            0
        } else if (process > 100) {
            100
        } else {
            process
        }

        pb?.progress = processFinal
        tvProgress?.text = "$processFinal%"
    }

    fun setSpeed(speed: Long) {
        speed.let {
            // A negative speed shows as zero. formatFileSize turns the byte count into a readable
            // size with a unit, and "/s" is added after it.
            val speedFinal = if (it < 0L) {
                0L
            } else {
                it
            }
            tvSpeed?.text = "${Formatter.formatFileSize(mContext, speedFinal)}/s"
        }
    }

}
