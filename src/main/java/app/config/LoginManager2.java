/*
 * Keeps the signed-in user's LoginEntity in one shared instance, cached in memory and also stored
 * encoded in the "user" preferences file. getLoginEntity loads it lazily from preferences,
 * saveLoginEntity writes both copies, and clearLoginEntity drops both. Other methods read the
 * cached entity to answer identity and level checks or to show the avatar frame. imLogin signs
 * into the IM SDK with the entity's account and token and reports failures to the server through
 * uploadLoginFailure. logout posts room-exit events, signs out of both IM layers, empties the
 * online-state and session caches and the stored login, then relaunches the app.
 */
package app.config;

import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.AppUtils;
import com.talvono.common.app.CommonApp;
import com.talvono.common.entity.LoginEntity;
import com.talvono.common.entity.vpt.VptUserLevelEntity;
import com.talvono.library.utils.ImageLoader;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.opensource.svgaplayer.SVGAImageView;

import api.ApiCallback;
import api.ApiRepository;
import app.room.RoomConfig;
import callback.BooleanCallback;
import callback.Callback;
import event.EventBus;
import util.TextCodec;

import java.util.HashMap;

/**
 * 单例模式
 * 登录信息获取保存
 */
public class LoginManager2 {

    public static final String TAG = "j";
    /**
     * Volatile so a value set on one thread is seen by others; null means not loaded yet or logged
     * out.
     */
    private volatile LoginEntity loginEntity;

    public LoginManager2() {
    }

    public static class LoginManagerHolder {
        public static LoginManager2 instance = new LoginManager2();
    }

    public static LoginManager2 getInstance() {
        return LoginManagerHolder.instance;
    }

    /**
     * Same object that getInstance() returns; initialising this field forces the holder class to
     * initialise.
     */
    public static final LoginManager2 instance = getInstance();

    public static LoginManager2 get() {
        return getInstance();
    }

    /**
     * Changes only the in-memory entity and does not call saveLoginEntity, so the stored copy
     * keeps the old url. When no entity is loaded, the listener is never called.
     */
    public void updateHeadPictureFrameUrl(String url,BooleanCallback<LoginEntity> listener) {
        if (loginEntity != null) {
            try {
                loginEntity.setHeadPictureFrameUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFail(e.getMessage());
                return;
            }
            listener.onSuccess(loginEntity);
        }
    }

    public boolean isSimpleLogin() {
        return SPUtils.getInstance("user").getBoolean("KEY_ISLOGIN_SIMPLE_TAG", false);
    }

    public LoginEntity getLoginEntity() {
        // Loads on first use: the stored string is decoded with TextCodec, then parsed as JSON. If
        // that throws, the exception is printed and the field stays null, so the next call reads
        // the preferences again.
        if (loginEntity == null) {
            try {
                String loginEntityJsonStr = TextCodec.decode(SPUtils.getInstance("user").getString("KEY_LOGIN_ENTITY", ""));
                loginEntity = GsonUtils.fromJson(loginEntityJsonStr, LoginEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return loginEntity;
    }

    public void showHeadPictureFrame(SVGAImageView Avatar) {
        // Reads the field directly rather than calling getLoginEntity, so nothing changes until an
        // entity has been loaded or saved.
        if (loginEntity != null){
            try {
                // Hidden first so that a missing frame url leaves the view invisible; it is shown
                // again only when a url exists.
                Avatar.setVisibility(View.INVISIBLE);
                String headPictureFrameUrl = loginEntity.getHeadPictureFrameUrl();
                if (headPictureFrameUrl != null) {
                    Avatar.setVisibility(View.VISIBLE);
                    ImageLoader.loadSvga(Avatar,headPictureFrameUrl,headPictureFrameUrl,loginEntity.getNickname());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * An account counts as the user's own when it equals RoomConfig's user id, RoomConfig's region
     * value, or the entity's yxAccid, checked in that order. With no login entity the answer is
     * false, even if a RoomConfig value matches.
     */
    public boolean isSelfAccid(String accid) {
        LoginEntity loginEntity = getInstance().getLoginEntity();
        String uid = RoomConfig.Companion.getInstance().getUserId();
        String nextUid = RoomConfig.Companion.getInstance().getRegion();
        if (loginEntity != null) {
            if (uid != null && uid.equals(accid)) {
                return true;
            } else if (nextUid != null && nextUid.equals(accid)) {
                return true;
            } else {
                if (loginEntity.getYxAccid().equals(accid)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    public boolean isHighRichLevel() {
        LoginEntity loginEntity = getInstance().getLoginEntity();
        if (loginEntity != null) {
            VptUserLevelEntity nowRichLevel = loginEntity.getNowRichLevel();
            // Level 10 or more counts as high: level 9 gives false and level 10 gives true. A
            // missing level also gives false.
            if (nowRichLevel!=null&&nowRichLevel.getUserLevel()>=10){
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * 去登录
     */
    public void imLogin(LoginEntity loginEntity, Callback<LoginInfo> callback) {
        final LoginInfo loginInfo = new LoginInfo(loginEntity.getYxAccid(), loginEntity.getImToken());
        // On success the callback gets the LoginInfo built here, not the SDK's param.
        NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                AbsNimLog.d(TAG, "IM login success");

                if (callback != null) {
                    callback.onSuccess(loginInfo);
                }
            }

            @Override
            public void onFailed(int code) {
                String errorMsg = StringUtils.format("IM login fail code:%d",code);
                AbsNimLog.e(TAG, errorMsg);
                if (loginEntity != null){
                    String yxAccid = loginEntity.getYxAccid();
                    String msg = "IM登录失败yxAccid：" + yxAccid + "  errorMsg : " + errorMsg;
                    // An error code is reported with type -2, while an exception in onException
                    // below is reported with type -1.
                    uploadLoginFailure(msg, -2);
                }
                if (callback != null) {
                    callback.onFailure(new Exception(errorMsg));
                }
            }

            @Override
            public void onException(Throwable exception) {
                String errorMsg = StringUtils.format("IM login fail exception:%s",exception.getMessage());
                AbsNimLog.e(TAG, errorMsg);
                if (loginEntity != null){
                    String yxAccid = loginEntity.getYxAccid();
                    String msg = "IM登录失败yxAccid：" + yxAccid + "  errorMsg : " + errorMsg;
                    uploadLoginFailure(msg, -1);
                }
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }

        });
    }

    public void logout() {
        // Room and gift events go out first, then the UIKit session and the core SDK session are
        // both closed.
        EventBus.post("KICKED_OUT_OF_ROOM", Boolean.TRUE);
        EventBus.post("KEY_CLEAR_GIFT", Boolean.TRUE);
        LogUtils.i("test logout xxx");
        NimUIKit.logout();
        NIMClient.getService(AuthService.class).logout();
        //登出之后清理在线状态


        OnlineStateCache.clearCache();

        UserSessionCache.clear();

        // Clears the login from memory and preferences and resets the simple-login flag and
        // CommonApp.userInfo before the app restarts.
        clearLoginEntity();
        saveSimpleLoginTag(false);
        CommonApp.userInfo = false;
        AppUtils.relaunchApp();

        // These two keys live in the default preferences file, not the "user" one, and are blanked
        // after relaunchApp is called.
        SPUtils.getInstance().put("SP_KEY_PUSH_TOKEN", "");
        SPUtils.getInstance().put("VPT_SP_APP_TOKEN_INFO", "");

    }

    /**
     * 清楚登录实体类
     */
    public void clearLoginEntity() {
        // Removing the key makes the next getLoginEntity find nothing stored.
        SPUtils.getInstance("user").remove("KEY_LOGIN_ENTITY");
        loginEntity = null;
    }

    /**
     * The in-memory copy is set before the write, so getLoginEntity returns it at once. The JSON
     * goes through TextCodec.encode, which getLoginEntity reverses with decode.
     */
    public void saveLoginEntity(LoginEntity loginEntity) {
        this.loginEntity = loginEntity;
        String jsonString = new Gson().toJson(loginEntity);
        String encodeJson = TextCodec.encode(jsonString);
        SPUtils.getInstance("user").put("KEY_LOGIN_ENTITY", encodeJson);
    }

    public void saveSimpleLoginTag(boolean tag) {
        SPUtils.getInstance("user").put("KEY_ISLOGIN_SIMPLE_TAG", tag);
    }

    /**
     * Null or empty data is dropped without a request. The outcome of the report is ignored, since
     * both callbacks are empty.
     */
    public final void uploadLoginFailure(String data , int type) {
        if (StringUtils.isEmpty(data)) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("data", data);
        hashMap.put("type", type);
        ApiRepository.reportThirdLoginError(hashMap).subscribe(new ApiCallback<Object>() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }
}
