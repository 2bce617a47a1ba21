/*
 * Receives WeChat callbacks through the Umeng callback activity: responses of type 25 are
 * rebroadcast on RxBus as a WechatPayEvent carrying the error code, and incoming requests are
 * passed to the parent's handler before being routed. A type 4 request whose extra starts with
 * "lorlavex" opens the splash screen with that extra as its jump target. Otherwise the splash
 * screen opens only if the main activity has not been created yet. Each request path ends in
 * finish().
 */
package lorlavex.yesoulmobile.wxapi

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.umeng.socialize.weixin.view.WXCallbackActivity
import com.fenlazo.bicycle.ui.SpalshActivity
import com.fenlazo.support.event.WechatPayEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.RxBus

/**
 * 微信支付回调
 */
class WXEntryActivity:WXCallbackActivity(){


   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
   }

   /**
    * The parent handles the response first. Only type 25 becomes an event, and a null response is
    * ignored.
    */
   override fun onResp(resp: BaseResp?) {
      super.onResp(resp)
      if (resp != null && resp.type == 25) {
         val errCode = resp.errCode
         RxBus.send(WechatPayEvent(resp.errCode))
      }

   }

   override fun onReq(req: BaseReq?) {
      // Forwarding comes before the routing below, so the parent's handler also sees requests that
      // this method later returns from early.
      if (mWxHandler != null) {
         mWxHandler.wxEventHandler.onReq(req)
      }

      // 4: message shown from WeChat
      if (req != null && req.type == 4 && req is ShowMessageFromWX.Req){
         var messageExt = req.message.messageExt
         if (!TextUtils.isEmpty(messageExt)){
            // A "lorlavex" extra opens the splash screen with it as the jump target and returns
            // early, skipping the main-activity check below.
            if (messageExt.startsWith("lorlavex")){
                SpalshActivity.startActivityForJump(this,messageExt)
                finish()
                return
            }
         }
         // Reached for type 4 requests with an empty extra or one without the prefix. If the main
         // activity already exists, nothing new is started.
         if (!CacheManager.getInstance().isMainActivityCreated){
            val intent = Intent(this, SpalshActivity::class.java)
            startActivity(intent)
         }
      }


      // Runs for every request that skips the early return, including null and non-type-4 ones.
      finish()
   }

}
