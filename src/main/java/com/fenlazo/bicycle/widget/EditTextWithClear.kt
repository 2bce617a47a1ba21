/*
 * Makes an EditText that shows a clear icon as its right compound drawable while it has focus and
 * holds text, and empties the field when that icon area is tapped. It registers itself through
 * super as its own touch listener, focus listener and text watcher, and overrides the public
 * setters so that callers' listeners go into single slots and run after its own handling.
 * onTextChanged comes through the TextView hook, and before and after changes come through the
 * internal watcher; each is forwarded to the one stored watcher. Whether the icon shows is kept on
 * the drawable's visible flag, which onTouch reads.
 */
package com.fenlazo.bicycle.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import lorlavex.yesoulmobile.R

class EditTextWithClear : AppCompatEditText,
    View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {
    /**
     * Its visible flag, set by setClearIconVisible, decides whether taps on the right side clear
     * the text.
     */
    private lateinit var mClearTextIcon: Drawable
    /**
     * Used as the width of the tap area in onTouch.
     */
    private var clearIconWidth = 0
    private var clearIconHeight = 0
    /**
     * Each slot holds one listener; setting another replaces the first.
     */
    private var mOnFocusChangeListener: OnFocusChangeListener? = null
    private var mWatcher: TextWatcher? = null
    private var mOnTouchListener: OnTouchListener? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    @SuppressLint("RestrictedApi")
    private fun init(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithClear)
        // Index 1 is read as the icon resource, with the built-in mipmap as the default.
        val drawableResId = array.getResourceId(
            1,
            R.mipmap.ic_edit_text_clear
        )
        val clearIconWidth =
            array.getDimensionPixelOffset(2, 0)
        val clearIconHeight =
            array.getDimensionPixelOffset(0, 0)
        array.recycle()
        val drawable: Drawable = ContextCompat.getDrawable(context, drawableResId)!!
        mClearTextIcon = DrawableCompat.wrap(drawable)
        // Only the built-in icon is tinted with the hint colour; a custom drawable keeps its own
        // colours.
        if (drawableResId == R.mipmap.ic_edit_text_clear) {
            DrawableCompat.setTint(mClearTextIcon, currentHintTextColor)
        }
        // A custom size is used only when both dimensions are positive; if only one is given, the
        // intrinsic size is used.
        if (clearIconWidth > 0 && clearIconHeight > 0) {
            mClearTextIcon.setBounds(0, 0, clearIconWidth, clearIconHeight)
            this.clearIconWidth = clearIconWidth
        } else {
            this.clearIconWidth = mClearTextIcon.intrinsicWidth
            this.clearIconHeight = mClearTextIcon.intrinsicHeight
            mClearTextIcon.setBounds(
                0,
                0,
                this.clearIconWidth,
                this.clearIconHeight
            )
        }
        setClearIconVisible(false)
        // These go to super because this class's own overrides only fill the slots: registering
        // this through them would make onTouch call itself with no end, and the framework would
        // never deliver the events.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)
        // The before and after callbacks go through this class's methods to mWatcher.
        super.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                this@EditTextWithClear.beforeTextChanged(s, start, count, after)
            }

            // onTextChanged is already delivered through the view's own hook.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                this@EditTextWithClear.afterTextChanged(s)
            }
        })
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        mOnTouchListener = l
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        mOnFocusChangeListener = l
    }

    /**
     * Replaces any earlier watcher instead of adding to a list; the framework's own watcher list
     * is not touched.
     */
    override fun addTextChangedListener(watcher: TextWatcher?) {
        mWatcher = watcher
    }

    override fun removeTextChangedListener(watcher: TextWatcher?) {
        // Only the same instance is removed; any other watcher is ignored.
        if (mWatcher === watcher) {
            mWatcher = null
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Regaining focus shows the icon only if text is present; losing focus always hides
            // it, and the caller's listener then runs.
            setClearIconVisible((text?.length ?: 0) > 0)
        } else {
            setClearIconVisible(false)
        }
        mOnFocusChangeListener?.onFocusChange(v, hasFocus)
    }

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        motionEvent?.let {
            val x = it.x
            // The tap area is the strip right of width minus paddingRight minus the icon width:
            // with 600, 20 and 48, that is x > 532. Every event there is consumed so the cursor
            // does not move, but only ACTION_UP clears the text and any error; setText("") then
            // hides the icon through onTextChanged.
            if (mClearTextIcon.isVisible
                && x > width - paddingRight - clearIconWidth
            ) {
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    error = null
                    setText("")
                }
                return true
            }
        }
        // Outside the icon area the caller's listener runs; returning false lets the EditText
        // handle the touch as usual.
        if (mOnTouchListener != null) {
            if (mOnTouchListener!!.onTouch(view, motionEvent)) {
                return true
            }
        }
        return false
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        // Only updates the icon while focused, so text set without focus does not show it.
        if (isFocused && text != null) {
            setClearIconVisible(text.isNotEmpty())
        }
        // Runs on each text change, including the clear from onTouch.
        mWatcher?.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    override fun beforeTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        mWatcher?.beforeTextChanged(text, start, lengthBefore, lengthAfter)
    }

    override fun afterTextChanged(editText: Editable?) {
        mWatcher?.afterTextChanged(editText)
    }

    fun setClearIconVisible(visible: Boolean) {
        mClearTextIcon.setVisible(visible, false)
        // The array order is left, top, right, bottom; only the right slot is swapped, and the
        // icon is drawn at the bounds set in init.
        val compoundDrawables = compoundDrawables
        if (visible) {
            setCompoundDrawables(
                compoundDrawables[0], compoundDrawables[1],
                mClearTextIcon, compoundDrawables[3]
            )
        } else {
            setCompoundDrawables(
                compoundDrawables[0], compoundDrawables[1],
                null, compoundDrawables[3]
            )
        }
    }
}
