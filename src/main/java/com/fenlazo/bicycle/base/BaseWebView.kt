/*
 * WebView from the Tencent smtt SDK that holds a scroll listener and a registry of named
 * JavaScript bridge handlers. registerHandler stores handlers by name, and setDefaultHandler
 * replaces the fallback, which starts as DefaultHandler. DefaultHandler answers every message with
 * a fixed string. Scroll changes are passed on to the listener after the WebView handles them.
 */
package com.fenlazo.bicycle.base

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView
import java.util.HashMap

class BaseWebView : WebView {

    private var onScrollChangeListener: OnScrollChangeListener? = null

    /**
     * Stays DefaultHandler until setDefaultHandler replaces it.
     */
    private var defaultHandler: BridgeHandler = DefaultHandler()

    /**
     * 收集注册的消息
     */
    private val messageHandlers = HashMap<String, BridgeHandler>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)


    fun setOnScrollChangeListener(onScrollChangeListener: OnScrollChangeListener){
        this.onScrollChangeListener = onScrollChangeListener
    }

    fun setDefaultHandler(handler: BridgeHandler) {
        this.defaultHandler = handler
    }

    /**
     * A null handler is ignored, and registering an existing name replaces the earlier handler.
     */
    fun registerHandler(handlerName: String, handler: BridgeHandler?) {
        if (handler != null) {
            messageHandlers[handlerName] = handler
        }
    }

    class DefaultHandler : BridgeHandler {
        override fun handler(data: String, function: CallBackFunction) {
            function.onCallBack("DefaultHandler response data")
        }
    }

    interface BridgeHandler {

        /**
         * 处理html发送过来的消息
         *
         * @param data     消息内容
         * @param function 回调函数
         */
        fun handler(data: String, function: CallBackFunction)
    }

    /**
     * 回调函数
     */
    interface CallBackFunction {

        fun onCallBack(data: String)

    }


    interface OnScrollChangeListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
        fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int)
        fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    /**
     * Calls super first, then forwards the same four offsets to the listener's onScrollChanged if
     * one is set.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangeListener?.onScrollChanged(l, t, oldl, oldt)
    }

}
