/*
 * Holds one process-wide IWXAPI, created and registered with WeChatConstant.APP_ID on the first
 * getInstance call, and wraps it with install and version checks and request sending. Each sendReq
 * stores the given request id in wxpayRequestId before dispatching, so the field holds the id of
 * the most recent send, or 0 when none was given. buildTransaction makes a transaction string by
 * appending the current time in milliseconds to an optional prefix.
 */
package lorlavex.yesoulmobile.wxapi

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenlazo.bicycle.constants.WeChatConstant

class WxApiUtils {
    /**
     * This is the context from the first getInstance call. Contexts passed on later calls are
     * ignored.
     */
    val context: Context
    val wxApi: IWXAPI

    /**
     * 通过微信API时候，记录请求的id
     */
    var wxpayRequestId: Long = 0

    /**
     * 查询支付接口是否支持
     */
    fun isPaySupported(): Boolean = wxApi.wxAppSupportAPI >= 570425345

    /**
     * 获取微信是否安装
     */
    fun isWXAppInstalled(): Boolean = wxApi.isWXAppInstalled

    /**
     * Overwrites any earlier stored id with 0.
     */
    fun sendReq(req: BaseReq): Boolean {
        return sendReq(req, 0)
    }

    fun sendReq(req: BaseReq, wxpayRequestId: Long): Boolean {
        // The id is stored before sending, so it is updated even when wxApi.sendReq returns false.
        this.wxpayRequestId = wxpayRequestId
        return wxApi.sendReq(req)
    }

    companion object {
        @Volatile
        private var instance: WxApiUtils? = null

        /**
         * 单例模式的微信支付请求类
         * 使用方法
         * WxApiUtils.getInstance(context).sendReq(req);
         */
        fun getInstance(context: Context): WxApiUtils {
            // The outer check avoids locking once the instance exists. The inner check stops two
            // threads that both saw null from creating two instances. @Volatile publishes the
            // write to other threads.
            if (instance == null) {
                synchronized(WxApiUtils::class) {
                    if (instance == null) {
                        instance = WxApiUtils(context)
                    }
                }
            }
            // Non-null here, because the block above assigns the instance whenever it was null.
            return instance!!
        }

        fun buildTransaction(type: String?): String {
            val currentTimeMillis = System.currentTimeMillis()
            // For example, prefix "pay" at 1234 ms gives "pay1234", and null gives "1234". Two
            // calls with the same prefix in the same millisecond return equal strings.
            return if (type == null) currentTimeMillis
                .toString() else type + currentTimeMillis
        }
    }

    private constructor(context: Context) {
        this.context = context
        // The false argument turns off the SDK's signature check. registerApp must follow so the
        // app id is registered with WeChat.
        wxApi = WXAPIFactory.createWXAPI(context, WeChatConstant.APP_ID, false)
        wxApi.registerApp(WeChatConstant.APP_ID)
    }
}
