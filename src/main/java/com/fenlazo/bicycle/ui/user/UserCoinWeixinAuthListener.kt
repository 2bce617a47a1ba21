/*
 * Listens to the WeChat authorization removal started by the bind_wx task. Both completion and
 * error continue to getWeixinOpenId, while start and cancel do nothing.
 */
package com.fenlazo.bicycle.ui.user

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

class UserCoinWeixinAuthListener(private val owner: UserCoinActivity) : UMAuthListener {
    override fun onStart(share_media: SHARE_MEDIA?) {}
    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        owner.getWeixinOpenId()
    }
    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        owner.getWeixinOpenId()
    }
    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {}
}
