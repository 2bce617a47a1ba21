/*
 * Shows the user's goods as a horizontally paged carousel of large cards, with a 4-column grid
 * below that lists the pieces of whichever card is currently settled in view. Pulling to refresh
 * (which also fires on every resume) calls initData, which fetches progress into debrisBigData for
 * the card adapter. When the carousel stops scrolling, or the first image-loaded event arrives,
 * the code rebuilds debrisProgressList and debrisSmallList from that card and its DebrisView. Both
 * adapters hold these same lists, so each rebuild is followed by notifyDataSetChanged, and
 * mPosition records which card the grid reflects.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.DebrisBigAdapter
import com.fenlazo.bicycle.adapter.DebrisProgressAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.GoodThingHelpOrExplainDialog
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.find.CoinProductDetailActivity
import com.fenlazo.bicycle.utils.RecyclerScaleHelper
import com.fenlazo.bicycle.widget.DebrisView
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.GoodthingsProgressResp
import com.fenlazo.support.event.MedalLoadImgSuccessEvent
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.ScreenUtils
import com.lljjcoder.style.citylist.Toast.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserDebrisBinding

/*我的-好物碎片
* */
class DebrisActivity : BaseActivity(){

    companion object{
        /**
         * Launches this screen from any activity without extras.
         */
        fun startActivity(activity: Activity){
            activity.startActivity(Intent(activity, DebrisActivity::class.java))
        }
    }

    private val binding by lazy { ActivityUserDebrisBinding.inflate(layoutInflater) }
    override fun getViewBinding(): ViewBinding ?= binding
    override fun getLayoutId(): Int = R.layout.activity_user_debris

    /**
     * Lets the image-loaded event handler fill the grid only once.
     */
    private var isFirst = true
    /**
     * These three lists are handed to the adapters by reference, so they are only cleared and
     * refilled in place, never reassigned.
     */
    private val debrisBigData = ArrayList<GoodthingsProgressResp>()
    private val debrisSmallList = ArrayList<Bitmap>()
    private val debrisProgressList = ArrayList<GoodthingsProgressResp.UserGoodThingPiecesResp>()

    /**
     * The lazy body first runs in initViews, when mPagePadding and mShowLeftCardWidth below
     * already hold their values. The first callback shows the card's instructions, and the second
     * fetches the product before opening its detail page.
     */
    private val mDebrisBigAdapter by lazy {
        DebrisBigAdapter(debrisBigData, mPagePadding, mShowLeftCardWidth,{
            GoodThingHelpOrExplainDialog(this,"好物说明",it.instructions).show()
        },{
            ApiManager.getInstance()
                .getGoodThingsProductDetail(it.productId,{
                    // The fetched product's productIntegral is zeroed before it is passed on with
                    // the flag true.
                    it.productIntegral = 0
                    CoinProductDetailActivity.startActivity(this,it,true)
                },{_,msg ->
                    ToastUtils.showLongToast(this,msg)
                },this)
        })
    }

    /**
     * Both spacing values are given to the card adapter and to mAdapterHelper so that the cards
     * and the paging helper agree.
     */
    private val mPagePadding = 10//卡片的padding
    private val mShowLeftCardWidth = 27//左边卡片显示大小
    private val mDebrisProgressAdapter by lazy { DebrisProgressAdapter(debrisSmallList,this,debrisProgressList) }
    private val mAdapterHelper by lazy { RecyclerScaleHelper() }
    /**
     * Only the adapter is set in code, so rvPuzzleBig must already have a LinearLayoutManager, or
     * this cast throws.
     */
    private val layoutManager by lazy { binding.rvPuzzleBig.layoutManager as LinearLayoutManager }
    /**
     * Index of the card the grid shows. The event handler and initData read it, and refreshData
     * updates it.
     */
    private var mPosition = 0

    override fun initViews() {
        setUmengPageViewName("好物碎片")
        binding.rvPuzzleBig.adapter = mDebrisBigAdapter
        val layoutParams = binding.rvPuzzleBig.layoutParams
        // Card row height comes from the screen width: for example, width 1080 with dp2px(56)=168
        // and dp2px(120)=360 gives (1080-336)*1.46=1086, plus 360, for 1446.
        var bigHeight:Int = ((ScreenUtils.getScreenWidth(getActivity()) - 2 * DensityUtils.dp2px(56f)).toDouble()*1.46).toInt()+DensityUtils.dp2px(120f)
        // When the screen width divided by getScreenDpi exceeds 3.5 (e.g. 1080/240=4.5), another
        // 60dp is added.
        layoutParams.height = if ((ScreenUtils.getScreenWidth(getActivity())).toFloat() / ScreenUtils.getScreenDpi(getActivity()) > 3.5) bigHeight+DensityUtils.dp2px(60f) else bigHeight
        binding.rvPuzzleBig.layoutParams = layoutParams

        mAdapterHelper.setPagePadding(mPagePadding)
        mAdapterHelper.setShowLeftCardWidth(mShowLeftCardWidth)
        mAdapterHelper.scale= 1f
        mAdapterHelper.attachToRecyclerView(binding.rvPuzzleBig)

        binding.rvPuzzleProgress.layoutManager =
            GridLayoutManager(getActivity(), 4)
        binding.rvPuzzleProgress.adapter = mDebrisProgressAdapter

        binding.rvPuzzleBig.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Rebuilding only on idle runs it once per settled swipe, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshData()
                }
            }
            private fun refreshData() {
                // Returns NO_POSITION when no card is fully visible, and then the grid is left
                // unchanged.
                val lastPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (lastPosition == RecyclerView.NO_POSITION) return
                debrisProgressList.clear()
                debrisProgressList.addAll(debrisBigData[lastPosition].userGoodThingPieces)
                mPosition = lastPosition
                val pieces = debrisBigData[lastPosition].numberOfPieces
                debrisSmallList.clear()

                // userGoodThingPieces[i] is read for each i below numberOfPieces, so that list
                // must hold at least numberOfPieces entries.
                if (pieces > 0){
                    for (i in 0 until pieces){
                        (layoutManager.findViewByPosition(lastPosition)?.findViewById(R.id.debrisSmall) as DebrisView).apply {
                            // Each piece bitmap is cut by the card's own DebrisView from its index
                            // and pieceNum.
                            debrisSmallList.add(getPuzzleBitmap(i,debrisBigData[lastPosition].userGoodThingPieces[i].pieceNum,))
                        }
                    }
                }
                mDebrisProgressAdapter.notifyDataSetChanged()
            }
        })

        binding.smartRefreshLayout.autoRefresh()
        binding.smartRefreshLayout.setOnRefreshListener {
            initData()
        }

        // On first display no scroll has happened, so the grid for mPosition (0 at start) is built
        // once the event with pos 0 arrives.
        registerInBus(RxBus.rxBus.ofType(MedalLoadImgSuccessEvent::class.java),{
            if (it.pos == 0 && isFirst){
                isFirst = false
                debrisProgressList.clear()
                debrisProgressList.addAll(debrisBigData[mPosition].userGoodThingPieces)
                val pieces = debrisBigData[mPosition].numberOfPieces

                if (pieces > 0){
                    for (i in 0 until pieces){
                        (layoutManager.findViewByPosition(mPosition)?.findViewById(R.id.debrisSmall) as DebrisView).apply {
                            debrisSmallList.add(getPuzzleBitmap(i,debrisBigData[mPosition].userGoodThingPieces[i].pieceNum))
                        }
                    }
                }
                mDebrisProgressAdapter.notifyDataSetChanged()
            }

        },AndroidSchedulers.mainThread(),this,this)
        binding.btnHelp.setOnClickListener {
            //好物碎片规则说明
            val url = SysConfigManager.getManager().getValueByCode("GOOD_THING_HELP_H5")
            // The help page opens only if the config code returns a non-empty URL.
            if (!TextUtils.isEmpty(url)) {
                WebViewActivity.startActivity(getActivity(), url)
            }
        }
    }

    private fun initData(){
        ApiManager.getInstance()
            .getGoodthingsProgress({
                debrisSmallList.clear()
                debrisBigData.clear()
                debrisBigData.addAll(it.items)
                mDebrisBigAdapter.notifyDataSetChanged()
                // A max of 0 for view type 0 stops holders of that type from being kept for reuse.
                binding.rvPuzzleBig.recycledViewPool.setMaxRecycledViews(0,0)
                // A non-empty list means the grid was filled earlier. It is then rebuilt for
                // mPosition, which must still fall within the new list. On the first load the
                // event handler fills it instead.
                if (debrisProgressList.size > 0){
                    debrisProgressList.clear()
                    debrisProgressList.addAll(debrisBigData[mPosition].userGoodThingPieces)
                    val pieces = debrisBigData[mPosition].numberOfPieces
                    debrisSmallList.clear()

                        if (pieces > 0){
                            for (i in 0 until pieces){
                                (layoutManager.findViewByPosition(mPosition)?.findViewById(R.id.debrisSmall) as DebrisView).apply {
                                    debrisSmallList.add(getPuzzleBitmap(i,debrisBigData[mPosition].userGoodThingPieces[i].pieceNum))
                                }
                            }
                    }
                        mDebrisProgressAdapter.notifyDataSetChanged()
                }


                // The refresh indicator is finished on both success and error.
                binding.smartRefreshLayout.finishRefresh()
            },{_,msg->
                binding.smartRefreshLayout.finishRefresh()
                toast(msg)
            },this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes progress after returning from another screen.
        binding.smartRefreshLayout.autoRefresh()
    }

}
