/*
 * Shows a horizontally swiping gallery of badges handed over in the launching Intent, and fills a
 * detail panel for whichever badge is centred. startActivity packs the list and start index;
 * initViews copies them into medalData; initMedalListRecyclerView installs GalleryLayoutManager,
 * whose selection callback updates mPosition and calls getMedalDetail to rebind the texts,
 * progress and share button. For an unlit badge the button's handler dispatches on
 * skipRuleConfig.skipType: it opens another screen, shows a dialog or toast, or posts a
 * BadgeJumpEvent on RxBus and closes. refreshView binds the same panel from a getBadgeDetail
 * server response instead of the local list.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.fenlazo.bicycle.adapter.MedalDetailAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.MedalSingleShareDialog
import com.fenlazo.bicycle.dialog.TrainDataStatisticsShareDialog
import com.fenlazo.bicycle.layoutManager.GalleryLayoutManager
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.course.FreeExperienceCourseActivity
import com.fenlazo.bicycle.ui.course.ThematicCourseListActivity
import com.fenlazo.bicycle.ui.find.FindHuodongListActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BadgesKindItemResp
import com.fenlazo.support.event.BadgeJumpEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserMedalDetailBinding

class MedalDetailActivity : BaseActivity() {
    companion object {
        /**
         * The list travels under "data" and the index under "position", the same keys initViews
         * reads back. position is used as a direct index into medalData.
         */
        fun startActivity(activity: Activity, data: ArrayList<BadgesKindItemResp>, position: Int) {
            val intent = Intent(activity, MedalDetailActivity::class.java)
            intent.putParcelableArrayListExtra("data", data)
            intent.putExtra("position", position)
            activity.startActivity(intent)
        }
    }

    /**
     * Index of the centred badge. It starts from the Intent and is overwritten by the gallery's
     * selection listener. Click handlers and the scroll listener read it when they run.
     */
    private var mPosition: Int = 0
    private val binding by lazy { ActivityUserMedalDetailBinding.inflate(layoutInflater) }

    /**
     * Passed unchanged to MedalDetailAdapter together with mShowLeftCardWidth.
     */
    private val mPagePadding = 10 //页面的padding

    private val mShowLeftCardWidth = 80 //左边卡片显示大小

    private val medalData = ArrayList<BadgesKindItemResp>() //勋章数据

    /**
     * Overwritten by every getMedalDetail or refreshView call. time and sort change only for
     * acquired badges, so they keep the values of the last acquired badge shown.
     */
    private var isAcquire = false //勋章是否点亮
    private var time = 0L //勋章点亮时间
    private var sort = 0 //勋章点亮排名
    private var selectTime = 0

    private val mMedalDetailAdapter by lazy {
        MedalDetailAdapter(medalData, mPagePadding, mShowLeftCardWidth)
    }

    /**
     * Created once on first use and reused for every skip type 3 click.
     */
    private val trainDataStatisticsShareDialog: TrainDataStatisticsShareDialog by lazy {
        TrainDataStatisticsShareDialog(activity)
    }
    /**
     * The cast happens on first access and throws ClassCastException if the RecyclerView's manager
     * is not a LinearLayoutManager.
     */
    val layoutManager: LinearLayoutManager by lazy {
        binding.mRvMedalList.layoutManager as LinearLayoutManager
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        mPosition = intent.getIntExtra("position", 0)
        // If the extra is absent the list stays empty while mPosition keeps its default of 0.
        intent.getParcelableArrayListExtra<BadgesKindItemResp>("data")?.let {
            medalData.addAll(it)
        }
        initMedalListRecyclerView()
        binding.mIvClose.setOnClickListener {
            finish()
        }
    }

    private fun initMedalListRecyclerView() {
        // Scales each card about its centre by 1 - 0.3 * |fraction|, using the fraction
        // GalleryLayoutManager reports for that card. For example, 0 gives 1.0, 0.5 gives 0.85 and
        // 1 gives 0.7.
        val transformer =
            GalleryLayoutManager.ItemTransformer { _, target, fraction ->
                if (null != target) {
                    target.pivotX = target.width / 2.0f
                    target.pivotY = target.height / 2.0f
                    val scaleX = 1.0f - Math.abs(fraction) * 0.3f
                    val scaleY = 1.0f - Math.abs(fraction) * 0.3f
                    target.scaleX = scaleX
                    target.scaleY = scaleY
                }
            }
        val helper = GalleryLayoutManager(0)
        // The transformer and selection listener are registered on the helper, and attach binds it
        // to mRvMedalList.
        helper.setItemTransformer(transformer)
        helper.attach(binding.mRvMedalList)
        // Store the index before calling getMedalDetail, because the share handler it installs
        // reads medalData[mPosition] at click time.
        helper.setOnItemSelectedListener { recyclerView, item, position ->
            mPosition = position
            getMedalDetail(mPosition)
            if (medalData[mPosition].isAcquire == 1) {
                binding.ivGetMedal.visibility = View.VISIBLE
            } else {
                binding.ivGetMedal.visibility = View.GONE
            }
        }
        binding.mRvMedalList.smoothScrollToPosition(mPosition)
        // Hides the "got it" mark while the list moves. At rest it shows the mark only if the
        // badge at mPosition has isAcquire == 1.
        binding.mRvMedalList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (medalData[mPosition].isAcquire == 1) {
                        binding.ivGetMedal.visibility = View.VISIBLE
                    } else {
                        binding.ivGetMedal.visibility = View.GONE
                    }
                } else {
                    binding.ivGetMedal.visibility = View.GONE
                }
            }
        })
        binding.mRvMedalList.adapter = mMedalDetailAdapter
        mMedalDetailAdapter.notifyDataSetChanged()
        // Binds the panel for the Intent's start position directly, without waiting for a
        // selection callback.
        getMedalDetail(mPosition)
    }

    /**
     * Reads only the local copy from the Intent and makes no network call. isAcquire == 1 selects
     * the lit layout; any other value selects the progress layout.
     */
    private fun getMedalDetail(position: Int) {
        val badge = medalData[position]
        isAcquire = badge.isAcquire == 1
        binding.tvMedalName.text = badge.title
        binding.tvMedalDetail.text = badge.description
        if (isAcquire) {
            binding.tvProgress.visibility = View.GONE
            binding.pbMedalDetail.visibility = View.GONE
            binding.mBtnShareMedal.text = context.getString(R.string.show_off)
            time = badge.getTime
            sort = badge.getSort
            binding.tvMedalStatus.text = TimeUtils.formatMillsecondsToDataDot(time) + "获得"
            // Each call replaces the button's listener, so only the most recently bound badge's
            // handler is active.
            binding.mBtnShareMedal.setOnClickListener {
                val dialog = MedalSingleShareDialog(activity, medalData[mPosition], time, sort)
                dialog.show(it)
            }
        } else {
            binding.tvProgress.visibility = View.VISIBLE
            binding.pbMedalDetail.visibility = View.VISIBLE
            // progressBar is truncated by toInt for both the label and the bar, so 42.9 shows "42
            // %".
            binding.tvProgress.text =
                badge.progressBar.toInt().toString() + " %"
            binding.pbMedalDetail.progress = badge.progressBar.toInt()
            binding.mBtnShareMedal.text = context.getString(R.string.to_get)
            binding.tvMedalStatus.text = context.getString(R.string.not_get)
            binding.mBtnShareMedal.setOnClickListener {
                // Read when the button is clicked. A null config makes the click do nothing.
                val skipRuleConfig = badge.skipRuleConfig
                //按勋章的跳转配置进行跳转
                if (skipRuleConfig != null) {
                    when (skipRuleConfig.skipType) {
                        1 -> {
                            // Type 1 requests course package data with an empty callback, so
                            // nothing visible follows.
                            CacheManager.getInstance().getCoursePackageData {

                            }
                        }
                        // Types 2 and 11 leave navigation to whichever RxBus subscriber handles
                        // BadgeJumpEvent, then close this screen.
                        2 -> {
                            RxBus.send(BadgeJumpEvent(skipRuleConfig.skipType))
                            finish()
                        }
                        3 -> {
                            // Type 3 loads the user's totals and opens the statistics share dialog
                            // anchored on the button. The error callback ignores failures.
                            ApiManager.getInstance().getUserDetail(
                                {
                                    val title = "我在野小兽的第 ${it.userRegDays} 天"
                                    trainDataStatisticsShareDialog.show(
                                        binding.mBtnShareMedal,
                                        title,
                                        it.totalCalorie,
                                        it.trainingTimes,
                                        it.trainingSeconds,
                                        it.totalDistance
                                    )
                                },

                                { _, _ -> }, this
                            );
                        }
                        4 -> {
                            // Type 4 passes skipValue to WebViewActivity. Type 8 shows skipValue
                            // as toast text.
                            WebViewActivity.startActivity(activity, skipRuleConfig.skipValue)
                        }
                        5, 6, 7 -> {
                            // Types 5 to 7 parse skipValue as JSON into SelectMedal and forward it
                            // in the event. If parsing throws, the exception is swallowed and the
                            // screen stays open. Unlisted types are ignored.
                            try {
                                val selectMedal = Gson().fromJson<CourseConditionV4Resp.SelectMedal>(
                                    skipRuleConfig.skipValue,
                                    object : TypeToken<CourseConditionV4Resp.SelectMedal>() {}.type
                                )
                                RxBus.send(BadgeJumpEvent(skipRuleConfig.skipType, selectMedal))
                                finish()
                            } catch (e: Exception) {

                            }

                        }
                        8 -> {
                            ToastUtils.showLongToast(activity, skipRuleConfig.skipValue)
                        }
                        9 -> {
                            FindHuodongListActivity.startActivity(activity)
                        }
                        10 -> {
                            FreeExperienceCourseActivity.startActivity(activity)
                        }
                        11 -> {
                            RxBus.send(BadgeJumpEvent(skipRuleConfig.skipType))
                            finish()
                        }

                        12 -> {
                            ThematicCourseListActivity.startActivity(activity)

                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the panel from getBadgeDetail for the badge's id. The lit branch matches
     * getMedalDetail, but in the unlit branch every click posts BadgeJumpEvent(1) whatever the
     * config says and does not finish. The error callback ignores failures, leaving the previous
     * content.
     */
    private fun refreshView(position: Int) {
        ApiManager.getInstance().getBadgeDetail(medalData[position].id, { data ->
            isAcquire = data.isAcquire == 1
            binding.tvMedalName.text = data.title
            binding.tvMedalDetail.text = data.description
            if (isAcquire) {
                binding.tvProgress.visibility = View.GONE
                binding.pbMedalDetail.visibility = View.GONE
                binding.mBtnShareMedal.text = context.getString(R.string.show_off)
                time = data.getTime
                sort = data.getSort
                binding.tvMedalStatus.text = TimeUtils.formatMillsecondsToDataDot(time) + "获得"
                // The share dialog takes the badge from the local list but time and sort from the
                // server response.
                binding.mBtnShareMedal.setOnClickListener {
                    val dialog =
                        MedalSingleShareDialog(
                            activity,
                            medalData[mPosition],
                            time,
                            sort
                        )
                    dialog.show(it)
                }
            } else {
                binding.tvProgress.visibility = View.VISIBLE
                binding.pbMedalDetail.visibility = View.VISIBLE
                binding.tvProgress.text = data.progressBar.toInt().toString() + " %"
                binding.pbMedalDetail.progress = data.progressBar.toInt()
                binding.mBtnShareMedal.text = context.getString(R.string.to_get)
                binding.tvMedalStatus.text = context.getString(R.string.not_get)
                binding.mBtnShareMedal.setOnClickListener {
                    val skipRuleConfig = data.skipRuleConfig
                    RxBus.send(BadgeJumpEvent(1))
                }
            }
        }, { _, _ -> }, this)
    }

}
