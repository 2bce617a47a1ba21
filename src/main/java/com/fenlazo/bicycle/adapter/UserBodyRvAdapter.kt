/*
 * Lays out body indicator cells in a grid. Each cell is sized from a width and height given by the
 * caller and shows a title, a value with any percent sign moved to a separate unit view, and a
 * colored result badge. The caller sets the size through setWidthAndHeight and can replace the
 * list through updateData; both call notifyDataSetChanged so every cell rebinds. The badge color
 * comes from comparing the item's grade with a reference grade chosen by title. The body-type
 * title instead looks up its color and image by grade in two maps built in each holder's init.
 * Cell taps go to onItemClickListener with the holder's adapter position.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.fenlazo.bicycle.bean.BodyIndicators
import com.fenlazo.bicycle.extensions.changeNumberSize
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserBodyMessageBinding

class UserBodyRvAdapter(val context: Context, var data: ArrayList<BodyIndicators>, val onItemClickListener: (Int) -> Unit) : BaseRecyclerAdapter<UserBodyRvAdapter.ItemViewHolder>(context, false) {
    private var width: Int = 0
    private var height: Int = 0

    /**
     * The adapter keeps the passed list itself, not a copy, so later edits to mData show on the
     * next notify.
     */
    fun updateData(mData: ArrayList<BodyIndicators>) {
        data = mData
        notifyDataSetChanged()
    }

    /**
     * Until this is called, width and height are 0, so cells bind at 0 wide and 2 high. With 900
     * by 1200, each cell becomes 300 by 302.
     */
    fun setWidthAndHeight(width: Int, height: Int) {
        this.width = width
        this.height = height
        notifyDataSetChanged()
    }

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemUserBodyMessageBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, binding, onItemClickListener)
    }

    /**
     * Any exception while sizing or binding is swallowed, so the cell keeps what it showed before.
     */
    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val layoutParams = holder.viewBinding.llItemUserbody.layoutParams
            layoutParams.width = width / 3
            layoutParams.height = height / 4 + 2
            holder.viewBinding.llItemUserbody.layoutParams = layoutParams
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }

    class ItemViewHolder(val context: Context, val viewBinding: ItemUserBodyMessageBinding, val onItemClickListener: (Int) -> Unit) : BaseViewHolder(context, viewBinding.root) {

        /**
         * Maps a body-type grade from 1 to 9 to its image resource, which is shown in ivContent.
         */
        private val icon_drawable: HashMap<Int, Int>

        /**
         * Maps the same grades to badge colors; the trailing comments name the body type for each
         * grade, and the grades fall into three colors.
         */
        private val icon_backgroundColor: HashMap<Int,Int>
        private val green_str: ArrayList<String>

        private val blue_str: ArrayList<String>

        private val yellow_str: ArrayList<String>

        /**
         * Badge fill used by the "无数据" branch when an item has no result.
         */
        private val fillColorNoData: Int

        val drawable: Drawable

        init {
            green_str = arrayListOf("健美肌肉型", "偏瘦肌肉型", "标准肌肉型", "标准型")
            blue_str = arrayListOf("偏瘦型", "缺乏肌肉型")
            yellow_str = arrayListOf("结实偏胖型", "偏胖型", "隐性胖")
            fillColorNoData =Color.parseColor("#3D000000")

            drawable = context.resources.getDrawable(R.mipmap.baifenhao)

            icon_drawable = hashMapOf(
                9 to R.mipmap.icon_jmjr,
                8 to R.mipmap.icon_psjr,
                6 to R.mipmap.icon_bzjr,
                5 to R.mipmap.icon_bz,
                7 to R.mipmap.icon_ps,
                4 to R.mipmap.icon_qfjr,
                3 to R.mipmap.icon_jspp,
                2 to R.mipmap.icon_pp,
                1 to R.mipmap.icon_yxp
            )

            icon_backgroundColor = hashMapOf(
                9 to Color.parseColor("#5ED5A0"),//健美肌肉
                8 to Color.parseColor("#80A7E7"),//偏瘦肌肉型
                6 to Color.parseColor("#5ED5A0"),//标准肌肉型
                5 to Color.parseColor("#5ED5A0"),//标准型
                7 to Color.parseColor("#80A7E7"),//偏瘦型
                4 to Color.parseColor("#80A7E7"),//缺乏肌肉型
                3 to Color.parseColor("#FD976C"),//结实偏胖型
                2 to Color.parseColor("#FD976C"),//偏胖型
                1 to Color.parseColor("#FD976C")//隐性胖
            )

            itemView.setOnClickListener { onItemClickListener(adapterPosition) }
        }

        /**
         * An empty title hides the three text views and returns before any other view is touched.
         */
        fun setData(data: BodyIndicators) {
            if (TextUtils.isEmpty(data.title)) {
                viewBinding.tvTitle?.visibility = View.GONE
                viewBinding.tvContent?.visibility = View.GONE
                viewBinding.tvResult?.visibility = View.GONE
                return
            }
            // A recycled cell may come from the blank one: its text views show again.
            viewBinding.tvTitle.visibility = View.VISIBLE
            viewBinding.tvContent.visibility = View.VISIBLE
            viewBinding.tvResult.visibility = View.VISIBLE
            viewBinding.tvTitle.text = data.title
            // gird is the grade treated as the reference: 2 by default, 1 for "内脏脂肪", 5 for "体型".
            // With reference 2, grade 2 gives #5ED5A0, grade 3 gives #FD976C, and grade 1 gives
            // #80A7E7. For "身体年龄", a lower grade also gives #5ED5A0.
            var gird = 2
            if ("内脏脂肪" == data.title){
                gird = 1
            }else if("体型" == data.title){
                gird = 5
            }

            if (!TextUtils.isEmpty(data.result)) {
                if ("体型" == data.title){
                    // A grade missing from the map leaves the badge background as it was.
                    icon_backgroundColor.get(data.grade)?.let {
                        viewBinding.tvResult.delegate.backgroundColor = it
                    }
                }else if (data.grade == gird){
                    viewBinding.tvResult.delegate.backgroundColor = Color.parseColor("#5ED5A0")
                }else if (data.grade > gird){
                    viewBinding.tvResult.delegate.backgroundColor = Color.parseColor("#FD976C")

                }else if (data.grade < gird){
                    if ("身体年龄" == data.title){
                        viewBinding.tvResult.delegate.backgroundColor = Color.parseColor("#5ED5A0")
                    }else {
                        viewBinding.tvResult.delegate.backgroundColor = Color.parseColor("#80A7E7")
                    }

                }

                viewBinding.tvResult.text = data.result
            } else {
                // With no result, "体型" keeps the content's space with INVISIBLE, the two titles
                // checked next drop the badge entirely, and every other title shows the no-data
                // text and fill. The VISIBLE resets at the top undo these on rebind.
                if ("体型" == data.title){
                    viewBinding.tvContent?.visibility = View.INVISIBLE

                }else if ("基础代谢(kcal)" == data.title||"最大心率(bpm)" == data.title){
                    viewBinding.tvResult?.visibility = View.GONE

                }else{
                    viewBinding.tvResult.text = "无数据"
                    viewBinding.tvResult.delegate.backgroundColor = fillColorNoData
                }


            }


            // The body-type cell swaps its text for an image loaded through Glide from the
            // drawable mapped to its grade.
            if ("体型" == data.title) {
                viewBinding.tvContent.visibility = View.GONE
                viewBinding.ivContent.visibility = View.VISIBLE
                Glide.with(context).load(icon_drawable[data.grade]?.let {
                    context.resources.getDrawable(it)
                }).into(viewBinding.ivContent)
            } else {
                // A value such as "23.5%" shows the unit view, and then "23.5" alone goes through
                // changeNumberSize.
                if (data.content.contains("%")) {
                    viewBinding.unit?.visibility = View.VISIBLE
                } else {
                    viewBinding.unit?.visibility = View.GONE
                }
                viewBinding.tvContent.text = data.content.replace("%", "").changeNumberSize()
            }

        }

    }


}
