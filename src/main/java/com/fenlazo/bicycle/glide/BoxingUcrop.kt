package com.fenlazo.bicycle.glide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.Fragment
import com.bilibili.boxing.loader.IBoxingCrop
import com.bilibili.boxing.model.config.BoxingCropOption
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Crops the picked image for Boxing: the largest centred area of the option's aspect ratio, scaled
 * down to its maximum result size and written as PNG to its destination. The result goes back to
 * the picker fragment as an activity result carrying the destination uri.
 */
class BoxingUcrop : IBoxingCrop {

    override fun onStartCrop(context: Context, fragment: Fragment, cropConfig: BoxingCropOption, path: String, requestCode: Int) {
        val destination = cropConfig.destination
        val result = try {
            crop(path, cropConfig, destination)
            Intent().setData(destination)
        } catch (e: Exception) {
            null
        }
        fragment.onActivityResult(requestCode, if (result != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, result)
    }

    override fun onCropFinish(resultCode: Int, data: Intent?): Uri? {
        return if (resultCode == Activity.RESULT_OK) data?.data else null
    }

    private fun crop(path: String, cropConfig: BoxingCropOption, destination: Uri) {
        val source = BitmapFactory.decodeFile(path) ?: throw IllegalArgumentException("not an image: $path")
        // A ratio of 0 (not set) keeps the whole image.
        val ratio = if (cropConfig.aspectRatioX > 0 && cropConfig.aspectRatioY > 0) {
            cropConfig.aspectRatioX / cropConfig.aspectRatioY
        } else {
            source.width.toFloat() / source.height
        }
        var width = source.width
        var height = (width / ratio).roundToInt()
        if (height > source.height) {
            height = source.height
            width = (height * ratio).roundToInt()
        }
        var cropped = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        val maxWidth = if (cropConfig.maxWidth > 0) cropConfig.maxWidth else width
        val maxHeight = if (cropConfig.maxHeight > 0) cropConfig.maxHeight else height
        val scale = min(1f, min(maxWidth.toFloat() / width, maxHeight.toFloat() / height))
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, (width * scale).roundToInt(), (height * scale).roundToInt(), true)
        }
        val file = File(destination.path ?: throw IllegalArgumentException("no destination"))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
