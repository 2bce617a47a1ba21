package com.fenlazo.bicycle.widget

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import lorlavex.yesoulmobile.databinding.LayoutActionSheetBinding
import lorlavex.yesoulmobile.databinding.LayoutActionSheetItemBinding

/**
 * A list of choices sliding up from the bottom of the screen, with an optional cancel button
 * under it. A tap on a choice closes the sheet and hands the choice's id to the listener.
 */
class ActionSheet private constructor(activity: Activity, builder: Builder) : BottomSheetDialog(activity) {

    private val viewBinding = LayoutActionSheetBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(viewBinding.root)
        val items = builder.items
        viewBinding.lvContent.adapter = object : BaseAdapter() {
            override fun getCount() = items.size
            override fun getItem(position: Int) = items[position]
            override fun getItemId(position: Int) = items[position].first.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val binding = if (convertView == null) {
                    LayoutActionSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                } else {
                    LayoutActionSheetItemBinding.bind(convertView)
                }
                binding.text1.text = items[position].second
                return binding.root
            }
        }
        viewBinding.lvContent.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            builder.listener?.onClick(this, items[position].first)
        }
        viewBinding.layoutCancel.visibility = if (builder.isNeedShowCancel) View.VISIBLE else View.GONE
        viewBinding.btnCancel.setOnClickListener { cancel() }
    }

    class Builder(private val activity: Activity) {
        internal val items = ArrayList<Pair<Int, CharSequence>>()
        internal var listener: DialogInterface.OnClickListener? = null
        internal var isNeedShowCancel = false

        /**
         * Adds a choice [title]; the listener gets [id] when it is tapped.
         */
        fun sheet(id: Int, title: CharSequence): Builder {
            items.add(id to title)
            return this
        }

        fun isNeedShowCancel(isNeedShowCancel: Boolean): Builder {
            this.isNeedShowCancel = isNeedShowCancel
            return this
        }

        fun listener(listener: DialogInterface.OnClickListener): Builder {
            this.listener = listener
            return this
        }

        fun build(): ActionSheet = ActionSheet(activity, this)

        fun show(): ActionSheet = build().also { it.show() }
    }
}
