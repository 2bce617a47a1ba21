/*
 * Shows course effect entries in a list, inside a dialog that outside touches don't close, 80% of
 * the screen width wide, with a close button; the list is redrawn on every show.
 */
package com.fenlazo.bicycle.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.adapter.CourseDescriptionEffectAdapter
import com.fenlazo.support.api.resp.CourseEffectResp
import com.fenlazo.support.utils.ScreenUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogCourseDescriptionBinding

class CourseDescriptionDialog(context: Context, private val courseEffectData: ArrayList<CourseEffectResp> = arrayListOf()) : AppCompatDialog(context, R.style.Support_Dialog) {

    private val adapter = CourseDescriptionEffectAdapter(context, courseEffectData)

    init {
        val bind = DialogCourseDescriptionBinding.inflate(LayoutInflater.from(context))
        setContentView(bind.root)
        setCanceledOnTouchOutside(false)

        window?.attributes?.apply {
            // For example, a screen 1080 px wide gives 864 px; toInt() truncates any fraction.
            width = (ScreenUtils.getScreenWidth(context) * 0.8).toInt()
            window?.attributes = this
        }

        bind.rvContent.adapter = adapter

        bind.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        try {
            // Redraws the rows once the window is up; any exception here is dropped, so show()
            // still returns.
            adapter.notifyDataSetChanged()
        } catch (ignored: Exception) {
        }
    }
}
