/*
 * A full-width bottom PopupWindow that collects a course evaluation made of an overall feel choice
 * ("0", "1" or "2"), a coach star rating and a video star rating, each with tag chips, and free
 * text. The feel buttons store the choice in feelType and call checkCanClick to restyle the three
 * options. Each rating bar keeps its star count as a string and refills its adapter's list from
 * the matching Obverse list for 1 or 2 stars, or from the Positive list for any other count.
 * Confirm reads the selected ids from both adapters, passes a SaveWatchRecordEvaluate to
 * onSubmitListener, then dismisses.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow

import com.google.android.flexbox.FlexboxLayoutManager
import com.fenlazo.bicycle.adapter.TrainRecordDetailEvaluateAdapter
import com.fenlazo.bicycle.utils.NavigationBarUtils
import com.fenlazo.bicycle.utils.LorlavexDisplayHelper
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.resp.WatchRecordEvaluateManage
import com.fenlazo.support.bean.SaveWatchRecordEvaluate
import com.fenlazo.support.utils.ScreenUtils

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupTrainRecordDetailCourseEvaluateDetailBinding

/**
 * type seeds feelType, and show() can replace it later; when evaluateManage is null the four tag
 * lists stay empty, so both chip lists stay empty whatever the rating.
 */
class TrainRecordDetailCourseEvaluateDetailPopupWin(val activity: Activity, type: String, evaluateManage: WatchRecordEvaluateManage?, private val onSubmitListener: (SaveWatchRecordEvaluate) -> Unit):PopupWindow() {
    /**
     * Inflated on first access, which happens in init when contentView is assigned, so every later
     * viewBinding use sees the same views.
     */
    private val viewBinding: PopupTrainRecordDetailCourseEvaluateDetailBinding by lazy {
        PopupTrainRecordDetailCourseEvaluateDetailBinding.inflate(LayoutInflater.from(activity))
    }
    private var feelType: String = type
    /**
     * coachStar and videoStar keep their initial value until their rating bar reports a change,
     * and that value is what gets submitted if the user never rates.
     */
    private var coachStar = ""
    private var videoStar = ""

    // navigation bar height when one is shown, else 0
    val y: Int by lazy {
        // Both checks must pass; if either fails, y is 0 and the popup takes the whole screen
        // height.
        if (NavigationBarUtils.isNavigationBarExist(activity) && NavigationBarUtils.checkDeviceHasNavigationBar(activity)) {
            LorlavexDisplayHelper.getResourceNavHeight(activity)
        } else {
            0
        }
    }

    private val evaluateCoachData = arrayListOf<WatchRecordEvaluateManage.EvaluateManage>()
    private val evaluateCoachAdapter: TrainRecordDetailEvaluateAdapter by lazy {
        // The callback receives the tapped item's id as a string. It flips isSelect on every item
        // with that id in the list chosen by the current coachStar. map is used only for this side
        // effect and its result is dropped.
        TrainRecordDetailEvaluateAdapter(activity, evaluateCoachData) {
            if (coachStar == "1" || coachStar == "2") {
                coachObverseList.map { s ->
                    if (it == s.id.toString()) {
                        s.isSelect = !s.isSelect
                    }
                }
            } else {
                coachPositiveList.map { s ->
                    if (it == s.id.toString()) {
                        s.isSelect = !s.isSelect
                    }
                }
            }
        }
    }

    private val evaluateVideoData = arrayListOf<WatchRecordEvaluateManage.EvaluateManage>()
    private val evaluateVideoAdapter: TrainRecordDetailEvaluateAdapter by lazy {
        // Same toggling as the coach adapter, but driven by videoStar and the two video lists.
        TrainRecordDetailEvaluateAdapter(activity, evaluateVideoData) {
            if (videoStar == "1" || videoStar == "2") {
                videoObverseList.map { s ->
                    if (it == s.id.toString()) {
                        s.isSelect = !s.isSelect
                    }
                }
            } else {
                videoPositiveList.map { s ->
                    if (it == s.id.toString()) {
                        s.isSelect = !s.isSelect
                    }
                }
            }
        }
    }
    /**
     * The adapters' data lists are filled with these same objects, so an isSelect flag set here
     * stays on the object after the star count moves to the other list and back.
     */
    val coachPositiveList: ArrayList<WatchRecordEvaluateManage.EvaluateManage> = arrayListOf()
    val coachObverseList: ArrayList<WatchRecordEvaluateManage.EvaluateManage> = arrayListOf()
    val videoPositiveList: ArrayList<WatchRecordEvaluateManage.EvaluateManage> = arrayListOf()
    val videoObverseList: ArrayList<WatchRecordEvaluateManage.EvaluateManage> = arrayListOf()

    init {
        LorlavexStatusBarHelper.setStatusBarLightMode(activity)
        contentView = viewBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Worked example: a screen height of 2340 with a 126 px navigation bar gives a popup
        // height of 2214.
        height = (ScreenUtils.getScreenHeight(activity) - y)
        // Lets the window extend past the screen bounds instead of being clipped to them.
        isClippingEnabled = false
        setFocusable(true) //设置PopupWindow可获得焦点
        setOutsideTouchable(true) //设置PopupWindow可触摸外部区域
        update()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        update()
        animationStyle = R.style.anim_popup_Bottom_Middle
        //rv
        viewBinding.rvVideoEvaluate.layoutManager = FlexboxLayoutManager(activity)
        viewBinding.rvVideoEvaluate.adapter = evaluateVideoAdapter
        viewBinding.rvCoachEvaluate.layoutManager = FlexboxLayoutManager(activity)
        viewBinding.rvCoachEvaluate.adapter = evaluateCoachAdapter
        //feel evaluate
        checkCanClick()
        // The chosen button is disabled so it can't be clicked again, and the other two are
        // re-enabled; each handler then sets feelType and restyles.
        viewBinding.btnFeelNotGood.setOnClickListener {
            viewBinding.btnFeelVeryGood.isEnabled = true
            viewBinding.btnFeelNormal.isEnabled = true
            viewBinding.btnFeelNotGood.isEnabled = false
            feelType = "0"
            checkCanClick()
        }
        viewBinding.btnFeelNormal.setOnClickListener {
            viewBinding.btnFeelVeryGood.isEnabled = true
            viewBinding.btnFeelNormal.isEnabled = false
            viewBinding.btnFeelNotGood.isEnabled = true
            feelType = "1"
            checkCanClick()
        }
        viewBinding.btnFeelVeryGood.setOnClickListener {
            viewBinding.btnFeelVeryGood.isEnabled = false
            viewBinding.btnFeelNormal.isEnabled = true
            viewBinding.btnFeelNotGood.isEnabled = true
            feelType = "2"
            checkCanClick()
        }
        // The tag lists are filled after the adapters exist, but the adapters show nothing until a
        // rating change copies one of these lists into their data.
        if (evaluateManage != null) {
            coachPositiveList.addAll(evaluateManage.coachPositiveList)
            coachObverseList.addAll(evaluateManage.coachObverseList)
            videoPositiveList.addAll(evaluateManage.videoPositiveList)
            videoObverseList.addAll(evaluateManage.videoObverseList)
        }
        // While the text can scroll, the parent is asked not to intercept touches so the drag
        // scrolls the EditText, and ACTION_UP releases that request. Returning false leaves normal
        // EditText touch handling in place.
        viewBinding.etRecord.setOnTouchListener(View.OnTouchListener { v, event ->
            if (canVerticalScroll(v as EditText)) {
                v.getParent().requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false)
                }
            }
            return@OnTouchListener false
        })
        val leftDrawable = activity.resources.getDrawable(R.mipmap.ic_course_evaluate_hint)
        // Bounds are required here because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws nothing without them.
        leftDrawable.setBounds(0, 0, leftDrawable.minimumWidth, leftDrawable.minimumHeight)
        viewBinding.etRecord.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // A nonzero count means characters were inserted, so the hint icon is removed;
            // deletions have count 0 and leave it to afterTextChanged.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (count != 0) {
                    viewBinding.etRecord.setCompoundDrawables(null, null, null, null)
                }
            }

            // Blank includes whitespace-only text: typing a single space first removes the icon in
            // onTextChanged and then restores it here.
            override fun afterTextChanged(s: Editable) {
                if (s.isBlank()) {
                    viewBinding.etRecord.setCompoundDrawables(leftDrawable, null, null, null)
                }
            }

        })
        // toInt truncates, so a rating of 3.5 is stored as "3"; a rating of 0 becomes "0" and
        // selects the Positive list.
        viewBinding.rbCourseCoach.setOnRatingChangeListener { rating ->
            coachStar = rating.toInt().toString()
            viewBinding.tvCoachEvaluate?.visibility = View.VISIBLE
            viewBinding.tvCoachEvaluate.text = getStarText(rating)
            // getStarColor gives the orange value only for exactly 4 or 5; every other rating, 4.5
            // included, gets black.
            viewBinding.tvCoachEvaluate.setTextColor(Color.parseColor(getStarColor(rating)))
            viewBinding.rvCoachEvaluate?.visibility = View.VISIBLE
            // The backing list is cleared and refilled in place because the adapter holds this
            // same list instance; notifyDataSetChanged then redraws it.
            if (coachStar == "1" || coachStar == "2") {
                evaluateCoachData.clear()
                evaluateCoachData.addAll(coachObverseList)
            } else {
                evaluateCoachData.clear()
                evaluateCoachData.addAll(coachPositiveList)
            }
            evaluateCoachAdapter.notifyDataSetChanged()
        }
        viewBinding.rbCourseVideo.setOnRatingChangeListener { rating ->
            videoStar = rating.toInt().toString()
            viewBinding.tvVideoEvaluate?.visibility = View.VISIBLE
            viewBinding.tvVideoEvaluate.text = getStarText(rating)
            viewBinding.tvVideoEvaluate.setTextColor(Color.parseColor(getStarColor(rating)))
            viewBinding.rvVideoEvaluate?.visibility = View.VISIBLE
            // Same list switch as the coach rating, using the video lists and adapter.
            if (videoStar == "1" || videoStar == "2") {
                evaluateVideoData.clear()
                evaluateVideoData.addAll(videoObverseList)
            } else {
                evaluateVideoData.clear()
                evaluateVideoData.addAll(videoPositiveList)
            }
            evaluateVideoAdapter.notifyDataSetChanged()
        }
        viewBinding.btnClose.setOnClickListener {
            dismiss()
        }
        viewBinding.btnConfirm.setOnClickListener {
            // The text is sent as typed, with no trimming and no length check.
            val evaluate =viewBinding.etRecord.text.toString()
            val coachTags = evaluateCoachAdapter.getSelectId()
            val videoTags = evaluateVideoAdapter.getSelectId()
            // feelType is passed by position as the first argument; the rest are named.
            onSubmitListener.invoke(SaveWatchRecordEvaluate(feelType,evaluate= evaluate, coachStar = coachStar, coachTags = coachTags, videoStar = videoStar, videoTags = videoTags))
            dismiss()
        }
    }

    /**
     * Every option is reset to normal text and its unselected icon, then only the one matching
     * feelType is bolded and given its selected icon. tvNotGoodAlert is shown for "0" and hidden
     * for "1" and "2"; any other value leaves all three unselected and the alert as it was.
     */
    private fun checkCanClick() {
        viewBinding.tvNotGood.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        viewBinding.tvNormal.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        viewBinding.tvVeryGood.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        viewBinding.ivNotGood.setImageResource(R.mipmap.ic_course_evaluate_bad)
        viewBinding.ivNormal.setImageResource(R.mipmap.ic_course_evaluate_normal)
        viewBinding.ivVeryGood.setImageResource(R.mipmap.ic_course_evaluate_good)
        when (feelType) {
            "0" -> {
                viewBinding.tvNotGoodAlert?.visibility = View.VISIBLE
                viewBinding.tvNotGood.setTypeface(viewBinding.tvNotGood.typeface, Typeface.BOLD)
                viewBinding.ivNotGood.setImageResource(R.mipmap.ic_course_evaluate_bad_select)
            }
            "1" -> {
                viewBinding.tvNormal.setTypeface(viewBinding.tvNormal.typeface, Typeface.BOLD)
                viewBinding.ivNormal.setImageResource(R.mipmap.ic_course_evaluate_normal_select)
                viewBinding.tvNotGoodAlert?.visibility = View.GONE
            }
            "2" -> {
                viewBinding.tvVeryGood.setTypeface(viewBinding.tvVeryGood.typeface, Typeface.BOLD)
                viewBinding.ivVeryGood.setImageResource(R.mipmap.ic_course_evaluate_good_select)
                viewBinding.tvNotGoodAlert?.visibility = View.GONE
            }
        }
    }

    fun show(view: View, type: String) {
        // Updates and redraws the feel choice on every call, but showAtLocation runs only when the
        // popup is not already showing, so a repeated call just refreshes it.
        feelType = type
        checkCanClick()
        if (!isShowing) {
            // Offsetting by y from the bottom lifts the popup above the navigation bar.
            showAtLocation(view, Gravity.BOTTOM, 0, y)
        }
    }

    private val FULL_SCREEN_FLAG = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    /**
     * 判断Edittext是否可以滚动了
     */
    private fun canVerticalScroll(editText: EditText): Boolean {
        //滚动的距离
        val scrollY = editText.scrollY
        // scrollRange is the text layout height minus the visible content height. Example: a 600
        // px layout in a 400 px view with 20 px top and bottom padding gives 600 - 360 = 240. If
        // the text fits, say a 200 px layout, the range is -160 and a scrollY of 0 makes the check
        // false.
        val scrollRange = editText.layout.height - (editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom)
        //至少滚动了一个像素距离
        return if (scrollRange == 0) {
            false
        } else scrollY > 0 || scrollY < scrollRange - 1
    }

    /**
     * Exact float matches only: 1 to 4 map to their own texts, and every other value, including 0,
     * 5 and 2.5, takes the else branch.
     */
    private fun getStarText(rating: Float) = when (rating) {
        1f -> "非常差"
        2f -> "差"
        3f -> "一般"
        4f -> "满意"
        else -> "超赞"
    }

    private fun getStarColor(rating: Float)  = if (rating == 4f || rating == 5f) "#FFAF3B" else "#000000"
}
