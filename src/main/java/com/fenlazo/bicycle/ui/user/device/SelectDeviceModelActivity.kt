/*
 * Shows the models of one smart device as a list that the user can refresh, and opens an
 * introduction screen for the model the user taps. initViews reads the device id and quits at once
 * if it is missing. Otherwise it sets up the refresh layout and the RecyclerView, then starts a
 * refresh, which calls getData. getData loads the model list through ApiManager and replaces the
 * contents of the data list. The activity and DeviceTypeAdapter hold that same list, so every
 * change to it must be followed by a notify on the adapter.
 */
package com.fenlazo.bicycle.ui.user.device

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.SmartDeviceModelResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityRefreshRecyclerBinding
import lorlavex.yesoulmobile.databinding.ItemSelectDeviceModelBinding

/**
 * 调至设备型号
 */
class SelectDeviceModelActivity: BaseActivity(){
    companion object{
        /**
         * Puts the id under the key "smartDeviceId", which initViews reads back with -1 as the
         * default.
         */
        fun startActivity(activity: Activity, smartDeviceId: Long){
            val intent = Intent(activity, SelectDeviceModelActivity::class.java)
            intent.putExtra("smartDeviceId", smartDeviceId)
            activity.startActivity(intent)
        }
    }

    class ItemViewHolder(private val activtiy: Activity, private val viewBinding: ItemSelectDeviceModelBinding):
            BaseViewHolder(activtiy, viewBinding.root) {
        /**
         * Holds the model last bound by setData. It stays null until the first bind, so a tap
         * before then does nothing.
         */
        var item: SmartDeviceModelResp? = null

        init {
            // The whole row view is the click target, not just the image or the name.
            itemView.setOnClickListener(mOnClickListener)
        }

        fun setData(data: SmartDeviceModelResp){
            item = data
            viewBinding.ivDevice.loadImage(data.imageUrl)
            viewBinding.tvDeviceName.text = data.showName
        }

        override fun onViewClick(v: View) {
            item?.let {
                DeviceIntroductionActivtiy.startActivity(activtiy, it)
            }
        }
    }

    /**
     * Reads the list it was given directly, so the clear and addAll calls in getData change what
     * this adapter shows.
     */
    class DeviceTypeAdapter(val activity: Activity,
                            val data: ArrayList<SmartDeviceModelResp>):
            BaseRecyclerAdapter<ItemViewHolder>(activity){
        private val layoutInflater = LayoutInflater.from(activity)

        override fun getAdapterItemCount(): Int {
            return data.size
        }

        override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ItemSelectDeviceModelBinding.inflate(layoutInflater, parent, false)
            return ItemViewHolder(activity, binding)
        }

        override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
            // Any exception while binding is ignored, so a failing row keeps whatever its holder
            // last showed.
            try {
                holder.setData(data[position])
            }catch (e: Exception){
                //容错
            }
        }

    }

    /**
     * Here -1 means there is no id, and initViews finishes the screen for any negative value.
     */
    private var smartDeviceId = -1L

    private val data = ArrayList<SmartDeviceModelResp>()

    private val adapter by lazy {
        DeviceTypeAdapter(activity, data)
    }

    private val binding by lazy {
        ActivityRefreshRecyclerBinding.inflate(layoutInflater)
    }


    override fun getLayoutId(): Int = R.layout.activity_refresh_recycler

    override fun getViewBinding(): ViewBinding {
        return binding
    }


    override fun initViews() {
        smartDeviceId = intent.getLongExtra("smartDeviceId", -1L)
        // For example, a launch without the extra gives -1, so the activity finishes before any
        // view setup and getData never runs.
        if(smartDeviceId < 0){
            //出错,退出
            finish()
            return
        }
        binding.smartRefreshLayout.setBackgroundResource(R.color.white)
        // Only pull-to-refresh is enabled, because each load replaces the whole list instead of
        // adding a page.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            getData()
        }
        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        // The adapter must be attached before the refresh that follows starts, so the first
        // results have somewhere to show.
        binding.rvContent.adapter = adapter
        //刷新
        binding.smartRefreshLayout.autoRefresh()
    }

    private fun getData(){
        ApiManager.instance.getSmartDeviceModelList(smartDeviceId,{
            binding.smartRefreshLayout.finishRefresh()
            // Clearing before addAll makes a refresh replace the old rows instead of adding to
            // them.
            data.clear()
            data.addAll(it)
            adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus()
        },{code, msg ->
            binding.smartRefreshLayout.finishRefresh(false)
            // On failure the old list stays on screen, and the refresh ends with its failure flag
            // set.
            toast(msg)
        }, this)
    }
}
