/*
 * Configurable tip dialog set up through chained setters, each returning the same dialog. The
 * setters cover the content text, one or two buttons, click handlers and an optional image. They
 * only store fields, which onCreate reads once, so they must be called before the dialog is first
 * shown. Back and outside touches cannot cancel it, so it closes only through its buttons.
 */
package com.fenlazo.bicycle.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import lorlavex.yesoulmobile.R

class DialogNewCommonTip(context: Context) : AppCompatDialog(context, R.style.Support_Dialog) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_new_common_tip)
    setCancelable(false)
    setCanceledOnTouchOutside(false)

    val vSplitLine = findViewById<View>(R.id.vSplitLine)
    findViewById<TextView>(R.id.btnLeft)?.let {
      // In single-button mode the left button and the divider are hidden, leaving only the right
      // button.
      if (!singleButton) {
        it.visibility = View.VISIBLE
        vSplitLine?.visibility = View.VISIBLE
        it.text = btnLeftContent
        // The left button runs its handler before dismissing; the right button dismisses first and
        // then runs its handler.
        it.setOnClickListener {
          btnLeftClickListener?.invoke()
          dismiss()
        }
      } else {
        it.visibility = View.GONE
        vSplitLine?.visibility = View.GONE
      }
    }
    findViewById<TextView>(R.id.btnRight)?.let {
      it.text = btnRightContent
      it.setOnClickListener {
        dismiss()
        btnRightClickListener?.invoke()
      }
    }

    findViewById<TextView>(R.id.tvContent)?.let {
      // An empty tipContent leaves the text defined in the layout in place.
      if (tipContent.length > 0) {
        it.text = tipContent
      }
    }

    findViewById<ImageView>(R.id.ivBgTip)?.let {
      // The value -1 means no image was set, so the layout's own image stays.
      if (imageResourceId != -1) {
        it.setImageResource(imageResourceId)
      }
    }

  }

  private var singleButton = false
  private var tipContent = ""
  private var btnLeftContent = ""
  private var btnRightContent = ""
  private var btnLeftClickListener: (() -> Unit)? = null
  private var btnRightClickListener: (() -> Unit)? = null
  private var imageResourceId = -1

  fun setTipContent(string: String): DialogNewCommonTip {
    tipContent = string
    return this
  }

  /**
   * The given label becomes the right button's text, and that button is the only one shown.
   */
  fun setSingleButton(str: String): DialogNewCommonTip {
    singleButton = true
    btnRightContent = str
    return this
  }

  fun setDoubleButton(leftButton: String, rightButton: String): DialogNewCommonTip {
    singleButton = false
    btnLeftContent = leftButton
    btnRightContent = rightButton
    return this
  }

  fun setImageResourceId(resourceId: Int): DialogNewCommonTip {
    imageResourceId = resourceId
    return this
  }

  /**
   * Both parameters default to null, so passing only one clears the other. A button without a
   * handler still dismisses the dialog.
   */
  fun setButtonListener(leftBtnListener: (() -> Unit)? = null, rightBtnListener: (() -> Unit)? = null): DialogNewCommonTip {
    btnLeftClickListener = leftBtnListener
    btnRightClickListener = rightBtnListener
    return this
  }

}
