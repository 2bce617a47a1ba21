/*
 * Shows a sideways-scrolling gallery of share-card designs for a training result, and shares the
 * card the user has scrolled to as an image. initViews reads the type extra to decide which
 * payload to pull from the Intent and give to the adapter. It then fetches the available card
 * designs from the server and appends them to data. The gallery's selection listener keeps
 * currentPosition up to date. A tap on one of the three share buttons reaches share through
 * onViewClick; share draws the card at currentPosition off-screen into a bitmap and sends it to
 * the chosen platform.
 */
package com.fenlazo.bicycle.ui.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.util.LruCache
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenlazo.bicycle.adapter.TrainRecordDetailSharePicAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.layoutManager.GalleryLayoutManager
import com.fenlazo.bicycle.utils.LorlavexShareUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.AbRollerMineDataResp
import com.fenlazo.support.api.resp.TrainSharesResp
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import io.reactivex.Observable
import io.reactivex.ObservableSource
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityTrainRecordDetailShareBinding

class TrainRecordDetailShareCommonActivity : BaseActivity() {
    /**
     * type 0:单次训练记录
     * type 1:总训练记录
     * type 2:总训练记录-天、周、月
     * type 3:健腹轮数据
     * type 4:训练数据图表（带课程名）
     */
    private var type = 0
    private lateinit var watchRecord: WatchRecordResp
    /**
     * Assigned only when type is 1.
     */
    private lateinit var userResp: UserResp
    /**
     * Filled only by the getShareNum response, in server order; the adapter was built over this
     * same list, so notifyDataSetChanged is enough to show new items.
     */
    protected val data = ArrayList<TrainSharesResp>()
    /**
     * Gets one empty string per received design, so its indexes line up with data.
     */
    protected val localImagePath = ArrayList<String>()
    protected val adapter: TrainRecordDetailSharePicAdapter by lazy { TrainRecordDetailSharePicAdapter(activity, data) }
    /**
     * Written by the gallery's selection listener and read by share to choose which card to
     * render.
     */
    protected var currentPosition = 0
    /**
     * Nothing in this class changes it, so the gallery always starts at index 0.
     */
    protected var selectedPosition = 0
    protected val shareApi: UMShareAPI by lazy { UMShareAPI.get(activity) }
    private val binding: ActivityTrainRecordDetailShareBinding by lazy { ActivityTrainRecordDetailShareBinding.inflate(layoutInflater) }
    override fun getViewBinding(): ViewBinding = binding
    override fun initViews() {
        // A missing type extra defaults to 0, which then requires a watchRecord extra; casting an
        // absent extra with as throws.
        type = intent.getIntExtra("type", 0)
        when (type) {
            0 -> {
                watchRecord = intent.getSerializableExtra("watchRecord") as WatchRecordResp
                adapter.setSingleShareData(watchRecord)
            }
            1 -> {
                userResp = intent.getSerializableExtra("userResp") as UserResp
                adapter.setSumShareData(userResp)
            }
            2 -> {
                // The adapter gets the type-2 data only after the user info callback runs; a
                // missing totalDay extra arrives as -1.
                CacheManager.instance.getUserInfo { user ->
                    adapter.setSumDayOrWeekOrMonthShareData(
                            intent.getDoubleExtra("totalCalorie", 0.0),
                            intent.getIntExtra("totalCount", 0),
                            intent.getLongExtra("totalDurationSeconds", 0),
                            intent.getDoubleExtra("totalDistance", 0.0),
                            intent.getIntExtra("totalDay", -1),
                            user
                    )
                }
            }
            3 -> {
                adapter.setSingleAbRollData(intent.getSerializableExtra("mineDate") as AbRollerMineDataResp)
            }
            4 -> {
                val twelveWatchRecord = intent.getSerializableExtra("trainingDataChart") as WatchRecordResp
                val courseName = intent.getStringExtra("courseName")
                // A null course name is passed on as an empty string.
                adapter.setTwelveTrainData(twelveWatchRecord, courseName?:"")
            }
        }
        val galleryLayoutManager = GalleryLayoutManager(0)
        // Resets every item to full scale around its centre, so cards away from the selected slot
        // are not shrunk.
        galleryLayoutManager.setItemTransformer { _, view, _ ->
            if (view != null) {
                view.pivotX = view.width / 2f
                view.pivotY = view.height / 2f
                view.scaleX = 1.0f
                view.scaleY = 1.0f
            }
        }
        galleryLayoutManager.attach(binding.rvContent, selectedPosition)
        galleryLayoutManager.setOnItemSelectedListener { recyclerView, item, position -> currentPosition = position }
        val spaceDimen16 = resources.getDimensionPixelSize(R.dimen.dp_16)
        binding.rvContent.addItemDecoration(SpaceItemDecoration(spaceDimen16, false, true, false, true))

        // The request arguments depend on type: type 0 sends (watchRecord.categoryId, 0); any
        // other type sends (0, 1).
        ApiManager.instance.getShareNum(if (type == 0) watchRecord.categoryId else 0, if (type == 0) 0 else 1, {
            it.items.forEach {
                data.add(it)
                localImagePath.add("")
            }
            adapter.notifyDataSetChanged()
            // -1 means no design was shared before; otherwise the gallery scrolls to the matching
            // picId, and every match issues its own scroll request.
            if (UserDataManager.manager.lastShareTrainResult != -1) {
                data.forEachIndexed { index, trainSharesResp ->
                    if (trainSharesResp.picId == UserDataManager.manager.lastShareTrainResult) {
                        binding.rvContent.smoothScrollToPosition(index)
                    }
                }
            }
        }, { _, _ ->

        }, this)
        binding.rvContent.adapter = adapter
        // All three buttons get the same listener; onViewClick below tells them apart by view
        // identity.
        mapOf(
                binding.btnShareWechat to onClickListener,
                binding.btnShareWechatCircle to onClickListener,
                binding.btnShareSina to onClickListener
        ).forEach {
            it.key.setOnClickListener(it.value)
        }
    }

    /**
     * Builds the bitmap lazily and shares it through the given platform, or shows a toast when
     * that platform's app is missing.
     */
    protected fun share(platform: SHARE_MEDIA) {
        if (shareApi.isInstall(activity, platform)) {
            // defer runs the rendering only on subscription, and bindUntilEvent ends the stream
            // when the activity reaches ON_DESTROY.
            bindUntilEvent(Observable.defer {
                ObservableSource<Bitmap> {
                    // Heap limit in KiB divided by 8; a 256 MiB heap gives 262144 / 8 = 32768.
                    // With LruCache's default sizeOf each bitmap counts as 1, so this limit counts
                    // entries.
                    val maxMemory = Runtime.getRuntime().maxMemory() / 1024
                    val cacheSize = maxMemory / 8
                    val mMemoryCache = LruCache<String, Bitmap>(cacheSize.toInt())
                    // Render the selected page off-screen at a fixed size to capture it as a bitmap
                    val viewHolder = adapter.createViewHolder(binding.rvContent, adapter.getItemViewType(currentPosition))
                    adapter.onBindViewHolder(viewHolder, currentPosition)
                    // Measures the card at exactly dp_262 by dp_463, whatever size the on-screen
                    // slot has, so every shared image has the same dimensions.
                    viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(activity.resources.getDimensionPixelOffset(R.dimen.dp_262), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(activity.resources.getDimensionPixelOffset(R.dimen.dp_463), View.MeasureSpec.EXACTLY))
                    // Layout must follow measure; otherwise the view has no bounds and nothing is
                    // drawn into the drawing cache.
                    viewHolder.itemView.layout(0, 0, viewHolder.itemView.measuredWidth, viewHolder.itemView.measuredHeight)
                    viewHolder.itemView.isDrawingCacheEnabled = true
                    val drawingCache = viewHolder.itemView.drawingCache
                    if (drawingCache != null) {
                        // The key is the position as a string, which is the same key the lookup on
                        // the next line uses.
                        mMemoryCache.put("$currentPosition", drawingCache)
                    }
                    val bitmap = mMemoryCache[currentPosition.toString()]
                    it.onNext(bitmap)
                }
            }, activity, Lifecycle.Event.ON_DESTROY).subscribe {
                // Sina goes through the share SDK's ShareAction; both WeChat targets go through
                // the utility, whose flag is true only for WEIXIN_CIRCLE.
                if (platform == SHARE_MEDIA.SINA) {
                    ShareAction(activity).setPlatform(platform).withMedia(UMImage(activity, it)).share()
                } else {
                    LorlavexShareUtils.shareBitmapToWechat(activity, it, platform == SHARE_MEDIA.WEIXIN_CIRCLE)
                }
            }
        } else {
            // Either WeChat target gets the WeChat message; any other platform, which here means
            // only Sina, gets the Weibo message.
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                activity.toast("未安装微信")
            } else {
                activity.toast("未安装微博")
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the share SDK so it can handle returns from the platform apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Each starter writes the extra keys that initViews reads; the caller has to pass the type
         * that matches them.
         */
        fun startActivity(activity: Activity, watchRecordResp: WatchRecordResp, type: Int) {
            var intent = Intent(activity, TrainRecordDetailShareCommonActivity::class.java)
            intent.putExtra("watchRecord", watchRecordResp)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }

        fun startActivity(activity: Activity, userResp: UserResp, type: Int) {
            var intent = Intent(activity, TrainRecordDetailShareCommonActivity::class.java)
            intent.putExtra("userResp", userResp)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }

        /**
         * Passes only totals and no response object; initViews reads these keys under type 2.
         */
        fun startActivity(activity: Activity, type: Int, totalCalorie: Double, totalCount: Int,
                          totalDurationSeconds: Long, totalDistance: Double, totalDay: Int) {
            var intent = Intent(activity, TrainRecordDetailShareCommonActivity::class.java)
            intent.putExtra("totalCalorie", totalCalorie)
            intent.putExtra("totalCount", totalCount)
            intent.putExtra("totalDurationSeconds", totalDurationSeconds)
            intent.putExtra("totalDistance", totalDistance)
            intent.putExtra("totalDay", totalDay)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }



        /**
         * The key "mineDate" must match the one read under type 3.
         */
        fun startActivity(activity: Activity, abRollerMineDataResp: AbRollerMineDataResp, type: Int) {
            var intent = Intent(activity, TrainRecordDetailShareCommonActivity::class.java)
            intent.putExtra("mineDate", abRollerMineDataResp)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }

        /**
         * Used for type 4; the course name is passed separately from the record.
         */
        fun startActivity(activity: Activity, trainingDataChart: WatchRecordResp, courseName: String, type: Int) {
            var intent = Intent(activity, TrainRecordDetailShareCommonActivity::class.java)
            intent.putExtra("trainingDataChart", trainingDataChart)
            intent.putExtra("courseName", courseName)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }

    /**
     * Compares the clicked view by identity with the three buttons; any other view is ignored.
     */
    override fun onViewClick(v: View) {
        when (v) {
            binding.btnShareWechat -> {
              share(SHARE_MEDIA.WEIXIN)
            }
            binding.btnShareWechatCircle -> {
                share(SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            binding.btnShareSina -> {
                share(SHARE_MEDIA.SINA)
            }
        }
    }
}
