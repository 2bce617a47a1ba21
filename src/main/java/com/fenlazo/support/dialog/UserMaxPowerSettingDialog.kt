/*
 * Lets the user choose between a recommended maximum and a manually typed value, either heart rate
 * or power depending on isHeartRateMode. The constructor's isSelectRecommend and currentValue set
 * the starting state. changeToRecommend and changeToManualInput switch the radio images and enable
 * or clear the input, and onClick routes the four buttons. Confirming either calls
 * onRecommendSelectedListener, or parses the text, clamps it to minValue..maxValue and passes it
 * to onValueSelectedListener. In both cases it closes the keyboard and dismisses.
 */
package com.fenlazo.support.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialog

import com.fenlazo.support.R
import com.fenlazo.support.utils.KeyBoardUtils

class UserMaxPowerSettingDialog(
        context: Context,
        private val isHeartRateMode: Boolean,
        private var isSelectRecommend: Boolean,
        private var currentValue: Int,
        private val onRecommendSelectedListener: () -> Unit,
        private val onValueSelectedListener: (num: Int) -> Unit
) : AppCompatDialog(context, R.style.Support_Dialog), View.OnClickListener {

    private var tvTitle: TextView? = null
    private var btnRecommend: View? = null
    private var btnManualInput: View? = null
    private var btnNegative: View? = null
    private var btnPositive: View? = null

    private var ivRecommend: ImageView? = null
    private var ivManualInput: ImageView? = null
    private var tvRecommend: TextView? = null

    private var etNum: EditText? = null

    private var tvValueNotice: TextView? = null

    /**
     * These bounds are used to clamp manual input. onCreate overwrites them for the chosen mode:
     * 100..210 for heart rate and 80..999 for power.
     */
    private var minValue: Int = 80
    private var maxValue: Int = 999

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_user_max_power_setting)

        tvTitle = findViewById(R.id.tvTitle)
        btnRecommend = findViewById(R.id.btnRecommend)
        ivRecommend = findViewById(R.id.ivRecommend)
        ivManualInput = findViewById(R.id.ivManualInput)
        tvRecommend = findViewById(R.id.tvRecommend)
        btnManualInput = findViewById(R.id.btnManualInput)
        etNum = findViewById(R.id.etNum)
        tvValueNotice = findViewById(R.id.tvValueNotice)
        btnNegative = findViewById(R.id.btnNegative)
        btnPositive = findViewById(R.id.btnPositive)

        btnRecommend?.setOnClickListener(this)
        btnManualInput?.setOnClickListener(this)
        btnNegative?.setOnClickListener(this)
        btnPositive?.setOnClickListener(this)

        // Restores the starting choice. In manual mode the current value is put in the field with
        // the cursor at its end.
        if (isSelectRecommend) {
            changeToRecommend()
        } else {
            changeToManualInput()
            etNum?.run {
                setText(currentValue.toString())
                try {
                    setSelection(text.length)
                } catch (e: Exception) {
                }
            }
        }

        // The mode's labels and bounds are set after the starting state, so they apply whichever
        // option begins selected.
        if (isHeartRateMode) {
            tvTitle?.text = "心率值/bpm"
            tvValueNotice?.text = "心率最大值范围150-220bpm"
            etNum?.hint = "请输入心率值"
            minValue = 100
            maxValue = 210
        } else {
            tvTitle?.text = "最大功率值/w"
            tvValueNotice?.text = "功率最大值范围80-999w"
            etNum?.hint = "请输入功率值"
            minValue = 80
            maxValue = 999
        }
    }

    /**
     * Recommend mode disables and empties the field, so a value typed earlier is lost if the user
     * switches back to manual input.
     */
    private fun changeToRecommend() {
        this.isSelectRecommend = true
        ivRecommend?.setImageResource(R.drawable.rb_user_max_power_setting_checked)
        ivManualInput?.setImageResource(R.drawable.rb_user_max_power_setting_normal)
        tvRecommend?.setTextColor(Color.BLACK)
        etNum?.isEnabled = false
        etNum?.setText("")
    }

    /**
     * Manual mode only re-enables the field and does not restore any earlier text.
     */
    private fun changeToManualInput() {
        this.isSelectRecommend = false
        ivRecommend?.setImageResource(R.drawable.rb_user_max_power_setting_normal)
        ivManualInput?.setImageResource(R.drawable.rb_user_max_power_setting_checked)
        tvRecommend?.setTextColor(Color.parseColor("#8C8C8C"))
        etNum?.isEnabled = true
    }

    override fun onClick(v: View?) {
        when (v) {
            btnRecommend -> {

                changeToRecommend()
            }
            btnManualInput -> {

                changeToManualInput()
            }
            btnNegative -> {
                dismiss()
            }
            btnPositive -> {
                // In recommend mode the recommend callback runs first, then the keyboard is closed
                // and the dialog dismissed.
                if (isSelectRecommend) {

                    onRecommendSelectedListener.invoke()

                    etNum?.let {
                        KeyBoardUtils.closeKeybord(context, it)
                    }

                    dismiss()
                } else {
                    val numStr = etNum?.text.toString()
                    // Non-numeric or empty text makes toInt throw. A toast is then shown and the
                    // return leaves the dialog open so the user can correct the value.
                    var num = try {
                        numStr.toInt()
                    } catch (e: Exception) {
                        Toast.makeText(context, "请输入正确的数值", Toast.LENGTH_SHORT).show()
                        return
                    }

                    // Out-of-range values are clamped and written back to the field, so 50 in
                    // power mode becomes 80 and 1200 becomes 999. The listener receives the
                    // clamped number.
                    if (num < minValue) {
                        num = minValue
                        etNum?.run {
                            setText(num.toString())
                            try {
                                setSelection(text.length)
                            } catch (e: Exception) {
                            }
                        }
                    } else if (num > maxValue) {
                        num = maxValue
                        etNum?.run {
                            setText(num.toString())
                            try {
                                setSelection(text.length)
                            } catch (e: Exception) {
                            }
                        }
                    }

                    // If closing the keyboard or the value callback throws, the exception is
                    // swallowed and dismiss is skipped, so the dialog stays open.
                    try {
                        etNum?.let {
                            KeyBoardUtils.closeKeybord(context, it)
                        }

                        onValueSelectedListener.invoke(num)
                        dismiss()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
