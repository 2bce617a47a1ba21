/*
 * Extension helpers for Android views: dp-to-pixel conversion scaled by the dp_1 dimension
 * resource, layout-parameter edits, visibility toggles, self-measurement, shared click listeners,
 * bitmap capture and float property animators. Each helper acts only on its receiver view and
 * keeps no state of its own.
 */
package com.fenlazo.support.extensions

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import com.fenlazo.support.R
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import kotlin.math.roundToInt

/**把dp转成px*/
val Double.dip:Int
get() = (this.toFloat()*AppUtils.appContext.resources.getDimension(R.dimen.dp_1)).roundToInt()

/**把dp转成px*/
val Int.dip:Int
get() = (this*AppUtils.appContext.resources.getDimension(R.dimen.dp_1)).roundToInt()

/**把dp转成px*/
val Float.dip:Float
get() = this*AppUtils.appContext.resources.getDimension(R.dimen.dp_1)

/**设置marginBottom*/
fun View.setMarginBottom(bottom: Int){
    // The margin is changed in place without reassigning layoutParams, so this call does not
    // request a new layout by itself.
    if (layoutParams is ViewGroup.MarginLayoutParams){
        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottom
    }
}

fun View.setLayoutWeight(weight:Float){
    // Weight applies only under LinearLayout parameters; any other parent's parameters are left
    // untouched.
    if (layoutParams is LinearLayout.LayoutParams){
        (layoutParams as LinearLayout.LayoutParams).weight = weight
    }
}

fun View.setMarginEnd(end:Int){
    if (layoutParams is ViewGroup.MarginLayoutParams){
        (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = end
    }
}

fun View.setMarginStart(start:Int){
    if (layoutParams is ViewGroup.MarginLayoutParams){
        // Setting both the start and the left margin keeps them equal, whichever one the parent
        // reads.
        with(layoutParams as ViewGroup.MarginLayoutParams){
            this.marginStart = start
            this.leftMargin = start
        }
    }
}

fun View.setMarginTop(top:Int){
    if (layoutParams is ViewGroup.MarginLayoutParams){
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
    }
}

fun View.setMargin(left:Int,top:Int,right:Int,bottom:Int){
    if (layoutParams is ViewGroup.MarginLayoutParams){
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(left,top,right,bottom)
        // Assigning layoutParams back to itself goes through setLayoutParams, which requests a new
        // layout so the new margins take effect.
        layoutParams = layoutParams
    }else if (layoutParams is RelativeLayout.LayoutParams){
        (layoutParams as RelativeLayout.LayoutParams).setMargins(left,top,right,bottom)
        layoutParams = layoutParams
    }else if (layoutParams is LinearLayout.LayoutParams){
        (layoutParams as LinearLayout.LayoutParams).setMargins(left,top,right,bottom)
        layoutParams = layoutParams
    }else{
        // When the parameters carry no margins, nothing changes and only a warning is logged.
        LogUtils.w("view#setMargin","View is not ViewGroup.MarginLayoutParams")
    }

}

/**
 * 设置宽高*/
fun View.setWidthAndHeight(width:Int,height:Int?=null){
    if (layoutParams is ViewGroup.MarginLayoutParams){
        (layoutParams as ViewGroup.MarginLayoutParams).width = width
        // A null height keeps the current height, so setWidthAndHeight(200) changes only the
        // width.
        if (height!=null){
            (layoutParams as ViewGroup.MarginLayoutParams).height = height
        }
        layoutParams = layoutParams
    }else if (layoutParams is RelativeLayout.LayoutParams){
        (layoutParams as RelativeLayout.LayoutParams).width = width
        if (height!=null){
            (layoutParams as RelativeLayout.LayoutParams).height = height
        }
        layoutParams = layoutParams
    }else if (layoutParams is LinearLayout.LayoutParams){
        (layoutParams as LinearLayout.LayoutParams).width = width
        if (height!=null){
            (layoutParams as LinearLayout.LayoutParams).height = height
        }
    }else{
        LogUtils.w("view#setMargin","View is not ViewGroup.MarginLayoutParams")
    }
}

/**
 * With the default false this returns the measured width; pass true to get the height.
 */
fun View.getViewHeight(isHeight: Boolean = false): Int {
    return if (isHeight) {//计算高度
        // Both specs are unconstrained, so the measured result is the size the view asks for on
        // its own, whatever its parent allows.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.UNSPECIFIED)
        measuredHeight
    } else {//计算宽度
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        measuredWidth
    }
}

/**设置为隐藏*/
fun View.setVisibilityGone(){
    visibility = View.GONE
}

/**设置可见*/
fun View.setVisibilityVisible(){
    visibility = View.VISIBLE
}

/**设置可见*/
fun View?.visible() {
    // A null receiver is skipped without error.
    this?.visibility = View.VISIBLE
}

/**判断是否显示了*/
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE


/**判断是否隐藏了*/
val View.isGone: Boolean
    get() = visibility == View.GONE


fun View.visibleOrGone(isVisible:Boolean){
    if (isVisible){
        visibility = View.VISIBLE
    }else{
        visibility = View.GONE
    }
}


/**设置为隐藏*/
fun View?.gone() {
    this?.visibility = View.GONE
}

/**设置为隐藏*/
fun View.inVisible() {
    visibility = View.INVISIBLE
}


/**设置为隐藏*/
fun View.setVisibilityInVisible(){
    visibility = View.INVISIBLE
}


/**
 * The receiver listener is attached to every view passed, so a single handler serves them all.
 */
fun View.OnClickListener.addView(vararg views: View){
    views.forEach {
        it.setOnClickListener(this)
    }
}

/**
 * 保存界面上的view成bitmap,可用来截图，海报等
 */
fun View.createBitmap(): Bitmap {
    val bitmap: Bitmap
    if (this is NestedScrollView) { //如果是ScrollView
        // The bitmap height is the sum of all child heights, so content scrolled out of sight is
        // captured as well; children of 300 and 500 px give an 800 px bitmap.
        val h = (0 until this.childCount).sumBy { this.getChildAt(it).height }
        // RGB_565 has no alpha channel, so transparent areas do not stay transparent here.
        bitmap = Bitmap.createBitmap(this.width, h, Bitmap.Config.RGB_565)

        val canvas = Canvas(bitmap)
        this.draw(canvas)
    } else {
        // The view must already be laid out, because Bitmap.createBitmap throws when the width or
        // height is zero.
        bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // The background, or solid white when there is none, is painted first so that transparent
        // areas of the view have a fill.
        this.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
        this.draw(canvas)
    }
    return bitmap
}


fun View.loadAnimator(propertyName:String,d:Long,fromX:Float,toX:Float):ObjectAnimator{
    // The animator is only configured and returned; the caller must call start() on it.
    return ObjectAnimator.ofFloat(this, propertyName, fromX, toX).apply {
        duration = d
    }
}
