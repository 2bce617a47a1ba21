/*
 * Shows each GoodthingsProgressResp as a large card holding a DebrisView, a title, an explain
 * button and an exchange button. Page padding and left-card width go into a MedalAdapterHelper,
 * which is then called for every created and every bound view. The holder sizes the DebrisView
 * from the screen width and loads the item image, sending a MedalLoadImgSuccessEvent on RxBus when
 * it loads. It shows exchange only when all pieces are owned. Both button clicks hand the bound
 * item to callbacks given to the constructor.
 */
package com.fenlazo.bicycle.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenlazo.bicycle.utils.MedalAdapterHelper
import com.fenlazo.bicycle.widget.DebrisView
import com.fenlazo.support.api.resp.GoodthingsProgressResp
import com.fenlazo.support.event.MedalLoadImgSuccessEvent
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.ScreenUtils

import lorlavex.yesoulmobile.R

class DebrisBigAdapter(private val mDebrisList: List<GoodthingsProgressResp>, mPagePadding: Int,
                       mShowLeftCardWidth: Int,private val onClickExplainListner: (GoodthingsProgressResp) -> Unit,private val onClickExchangeListner: (GoodthingsProgressResp) -> Unit) :RecyclerView.Adapter<DebrisBigAdapter.ViewHolder>(){
    private val mAdapterHelper = MedalAdapterHelper()

    /**
     * The helper gets both values here, before RecyclerView can ask for any holder.
     */
    init {
        mAdapterHelper.setPagePadding(mPagePadding)
        mAdapterHelper.setShowLeftCardWidth(mShowLeftCardWidth)
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): DebrisBigAdapter.ViewHolder {
        val contentView = LayoutInflater.from(p0.context).inflate(R.layout.item_debris_big, p0, false)
        mAdapterHelper.onCreateViewHolder(p0,contentView)
        return ViewHolder(contentView,onClickExplainListner,onClickExchangeListner)
    }

    override fun getItemCount(): Int {
        return mDebrisList.size
    }

    override fun onBindViewHolder(holder: DebrisBigAdapter.ViewHolder, position: Int) {
        // The helper gets the position and the total count on every bind, ahead of the item data.
        mAdapterHelper.onBindViewHolder(holder.itemView,position,itemCount)
        holder.setData(mDebrisList[position])
    }


    class ViewHolder(view:View,private val onClickExplainListner: (GoodthingsProgressResp) -> Unit,private val onClickExchangeListner: (GoodthingsProgressResp) -> Unit):RecyclerView.ViewHolder(view) {
        var debrisView:DebrisView = itemView.findViewById(R.id.debrisSmall)
        var tvGoodThingsName:TextView = itemView.findViewById(R.id.tvGoodThingsName)
        var tvExplain:TextView = itemView.findViewById(R.id.tvExplain)
        var tvExchange:TextView = itemView.findViewById(R.id.tvExchange)
        fun setData(debris:GoodthingsProgressResp){
            tvGoodThingsName.text = debris.title
            val width: Int
            debrisView.initData(debris.numberOfPieces,debris.userGoodThingPieces)
            // The card is the screen width minus 56dp on each side: a 1080px screen at 3x density
            // gives 1080 - 168 * 2 = 744px.
            width = ScreenUtils.getScreenWidth(AppUtils.appContext) - DensityUtils.dp2px(56f) * 2
            var resDefault:Int
            // A four-piece item gets a square view using the small placeholder. Any other count
            // gets the big placeholder and a height 1.46 times the width, so 744 gives 1086px.
            if (debris.numberOfPieces == 4) {
                resDefault = R.mipmap.ic_default_dribs_small
                val layoutParams = debrisView.layoutParams
                layoutParams.width = width
                layoutParams.height = width
                debrisView.layoutParams = layoutParams
            } else {
                resDefault = R.mipmap.ic_default_dribs_big
                val layoutParams = debrisView.layoutParams
                layoutParams.height = (width * 1.46).toInt()
                layoutParams.width = width
                debrisView.layoutParams = layoutParams
            }
            // adapterPosition is read when the load succeeds, not at bind time, so the event
            // carries the holder's current position.
            debrisView.loadImage(debris.img,resDefault,resDefault,{
                RxBus.send(MedalLoadImgSuccessEvent(adapterPosition))
            }){
            }
            // Listeners are set again on every bind so each click passes the item now bound, not
            // one from an earlier bind of a recycled holder.
            tvExplain.setOnClickListener {
                onClickExplainListner(debris)
            }
            // Only pieces with pieceNum above zero count as owned. With 4 pieces and 3 owned the
            // exchange button is GONE, and with all 4 owned it is VISIBLE.
            if(debris.userGoodThingPieces.filter {
                    it.pieceNum>0
                }.size==debris.numberOfPieces){
                tvExchange.visibility=View.VISIBLE
            }else{
                tvExchange.visibility=View.GONE
            }
            tvExchange.setOnClickListener {
                onClickExchangeListner(debris)
            }
        }
    }
}
