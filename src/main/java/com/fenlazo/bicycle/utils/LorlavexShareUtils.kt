/*
 * Sends a bitmap to WeChat as either a chat message or a timeline post. On Android API level 29
 * and below, shareBitmapToWechat hands a quality-compressed image to Umeng's ShareAction. On newer
 * levels it builds a WeChat open SDK SendMessageToWX request with a 64-pixel-high thumbnail and
 * sends it through WxApiUtils. shareBitmapToWechatByWxApi always takes that SDK path, whatever the
 * API level. Every exception is caught and dropped, so callers never learn whether a share failed.
 */
package com.fenlazo.bicycle.utils

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.fenlazo.support.utils.BitmapUtils
import lorlavex.yesoulmobile.wxapi.WxApiUtils

object LorlavexShareUtils {

    /**
     * Always targets a single chat (the WEIXIN platform or the session scene), never the timeline.
     */
    fun shareBitmapToWechatFriend(activity: Activity, bitmap: Bitmap) {
        shareBitmapToWechat(activity, bitmap, false)
    }

    fun shareBitmapToWechat(activity: Activity, bitmap: Bitmap, isTimeline: Boolean) {
        try {
            // API 29 and below use Umeng and return early; only higher levels reach the SDK
            // request below.
            if (Build.VERSION.SDK_INT <= 29) {
                val image = UMImage(activity, bitmap)

                // The thumbnail is made from the same full-size bitmap, not a scaled copy.
                val thumb = UMImage(activity, bitmap)
                image.setThumb(thumb)
                //图片按质量压缩
                image.compressStyle = UMImage.CompressStyle.QUALITY

                val sharePlatform = if (isTimeline) {
                    SHARE_MEDIA.WEIXIN_CIRCLE
                } else {
                    SHARE_MEDIA.WEIXIN
                }

                ShareAction(activity)
                    .setPlatform(sharePlatform)
                    .withMedia(image)
                    .setCallback(object : UMShareListener {
                        // All callbacks are empty, so the result, error or cancellation of a Umeng
                        // share is ignored.
                        override fun onStart(p0: SHARE_MEDIA?) {}

                        override fun onResult(p0: SHARE_MEDIA?) {}

                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {}

                        override fun onCancel(p0: SHARE_MEDIA?) {}
                    })
                    .share()
                return
            }
            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj

            //设置缩略图
            val ratio = bitmap.width / (bitmap.height / 64.0)
            // Keeps the aspect ratio at a height of 64: a 1080x1920 bitmap gives 1080 / (1920 /
            // 64.0) = 36, so the thumbnail is 36x64. If the width rounds to 0, or the height is 0,
            // createScaledBitmap throws and the silent catch ends the share.
            val thumbBmp =
                Bitmap.createScaledBitmap(bitmap, Math.round(ratio).toInt(), 64, true)
            msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true)

            val req = SendMessageToWX.Req()
            req.transaction =
                WxApiUtils.buildTransaction("img")
            req.message = msg
            if (isTimeline) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession
            }
            // If getInstance returns null, the !! throws and the catch drops the request without
            // notice.
            WxApiUtils.getInstance(activity)!!.sendReq(req)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Same request as the SDK branch of shareBitmapToWechat, but with no API-level check.
     */
    fun shareBitmapToWechatByWxApi(activity: Activity, bitmap: Bitmap, isTimeline: Boolean) {
        try {
            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            //设置缩略图
            val ratio = bitmap.width / (bitmap.height / 64.0)
            val thumbBmp =
                Bitmap.createScaledBitmap(bitmap, Math.round(ratio).toInt(), 64, true)
            msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true)

            val req = SendMessageToWX.Req()
            req.transaction =
                WxApiUtils.buildTransaction("img")
            req.message = msg
            if (isTimeline) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession
            }
            WxApiUtils.getInstance(activity)!!.sendReq(req)
        } catch (ignored: Exception) {
        }
    }

}
