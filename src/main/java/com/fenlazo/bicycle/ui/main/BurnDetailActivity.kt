/*
 * Shows today's calorie burn and burn factor, loaded from the server at start, on pull-to-refresh
 * and once a minute. Each successful response fills the text fields, normalizes chart points to a
 * 0..1 time axis for the chart views, and restarts a 10-second ticker that keeps raising the total
 * and base calorie figures with a fading "+delta" label. Scrolling fades the action bar background
 * in over a distance derived from the screen width. Clicks open the burn notice screen or an
 * explanation dialog, or start a HIIT session, with a device picker when no device is chosen yet;
 * a bus event opens the same picker. Both tickers are disposed in onDestroy.
 */
package com.fenlazo.bicycle.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.HIITSelectDevicePopWindow
import com.fenlazo.bicycle.dialog.WhatIsBurnDialog
import com.fenlazo.bicycle.ui.train.hiit.BaseHIITActivity
import com.fenlazo.bicycle.utils.AnimationUtils
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.event.BurnDetailUpEvent
import com.fenlazo.support.event.BurnNoticeGoEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashMap
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityBurnDetailBinding

class BurnDetailActivity: BaseActivity() {
    /**
     * Inflated on first access, so getViewBinding and every later use of binding share one
     * instance.
     */
    private val binding by lazy { ActivityBurnDetailBinding.inflate(LayoutInflater.from(activity)) }
    override fun getViewBinding(): ViewBinding = binding

    /**
     * HIIT单车机型码
     */
    val targetSmartId = listOf(0x01L, 0x03L, 0x05L)

    /**
     * 是否阅读燃脂提醒
     */
    private var isReadBurnNotice = false

    override fun initViews() {
        StatusBarUtils.clearShadowMask(this@BurnDetailActivity.window)
        LorlavexStatusBarHelper.setStatusBarLightMode(activity)

        //设置下拉刷新，整体刷新
        binding.smartRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        // Must follow setOnRefreshListener: autoRefresh fires that listener, so the first load
        // also runs through refreshData.
        binding.smartRefreshLayout.autoRefresh()

        binding.svContent.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // Scroll distance at which the action bar becomes fully opaque, fixed once when the
            // listener is created.
            private val topImageHeight: Double
            private val backgroundColor: Int = ContextCompat.getColor(activity, R.color.white)
            private val titleTextColor: Int = ContextCompat.getColor(activity, R.color.action_bar_title_text_color)

            init {
                val screenW = ScreenUtils.getScreenWidth(activity)
                // Header height is screen width divided by this ratio and the threshold is 70% of
                // it: a 1080 px wide screen gives about 635.5, so the bar is opaque from about
                // 444.8 px of scroll.
                val screenH = screenW.toDouble() / 1.6995073891626
                topImageHeight = screenH*0.7
            }

            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int,
            ) {
                // Past the threshold the drawable background replaces the computed color and alpha
                // is forced to 1.
                if (scrollY >= topImageHeight) {
                    binding.layoutActionBar.setBackgroundResource(R.drawable.bg_home_top_tab_layout)
                    isHasShowActionBar = true
                    binding.layoutActionBar.alpha = 1f
                } else {
                    //计算ActionBar透明度
                    val scale: Double = scrollY.toDouble() / topImageHeight
                    // Back at the very top the background is cleared, whatever it was before.
                    if (scale == 0.0) {
                        if (isHasShowActionBar) {
                            binding.layoutActionBar.setBackgroundColor(Color.TRANSPARENT)
                            isHasShowActionBar = false
                        }
                        binding.layoutActionBar.setBackgroundColor(Color.TRANSPARENT)
                        isHasShowActionBar = false
                    } else {
                        isHasShowActionBar = true
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Scale runs from 0 toward 1 with the scroll: at 222 px with a 444.8
                            // px threshold the white background is drawn at about half alpha.
                            val backgroundColorWithAlpha: Int = ColorUtils.getColorWithAlpha(scale, backgroundColor)
                            val titleTextColorWithAlpha: Int = ColorUtils.getColorWithAlpha(scale, titleTextColor)
                            binding.layoutActionBar.setBackgroundColor(backgroundColorWithAlpha)
                        } else {
                            val backgroundColorWithAlpha: Int = ColorUtils.getColorWithAlpha(scale, backgroundColor)
                            val titleTextColorWithAlpha: Int = ColorUtils.getColorWithAlpha(scale, titleTextColor)
                            binding.layoutActionBar.setBackgroundColor(backgroundColorWithAlpha)
                        }
                    }
                }
            }
        })

        // Ticks on the io scheduler but is observed on the main thread, so refreshData touches
        // views on the main thread; kept in dispose for onDestroy.
        dispose = Observable.interval(1, TimeUnit.MINUTES, Schedulers.io())
            .map {}
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {}
            .subscribe {
                refreshData()
            }

        //设置点击事件
        binding.tvBurnExplain.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);// 设置文字下划线
        binding.tvBurnExplain.setOnClickListener(this@BurnDetailActivity)
        binding.btnWhatIsBurn.setOnClickListener(this@BurnDetailActivity)
        binding.btnUpBurn.setOnClickListener(this@BurnDetailActivity)

        // Posted so it runs after layout, when layoutExt has a measured width rather than 0.
        binding.layoutExt.post {
            // 将控件宽度设置为与layoutExt相同
            fun View.setWidth(width: Int) {
                val params = layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    params.width = width
                    layoutParams = params
                } else if (params is RelativeLayout.LayoutParams) {
                    params.width = width
                    layoutParams = params
                } else if (params is LinearLayout.LayoutParams) {
                    params.width = width
                } else {
                    LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                }
            }
            binding.layoutBase.setWidth(binding.layoutExt.width)
            binding.layoutConsume.setWidth(binding.layoutExt.width)
        }

        // 请求绑定设备列表
        ApiManager.getInstance()
            .getBindDeviceList({}, { _, _ ->}, this@BurnDetailActivity)

        // 注册燃脂提醒事件
        RxBus.getRxBus().ofType(BurnNoticeGoEvent::class.java)
            .registerInBus({
                // A BurnNoticeGoEvent shows the device picker under btnUpBurn with no row
                // preselected, and the picked value starts BaseHIITActivity; the subscription is
                // tied to this activity and handled on the main thread.
                val dialog = HIITSelectDevicePopWindow(this, {mac ->
                    BaseHIITActivity.startActivity(activity, mac)
                })
                dialog.show(binding.btnUpBurn, selectPos = -1 )
            }, AndroidSchedulers.mainThread(), this, this)
    }

    /**
     * Ticker for the 10-second calorie increments; each successful refresh replaces it.
     */
    var intervalBurnDisposable: Disposable?  = null

    /**
     * 数据刷新
     */
    private fun refreshData() {
      // Both the success and the error callback end the refresh spinner; a factor above 1 selects
      // the high-burn message.
      ApiManager.getInstance().getUserBurningDetail( { resp->

          //本次获取到的系数，此时刚load的系数
          val currentFactor = resp.todayBurningPowerDto.currentBurningPower
          //结束刷新
          binding.smartRefreshLayout.finishRefresh()

          // 设置系数提示
          if (currentFactor > 1) {
              binding.tvBurnAlert.text = "你处于高效燃脂状态，燃脂更轻松！"
          } else {
              binding.tvBurnAlert.text = "你的燃力值需要提升，快来吧！"
          }

          //设置燃脂能力
          binding.tvTodayBurn.text = currentFactor.toString()

          //设置总消耗
          binding.tvTotalCalorie.text = resp.todayBurningPowerDto.totalCalorie.toString()

          //设置锻炼消耗
          binding.tvSportCalorie.text = resp.todayBurningPowerDto.sportCalorie.toString()

          // These locals are captured by the ticker below and advanced on every tick, so each tick
          // builds on the last; the next refresh starts again from the server values.
          var totalConsume = resp.todayBurningPowerDto.totalCalorie
          var currentBurningPowerCalorie = resp.todayBurningPowerDto.currentBmrCalorie
          binding.tvBaseCalorie.text = currentBurningPowerCalorie.toString()
          binding.tvExtCalorie.text = resp.todayBurningPowerDto.currentBurningPowerCalorie.toString()

          // The old ticker is disposed first; otherwise two tickers would each add addCalorie and
          // the figures would climb twice as fast.
          intervalBurnDisposable?.dispose()
          intervalBurnDisposable = Observable.interval(10L, 10L, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe({
                  //当前总消耗
                  val currentTotalConsume = AppNumValueUtils.getOneDecimalDown(totalConsume).toDouble()
                  //目标总消耗
                  totalConsume += resp.todayBurningPowerDto.addCalorie
                  //目标总消耗
                  val targetTotalConsume = AppNumValueUtils.getOneDecimalDown(totalConsume)
                  //差值
                  val delta = targetTotalConsume.toDouble() - currentTotalConsume

                  currentBurningPowerCalorie += resp.todayBurningPowerDto.addCalorie

                  binding.tvAddValue.text = "+${AppNumValueUtils.getOneDecimalFormat(delta)}"
                  val testAnimSet = AnimationUtils.showHideBurnAnimation()
                  binding.tvAddValue.startAnimation(testAnimSet)
                  // The total label changes only when the animation ends, so the new total appears
                  // after the "+delta" has played.
                  testAnimSet.setAnimationListener(object : Animation.AnimationListener {
                      override fun onAnimationStart(animation: Animation?) {}

                      override fun onAnimationEnd(animation: Animation?) {
                          binding.tvTotalCalorie.text = targetTotalConsume.toString()
                      }

                      override fun onAnimationRepeat(animation: Animation?) {}
                  })

                  // Unlike the total, the base figure updates right away on each tick.
                  binding.tvBaseCalorie.text = AppNumValueUtils.getOneDecimalDown(currentBurningPowerCalorie).toString()
              },{})

          // Each point's perX is its time offset over the whole span: times 0, 30 and 120 give 0,
          // 0.25 and 1. If all points share one time the span is 0 and every perX is 0. first()
          // and last() throw on an empty list, and each item is mutated in place.
          val totalTime = (resp.powerPointDtos.last().time - resp.powerPointDtos.first().time)*1f
          resp.powerPointDtos.map { item ->
              item.perX = if (totalTime == 0f) 0f else (item.time - resp.powerPointDtos.first().time)/totalTime
          }

          //设置绘制数据
          binding.burnCharView.setData(resp.powerPointDtos, resp.powerPointDtos.first().time)
          // Throws NoSuchElementException if no point has type 2.
          val burnCurrent = resp.powerPointDtos.first { it.type == 2 }
          val timeThreshold = burnCurrent.time - resp.powerPointDtos.first().time
          // The burn view gets the same factor that chose the alert text.
          binding.burnView.setData(currentFactor.toFloat())

          //绘制动画
          binding.burnCharView.playAnim(binding.scroll)

      }, { code, msg ->
          //结束刷新
          binding.smartRefreshLayout.finishRefresh()
      },this@BurnDetailActivity)
    }

    /**
     * Re-reading here means coming back from BurnNoticeActivity updates the label.
     */
    override fun onResume() {
        super.onResume()
        isReadBurnNotice = UserDataManager.getManager().getReadBurnNotice()
        if(isReadBurnNotice) {
            binding.tvReadBurnNotice.text = "我已阅读并同意"
        }else {
            binding.tvReadBurnNotice.text = "请阅读并同意"
        }
    }

    /**
     * Handles the three views given this activity as their click listener in initViews.
     */
    override fun onViewClick(v: View) {
        if(v == binding.tvBurnExplain) { // 点击燃脂提醒
            BurnNoticeActivity.startActivity(this, -1, true)
        }else if(v == binding.btnWhatIsBurn) {  //打开什么是燃力值弹框
            LorlavexEventUtils.addCustomEvent("burn_data_instruc1", "运动-单车-什么是燃力值")
            val dialog = WhatIsBurnDialog(this)
            dialog.show()
        }else if(v == binding.btnUpBurn) { // 提升高效燃脂
            LorlavexEventUtils.addCustomEvent("burn_data_instruc2", "运动-单车-高效燃脂点击")

            // TreeSet drops repeated ids and keeps them sorted, so several bikes of one type count
            // once.
            val hiitSet = TreeSet<Long>()
            CacheManager.getInstance().getUserBindDeviceList({ bindDeviceList->
                bindDeviceList.forEach { item->
                    if(targetSmartId.contains(item.smartDeviceId)) {
                        hiitSet.add(item.smartDeviceId)
                    }
                }
                //只有一台HIIT设备或已选择设备时直接进入，否则弹出设备选择
                val selectId = UserDataManager.getManager().selectHIITDevice
                // A stored selection (not -1) wins over the set; otherwise exactly one HIIT type
                // starts directly. Bound types 0x01 and 0x03 with no selection open the picker
                // instead. BurnDetailUpEvent is sent before launching.
                if (hiitSet.size == 1 || selectId != -1) {
                    // When selectId is -1 this branch is reached only with one element, so first()
                    // cannot fail.
                    val deviceId = if(selectId == -1) hiitSet.first().toInt() else selectId
                    RxBus.send(BurnDetailUpEvent())
                    BaseHIITActivity.startActivity(activity, deviceId)
                }else {
                    val dialog = HIITSelectDevicePopWindow(this, {mac ->
                        BaseHIITActivity.startActivity(activity, mac)
                    })
                    dialog.show(binding.btnUpBurn, selectPos = -1 )
                }
            })
        }
    }

    /**
     * Returns the first inserted entry; next() throws NoSuchElementException on an empty map.
     */
    fun <K, V> getHead(map: LinkedHashMap<K, V>): Map.Entry<K, V> {
        return map.entries.iterator().next()
    }

    companion object {
        /**
         * JvmStatic makes this callable from Java as a static method.
         */
        @JvmStatic
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, BurnDetailActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Set by the scroll listener while the action bar shows a background.
     */
    private var isHasShowActionBar = false
    private var dispose: Disposable? = null
    /**
     * Disposes both tickers so no later tick refreshes or updates views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose?.dispose()
        intervalBurnDisposable?.dispose()
    }
}
