// Stand-in for the unserved com.forjrking.lubankt library: compresses an image stream to a JPEG file off the main thread.
package com.forjrking.lubankt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/** Entry point: `Luban.with().load(stream).compressObserver { ... }.launch()`. */
object Luban {
    @JvmStatic
    fun with(): Luban = this

    fun load(input: InputStream): Builder<InputStream> = Builder(input)

    /** The callbacks of one compression. */
    class CompressResult<T> {
        var onStart: () -> Unit = {}
        var onCompletion: () -> Unit = {}
        var onSuccess: (File) -> Unit = {}
        var onError: (Throwable, T?) -> Unit = { _, _ -> }
    }

    /**
     * One compression: the image is decoded at most [MAX_SIDE] pixels on its longer side and
     * written as a JPEG of quality [QUALITY] to a temporary file, which onSuccess receives.
     * Callbacks run on the main thread.
     */
    class Builder<T : InputStream> internal constructor(private val source: T) {
        private val result = CompressResult<T>()
        private val main = Handler(Looper.getMainLooper())

        fun compressObserver(block: CompressResult<T>.() -> Unit) = apply { result.block() }

        fun launch() {
            result.onStart()
            Thread {
                try {
                    val file = compress()
                    main.post {
                        result.onSuccess(file)
                        result.onCompletion()
                    }
                } catch (e: Throwable) {
                    main.post {
                        result.onError(e, source)
                        result.onCompletion()
                    }
                }
            }.start()
        }

        private fun compress(): File {
            val bytes = source.use { it.readBytes() }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw IllegalArgumentException("Not an image")
            }
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2
            }
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: throw IllegalArgumentException("Not an image")
            val file = File.createTempFile("luban_", ".jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            bitmap.recycle()
            return file
        }
    }

    private const val MAX_SIDE = 1280
    private const val QUALITY = 75
}
