/*
 * Makes a horizontal scroller that, once its content is scrolled fully to the right, turns further
 * leftward drags into a damped sideways shift of the whole view and springs back when the finger
 * lifts. onTouchEvent measures each move from startX and asks isNeedMove whether the right edge is
 * reached; if so, the view's translationX follows a third of the drag. On ACTION_UP or
 * ACTION_CANCEL, recoverLayout animates the translation back to 0 and calls the listener. inner is
 * set in onFinishInflate and dereferenced with !!, so a child must exist before touches arrive.
 */
package com.fenlazo.bicycle.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView

class DampHorizontalScrollView : HorizontalScrollView {
    /**
     * 0f means no origin yet; the first ACTION_MOVE of a gesture takes its x as the origin,
     * because ACTION_DOWN is not handled.
     */
    private var startX = 0f
    private var mScrollX = 0
    private var inner: View? = null
    private var isMoved = false
    private var isCanRelease = false

    fun setOnReleaseListener(onReleaseListener: OnReleaseListener) {
        mOnReleaseListener = onReleaseListener
    }

    private var mOnReleaseListener: OnReleaseListener? = null

    interface OnReleaseListener {
        fun onTranslateX(x: Float, isCanRelease: Boolean)
        fun onRelease()
        fun onRestore()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) {
            inner = getChildAt(0)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                if (0f == startX) {
                    startX = ev.x
                }
                // Negative values mean the finger moved left of the origin.
                mScrollX = (ev.x - startX).toInt()
                if (isNeedMove()) {
                    if (mScrollX < 0) {
                        // Damping divides the drag by 3. A 450 px drag gives -150, which is past
                        // -130, so releasing would fire onRelease; a 300 px drag gives -100 and
                        // would not.
                        val translateX: Float = mScrollX / 3f
                        if (translateX < -130) {
                            isCanRelease = true
                        } else {
                            isCanRelease = false
                        }
                        if (mOnReleaseListener != null) {
                            mOnReleaseListener!!.onTranslateX(translateX, isCanRelease)
                        }
                        translationX = translateX
                        isMoved = true
                        // Consuming the event keeps the content from scrolling while the view is
                        // pulled.
                        return true
                    }
                }
                // When the content is not at its end or the drag goes right, any leftover shift is
                // cleared and the origin moves to the current x, so a later damped drag is
                // measured from this point.
                if (translationX < 0) {
                    translationX = 0f
                }
                startX = ev.x
                isMoved = false
                return super.onTouchEvent(ev)
            }

            MotionEvent.ACTION_UP -> {
                startX = 0f
                // isMoved is true only when the last move was a damped one.
                if (isMoved) {
                    recoverLayout()
                    isMoved = false
                    isCanRelease = false
                    return true
                }
                return super.onTouchEvent(ev)
            }

            MotionEvent.ACTION_CANCEL -> {
                startX = 0f
                isCanRelease = false
                // recoverLayout runs before isMoved is cleared, because it returns early when
                // isMoved is false.
                recoverLayout()
                isMoved = false
            }

            else -> {
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun fling(velocityY: Int) {
        // Halves the fling speed, so flings travel less far.
        super.fling(velocityY / 2)
    }

    /**
     * 回弹动画
     */
    private fun recoverLayout() {
        if (!isMoved) return

        // onRestore fires first, then a 200 ms animation back to 0 starts; onRelease is called as
        // soon as that animation starts, not when it ends.
        if (mOnReleaseListener != null) {
            mOnReleaseListener!!.onRestore()
        }

        val ta = animate().setDuration(200)
        ta.translationX(0f)

        if (isCanRelease && mOnReleaseListener != null) {
            mOnReleaseListener!!.onRelease()
        }
    }

    /**
     * 是否需要移动布局（已滚动到最右端）
     *
     * @return 布尔值
     */
    private fun isNeedMove(): Boolean {
        Log.e("isNeedMove1", "$scrollX   $width")
        Log.e("isNeedMove", (scrollX + width).toString() + " " + this.inner!!.width)
        // True only when the right edge is exactly reached: a 1500 px child in a 1080 px view
        // needs scrollX 420.
        val offset: Int = this.inner!!.width
        val scrollY: Int = scrollX + width
        return scrollY == offset
    }


    fun rotateView(view: View, fromDegrees: Float, toDegrees: Float) {
        // Animates the given view's rotationY property over 200 ms.
        val animator = ObjectAnimator.ofFloat(view, "rotationY", fromDegrees, toDegrees)
        animator.duration = 200
        animator.start()
    }
}
