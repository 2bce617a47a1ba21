package com.fenlazo.bicycle.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseCommentResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.text.SimpleDateFormat
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCourseCommentBinding

class CourseCommentAdapter(private val context: Context, private val data: ArrayList<CourseCommentResp>) :
    BaseRecyclerAdapter<CourseCommentAdapter.CourseCommentViewHolder>(context, false) {
    /**
     * One formatter is built per adapter and reused for every row's date, formatted as
     * year-month-day.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd")

    init {
        setHasStableIds(true)
    }

    override fun getAdapterItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): CourseCommentViewHolder {
        val viewBinding = ItemCourseCommentBinding.inflate(mLayoutInflater, parent, false)
        return CourseCommentViewHolder(context, viewBinding)
    }

    /**
     * Any exception while binding, such as a position past the end of the list, is swallowed, and
     * the row keeps the content it was last bound with.
     */
    override fun onBindAdapterViewHolder(holder: CourseCommentViewHolder, position: Int) {
        try {
            val data = data[position]
            holder.setData(data, timeFormat)
        } catch (ignored: Exception) {
        }
    }

    class CourseCommentViewHolder(private val context: Context, private val viewBinding: ItemCourseCommentBinding) :
        BaseViewHolder(context, viewBinding.root) {



        fun setData(comment: CourseCommentResp, timeFormat: SimpleDateFormat) {
            viewBinding.apply {
                ivAvatar.loadImage(comment.userPhoto, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
                tvNickName.text = comment.userNickname

                // 对数据中包含有Emoji的内容进行处理
                val text = unicode2String(comment.comment)
                tvComment.text =text

                tvTime.text = timeFormat.format(comment.createTime)
                rbCoachStart.rating = comment.coach.toFloat()
            }
        }


        fun unicode2String(unicode: String): String {
            if (TextUtils.isEmpty(unicode)) {
                return ""
            }
            val stringBuffer = StringBuffer()
            var hex = ""
            if (unicode.indexOf("\\u") != -1) {
                // Trailing empty pieces are removed. An empty piece in the middle has length zero
                // and adds nothing.
                val hexs = unicode.split("\\\\u".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var i = 1
                val len = hexs.size
                stringBuffer.append(hexs.firstOrNull() ?: "")
                while (i < len) {
                    hex = hexs[i]
                    if (hex.length > 4) {
                        val emojis = hex.substring(0, 4)
                        val str_emoj = hex.substring(4)
                        var intEmoj: Int
                        try {
                            intEmoj = Integer.parseInt(emojis, 16)
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            // A code that is not valid hex, or that is zero, adds no character,
                            // but the text after it in the piece is still kept.
                            intEmoj = 0

                        }

                        if (0 != intEmoj) {
                            stringBuffer.append(intEmoj.toChar())
                        }
                        stringBuffer.append(str_emoj)
                    } else if (hex.length == 4) {
                        var hexChat: Int
                        try {
                            hexChat = Integer.parseInt(hex, 16)
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            hexChat = 0

                        }

                        if (0 != hexChat) {
                            stringBuffer.append(hexChat.toChar())
                        }
                    }
                    i++
                }
            } else {
                stringBuffer.append(unicode)
            }
            return stringBuffer.toString()
        }

    }



}
