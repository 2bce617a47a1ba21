/*
 * A bottom-anchored dialog shows two wheel pickers of strings and reports the chosen pair of
 * indexes. The companion build runs an init block on a new Builder, and the Builder's settings are
 * copied into the dialog through the private constructor. onCreate inflates the layout, stretches
 * the window across the bottom of the screen, fills both wheels and applies any starting indexes.
 * Wheel change callbacks keep selected1Index and selected2Index current, and the submit button
 * passes both to the listener before dismissing.
 */
package com.fenlazo.bicycle.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.SupportDialogLorlavexBootomSheetTwoBinding

class SelectTimeBottomUnitSheet private constructor(
    private val mContext: Context,
    private val title: String,
    private val rightButtonText: String,
    private val data1: ArrayList<String>,
    private val data2: ArrayList<String>,
    private val currentIndex1: Int,
    private val currentIndex2: Int,
    private val onValueSelectedListener: (Int, Int) -> Unit = { _, _ -> }
) : Dialog(mContext, R.style.BottomSheet_Dialog) {

    // Changed only by the first wheel's change listener, which is registered before the starting
    // index is applied.
    var selected1Index = 0
    var selected2Index = 0

    private constructor(builder: Builder) : this(
        builder.context,
        builder.title,
        builder.rightButtonText,
        builder.data1,
        builder.data2,
        builder.currentIndex1,
        builder.currentIndex2,
        builder.onValueSelectedListener
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SupportDialogLorlavexBootomSheetTwoBinding.inflate(LayoutInflater.from(mContext))
        val view = binding.root
        setContentView(view)
        val dialogWindow = this.window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the dialog
            // spans the full width and is only as tall as its content.
            lp?.width = -1
            lp?.height = -2
            lp?.gravity = Gravity.BOTTOM
            dialogWindow.attributes = lp
        }

        binding.apply {
            tvTitle.text = title
            wheelViewData1.entries = data1
            wheelViewData2.entries = data2
            // An empty rightButtonText, the builder default, keeps the button text from the
            // layout.
            if (!TextUtils.isEmpty(rightButtonText)) {
                btnSubmit.text = rightButtonText
            }
            btnSubmit.setOnClickListener {
                onValueSelectedListener(selected1Index, selected2Index)
                dismiss()
            }
            btnCancel.setOnClickListener { dismiss() }
            btnCancel.setOnClickListener { dismiss() }

            wheelViewData1.setOnWheelChangedListener { wheel, oldValue, newValue ->
                selected1Index = newValue
            }
            wheelViewData2.setOnWheelChangedListener { wheel, oldValue, newValue ->
                selected2Index = newValue
            }
            // Only indexes above 0 are applied, so both the builder default of -1 and an explicit
            // 0 leave the wheel where it starts. An exception from setCurrentIndex, such as one
            // for an out-of-range index, is swallowed and the dialog still shows.
            if (currentIndex1 > 0) {
                try {
                    wheelViewData1.setCurrentIndex(currentIndex1, false)
                } catch (e: Exception) {
                }
            }
            if (currentIndex2 > 0) {
                try {
                    wheelViewData2.setCurrentIndex(currentIndex2, false)
                } catch (e: Exception) {
                }
            }
        }

    }

    class Builder private constructor() {
        lateinit var context: Context
        lateinit var title: String
        var rightButtonText: String = ""
        var data1: ArrayList<String> = arrayListOf()
        var data2: ArrayList<String> = arrayListOf()

        /**
         * -1 means no starting index. The setters ignore negative values, so once an index is set
         * it cannot be reset to -1 through them.
         */
        var currentIndex1: Int = -1
        var currentIndex2: Int = -1
        var onValueSelectedListener: (Int, Int) -> Unit = { _, _ -> }

        /**
         * The lambda runs with this builder as its receiver, so it can assign properties directly
         * or call the setter functions. context and title are lateinit and must be set before
         * build, or reading them in the dialog constructor throws.
         */
        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        fun context(init: Builder.() -> Context) = apply {
            context = init()
        }

        fun title(init: Builder.() -> String) = apply {
            title = init()
        }

        fun rightButtonText(init: Builder.() -> String) = apply {
            rightButtonText = init()
        }

        fun currentIndex1(init: Builder.() -> Int) = apply {
            val i = init()
            if (i >= 0) {
                currentIndex1 = i
            }
        }

        fun currentIndex2(init: Builder.() -> Int) = apply {
            val i = init()
            if (i >= 0) {
                currentIndex2 = i
            }
        }

        /**
         * Copies the result into the builder's own list, so later changes to the caller's list do
         * not reach the dialog.
         */
        fun data1(init: Builder.() -> ArrayList<String>) = apply {
            data1.clear()
            data1.addAll(init())
        }

        fun data2(init: Builder.() -> ArrayList<String>) = apply {
            data2.clear()
            data2.addAll(init())
        }

        fun onValueSelectedListener(init: Builder.() -> (Int, Int) -> Unit) = apply {
            onValueSelectedListener = init()
        }


        fun build() = SelectTimeBottomUnitSheet(this)

    }

    companion object {
        /**
         * Exposed as a static method so Java callers can use it without going through the
         * Companion object.
         */
        @JvmStatic
        fun build(init: Builder.() -> Unit) = Builder(init).build()
    }

}
