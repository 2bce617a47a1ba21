package com.fenlazo.bicycle.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import com.fenlazo.support.utils.BitmapUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Pictures of a page for sharing.
 */
object ShareBitmapUtils {

    /**
     * Draws [view] on a white background into a JPEG named [fileName] in the app's cache folder.
     * A scroll view is drawn whole, including the part scrolled out of sight. [scale] divides the
     * size of the picture (1 full size, 2 half), for long pages. [onSuccess] gets the file path and
     * [onError] the failure, both on the main thread.
     */
    fun getBitmapFromViewAndSave(
        view: View,
        scale: Int,
        fileName: String,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        val bitmap: Bitmap
        try {
            bitmap = drawView(view, if (scale < 1) 1 else scale)
        } catch (e: Throwable) {
            onError(e)
            return
        }
        val file = File(view.context.cacheDir, fileName)
        Single.fromCallable {
            BitmapUtils.saveBitmap(bitmap, file.absolutePath)
            bitmap.recycle()
            file.absolutePath
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    private fun drawView(view: View, scale: Int): Bitmap {
        val width = view.width
        var height = view.height
        if ((view is ScrollView || view is NestedScrollView) && (view as ViewGroup).childCount > 0) {
            height = view.getChildAt(0).height
        }
        require(width > 0 && height > 0) { "view is not laid out" }
        val bitmap = Bitmap.createBitmap(width / scale, height / scale, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.scale(1f / scale, 1f / scale)
        if (view is ScrollView || view is NestedScrollView) {
            // The child is drawn from its top, whatever the current scroll position.
            (view as ViewGroup).getChildAt(0).draw(canvas)
        } else {
            view.draw(canvas)
        }
        return bitmap
    }
}
