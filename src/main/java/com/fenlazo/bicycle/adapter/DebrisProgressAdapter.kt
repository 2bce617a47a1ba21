/*
 * Lays out a grid of piece images. The bitmap at each position is paired with the piece data at
 * the same index. The item count comes from the bitmap list alone, and binding errors are caught,
 * so a data list shorter than the bitmap list leaves the extra cells unbound. Each holder sets the
 * image margins from its position and the total count, attaches a QBadgeView to its container
 * showing pieceNum, and labels the cell with a one-based number.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenlazo.support.api.resp.GoodthingsProgressResp
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.widget.AppImageView

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

import lorlavex.yesoulmobile.R

class DebrisProgressAdapter(private val mBitMapList: List<Bitmap>, private val context: Context, private val data: ArrayList<GoodthingsProgressResp.UserGoodThingPiecesResp>) :RecyclerView.Adapter<DebrisProgressAdapter.ViewHolder>(){
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): DebrisProgressAdapter.ViewHolder {
        val contentView = LayoutInflater.from(p0.context).inflate(R.layout.item_debris_progress_item, p0, false)
        return ViewHolder(contentView,context)
    }

    override fun getItemCount(): Int {
        return mBitMapList.size
    }

    override fun onBindViewHolder(holder: DebrisProgressAdapter.ViewHolder, p1: Int) {
        // A missing data entry, or any other failure while binding, is swallowed, and the recycled
        // holder keeps whatever it showed before.
        try {
            val bitmap = mBitMapList[p1]
            val userGoodThingPiecesResp = data[p1]
            holder.setData(bitmap,userGoodThingPiecesResp,itemCount)

        }catch (e:Exception){

        }

    }

    class ViewHolder(view:View,val context: Context):RecyclerView.ViewHolder(view) {
        private var imageView:AppImageView = itemView.findViewById(R.id.imageView)
        private var tv:TextView = itemView.findViewById(R.id.tv)
        private var ll:LinearLayout = itemView.findViewById(R.id.ll)
        /**
         * One badge is made per holder and rebound to the same container on each bind rather than
         * created again.
         */
        private var badge: Badge = QBadgeView(context)
        fun setData(bitmap: Bitmap, data: GoodthingsProgressResp.UserGoodThingPiecesResp, size:Int){
            // With marginSize at 21px on a 3x screen, position 2 gets a bottom margin of 21 /
            // 1.083 = 19.39, cut to 19px.
            val marginSize = DensityUtils.dp2px(7f)
            val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
            // For any count other than 8, only positions 0 to 5 get margins. Higher positions keep
            // whatever margins the recycled params already hold.
            if (size != 8) {
                when (adapterPosition) {
                    0 -> {
                        layoutParams.setMargins(0, marginSize, 0, 0)
                    }
                    1 -> {
                        layoutParams.setMargins(0, marginSize, marginSize, 0)
                    }
                    2 -> {
                        layoutParams.setMargins(marginSize, 0, 0, (marginSize / 1.083).toInt())
                    }
                    3 -> {
                        layoutParams.setMargins(0, 0, marginSize, marginSize)
                    }
                    4 -> {
                        layoutParams.setMargins(marginSize, 0, 0, marginSize)
                    }
                    5 -> {
                        layoutParams.setMargins(0, 0, marginSize, marginSize)
                    }
                }
                imageView.layoutParams = layoutParams
            } else {
                // With 8 cells, the first four get no margins and the others get only a bottom
                // margin.
                if (adapterPosition in 0..3) {
                    layoutParams.setMargins(0, 0, 0, 0)
                } else {
                    layoutParams.setMargins(0, 0, 0, marginSize)
                }
                imageView.layoutParams = layoutParams
            }
            badge.bindTarget(ll)
            badge.setBadgeNumber(data.pieceNum)
            badge.setBadgeTextSize((DensityUtils.dp2px(9f)).toFloat(), false)
            badge.setShowShadow(false)
            imageView.setImageBitmap(bitmap)
            // The label uses the holder position plus one, so position 0 reads 1 followed by the
            // fixed suffix text.
            tv.text=  "${adapterPosition+1}"+"号碎片"
        }
    }
}
