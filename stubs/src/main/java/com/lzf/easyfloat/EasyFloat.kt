// Stand-in for the unserved com.lzf.easyfloat library: floating windows shown as system overlays.
package com.lzf.easyfloat

import android.animation.Animator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.permission.PermissionUtils

/**
 * Shows a layout as a draggable overlay window under a tag. The overlay hides itself while an
 * activity of the filter list is resumed and shows again elsewhere; hide, dismiss and isShow act
 * on the float of a tag.
 */
object EasyFloat {
    private val floats = HashMap<String, FloatWindow>()
    private const val DEFAULT_TAG = "default"

    @JvmStatic
    fun with(context: Context): Builder = Builder(context)

    @JvmStatic
    fun isShow(tag: String?): Boolean = floats[tag ?: DEFAULT_TAG]?.let { it.view.visibility == View.VISIBLE } ?: false

    @JvmStatic
    fun hide(tag: String?) {
        floats[tag ?: DEFAULT_TAG]?.let {
            it.hiddenByUser = true
            it.view.visibility = View.GONE
        }
    }

    @JvmStatic
    @JvmOverloads
    fun dismiss(tag: String? = null, force: Boolean = false) {
        floats.remove(tag ?: DEFAULT_TAG)?.remove()
    }

    /** The settings of one float, then [show]. */
    class Builder internal constructor(private val context: Context) {
        private var tag: String = DEFAULT_TAG
        private var layoutId = 0
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        private var sidePattern = SidePattern.DEFAULT
        private var dragEnable = true
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0
        private val filter = HashSet<String>()
        private var animator: Animator? = null
        private val callbacks = FloatCallbacks()

        fun setTag(tag: String?) = apply { this.tag = tag ?: DEFAULT_TAG }
        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }
        fun setShowPattern(pattern: ShowPattern) = apply { showPattern = pattern }
        fun setSidePattern(pattern: SidePattern) = apply { sidePattern = pattern }
        fun setDragEnable(enable: Boolean) = apply { dragEnable = enable }
        fun setAnimator(animator: Animator?) = apply { this.animator = animator }

        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        /** Activities over which the float is hidden. */
        fun setFilter(vararg classes: Class<*>) = apply { classes.forEach { filter.add(it.name) } }

        /**
         * Only the createResult callback is kept; EasyFloat's callback DSL also reports show,
         * hide, dismiss, touch and drag events, which this stub never raises.
         */
        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply { callbacks.Builder().builder() }

        /** Creates the float, unless one with this tag exists or the overlay permission is missing. */
        fun show() {
            val result = callbacks.createResult
            when {
                layoutId == 0 -> result?.invoke(false, "No layout", null)
                floats.containsKey(tag) -> result?.invoke(false, "Tag already shown", null)
                // The show pattern is stored but never read, so every float here is a
                // TYPE_APPLICATION_OVERLAY window and needs the overlay permission, unlike
                // EasyFloat, where a CURRENT_ACTIVITY float sits in the activity's own window and
                // needs no permission.
                !PermissionUtils.checkPermission(context) -> result?.invoke(false, "No overlay permission", null)
                else -> {
                    val window = FloatWindow(context.applicationContext, this)
                    floats[tag] = window
                    result?.invoke(true, null, window.view)
                }
            }
        }

        internal fun params() = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT
        ).also {
            it.gravity = gravity
            it.x = offsetX
            it.y = offsetY
        }

        internal fun inflate(context: Context): View = LayoutInflater.from(context).inflate(layoutId, null)
        internal val dragEnabled get() = dragEnable
        internal val snapRight get() = sidePattern == SidePattern.RESULT_RIGHT
        internal val filtered: Set<String> get() = filter
        internal val entrance get() = animator
    }

    /** One overlay: its view in the window manager, dragging, and hiding over filtered activities. */
    private class FloatWindow(private val app: Context, builder: Builder) : Application.ActivityLifecycleCallbacks {
        val view: View = builder.inflate(app)
        var hiddenByUser = false
        private val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        private val params = builder.params()
        private val filter = builder.filtered

        init {
            windowManager.addView(view, params)
            builder.entrance?.let { it.setTarget(view); it.start() }
            (app as? Application)?.registerActivityLifecycleCallbacks(this)
            if (builder.dragEnabled) {
                var lastX = 0f
                var lastY = 0f
                view.setOnTouchListener { v, e ->
                    when (e.actionMasked) {
                        MotionEvent.ACTION_DOWN -> { lastX = e.rawX; lastY = e.rawY; false }
                        MotionEvent.ACTION_MOVE -> {
                            // Offsets count from the gravity's edges, so END moves the other way.
                            val dx = (e.rawX - lastX).toInt()
                            params.x += if (params.gravity and Gravity.END == Gravity.END) -dx else dx
                            params.y += (e.rawY - lastY).toInt()
                            lastX = e.rawX
                            lastY = e.rawY
                            windowManager.updateViewLayout(v, params)
                            true
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            if (builder.snapRight) {
                                params.gravity = (params.gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.END
                                params.x = 0
                                windowManager.updateViewLayout(v, params)
                            }
                            false
                        }
                        else -> false
                    }
                }
            }
        }

        fun remove() {
            (app as? Application)?.unregisterActivityLifecycleCallbacks(this)
            if (view.parent != null || view.isAttachedToWindow) {
                windowManager.removeViewImmediate(view)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (!hiddenByUser) {
                view.visibility = if (activity.javaClass.name in filter) View.GONE else View.VISIBLE
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
