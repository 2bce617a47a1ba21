/*
 * Popup holding one seek bar that writes the system screen brightness. The bar covers 0 to 235 and
 * maps to brightness 20 to 255 by adding minBrightness. A handler message dismisses the popup 3
 * seconds after it is shown or after a drag ends. Starting a drag cancels that timer, and dismiss
 * clears it so it cannot fire later.
 */
package com.fenlazo.support.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar

import com.fenlazo.support.R
import com.fenlazo.support.utils.LogUtils

class SystemBrightnessSettingPopup(private val context: Context) : PopupWindow(context) {

    private var sbBrightness: SeekBar? = null
    private val MSG_AUTO_DISMISS = 1
    /**
     * Any message dismisses the popup; exceptions thrown while dismissing are ignored.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                dismiss()
            } catch (e: Exception) {

            }
        }
    }
    private val minBrightness = 20    //亮度最小值


    init {

        //加载弹出菜单布局
        val conentView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.popup_system_brightness_setting, null)
        contentView = conentView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true

        // A transparent background, together with outside-touchable, lets a touch outside the
        // popup close it.
        setBackgroundDrawable(ColorDrawable(0x0000))
        update()

        sbBrightness = conentView.findViewById(R.id.sbBrightness)
        //读亮度值
        //读取当前亮度值,当前亮度可能小于20,如果小于20按0算
        val curBrightness = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        // Example: a stored brightness of 10 gives progress 0, and 128 gives progress 108.
        val progress = if (curBrightness < minBrightness) 0 else curBrightness - minBrightness
        sbBrightness?.max = 255 - minBrightness
        // The progress is set before the listener is attached, so opening the popup writes nothing
        // back to the settings.
        sbBrightness?.progress = progress
        //进度变换监听
        sbBrightness?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, position: Int, fromUser: Boolean) {
                //计算真实的亮度值
                val brightness = minBrightness + position
                //改变亮度
                try {
                    // Without permission to write system settings this throws; the failure is only
                    // logged.
                    Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightness)
                } catch (e: Exception) {
                    LogUtils.d("亮度", "设置失败->" + e.localizedMessage)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                //停止自动收起，防止拖动的时候收起了
                mHandler.removeCallbacksAndMessages(null)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                //重新发起自动消失
                mHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS, 3000)
            }
        })


    }


    override fun dismiss() {
        mHandler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    /**
     * Acts as a toggle: a second call while the popup is showing closes it.
     */
    fun show(view: View) {
        if (!isShowing) {
            mHandler.removeCallbacksAndMessages(null)
            showAtLocation(view, Gravity.CENTER, 0, 0)
            mHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS, 3000)
        } else {
            dismiss()
        }
    }


}
