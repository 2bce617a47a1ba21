/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a title, a unit label and
 * wheel pickers, and reports the chosen positions through a callback that takes two indices. It is
 * configured through the nested Builder's DSL blocks. When its string list has entries it shows
 * one wheel filled from that list; when the list is empty it shows a minute wheel and a seconds
 * wheel instead. Wheel listeners store positions in two fields that the submit button passes on,
 * and any defaults are applied at the end of onCreate.
 */
package com.fenlazo.bicycle.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.SupportDialogLorlavexBootomSheetUnitBinding

/**
 * @description:底部弹出的带单位的滚轮选择框
 */
class LorlavexBootomUnitSheet private constructor(private val mContext: Context,
                                                private val title: String,
                                                private val data: ArrayList<String>,
                                                private val unit: String,
                                                private val currentIndex: Int,
                                                private val onValueSelectedListener:
                                                (selectedIndex: Int, selectedSecondIndex: Int) -> Unit = { _, _ -> },
                                                private val currentSecondIndex:Int=0
) : Dialog(mContext, R.style.BottomSheet_Dialog) {
    private val TAG = "LorlavexBottomSheet"
    // Both positions start at 0 and are overwritten by the wheel listeners or by defaults, so
    // submitting untouched wheels with no defaults reports 0 for each.
    private var selectedIndex = 0//单位index
    private var selectedSecondIndex = 0//秒的index

    // Holds the dialog settings; context, title and unit are lateinit and must be assigned before
    // build(), otherwise reading them throws.
    class Builder private constructor() {
        lateinit var context: Context
        lateinit var title: String
        lateinit var unit: String
        var data = ArrayList<String>()
        /**
         * -1 means no default, and the setters ignore negative values, so once a default is set it
         * cannot be put back to -1.
         */
        var currentIndex = -1
        var currentSecondIndex=-1
        var onValueSelectedListener: (Int, Int) -> Unit = { _, _ -> }

        /**
         * Runs the configuration block against the new builder, so the companion's build { ... }
         * can call the setters directly.
         */
        constructor(init: Builder.() -> Unit) : this() {
            init.invoke(this)
        }

        fun context(init: Builder.() -> Context) = apply { context = init() }
        fun title(init: Builder.() -> String) = apply { title = init() }
        fun unit(init: Builder.() -> String) = apply { unit = init() }
        fun currentIndex(init: Builder.() -> Int) = apply { val value = init(); if(value>=0) currentIndex = value }
        fun currentSecondIndex(init: Builder.() -> Int) = apply { val value = init(); if(value>=0) currentSecondIndex = value }
        /**
         * Replaces rather than appends: the list is cleared and then filled from the block's
         * result.
         */
        fun data(init: Builder.() -> ArrayList<String>) = apply { data.clear();data.addAll(init()) }
        fun onValueSelectedListener(init: Builder.() -> (Int, Int) -> Unit) = apply { onValueSelectedListener = init() }
        fun build() = LorlavexBootomUnitSheet(this)
    }

    // Passes the builder's fields by position into the primary constructor, where the listener
    // comes before currentSecondIndex.
    private constructor(builder: Builder) : this(builder.context, builder.title, builder.data,
            builder.unit, builder.currentIndex,  builder.onValueSelectedListener,  builder.currentSecondIndex)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SupportDialogLorlavexBootomSheetUnitBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        val window: Window? = window
        if (window != null) {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
        }
        binding.tvTitle.text = title
        binding.tvUnit.text = unit
        //设置时长的各个数据
            val secondData = ArrayList<String>()
            // Builds 60 seconds entries from "0" to "59": count is tested before it is
            // incremented, so the first pass adds 1-1 = 0 and the last pass, with count at 60,
            // adds 59.
            var count =0
            while (count++ < 60) {
                secondData.add((count - 1).toString())
            }
        // An empty data list selects minutes/seconds mode and hides the single-list layout; any
        // other list goes onto the one wheel.
        if(data.size==0) {
            binding.layoutTime.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.GONE
            val minuteData = ArrayList<String>()
            var minuteCount =0
            // Uses the same pattern with a limit of 3, giving "0", "1" and "2".
            while (minuteCount++ < 3) {
                minuteData.add((minuteCount - 1).toString())
            }
            binding.wheelViewMinute.setEntries(minuteData)
            binding.wheelViewSecond.setEntries(secondData)
        }else{
            binding.wheelView.setEntries(data)
        }
        binding.btnSubmit.setOnClickListener {
            // Both indices are passed in either mode, and the caller picks the one it needs.
            if (selectedIndex >= 0) onValueSelectedListener.invoke(selectedIndex,selectedSecondIndex)
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // The list wheel and the minute wheel both write selectedIndex; only one of their layouts
        // is visible, so the field follows the visible wheel.
        binding.wheelView.setOnWheelChangedListener { _, _, index ->
            selectedIndex = index
        }
        //分时间
        binding.wheelViewMinute.setOnWheelChangedListener { _, _, index ->
            selectedIndex = index
            // With the minute entries "0", "1" and "2", index 2 is the last minute, so the longest
            // time that can be picked is 2:00; choosing index 0 or 1 restores the 60-entry seconds
            // list.
            if(index==2){//选择最大分钟时，秒只能为0
                val lastSecondData = arrayListOf("0")
                binding.wheelViewSecond.setEntries(lastSecondData)
            }else{
                binding.wheelViewSecond.setEntries(secondData)
            }
        }

        // Records the seconds wheel position as the second callback index.
        binding.wheelViewSecond?.setOnWheelChangedListener { _, _, index ->
            selectedSecondIndex = index
        }
        //设置默认值
        if (currentIndex >= 0) {
            // Any exception from positioning the wheels is swallowed, and selectedIndex is still
            // set below, so submit reports the requested default even if a wheel did not move.
            try {
                binding.wheelView.setCurrentIndex(currentIndex, false)
                binding.wheelViewMinute.setCurrentIndex(currentIndex, false)
            } catch (e: Exception) {
            }
            selectedIndex = currentIndex
        }
        // Through the Builder, currentSecondIndex defaults to -1, so the seconds wheel is
        // positioned only when a non-negative value was given.
        if (currentSecondIndex>= 0) {
            try {
                binding.wheelViewSecond.setCurrentIndex(currentSecondIndex, false)
            } catch (e: Exception) {
            }
            selectedSecondIndex = currentSecondIndex
        }
    }

    companion object {
        @JvmStatic
        fun build(init: Builder.() -> Unit) =
                Builder(init).build()
    }

}
