/*
 * Shows chat messages as a RecyclerView list and binds the ImMsg at each position into one spanned
 * text line. The holder formats the text by message kind and sender name. It then waits for layout
 * before choosing a one-line or a multi-line background.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.bean.ImMsg
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemImBinding

class VideoImAdapter(
    private val context: Context,
    private val data: ArrayList<ImMsg>,
) : BaseRecyclerAdapter<VideoImAdapter.VideoImViewHolder>(context, false) {

    /** Id of the signed-in user who reads the chat. */
    var uid: String = ""
        private set

    /** 1 when that user is the room's admin, else 0. */
    var admin: Int = 0
        private set

    /** The enterType that user's own messages carry in this room. */
    var enterType: Int = 0
        private set

    /**
     * Sets who reads the chat once the user info is loaded: [uid], whether they are [admin] (1)
     * and the [enterType] of their messages.
     */
    fun setParams(uid: String, admin: Int, enterType: Int) {
        this.uid = uid
        this.admin = admin
        this.enterType = enterType
    }

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): VideoImViewHolder {
        val view = ItemImBinding.inflate(mLayoutInflater, parent, false)
        return VideoImViewHolder(context, view)
    }

    override fun onBindAdapterViewHolder(holder: VideoImViewHolder, position: Int) {
        try {
            // Any exception while binding, such as an index outside data, is caught, and the
            // holder keeps whatever it showed before.
            val model = data[position]
            holder.setData(model)
        } catch (e: Exception) {

        }
    }

    class VideoImViewHolder(context: Context, val viewBinding: ItemImBinding) :
        BaseViewHolder(context, viewBinding.root) {

        private var item: ImMsg? = null

        fun setData(data: ImMsg) {
            item = data
            // For enterType -1 only the attach text is shown, coloured #99FFFFFF, with no sender
            // name.
            viewBinding.tvIm.text = if(data.enterType == -1){
                SimplifySpanBuild().append(SpecialTextUnit(data.attach,Color.parseColor("#99FFFFFF"))).build()
            }else{
                data.fromNick.let {
                    if (it.isNotEmpty()) {
                        // Names of 11 characters or fewer are shown whole. Longer ones keep the
                        // first 11 characters and add "...", so "ABCDEFGHIJKLM" becomes
                        // "ABCDEFGHIJK...". The name is coloured and is followed by two spaces and
                        // then the attach text in the view's own colour.
                        if (it.length < 12) {
                            SimplifySpanBuild()
                                .append(SpecialTextUnit(it,Color.parseColor("#8FFFFFFF")))
                                .append(SpecialTextUnit("  ${data.attach}"))
                                .build()
                        } else {
                            SimplifySpanBuild()
                                .append(SpecialTextUnit("${it.substring(0, 11)}...",Color.parseColor("#8FFFFFFF")))
                                .append(SpecialTextUnit("  ${data.attach}"))
                                .build()
                        }
                    }else{
                        // With an empty sender name the plain attach text is shown, without spans.
                        data.attach
                    }
                }
            }
            // lineCount is only known after the TextView is laid out, so the check is posted to
            // run after layout. Because holders are recycled, both branches set a background, so a
            // background from an earlier message is never kept.
            viewBinding.tvIm.post {
                if(viewBinding.tvIm.lineCount > 1){
                    viewBinding.layout.setBackgroundResource(R.drawable.bg_video_chat_msg_line_multi)
                }else{
                    viewBinding.layout.setBackgroundResource(R.drawable.bg_video_chat_msg_line_single)
                }
            }
        }
    }
}
