// Stand-in for the NetEase UI kit: display names from the user profiles.
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class UserInfoHelper {
    /**
     * Ignores friend aliases, which the UI kit prefers over the profile name.
     */
    public static String getUserDisplayName(String account) {
        NimUserInfo info = NimUserInfoCache.getInstance().getUserInfo(account);
        return info == null || TextUtils.isEmpty(info.getName()) ? account : info.getName();
    }

    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        return sessionType == SessionTypeEnum.P2P ? getUserDisplayName(id) : id;
    }
}
