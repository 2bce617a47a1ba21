/*
 * An ARouter interceptor that lets navigation through unchanged unless the route's extra flag is
 * 1. For those routes, a logged-in user continues to the target. Otherwise it opens /user/login,
 * passing the original extras and the target path, and then interrupts the original navigation. It
 * launches the login route with the context stored by init.
 */
package com.fenlazo.bicycle.ARouter

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlazo.support.manager.UserDataManager

/**
 * Registered with ARouter under the name login, with priority setting its place among other
 * interceptors.
 */
@Interceptor(priority = 1, name = "login")
class LoginInterceptor : IInterceptor {

    private var mContext: Context? = null

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // When either argument is null, it returns without calling onContinue or onInterrupt.
        postcard ?: return
        callback ?: return

       // extra is the route's int flag, so only routes marked 1 require login and any other value
       // passes straight through.
       if(postcard.extra == 1){
           //跳转路由进行登录拦截
            if(UserDataManager.manager.isLogin()){
                callback.onContinue(postcard)
            }else {
                // The original Bundle and path are forwarded so the login screen can reach the
                // same target with the same arguments afterwards.
                val extra = postcard.extras
                val path = postcard.path
                ARouter
                    .getInstance()
                    .build("/user/login")
                    .with(extra)//extra为intent中的额外数据也就是intent.putExtra()里面的内容
                    .withString("targetPath", path)
                    .navigation(mContext)
                // The original navigation is interrupted after login is launched, so the protected
                // screen is not opened on top of it.
                callback.onInterrupt(RuntimeException("Login required"))
            }
        }else{
           callback.onContinue(postcard)
       }
    }

    /**
     * Until this runs, mContext is null and the login redirect navigates with a null context.
     */
    override fun init(context: Context?) {
        mContext = context
    }

}
