// Stand-in for the NetEase IM SDK (com.netease.nimlib: the served 3.2.0 lacks these calls; the IM server cannot be had here): the profile service: the names set while logged in, kept by account.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserService {
    private final Map<String, String> names = new HashMap<>();

    public NimUserInfo getUserInfo(String account) {
        String name = names.get(account);
        return name == null ? null : new NimUserInfo(account, name);
    }

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String account = NIMClient.getAccount();
        if (account == null) {
            return InvocationFuture.failed(ResponseCode.RES_ENONET);
        }
        Object name = fields.get(UserInfoFieldEnum.Name);
        if (name != null) {
            names.put(account, name.toString());
        }
        return InvocationFuture.succeeded(null);
    }
}
