/*
 * Groups file helpers: content hashing, MIME lookup by extension, size and speed formatting with
 * two decimals rounded half-up, free-space queries, recursive folder size and a stream copy. The
 * methods share no state.
 */
package com.fenlazo.support.utils

import android.os.StatFs
import android.webkit.MimeTypeMap
import com.fenlazo.support.extensions.string
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.math.BigDecimal
import java.security.MessageDigest

object FileUtils {
  @JvmStatic
   fun getMD5(file: File?) =
        when {
            // Null, missing or non-file input gives an empty string. A file is read fully into
            // memory, then each digest byte is turned into text by the string extension and the
            // results are joined.
            file == null -> ""
            file.exists().not() -> ""
            file.isFile -> MessageDigest.getInstance("MD5").digest(file.readBytes()).map { it.string() }.joinToString("")
            else -> ""
        }


    @JvmStatic
    fun getMimeType(url: String): String {
        // The extension is read from the URL text, so an address with no extension gives "". An
        // unknown extension or a thrown exception also gives "".
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            try {
                val mimeTypeFromExtension =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                if (mimeTypeFromExtension != null) {
                    return mimeTypeFromExtension
                }
            } catch (e: Exception) {
            }

        }
        return ""
    }

    @JvmStatic
    fun getFormatSpace(size: Long): String {
        val result: String
        // Bytes to megabytes: 1,572,864 becomes 1.5, which is formatted as "1.50".
        result = (size / 1024.0 / 1024.0).toString()
        var bd = BigDecimal(result)
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP)
        return bd.toPlainString()
    }

    @JvmStatic
    fun getFormatNetSpeed(size: Long): String {
        // Bytes to kilobytes: 1536 gives "1.50KB".
        val result = (size / 1024.0).toString()
        var bd = BigDecimal(result)
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP)
        return bd.toPlainString() + "KB"
    }

    //    获取文件大小
    @JvmStatic
    fun getFormatSize(size: Long): String {
        // Uses the largest unit whose value is at least 1, starting from KB. Sizes under 1 MB stay
        // in KB: 0 gives "0.00KB", 1536 gives "1.50KB", and 1,572,864 gives "1.50MB".
        val KBnum = size.toDouble() / 1024
        val MBnum = KBnum / 1024
        if (MBnum < 1) {
            var bd = BigDecimal(KBnum.toString())
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP)
            return bd.toPlainString() + "KB"
        }
        val GBnum = MBnum / 1024
        if (GBnum < 1) {
            var bd = BigDecimal(MBnum.toString())
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP)
            return bd.toPlainString() + "MB"
        }
        val TBnum = GBnum / 1024
        if (TBnum < 1) {
            var bd = BigDecimal(GBnum.toString())
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP)
            return bd.toPlainString() + "GB"
        }
        var bd = BigDecimal(TBnum)
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP)
        return bd.toPlainString() + "TB"
    }

    fun getAvailSpace(path: String): Long {
        //1.取得剩余空间
        val fs = StatFs(path)
        // Free bytes available to the app: available block count times block size.
        return fs.availableBlocksLong * fs.blockSizeLong
    }


    @JvmStatic
    fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            // Recurses into subdirectories. A null listFiles result adds nothing, and a caught
            // exception returns the sum reached so far.
            file.listFiles()?.map {
                size += if (it.isDirectory) {
                    getFolderSize(it)
                } else {
                    it.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    @JvmStatic
    fun getAvailableBytes(path: String): Long {
        return StatFs(path).availableBytes
    }

    fun copyFile(fromFile: File, outFile: File): Int {
        try {
            val iStream = FileInputStream(fromFile)
            val oStream = FileOutputStream(outFile)
            // Copies in chunks of 1024 bytes until read returns -1. The result is 0 after both
            // streams close and -1 on any exception.
            val buffer = ByteArray(1024)
            var i = 0
            do {
                i = iStream.read(buffer)
                if (i <= 0) {
                    break
                }
                oStream.write(buffer, 0, i)
            } while (i > 0)
            iStream.close()
            oStream.close()
            return 0
        } catch (e: Exception) {
            return -1
        }

    }
}
