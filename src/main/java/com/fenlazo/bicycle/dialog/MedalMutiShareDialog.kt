/*
 * A full-screen popup that shows the user's avatar, name, a medal count line and a three-column
 * medal grid, and shares a composed picture of it to WeChat or WeChat Moments. show() refills the
 * shared medal list, refreshes the adapter, sets the stats text and places the popup over the
 * anchor view. Each share button calls share(), which renders every medal cell off-screen,
 * stitches the cells into one grid bitmap, then stacks snapshots of linearLayout, that grid and
 * ratioLayout into a single image for the share SDK. share() reads view sizes such as rv.width, so
 * it depends on the popup having been shown and laid out first.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.LruCache
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.fenlazo.bicycle.adapter.MedalShareAdapter
import com.fenlazo.support.api.resp.BadgesKindItemResp
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.widget.AppImageView
import com.fenlazo.support.widget.RecyclerView.GridSpacingItemDecoration

import io.reactivex.Observable
import io.reactivex.ObservableSource

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogMedalMutiShareBinding

class MedalMutiShareDialog(private val activity: SupportBaseActivity) : PopupWindow(activity) {

    private val shareApi = UMShareAPI.get(activity)
    /**
     * The adapter is built with this exact list, and show() clears and refills it in place instead
     * of reassigning it before calling notifyDataSetChanged.
     */
    private val medalData = arrayListOf<BadgesKindItemResp>()
    private val viewBinding = DialogMedalMutiShareBinding.inflate(LayoutInflater.from(activity))
    /**
     * Lazy, but first touched in init when it is set as rv's adapter, so it is created during
     * construction.
     */
    private val medalShareAdapter: MedalShareAdapter by lazy {
        MedalShareAdapter(activity, medalData) {

        }
    }
    private lateinit var ivAvatar: AppImageView
    private lateinit var tvName: TextView
    private lateinit var tvBeat: TextView
    private val rv: RecyclerView

    init {
        contentView = viewBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        this.isFocusable = true
        this.isOutsideTouchable = true

        ivAvatar = viewBinding.ivAvatar
        tvName = viewBinding.tvName
        tvBeat = viewBinding.tvBeat
        // The gender flag chooses which avatar resource is passed for both of loadImage's fallback
        // slots, and the nickname fills tvName.
        CacheManager.getInstance().getUserInfo {
            val photo = it.photo
            if (it.isMale) {
                ivAvatar.loadImage(photo,
                    R.mipmap.ic_user_avatar_male, R.mipmap.ic_user_avatar_male)
            } else {
                ivAvatar.loadImage(photo,
                    R.mipmap.ic_user_avatar_female, R.mipmap.ic_user_avatar_female)
            }
            tvName.text = it.nickname
        }

        viewBinding.apply {
            btnBack.setOnClickListener {
                dismiss()
            }

            btnShareWechat.setOnClickListener {
                share(SHARE_MEDIA.WEIXIN)
            }
            btnShareWechatCircle.setOnClickListener {
                share(SHARE_MEDIA.WEIXIN_CIRCLE)
            }
        }

        rv = viewBinding.mRvMedalShareList
        // The column count 3 also appears in the item decoration and in share()'s row and width
        // math, so all of them must change together.
        rv.layoutManager = GridLayoutManager(activity, 3)
        rv.isNestedScrollingEnabled = false
        val dimensionPixelOffset = activity.resources.getDimensionPixelOffset(R.dimen.dp_5)
        rv.addItemDecoration(GridSpacingItemDecoration(3, dimensionPixelOffset, false, 0))
        rv.setHasFixedSize(true)
        rv.adapter = medalShareAdapter
    }

    /**
     * count and overPercentage are used only in the stats text, which reads roughly "obtained N
     * medals, beat P% of users".
     */
    fun show(view: View, medalData: ArrayList<BadgesKindItemResp>, count: Int, overPercentage: Int) {
        this.medalData.clear()
        this.medalData.addAll(medalData)
        medalShareAdapter.notifyDataSetChanged()

        tvBeat.text = "已获得 $count 枚勋章，击败${overPercentage}%的用户"

        val rect = Rect()
        // The popup is MATCH_PARENT, so its top-left corner is placed at the anchor's top-left
        // corner in screen coordinates.
        view.getGlobalVisibleRect(rect)
        showAtLocation(view, Gravity.TOP or Gravity.LEFT, rect.left, rect.top)
    }

    private fun share(platform: SHARE_MEDIA) {
        if (shareApi.isInstall(activity, platform)) {

            val contentView = contentView
            // Deferring the work means none of the bitmap rendering happens until subscribe is
            // called below.
            Observable.defer<Bitmap> {
                ObservableSource<Bitmap> {
                    var totalHeight = 0
                    val size = medalShareAdapter.itemCount

                    //申请内存作为缓存Bitmap
                    val maxMemory = (Runtime.getRuntime().maxMemory() / 1024)
                    // Sized at one eighth of the maximum heap in KB; a 256 MB heap gives 262144 KB
                    // and therefore 32768.
                    val cacheSize: Long = maxMemory / 8
                    val bitmapCache = LruCache<String, Bitmap>(cacheSize.toInt())

                    // Each cell is built outside the RecyclerView: create a holder for its view
                    // type, bind it, measure it at exactly a third of rv's width with unbounded
                    // height, lay it out, then take its drawing cache keyed by index.
                    medalData.forEachIndexed { index, _ ->
                        val viewHolder = medalShareAdapter.createViewHolder(rv, medalShareAdapter.getItemViewType(index))
                        medalShareAdapter.onBindViewHolder(viewHolder, index)

                        //测量缩放
                        viewHolder.itemView.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                rv.width / 3,
                                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED))

                        //布局
                        viewHolder.itemView.layout(0, 0, viewHolder.itemView.measuredWidth, viewHolder.itemView.measuredHeight)

                        viewHolder.itemView.isDrawingCacheEnabled = true
                        val drawingCache = viewHolder.itemView.drawingCache
                        //绘制View
                        if (drawingCache!=null) {
                            bitmapCache.put(index.toString(), drawingCache)
                        }

                        // One row height plus dp_5 is added whenever an item closes a row, meaning
                        // every third item or a last item that ends a partial row. With 7 items,
                        // rows close at indexes 2, 5 and 6, so three rows are counted.
                        if ((index + 1) % 3 == 0) {
                            totalHeight += viewHolder.itemView.measuredHeight + activity.resources.getDimensionPixelOffset(R.dimen.dp_5)
                        }

                        if ((index + 1) % 3 != 0) {
                            if ((index + 1) == size) {
                                totalHeight += viewHolder.itemView.measuredHeight + activity.resources.getDimensionPixelOffset(R.dimen.dp_5)
                            }
                        }
                    }

                    // The grid bitmap is never shorter than the on-screen list, so a few medals
                    // still fill the list area.
                    if (totalHeight < viewBinding.mRvMedalShareList.measuredHeight) {
                        totalHeight = viewBinding.mRvMedalShareList.measuredHeight
                    }

                    // top starts at a dp_10 margin, and that margin is added to the bitmap height
                    // to keep the last row inside it.
                    var top = activity.resources.getDimensionPixelOffset(R.dimen.dp_10).toFloat()
                    var left = 0f
                    val bitmap = Bitmap.createBitmap(rv.measuredWidth,
                        (totalHeight + top).toInt(),
                        Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val background = rv.background
                    if (background is ColorDrawable) {
                        val lColor = background.color
                        canvas.drawColor(lColor)
                    }

                    // Cells are drawn left to right. left grows by the cell's width, or by a third
                    // of rv's width when no bitmap was cached. After every third item, left resets
                    // and top moves down by that cell's height plus dp_5.
                    medalData.forEachIndexed { index, _ ->
                        val borderBitmap = bitmapCache.get(index.toString())
                        if (borderBitmap != null) {
                            canvas.drawBitmap(borderBitmap, left, top, Paint())
                        }

                        if ((index + 1) % 3 == 0) {
                            left = 0f
                            top += (borderBitmap?.height ?: 0) + activity.resources.getDimensionPixelOffset(R.dimen.dp_5)
                        } else {
                            left += borderBitmap?.width ?: (rv.width / 3)
                        }
                    }

                    it.onNext(bitmap)
                }
            }.map {

                // The final height is the header snapshot, plus the grid, plus the footer
                // snapshot, plus a dp_14 margin.
                val contentHeight = viewBinding.linearLayout.height + it.height + viewBinding.ratioLayout.height+activity.resources.getDimensionPixelOffset(R.dimen.dp_14)

                val contentBitmap = Bitmap.createBitmap(viewBinding.linearLayout.width, contentHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(contentBitmap)
                // The colour is filled first so that it shows through any transparent areas of the
                // snapshots drawn over it.
                canvas.drawColor(Color.parseColor("#443A5A"))

                var bitmap = Bitmap.createBitmap(viewBinding.linearLayout.measuredWidth,
                    viewBinding.linearLayout.measuredHeight,
                    Bitmap.Config.ARGB_8888)
                var myCanvas = Canvas(bitmap)
                viewBinding.linearLayout.draw(myCanvas)
                canvas.drawBitmap(bitmap, 0f, 0f, null)

                // The grid is centred horizontally under the linearLayout snapshot.
                canvas.drawBitmap(it, (viewBinding.linearLayout.width - it.width) / 2f,
                    viewBinding.linearLayout.height.toFloat() , null)

                bitmap = Bitmap.createBitmap(
                    viewBinding.ratioLayout.measuredWidth, viewBinding.ratioLayout.measuredHeight,
                    Bitmap.Config.ARGB_8888)
                myCanvas = Canvas(bitmap)
                viewBinding.ratioLayout.draw(myCanvas)
                // ratioLayout uses the grid's x offset, which is centred on the grid's width, not
                // its own, and it sits directly below the grid.
                canvas.drawBitmap(bitmap, (viewBinding.linearLayout.width - it.width) / 2f,
                    (viewBinding.linearLayout.height + it.height).toFloat(), null)

                contentBitmap
            }
                .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
                .subscribe {
                    activity.dismissProgressDialog()
                    // The same bitmap serves as both the shared image and its thumbnail.
                    val img = UMImage(activity, it)
                    img.setThumb(UMImage(activity, it))
                    //压缩格式设置
                    img.compressStyle = UMImage.CompressStyle.QUALITY
                    // The share goes to the platform passed in by the button.
                    ShareAction(activity)
                        .setPlatform(platform)
                        .withMedia(img)
                        .setCallback(object : UMShareListener {
                            override fun onStart(p0: SHARE_MEDIA?) {
                            }

                            override fun onResult(p0: SHARE_MEDIA?) {
                            }

                            override fun onCancel(p0: SHARE_MEDIA?) {

                            }

                            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                            }
                        }).share()

                }
        } else {
            // The buttons pass only the two WeChat platforms, so they reach the first message,
            // which says WeChat is not installed.
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE)
                activity.toast("未安装微信")
            else activity.toast("未安装微博")
        }
    }
}
