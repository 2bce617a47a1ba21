/*
 * Text view that loads a font file from the app's assets when it is constructed and applies it, so
 * every instance, whether from XML or code, uses that face.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class YouSheBiaoTiHeiTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) :
        AppCompatTextView(context, attrs, defStyleAttr) {
        init {
            // The font is read from assets again for each new view, and the name must match the
            // asset file exactly.
            val typeface = Typeface.createFromAsset(context.assets, "ESPYXN_DINEngschriftStd.ttf")
            if (typeface != null) {
            setTypeface(typeface)
            }
        }
        }
