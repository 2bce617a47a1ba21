/*
 * Shows a training-data screen: lifetime totals, personal bests, up to three highlight cards, a
 * weekly-report entry and a paged list of training records. initViews starts several independent
 * asynchronous loads. These are highlight history, best values, the weekly report and cached user
 * info, plus either cached records with user totals or an equipment detail request. Each load
 * writes its result into the view binding or into fields when it returns. The SmartRefreshLayout
 * listeners drive paging through currentPage and the data list, which the adapter reads. Clicks go
 * to onViewClick, which relies on state stored by those responses: highlightHistoryResp,
 * hasWeeklyResp, weeklyUrl, user and abRollerMineDataResp.
 */
package com.fenlazo.bicycle.ui.sport

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.TrainRecordAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.MedalPopupWindow
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.share.TrainRecordDetailShareCommonActivity
import com.fenlazo.bicycle.ui.user.train.TrainDataStatisticsActivity
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.AbRollerMineDataResp
import com.fenlazo.support.api.resp.HighlightHistoryResp
import com.fenlazo.support.api.resp.SmartEquipmentPeriodRequest
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivitySportsDataBinding

class SportsDataActivity : BaseActivity() {
    private var filterTime: Long = 0
    /**
     * Holds the equipment detail request; it is disposed before a new request is made, so an older
     * one cannot deliver after it.
     */
    private var abRollerUserWatchRecordDisposable: Disposable? = null
    /**
     * Holds the current page request; getTrainRecord disposes it before each new page so an older
     * response cannot be appended after a refresh.
     */
    private var userWatchRecordDisposable: Disposable? = null
    /**
     * True when the weekly response's isRead is anything but -1; the weekly click opens weeklyUrl
     * only when this is set.
     */
    private var hasWeeklyResp = false
    /**
     * Stored only when the highlight count is above zero; showMedalPopup indexes its items by card
     * position, so before that it does nothing.
     */
    private var highlightHistoryResp: HighlightHistoryResp? = null
    /**
     * Set by displayUserTrainingSummary; share prefers it over abRollerMineDataResp.
     */
    private var user: UserResp? = null
    /**
     * One-based page index: reset to 1 on refresh, raised on load-more, and lowered again when a
     * load-more fails so the retry asks for the same page.
     */
    private var currentPage = 1
    /**
     * -1 means no equipment filter; any other value is passed to the record request and selects
     * the equipment summary instead of the user totals.
     */
    private var smartEquipmentId = -1L
    private var userRegTime = UserDataManager.manager.userRegTime
    private val filterCalendar = Calendar.getInstance()
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must never be replaced by another list.
     */
    private val data = ArrayList<WatchRecordResp>()
    private val adapter by lazy {
        TrainRecordAdapter(
            activity, data,
        )
    }
    private var weeklyUrl = ""
    /**
     * Set by the equipment detail response; share falls back to it when no user summary was
     * stored.
     */
    private var abRollerMineDataResp: AbRollerMineDataResp? = null
    /**
     * Lazily inflated once; getViewBinding and every view access below go through this same
     * instance.
     */
    private val sportsViewBinding by lazy {
        ActivitySportsDataBinding.inflate(
            LayoutInflater.from(this)
        )
    }

    override fun getViewBinding(): ViewBinding {
        return sportsViewBinding
    }

    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        scrollChangeActionBar()
        initNumTextViewColors()
        // Falls back to -1 when the extra is missing, the same default that startActivity uses.
        smartEquipmentId = intent.getLongExtra("smartEquipmentId", -1)
        // For equipment id 4 the history row is hidden; it is also one of the clickable views
        // wired below.
        if (smartEquipmentId == 4L) {
            sportsViewBinding.llSportsHistory.visibility = View.GONE
        }
        // Asks for the first three highlights; it.count is used as the total for visibility and
        // the label. Each item's position (0, 1, 2) becomes the cardType that picks which card it
        // fills, and createTime is formatted as in 2024/05/01   08:30:00 with three spaces before
        // the time.
        ApiManager.instance.highlightHistory(pageNum = 1, pageSize = 3, callback = {
            LogUtils.d(it.count.toString() + "")
            this.showPerfectMomentCards(it.count)
            sportsViewBinding.perfectMomentCount.text = it.count.toString()
            if (it.count > 0) {
                highlightHistoryResp = it
                for ((index, item) in it.items.withIndex()) {
                    setMomentCardContent(
                        item.type,
                        item.statement,
                        item.strX,
                        item.strY,
                        item.pic,
                        SimpleDateFormat("yyyy/MM/dd   HH:mm:ss").format(item.createTime), index
                    )
                }
            }
        }, failure = { _, _ -> }, lifecycle = this)
        // Each personal best overwrites its view only when positive, so a zero keeps the layout's
        // default text. The duration is divided by 60 before display, as the totals are in
        // displayUserTrainingSummary.
        ApiManager.instance.highlightBast(
            callback = {
                if (it.maxDuration > 0) {
                    sportsViewBinding.tvOnceTime.text = (it.maxDuration / 60).toString()
                }
                if (it.maxCalorie > 0) {
                    sportsViewBinding.tvOnceKcal.text = it.maxCalorie.toString()
                }
                if (it.maxContinuous > 0) {
                    sportsViewBinding.tvOnceCount.text = it.maxContinuous.toString()
                }
            }, failure = { _, _ -> }, lifecycle = this
        )
        // Only stores the flag and URL; nothing is shown until the weekly view is clicked.
        ApiManager.instance.weekly(callback = {
            hasWeeklyResp = it.isRead != -1
            weeklyUrl = it.url
        }, failure = { _, _ -> }, this)
        // The placeholder and error image are chosen by user.isMale, so a missing or failed photo
        // still shows a gendered default.
        CacheManager.instance.getUserInfo(callback = { user ->
            val url = user.photo
            if (user.isMale) {
                sportsViewBinding.ivAvatar.loadImage(
                    url, R.mipmap.ic_user_avatar_male, R.mipmap.ic_user_avatar_male
                )
            } else {
                sportsViewBinding.ivAvatar.loadImage(
                    url, R.mipmap.ic_user_avatar_female, R.mipmap.ic_user_avatar_female
                )
            }
        })
        // Without an equipment filter, cached records fill the list only if it is still empty. If
        // the network page arrived first, the cache is ignored. If the cache wins, the page-1
        // response later clears and replaces it.
        if (smartEquipmentId == -1L) {
            CacheManager.instance.getTrainRecordList(onSuccessListener = { result ->
                if (data.isEmpty()) {
                    data.addAll(result)
                    adapter.notifyDataSetChanged()
                    hasRecord(data.size > 0)
                }
            })
            // Loads the cached user a second time just for the totals; this is also what makes the
            // share button work in this mode.
            CacheManager.instance.getUserInfo(callback = { user ->
                displayUserTrainingSummary(user)
            })
        } else {
            // With an equipment filter, the totals come from the equipment detail request instead,
            // and share uses its response.
            getAndDisplayUserForAdRollerRecord()
        }
        // Each of these views is matched by a branch in onViewClick.
        sportsViewBinding.llSportsHistory.setOnClickListener(onClickListener)
        sportsViewBinding.btnShare.setOnClickListener(onClickListener)
        sportsViewBinding.weekly.setOnClickListener(onClickListener)
        sportsViewBinding.llPerfectMoment.setOnClickListener(onClickListener)
        sportsViewBinding.perfectMomentCard1.setOnClickListener(onClickListener)
        sportsViewBinding.perfectMomentCard2.setOnClickListener(onClickListener)
        sportsViewBinding.perfectMomentCard3.setOnClickListener(onClickListener)
        sportsViewBinding.rvRecord.layoutManager = LinearLayoutManager(activity)
        sportsViewBinding.rvRecord.addItemDecoration(
            RecycleViewLinearDivider(
                activity,
                1,
                R.drawable.divider_new_margin_left_right_15dp_alaph56
            )
        )
        sportsViewBinding.rvRecord.adapter = adapter
        // Nested scrolling and focus are turned off on the list so it does not scroll on its own
        // or take focus when its rows change.
        sportsViewBinding.rvRecord.isNestedScrollingEnabled = false
        sportsViewBinding.rvRecord.isFocusable = false
        // Clears any no-more-data state before the first load, so load-more is available again.
        sportsViewBinding.smartRefreshLayout.resetNoMoreData()
        sportsViewBinding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            getTrainRecord()
        }
        sportsViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            currentPage++
            getTrainRecord()
        }
        // Triggers the refresh listener, so the first network page (currentPage = 1) is requested
        // as soon as the screen opens.
        sportsViewBinding.smartRefreshLayout.autoRefresh()
    }

    /**
     * Maps the total highlight count to card visibility. 0 shows the empty state and hides the
     * count. 1 to 3 show that many cards plus the count. Above 3 also shows the llPerfectMoment
     * entry that opens the full list. A negative count changes nothing.
     */
    private fun showPerfectMomentCards(count: Int) {
        if (count == 0) {
            sportsViewBinding.perfectMomentCard1?.visibility = View.GONE
            sportsViewBinding.perfectMomentCard2?.visibility = View.GONE
            sportsViewBinding.perfectMomentCard3?.visibility = View.GONE
            sportsViewBinding.llPerfectMoment?.visibility = View.GONE
            sportsViewBinding.llNoPerfectMoment?.visibility = View.VISIBLE
            sportsViewBinding.llPerfectCount?.visibility = View.GONE
        } else if (count == 1) {
            sportsViewBinding.perfectMomentCard1?.visibility = View.VISIBLE
            sportsViewBinding.perfectMomentCard2?.visibility = View.GONE
            sportsViewBinding.perfectMomentCard3?.visibility = View.GONE
            sportsViewBinding.llPerfectMoment?.visibility = View.GONE
            sportsViewBinding.llNoPerfectMoment?.visibility = View.GONE
            sportsViewBinding.llPerfectCount?.visibility = View.VISIBLE
        } else if (count == 2) {
            sportsViewBinding.perfectMomentCard1?.visibility = View.VISIBLE
            sportsViewBinding.perfectMomentCard2?.visibility = View.VISIBLE
            sportsViewBinding.perfectMomentCard3?.visibility = View.GONE
            sportsViewBinding.llPerfectMoment?.visibility = View.GONE
            sportsViewBinding.llNoPerfectMoment?.visibility = View.GONE
            sportsViewBinding.llPerfectCount?.visibility = View.VISIBLE
        } else if (count == 3) {
            sportsViewBinding.perfectMomentCard1?.visibility = View.VISIBLE
            sportsViewBinding.perfectMomentCard2?.visibility = View.VISIBLE
            sportsViewBinding.perfectMomentCard3?.visibility = View.VISIBLE
            sportsViewBinding.llPerfectMoment?.visibility = View.GONE
            sportsViewBinding.llNoPerfectMoment?.visibility = View.GONE
            sportsViewBinding.llPerfectCount?.visibility = View.VISIBLE
        } else if (count > 3) {
            sportsViewBinding.perfectMomentCard1?.visibility = View.VISIBLE
            sportsViewBinding.perfectMomentCard2?.visibility = View.VISIBLE
            sportsViewBinding.perfectMomentCard3?.visibility = View.VISIBLE
            sportsViewBinding.llPerfectMoment?.visibility = View.VISIBLE
            sportsViewBinding.llNoPerfectMoment?.visibility = View.GONE
            sportsViewBinding.llPerfectCount?.visibility = View.VISIBLE
        }
    }

    /**
     * Fades the action bar in as the content scrolls, based on how far the top image has moved
     * past.
     */
    private fun scrollChangeActionBar() {
        sportsViewBinding.svContent.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            private val backgroundColorWhite = ContextCompat.getColor(activity, R.color.white)
            private val backgroundColorTran = ContextCompat.getColor(activity, R.color.transparent)
            private val topImageHeight: Double
            private val titleTextColorBlack: Int
            private val titleTextColorWhite: Int

            // The top image height is the screen width divided by the aspect ratio, and the bar
            // becomes opaque after 70% of it. For example, a width of 1080 gives a height of about
            // 635.5 and a threshold of about 444.8 px.
            init {
                //宽高比
                val actualScale = 1.6995073891626
                val width = ScreenUtils.getScreenWidth(activity).toDouble()
                val actualHeight = width / actualScale
                topImageHeight = actualHeight * 0.7
                titleTextColorBlack = ContextCompat.getColor(activity, R.color.action_bar_title_text_color)
                titleTextColorWhite = ContextCompat.getColor(activity, R.color.white)
            }

            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Past the threshold the bar switches to a drawable background at full alpha.
                // Title colour, tints and status bar mode are not touched here, so they keep their
                // last values from the fading branch.
                if (scrollY.toDouble() >= topImageHeight) {
                    sportsViewBinding.layoutActionBar.setBackgroundResource(R.drawable.bg_home_top_tab_layout)
                    sportsViewBinding.layoutActionBar.alpha = 1f
                } else {
                    // offset runs from 0 at the top toward 1 at the threshold. For example,
                    // scrollY 222 over 444.8 gives about 0.5.
                    val offset = scrollY.toDouble() / topImageHeight
                    //设置背景颜色---透明渐变效果
                    val color = ColorUtils.getColorWithAlpha(offset, backgroundColorWhite)
                    //设置状态栏以及字体颜色
                    val textColor: Int
                    // Above 0.5 the status bar turns light and the title shows in the dark colour,
                    // weighted by offset. At 0.5 or below it turns dark and the white title is
                    // weighted by 1 - offset while the title text is cleared. At exactly 0.5 the
                    // second branch runs.
                    if (offset > 0.5) {
                        LorlavexStatusBarHelper.setStatusBarLightMode(activity as Activity)
                        textColor = ColorUtils.getColorWithAlpha(offset, titleTextColorBlack)
                        sportsViewBinding.tvTitle.text = "运动数据"
                    } else {
                        LorlavexStatusBarHelper.setStatusBarDarkMode(activity as Activity)
                        textColor = ColorUtils.getColorWithAlpha(1 - offset, titleTextColorWhite)
                        sportsViewBinding.tvTitle.text = ""
                    }
                    // setActionBarStatus sets imageTintList, which exists only from API 21, hence
                    // the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        setActionBarStatus(color, textColor)
                    }
                }
            }
        })
    }

    /**
     * Applies one text colour to the title and both icon tints, so they always fade together.
     */
    private fun setActionBarStatus(color: Int, textColor: Int) {
        sportsViewBinding.layoutActionBar.setBackgroundColor(color)
        sportsViewBinding.tvTitle.setTextColor(textColor)
        sportsViewBinding.ivShare.imageTintList = ColorStateList.valueOf(textColor)
        sportsViewBinding.btnBack.imageTintList = ColorStateList.valueOf(textColor)
    }

    /**
     * Requests currentPage with the inherited pageSize. A result shorter than pageSize means no
     * more data. For example, with pageSize 10 a second page of 4 rows ends load-more for good and
     * the list grows by 4. Page 1 clears the list before adding, which replaces any cached rows.
     * The last argument sends the equipment id, or null when it is -1.
     */
    private fun getTrainRecord() {
        userWatchRecordDisposable?.dispose()
        userWatchRecordDisposable = ApiManager.instance.getWatchRecordList(
            currentPage,
            pageSize,
            callback = { result: ArrayList<WatchRecordResp> ->

                val noMoreData = result.size < pageSize
                if (currentPage == 1) {
                    // The list is cleared only when the new page arrives, so old rows stay visible
                    // while the refresh is running.
                    sportsViewBinding.smartRefreshLayout.finishRefresh()
                    data.clear()
                    sportsViewBinding.smartRefreshLayout.setNoMoreData(noMoreData)
                } else if (noMoreData) {
                    sportsViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    sportsViewBinding.smartRefreshLayout.finishLoadMore()
                }
                data.addAll(result)
                adapter.notifyDataSetChanged()
                hasRecord(data.size > 0)
            }, failure = { _: String, msg: String ->
                if (currentPage == 1) {
                    // A failed first page keeps the existing rows. A failed later page rolls
                    // currentPage back. Either way the message is shown in a dialog.
                    sportsViewBinding.smartRefreshLayout.finishRefresh(false)
                } else {
                    currentPage--
                    sportsViewBinding.smartRefreshLayout.finishLoadMore(false)
                }
                showSingleDialog(msg)
            }, activity, if (smartEquipmentId == -1L) null else smartEquipmentId
        )
    }

    /**
     * Requests the all-time detail for equipment id 4, a literal rather than the smartEquipmentId
     * field. It fills the same four total views as displayUserTrainingSummary. Failures are
     * ignored, so the totals keep their layout defaults.
     */
    private fun getAndDisplayUserForAdRollerRecord() {
        abRollerUserWatchRecordDisposable?.dispose()
        abRollerUserWatchRecordDisposable = ApiManager.instance.getSmartEquipmentSportDetail(
            SmartEquipmentPeriodRequest(smartEquipmentId = 4, dataType = SmartEquipmentPeriodRequest.TYPE_ALL), callback = { result ->
                abRollerMineDataResp = result
                sportsViewBinding.tvTotalDay.text = result.totalDay.toString()
                sportsViewBinding.tvTotalKcal.text = AppNumValueUtils.getTrainCalorie(result.totalCalorie)
                sportsViewBinding.tvTotalCount.text = result.totalCount.toString()
                sportsViewBinding.tvTotalTime.text = (result.totalDuration / 60).toString()
            }, failure = { _: String, _: String ->
            }, this
        )
    }

    /**
     * Storing the user here is what lets share send the user summary.
     */
    private fun displayUserTrainingSummary(result: UserResp) {
        this.user = result
        sportsViewBinding.tvTotalDay.text = result.totalTrainingDays.toString()
        sportsViewBinding.tvTotalKcal.text = AppNumValueUtils.getTrainCalorie(result.totalCalorie)
        sportsViewBinding.tvTotalCount.text = result.trainingTimes.toString()
        sportsViewBinding.tvTotalTime.text = (result.trainingSeconds / 60).toString()
    }

    /**
     * Shares the user summary when one is stored, or else the equipment summary. When neither
     * response has arrived yet, the click does nothing.
     */
    private fun share() {
        if (user != null) {
            val user = user as UserResp
            user.userRegDays
            TrainRecordDetailShareCommonActivity.startActivity(this, user, 1)
        } else {
            val resp = abRollerMineDataResp
            if (resp != null) {
                TrainRecordDetailShareCommonActivity.startActivity(this, resp, 3)
            }
        }
    }

    /**
     * Switches between the list and the empty placeholder; the list is hidden rather than left
     * empty.
     */
    private fun hasRecord(hasRecord: Boolean) {
        if (hasRecord) {
            sportsViewBinding.rvRecord.visibility = View.VISIBLE
            sportsViewBinding.llNoRecord.visibility = View.GONE
        } else {
            sportsViewBinding.rvRecord.visibility = View.GONE
            sportsViewBinding.llNoRecord.visibility = View.VISIBLE
        }
    }

    /**
     * Gives all six number views in the highlight cards the same vertical gradient. It runs from y
     * 0 to dp_16 with colour stops at 24% and 76%, and CLAMP holds the end colour below dp_16.
     * invalidate makes each view redraw with the new shader.
     */
    private fun initNumTextViewColors() {
        sportsViewBinding.item1ContentNum.paint.shader = LinearGradient(
            0f, 0f, 0f, activity.resources.getDimension(R.dimen.dp_16), intArrayOf(Color.parseColor("#EABF90"), Color.parseColor("#DFA361")), floatArrayOf(0.24f, 0.76f), Shader.TileMode.CLAMP
        )
        sportsViewBinding.item1ContentNum.invalidate()
        sportsViewBinding.item1ContentNum2.paint.shader = LinearGradient(
            0f, 0f, 0f, activity.resources.getDimension(R.dimen.dp_16), intArrayOf(Color.parseColor("#EABF90"), Color.parseColor("#DFA361")), floatArrayOf(0.24f, 0.76f), Shader.TileMode.CLAMP
        )
        sportsViewBinding.item1ContentNum2.invalidate()
        sportsViewBinding.item2ContentNum.paint.shader = LinearGradient(
            0f, 0f, 0f, activity.resources.getDimension(R.dimen.dp_16), intArrayOf(Color.parseColor("#EABF90"), Color.parseColor("#DFA361")), floatArrayOf(0.24f, 0.76f), Shader.TileMode.CLAMP
        )
        sportsViewBinding.item2ContentNum.invalidate()
        sportsViewBinding.item2ContentNum2.paint.shader = LinearGradient(
            0f, 0f, 0f, activity.resources.getDimension(R.dimen.dp_16), intArrayOf(Color.parseColor("#EABF90"), Color.parseColor("#DFA361")), floatArrayOf(0.24f, 0.76f), Shader.TileMode.CLAMP
        )
        sportsViewBinding.item2ContentNum2.invalidate()
        sportsViewBinding.item3ContentNum.paint.shader = LinearGradient(
            0f, 0f, 0f, activity.resources.getDimension(R.dimen.dp_16), intArrayOf(Color.parseColor("#EABF90"), Color.parseColor("#DFA361")), floatArrayOf(0.24f, 0.76f), Shader.TileMode.CLAMP
        )
        sportsViewBinding.item3ContentNum.invalidate()
        sportsViewBinding.item3ContentNum2.paint.shader = LinearGradient(
            0f, 0f, 0f, activity.resources.getDimension(R.dimen.dp_16), intArrayOf(Color.parseColor("#EABF90"), Color.parseColor("#DFA361")), floatArrayOf(0.24f, 0.76f), Shader.TileMode.CLAMP
        )
        sportsViewBinding.item3ContentNum2.invalidate()
    }

    /**
     * Fills a card from a template where X and Y mark the values. For example, "Rode X km in Y
     * min" becomes ["Rode ", " km in ", " min"]. These pieces go into views 0, 2 and 4, with x in
     * view 1 and y in view 3. Only the first two markers are used; later pieces are dropped.
     */
    private fun splitToTextView(str: String, x: String, y: String, cardType: Int) {
        if (TextUtils.isEmpty(str)) {
            return
        }
        val itemContentTextView = getItemContentTextView(cardType)
        //未知的卡片类型没有对应的textView
        if (itemContentTextView.size < 3) {
            return
        }
        if (str.indexOf("X") != -1 && str.indexOf("Y") != -1) {
            //x、y都有
            val strings = str.replace("X", "^").replace("Y", "^").split("^")
            itemContentTextView[0].text = strings[0]
            itemContentTextView[1].text = x
            itemContentTextView[2].text = strings[1]
            itemContentTextView[3].text = y
            itemContentTextView[4].text = strings[2]
            // Only this branch makes views 3 and 4 visible. The other branches never hide them, so
            // their visibility otherwise comes from the layout.
            itemContentTextView[3].visibility = View.VISIBLE
            itemContentTextView[4].visibility = View.VISIBLE
        } else if (str.indexOf("X") != -1) {
            //只有x
            val strings = str.replace("X", "^").split("^")
            itemContentTextView[0].text = strings[0]
            itemContentTextView[1].text = x
            itemContentTextView[2].text = strings[1]

        } else {
            //只有y
            val strings = str.replace("Y", "^").split("^")
            // This branch also runs when the template has neither X nor Y. The whole text then
            // goes to view 0, y to view 1, and view 2 is emptied through getOrElse.
            itemContentTextView[0].text = strings[0]
            itemContentTextView[1].text = y
            itemContentTextView[2].text = strings.getOrElse(1) { "" }
        }

    }

    /**
     * Returns five views in the order text, number, text, number, text, matching the pieces
     * splitToTextView writes. Card types 0 to 2 map to the first to third card; any other value
     * gives an empty list.
     */
    private fun getItemContentTextView(cardType: Int): ArrayList<TextView> {
        val textViews = ArrayList<TextView>(5)
        if (cardType == 0) {
            textViews.add(sportsViewBinding.item1Content1)
            textViews.add(sportsViewBinding.item1ContentNum)
            textViews.add(sportsViewBinding.item1Content2)
            textViews.add(sportsViewBinding.item1ContentNum2)
            textViews.add(sportsViewBinding.item1Content3)
        } else if (cardType == 1) {
            textViews.add(sportsViewBinding.item2Content1)
            textViews.add(sportsViewBinding.item2ContentNum)
            textViews.add(sportsViewBinding.item2Content2)
            textViews.add(sportsViewBinding.item2ContentNum2)
            textViews.add(sportsViewBinding.item2Content3)
        } else if (cardType == 2) {
            textViews.add(sportsViewBinding.item3Content1)
            textViews.add(sportsViewBinding.item3ContentNum)
            textViews.add(sportsViewBinding.item3Content2)
            textViews.add(sportsViewBinding.item3ContentNum2)
            textViews.add(sportsViewBinding.item3Content3)
        }
        return textViews
    }

    /**
     * cardType is the item's position in the highlight response. An empty template returns early,
     * before the time and image are set. Type 1 shows the new-record badge, which is never hidden
     * here, so it can only turn on.
     */
    private fun setMomentCardContent(
        type: Int,
        str: String,
        x: String,
        y: String,
        pic: String,
        time: String,
        cardType: Int
    ) {
        if (TextUtils.isEmpty(str)) {
            return
        }
        this.splitToTextView(str, x, y, cardType)

        if (cardType == 0) {
            if (type == 1) {
                sportsViewBinding.ivHighLightNewRecord1?.visibility = View.VISIBLE
            }
            sportsViewBinding.item1Time.text = time
            sportsViewBinding.item1Image.loadImage(pic)
        } else if (cardType == 1) {
            if (type == 1) {
                sportsViewBinding.ivHighLightNewRecord2?.visibility = View.VISIBLE
            }
            sportsViewBinding.item2Image.loadImage(pic)
            sportsViewBinding.item2Time.text = time
        } else if (cardType == 2) {
            if (type == 1) {
                sportsViewBinding.ivHighLightNewRecord3?.visibility = View.VISIBLE
            }
            sportsViewBinding.item3Image.loadImage(pic)
            sportsViewBinding.item3Time.text = time
        }
    }

    override fun onViewClick(v: View) {
        when (v) {
            // Without a weekly record only a toast is shown. This also applies before the weekly
            // response arrives, because hasWeeklyResp starts false.
            sportsViewBinding.weekly -> {
                if (hasWeeklyResp) {
                    WebViewActivity.startActivity(activity as Activity, weeklyUrl)
                } else {
                    toast("你上周没有运动记录哦~")
                }
            }

            sportsViewBinding.llSportsHistory -> {
                TrainDataStatisticsActivity.startActivity(activity as Activity)
            }
            sportsViewBinding.llPerfectMoment -> {
                HighLightDetailActivity.startActivity(activity as Activity)
            }
            // Card positions 0 to 2 match the item indexes used when the cards were filled.
            sportsViewBinding.perfectMomentCard1 -> {
                this@SportsDataActivity.showMedalPopup(0)
            }
            sportsViewBinding.perfectMomentCard2 -> {
                this@SportsDataActivity.showMedalPopup(1)
            }
            sportsViewBinding.perfectMomentCard3 -> {
                this@SportsDataActivity.showMedalPopup(2)
            }
            sportsViewBinding.btnShare -> {
                this@SportsDataActivity.share()
            }
        }
    }

    /**
     * Does nothing until highlights have been stored, or when fewer than index + 1 items came
     * back. It opens the popup with just the one tapped item, anchored to the scroll view.
     */
    private fun showMedalPopup(index: Int) {
        highlightHistoryResp?.let {
            if (it.items.size >= index + 1) {
                val medalPopup = MedalPopupWindow(this, arrayListOf(it.items[index]), sportsViewBinding.svContent, 1)
                medalPopup.showPopupWindow(sportsViewBinding.svContent)
            }
        }
    }

    companion object {

        /**
         * The default of -1 opens the screen without an equipment filter. The extra key must match
         * the one read in initViews.
         */
        fun startActivity(activity: Activity, smartEquipmentId: Long = -1) {
            val intent = Intent(activity, SportsDataActivity::class.java)
            intent.putExtra("smartEquipmentId", smartEquipmentId)
            activity.startActivity(intent)
        }
    }

}
