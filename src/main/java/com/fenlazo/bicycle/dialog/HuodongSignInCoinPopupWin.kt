/*
 * Shows a full-screen popup where the user picks an amount from five preset views or types a
 * custom number, then passes that amount to onSubmitListener on submit. The constructor binds the
 * views and wires the listeners, then overrides the preset amounts and custom limits from
 * applyRuleResp. Every selection path ends in checkUserCoinIsEnouch, which stores selectedCoin and
 * sets the submit button's state. The balance starts at zero and is loaded only after show(),
 * whose callback re-checks the current selection, so the button reflects the real balance only
 * after that callback runs.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.fenlazo.support.api.resp.HuodongApplyRuleResp
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.KeyBoardUtils
import java.util.Collections
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupHuodongSignInCoinBinding

class HuodongSignInCoinPopupWin(
    activity: SupportBaseActivity,
    applyRuleResp: HuodongApplyRuleResp,
    private val onSubmitListener: (coin: Int) -> Unit
) : PopupWindow() {

    private val activity: Activity

    private val tvUserCoin: TextView?
    private val ivSelectedCoin: ImageView?
    private val tvSelectedCoin: TextView?
    private val tvSelectedCoinNotice: TextView?
    private val tvHuodongCoin1: TextView?
    private val tvHuodongCoin2: TextView?
    private val tvHuodongCoin3: TextView?
    private val tvHuodongCoin4: TextView?
    private val tvHuodongCoin5: TextView?
    private val etHuodongCoin: EditText?
    private val btnSubmit: Button?

    private var userCoin = 0.0
    /**
     * Current amount. The constructor resets it to coin2, and every call to checkUserCoinIsEnouch
     * overwrites it, including with 0 while the custom field is focused.
     */
    private var selectedCoin = 150
    /**
     * Inclusive bounds for an acceptable amount, replaced from applyRuleResp.customRange in the
     * constructor when the range is consistent.
     */
    private var customCoinMin = 1
    private var customCoinMax = 100000
    /**
     * Preset amounts, kept when defaultRange has no positive value at that index.
     */
    private var coin1 = 30
    private var coin2 = 150
    private var coin3 = 300
    private var coin4 = 600
    private var coin5 = 1500

    init {
        this.activity = activity
        val viewBinding = PopupHuodongSignInCoinBinding.inflate(LayoutInflater.from(activity))
        val contentView = viewBinding.root
        setContentView(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focus is required for the EditText inside a PopupWindow to receive keyboard input.
        isFocusable = true
        isOutsideTouchable = true
        //刷新窗体
        update()

        tvUserCoin = contentView.findViewById<TextView>(R.id.tvUserCoin)
        ivSelectedCoin = contentView.findViewById<ImageView>(R.id.ivSelectedCoin)
        tvSelectedCoin = contentView.findViewById<TextView>(R.id.tvSelectedCoin)
        tvSelectedCoinNotice = contentView.findViewById<TextView>(R.id.tvSelectedCoinNotice)
        tvHuodongCoin1 = contentView.findViewById<TextView>(R.id.tvHuodongCoin1)
        tvHuodongCoin2 = contentView.findViewById<TextView>(R.id.tvHuodongCoin2)
        tvHuodongCoin3 = contentView.findViewById<TextView>(R.id.tvHuodongCoin3)
        tvHuodongCoin4 = contentView.findViewById<TextView>(R.id.tvHuodongCoin4)
        tvHuodongCoin5 = contentView.findViewById<TextView>(R.id.tvHuodongCoin5)
        etHuodongCoin = contentView.findViewById<EditText>(R.id.etHuodongCoin)
        btnSubmit = contentView.findViewById<Button>(R.id.btnSubmit)

        btnSubmit?.setOnClickListener {
            // Repeats the minimum check from checkUserCoinIsEnouch before calling the listener;
            // dismiss runs whether or not the listener throws.
            if (selectedCoin < customCoinMin) {
                activity.toast("请输入至少${customCoinMin}野豆")
            } else {
                try {
                    onSubmitListener(selectedCoin)
                } catch (e: Exception) {
                }
                dismiss()
            }
        }
        // Focusing the custom field clears the preset choice: all presets are re-enabled and the
        // selection drops to 0. An empty field shows the amount 0, while a non-empty one takes the
        // below-minimum branch and shows the minimum notice until the next edit re-parses the
        // text.
        etHuodongCoin?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etHuodongCoin?.isSelected = true
                etHuodongCoin?.hint = ""
                changeCoinTextViewToEnable()
                tvSelectedCoin?.text = "0"
                if (etHuodongCoin?.text.toString().isEmpty()) {
                    checkUserCoinIsEnouch(0, false)
                } else {
                    checkUserCoinIsEnouch(0)
                }
            } else {
                etHuodongCoin?.setHint(R.string.customize)
                etHuodongCoin?.isSelected = false
            }
        }
        etHuodongCoin?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each edit re-parses the whole field. Empty text selects 0 without the notice, and
            // text that toInt cannot parse, such as a value above Int.MAX_VALUE, throws and is
            // caught, so the previous selection stays.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    val value = etHuodongCoin?.text.toString()
                    if (!TextUtils.isEmpty(value)) {
                        checkUserCoinIsEnouch(value.toInt())
                    } else {
                        checkUserCoinIsEnouch(0, false)
                    }
                } catch (e: Exception) {
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // A preset click selects its amount and disables its view, which marks it as the current
        // choice.
        tvHuodongCoin1?.setOnClickListener {
            changeSelectedPoint(coin1, tvHuodongCoin1)
        }
        tvHuodongCoin2?.setOnClickListener {
            changeSelectedPoint(coin2, tvHuodongCoin2)
        }
        tvHuodongCoin3?.setOnClickListener {
            changeSelectedPoint(coin3, tvHuodongCoin3)
        }
        tvHuodongCoin4?.setOnClickListener {
            changeSelectedPoint(coin4, tvHuodongCoin4)
        }
        tvHuodongCoin5?.setOnClickListener {
            changeSelectedPoint(coin5, tvHuodongCoin5)
        }

        // Limits are applied only when they are consistent. For [50, 2000] the bounds become 50
        // and 2000. For [0, 500] the minimum stays 1 and the maximum becomes 500. For a single
        // value such as [100], neither bound changes.
        val customRange = applyRuleResp.customRange
        val minCoin = Collections.min(customRange)
        val maxCoin = Collections.max(customRange)
        if (minCoin > 0 && minCoin < maxCoin) {
            customCoinMin = minCoin
        }
        if (maxCoin > minCoin) {
            customCoinMax = maxCoin
        }

        val defaultRange = applyRuleResp.defaultRange
        // Only the first five entries map to presets, and non-positive entries keep the default;
        // [20, -1, 400] gives 20, 150, 400, 600, 1500.
        for (i in 0 until defaultRange.size) {
            val coin = defaultRange[i]
            if (coin > 0) {
                when (i) {
                    0 -> {
                        coin1 = coin
                    }
                    1 -> {
                        coin2 = coin
                    }
                    2 -> {
                        coin3 = coin
                    }
                    3 -> {
                        coin4 = coin
                    }
                    4 -> {
                        coin5 = coin
                    }
                }
            }
        }

        // The second preset is the initial selection, but its view stays enabled and the button
        // state is not set until show() runs the check.
        selectedCoin = coin2
        tvHuodongCoin1?.text = coin1.toString()
        tvHuodongCoin2?.text = coin2.toString()
        tvHuodongCoin3?.text = coin3.toString()
        tvHuodongCoin4?.text = coin4.toString()
        tvHuodongCoin5?.text = coin5.toString()
        // The notice uses the final customCoinMin, so this must run after the range override
        // above.
        tvSelectedCoinNotice?.text = "请输入至少${customCoinMin}野豆"

        // Tapping the full-screen background closes the popup.
        viewBinding.layoutPopup.setOnClickListener {
            dismiss()
        }
        // Swallow clicks on the content so they don't reach the dismissing background
        viewBinding.layoutContent.setOnClickListener {

        }
    }

    /**
     * Restores every preset view, undoing the disabled state that changeSelectedPoint uses to mark
     * a choice.
     */
    private fun changeCoinTextViewToEnable() {
        tvHuodongCoin1?.isEnabled = true
        tvHuodongCoin2?.isEnabled = true
        tvHuodongCoin3?.isEnabled = true
        tvHuodongCoin4?.isEnabled = true
        tvHuodongCoin5?.isEnabled = true
    }

    /**
     * Order matters here. setText("") fires the text watcher, which selects 0, and clearFocus
     * fires the focus listener. The final checkUserCoinIsEnouch(point) must come last so that the
     * preset amount wins.
     */
    fun changeSelectedPoint(point: Int, view: View?) {
        etHuodongCoin?.setText("")
        changeCoinTextViewToEnable()
        if (etHuodongCoin != null) {
            KeyBoardUtils.closeKeybord(activity, etHuodongCoin)
        }
        etHuodongCoin?.clearFocus()
        etHuodongCoin?.isSelected = false
        view?.isEnabled = false
        checkUserCoinIsEnouch(point)
    }

    /**
     * Below customCoinMin, submit is disabled and shows either the minimum notice (isNeedCheck) or
     * the amount. At or above it, submit is enabled only when point <= customCoinMax and
     * userCoin >= point.
     */
    fun checkUserCoinIsEnouch(point: Int, isNeedCheck: Boolean = true) {
        // With limits 1 and 100000 and userCoin 200, point 150 enables submit, and point 300
        // disables it with the insufficient-balance label. Point 0 with isNeedCheck hides the
        // amount and shows the minimum notice.
        selectedCoin = point
        tvSelectedCoin?.text = point.toString()
        if (point < customCoinMin) {
            btnSubmit?.isEnabled = false
            btnSubmit?.text = "立即报名"
            if (isNeedCheck) {
                tvSelectedCoin?.visibility = View.GONE
                ivSelectedCoin?.visibility = View.GONE
                tvSelectedCoinNotice?.visibility = View.VISIBLE
            } else {
                tvSelectedCoinNotice?.visibility = View.GONE
                tvSelectedCoin?.visibility = View.VISIBLE
                ivSelectedCoin?.visibility = View.VISIBLE
            }
        } else {
            tvSelectedCoinNotice?.visibility = View.GONE
            tvSelectedCoin?.visibility = View.VISIBLE
            ivSelectedCoin?.visibility = View.VISIBLE
            if (point > customCoinMax) {
                btnSubmit?.isEnabled = false
                btnSubmit?.text = "立即报名"
            } else if (userCoin >= point) {
                btnSubmit?.isEnabled = true
                btnSubmit?.text = "立即报名"
            } else {
                btnSubmit?.isEnabled = false
                btnSubmit?.text = "野豆不足"
            }
        }
    }

    fun show(view: View) {
        // Adjust-resize lets the window shrink when the keyboard opens over the custom field.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)
        // Once user info arrives, the balance is stored and shown, then the current selection is
        // re-checked against it; until then userCoin is 0.
        CacheManager.getInstance().getUserInfo {
            userCoin = it.totalPoint
            tvUserCoin?.text = AppNumValueUtils.getUserCoin(it.totalPoint)
            checkUserCoinIsEnouch(selectedCoin)
        }
    }

}
