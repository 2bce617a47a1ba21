/*
 * Shows a full-width dialog anchored to the screen bottom that holds a 3D wheel picker of strings,
 * configured through a Kotlin builder DSL. build runs the init lambda on a Builder, whose fields
 * are passed to the dialog's constructor; onCreate then inflates the layout, fills the wheel and
 * wires the buttons. The wheel's change listener keeps selectedIndex current, and Submit passes
 * that index to the callback before dismissing, while Cancel only dismisses.
 */
package com.fenlazo.support.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.cncoderx.wheelview.Wheel3DView
import com.fenlazo.support.R

class LorlavexBottomSheet private constructor(private val mContext: Context,
                                    private val title: String,
                                    private val rightButtonText: String,
                                    private val canceledOnTouchOutside: Boolean,
                                    private val data: ArrayList<String>,
                                    private val currentIndex: Int,
                                    private val onValueSelectedListener: (value: Int) -> Unit = {}) : Dialog(mContext, com.cocosw.bottomsheet.R.style.BottomSheet_Dialog) {

    companion object {
        @JvmStatic
        fun build(init: Builder.() -> Unit) = LorlavexBottomSheet.Builder(init).build()
    }

    private val TAG = "LorlavexBottomSheet"
    var wheelView: Wheel3DView? = null
    // Starts at 0, so Submit reports 0 when no initial index was given and the wheel was never
    // turned.
    private var selectedIndex = 0

    private constructor(builder: Builder) : this(builder.context,
            builder.title,
            builder.rightButtonText,
            builder.canceledOnTouchOutside,
            builder.data,
            builder.currentIndex,
            builder.onValueSelectedListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        this.setContentView(R.layout.support_dialog_lorlavex_bottom_sheet)

        //设置Dialog从窗体底部弹出
        val lp = window!!.attributes
        //宽度
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT
        //高度
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window!!.attributes = lp
        val tvTitle: TextView? = findViewById(R.id.tvTitle)
        wheelView = findViewById(R.id.wheelView)
        val btnSubmit: TextView? = findViewById(R.id.btnSubmit)
        val btnCancel: TextView? = findViewById(R.id.btnCancel)
        tvTitle?.text = title
        setCanceledOnTouchOutside(canceledOnTouchOutside)

        wheelView?.setEntries(data)


        btnSubmit?.setOnClickListener {
            // Only a non-negative index reaches the callback; the dialog is dismissed either way.
            if (selectedIndex >= 0)
                onValueSelectedListener.invoke(selectedIndex)
            this@LorlavexBottomSheet.dismiss()
        }
        // An empty rightButtonText keeps the label from the layout.
        if (!TextUtils.isEmpty(rightButtonText)) {
            btnSubmit?.text = rightButtonText
        }

        btnCancel?.setOnClickListener {
            this@LorlavexBottomSheet.dismiss()
        }



        wheelView?.setOnWheelChangedListener { wheel, oldIndex, newIndex ->
            selectedIndex = newIndex
        }
        // Example: currentIndex 2 moves the wheel to the third entry without animation and records
        // 2, so Submit reports it even if the wheel is never touched; the default -1 skips this.
        if (currentIndex >= 0) {
            try {
                wheelView?.setCurrentIndex(currentIndex, false)
            } catch (e: Exception) {

            }
            selectedIndex = currentIndex
        }

    }

    // Before onCreate wheelView is still null, so this does nothing. Once the wheel exists it also
    // syncs selectedIndex with the new index, so Submit reports the position the wheel shows.
    public fun setCurrentIndex(index: Int) {
        try {
            wheelView?.setCurrentIndex(index, false)
            if (wheelView != null) selectedIndex = index
        } catch (e: Exception) {

        }
    }


    // The no-arg constructor is private, so a Builder can only be made through the init-lambda
    // constructor.
    class Builder private constructor() {
        lateinit var context: Context
        lateinit var title: String
        var rightButtonText: String = ""
        var data: ArrayList<String> = ArrayList()
        var currentIndex: Int = -1
        var canceledOnTouchOutside: Boolean = true
        var onValueSelectedListener: (value: Int) -> Unit = {}

        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        /**
         * Each setter evaluates its lambda with the builder as receiver and returns the builder,
         * so calls can be chained.
         */
        public inline fun context(init: Builder.() -> Context) = apply { context = init() }

        public inline fun title(init: Builder.() -> String) = apply { title = init() }

        public inline fun canceledOnTouchOutside(init: Builder.() -> Boolean) = apply { canceledOnTouchOutside = init() }

        /**
         * Negative values are ignored, so currentIndex { -3 } keeps the previous value.
         */
        public inline fun currentIndex(init: Builder.() -> Int) = apply {
            val index = init()
            if (index >= 0) {
                currentIndex = index
            }
        }

        public inline fun rightButtonText(init: Builder.() -> String) = apply {
            rightButtonText = init()
        }

        /**
         * Clears first, so repeated data calls replace the entries rather than append, and the
         * builder keeps its own list.
         */
        public inline fun data(init: Builder.() -> ArrayList<String>) = apply {
            data.clear()
            data.addAll(init())
        }

        public inline fun onValueSelectedListener(init: Builder.() -> (value: Int) -> Unit) = apply { onValueSelectedListener = init() }


        fun build(): LorlavexBottomSheet {
            return LorlavexBottomSheet(this)
        }
    }


}
