/*
 * Shows a list of pictures, one row per path or URL in data, each loaded with Glide as a bitmap.
 * Binding hands the string at that position to setImage. setImage starts the load and puts the
 * decoded bitmap into the row's image view once it arrives.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.databinding.ItemPlanToCreatePicBinding

class PlanToCreatePicAdapter(val context: Context, val data: List<String>) : BaseRecyclerAdapter<PlanToCreatePicAdapter.ViewHolder>(
    context, false) {
    /**
     * The count follows data exactly, so an empty list gives no rows.
     */
    override fun getAdapterItemCount(): Int  = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemPlanToCreatePicBinding.inflate(mLayoutInflater, parent, false)
        return ViewHolder(context,viewBinding)
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        holder.setImage(data[position])
    }
    class ViewHolder(val context: Context,val binding: ItemPlanToCreatePicBinding) : BaseViewHolder(context, binding.root) {

        fun setImage(picPath:String){
            Glide.with(context)
                .asBitmap().load(picPath).into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        binding.ivPic.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                })

        }
    }

}
