// Stand-in for the NetEase IM SDK (com.netease.nimlib: the served 3.2.0 lacks these calls; the IM server cannot be had here): the login service: the local IM server takes any account once the SDK has started.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;

public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || !NIMClient.isInitialized()) {
            return InvocationFuture.failed(ResponseCode.RES_ENONET);
        }
        NIMClient.setLoggedIn(info.getAccount());
        return InvocationFuture.succeeded(info);
    }

    public void logout() {
        NIMClient.setLoggedIn(null);
    }
}
