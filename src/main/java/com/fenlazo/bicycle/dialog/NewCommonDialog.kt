/*
 * Builds a confirm-style dialog from settings collected on the nested Builder. The Builder's
 * chainable setters store texts, colors, flags and callbacks, and create() or show() hands the
 * whole Builder to the private constructor. onCreate reads it once to fill either the common
 * title, tip and two-button layout or a layout supplied by the caller. Taps and long presses on
 * the two buttons go back to the caller through the Builder's callbacks, with a Boolean that is
 * true for the right button. Dismiss flags on the Builder decide whether a button tap or the back
 * key closes the dialog.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.fenlazo.support.utils.ScreenUtils

import lorlavex.yesoulmobile.R

/**
 * 公共弹出框
 */
class NewCommonDialog private constructor(private val builder: Builder) :
    AppCompatDialog(
        builder.context,
        R.style.Support_Dialog
    ), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog with its own layout shows that layout on the given background and lets the
        // caller fill it; the title, tip and buttons below belong to the common layout only.
        val contentLayoutId = builder.contentLayoutId
        if (contentLayoutId != null) {
            setContentView(contentLayoutId)
            // The background goes on android.R.id.content, the frame that holds the layout, so it
            // sits behind the whole custom layout.
            builder.backgroundResId?.let { findViewById<View>(android.R.id.content)?.setBackgroundResource(it) }
            // Runs after setContentView with this dialog as receiver, so findViewById inside the
            // callback can find the custom layout's views.
            builder.onAIDialogLoading?.invoke(this)
            setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
            // Returning here skips the button wiring and the window width sizing below, so a
            // custom-layout dialog keeps its window size from the style and layout.
            return
        }
        setContentView(R.layout.dialog_common_layout)
        // The left button is null-checked, while the right button, title and tip use !! and throw
        // if the layout lacks them.
        val btnLeft = findViewById<TextView>(R.id.btnLeft)
        if (btnLeft != null) {
            btnLeft.text = builder.negativeButton
            btnLeft.setOnClickListener(this)
            // Both buttons share one long-press listener, which tells the buttons apart by view
            // id.
            btnLeft.setOnLongClickListener(onViewLongClickListener)
            builder.btnLeftTextColor?.let { btnLeft.setTextColor(it) }
        }
        val btnRight = findViewById<TextView>(R.id.btnRight)!!
        btnRight.text = builder.positiveButton
        btnRight.setOnClickListener(this)
        btnRight.setOnLongClickListener(onViewLongClickListener)
        builder.btnRightTextColor?.let { btnRight.setTextColor(it) }
        val tvTitle = findViewById<TextView>(R.id.tvTitle)!!
        val tvTip = findViewById<TextView>(R.id.tvTip)!!
        // With no title, the title view is removed, the tip gets a fixed color and the vFillHeight
        // view is shown in the title's place.
        if (builder.title.isNullOrEmpty()) {
            tvTitle.visibility = View.GONE
            tvTip.setTextColor(Color.parseColor("#FF000000"))
            findViewById<View>(R.id.vFillHeight)?.visibility = View.VISIBLE
        } else {
            tvTitle.text = builder.title
        }
        // Only the left button and its divider are hidden, so a single-button dialog reports
        // clicks with true.
        if (builder.isSingleButton) {
            btnLeft?.visibility = View.GONE
            findViewById<View>(R.id.divider)?.visibility = View.GONE
        }
        tvTip.text = builder.message
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
        val resources = context.resources
        // Landscape uses a fixed width from resources, while portrait takes a share of the screen
        // width. For example, a 1080 px wide screen gives 1080 × 0.78933 = 852.47, which becomes
        // 852 px.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window!!.run {
                val params = attributes
                setGravity(Gravity.CENTER)
                params.width = resources.getDimensionPixelOffset(R.dimen.dp_279)
                // Assigning attributes back is what applies the changed width to the window;
                // editing params alone does not.
                attributes = params
            }
        } else {
            window!!.run {
                val params = attributes
                setGravity(Gravity.CENTER)
                params.width = (ScreenUtils.getScreenWidth(this@NewCommonDialog.context) * 0.78933).toInt()
                attributes = params
            }
        }
    }

    /**
     * Converts dp to px with the display density, e.g. 10 dp at density 3 gives 30 px.
     */
    private fun dp2px(dpVal: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dpVal, context.resources.displayMetrics
    )

    /**
     * The dialog is dismissed before the callback runs, so the callback sees an already-closed
     * dialog. Clicks from views other than the two buttons are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> {
                if (builder.dismissWhenClick) {
                    dismiss()
                }
                builder.onClickListener?.invoke(this, false)
            }
            R.id.btnRight -> {
                if (builder.dismissWhenClick) {
                    dismiss()
                }
                builder.onClickListener?.invoke(this, true)
            }
        }
    }

    /**
     * Returns the caller's result, or false when no long-click callback is set, so the press
     * counts as not handled. The Boolean is true only for the right button.
     */
    private val onViewLongClickListener: View.OnLongClickListener = View.OnLongClickListener {
        return@OnLongClickListener builder.onLongClickListener?.invoke(
            this@NewCommonDialog, it != null && it.id == R.id.btnRight
        ) ?: false
    }

    /**
     * When dismissWhenBackClick is false the back key does nothing; closing on an outside tap is
     * set separately by canceledOnTouchOutside.
     */
    override fun onBackPressed() {
        if (builder.dismissWhenBackClick) {
            super.onBackPressed()
        }
    }

    /**
     * Collects settings only. The dialog reads them in onCreate, which runs when it is first
     * shown, so changes made to the Builder before that still take effect.
     */
    class Builder(val context: Activity) {

        /**
         * Used by the Int overloads, which read it with !!.
         */
        var resources: Resources? = context.resources

        var title: String? = null

        var message: String = ""

        var positiveButton = ""

        var negativeButton = ""

        var isSingleButton = false

        var canceledOnTouchOutside = true

        var dismissWhenClick = true

        var dismissWhenBackClick = true

        var messageGravity = Gravity.LEFT

        /**
         * which is true for the right (positive) button and false for the left one.
         */
        var onClickListener: ((dialog: DialogInterface, which: Boolean) -> Unit)? = null

        var onLongClickListener: ((dialog: DialogInterface, rightButtonOnClick: Boolean) -> Boolean)? = null

        var btnLeftTextColor: Int? = null
        var btnRightTextColor: Int? = null

        /** A layout shown instead of the common one, its background, and the code that fills it. */
        var contentLayoutId: Int? = null
        var backgroundResId: Int? = null
        var onAIDialogLoading: (NewCommonDialog.() -> Unit)? = null

        fun setContentView(layoutResId: Int): Builder {
            contentLayoutId = layoutResId
            return this
        }

        fun setBackgroundView(drawableResId: Int): Builder {
            backgroundResId = drawableResId
            return this
        }

        /** Runs with the dialog once its own layout is set, to find and fill its views. */
        fun setOnAIDialogLoading(onLoading: NewCommonDialog.() -> Unit): Builder {
            onAIDialogLoading = onLoading
            return this
        }

        /** A tap outside or the back key closes the dialog. */
        fun setCancel(): Builder {
            canceledOnTouchOutside = true
            dismissWhenBackClick = true
            return this
        }

        fun setMessageGravity(gravity: Int): Builder {
            messageGravity = gravity
            return this
        }

        fun setTitle(titleText: String?): Builder {
            title = titleText
            return this
        }

        fun setTitle(titleId: Int): Builder {
            title = resources!!.getString(titleId)
            return this
        }

        fun setDismissWhenClick(dismiss: Boolean): Builder {
            dismissWhenClick = dismiss
            return this
        }

        fun setDismissWhenBackClick(dismiss: Boolean): Builder {
            dismissWhenBackClick = dismiss
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setCanceledOnTouchOutside(cancel: Boolean): Builder {
            canceledOnTouchOutside = cancel
            return this
        }

        fun setMessage(messageId: Int): Builder {
            message = resources!!.getString(messageId)
            return this
        }

        /**
         * The positive text goes on the right button and the negative text on the left button, and
         * both buttons are shown again.
         */
        fun setButtonText(positiveButton: String, negativeButton: String): Builder {
            isSingleButton = false
            this.positiveButton = positiveButton
            this.negativeButton = negativeButton
            return this
        }

        fun setButtonText(positiveButtonId: Int, negativeButtonId: Int): Builder {
            positiveButton = resources!!.getString(positiveButtonId)
            negativeButton = resources!!.getString(negativeButtonId)
            return this
        }

        /**
         * 设置一个按钮
         */
        fun setSingleButtonText(buttonText: String): Builder {
            // The single text goes on the right button, and onCreate hides the left one.
            isSingleButton = true
            positiveButton = buttonText
            return this
        }

        /**
         * 设置一个按钮
         */
        fun setSingleButtonText(buttonTextId: Int): Builder {
            isSingleButton = true
            positiveButton = resources!!.getString(buttonTextId)
            return this
        }

        fun setOnClickListener(onClickListener: (dialog: DialogInterface, which: Boolean) -> Unit): Builder {
            this.onClickListener = onClickListener
            return this
        }

        fun setOnLongClickListener(onLongClickListener: (dialog: DialogInterface, rightButtonOnClick: Boolean) -> Boolean): Builder {
            this.onLongClickListener = onLongClickListener
            return this
        }

        /**
         * A null color leaves the left button with the layout's own text color.
         */
        fun setNegativeColor(color: Int?): Builder {
            this.btnLeftTextColor = color
            return this
        }

        /**
         * Sets the right button's text color; null keeps the layout's color.
         */
        fun setPostiveColor(color: Int?): Builder {
            this.btnRightTextColor = color
            return this
        }

        fun create(): NewCommonDialog = NewCommonDialog(this)

        /**
         * Any exception thrown by show() is caught here, and the dialog is returned either way.
         */
        fun show(): NewCommonDialog = NewCommonDialog(this).apply {
            try {
                show()
            } catch (e:Exception) {

            }
        }
    }
}
