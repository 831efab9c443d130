/*
 * Runs a login screen where Google, Facebook or phone sign-in starts only after the agreement
 * checkbox is ticked. Google sign-in launches the sign-in intent with request code 1006, and
 * onActivityResult turns the returned account into a requestLogin call of type "1". Facebook
 * sign-in uses callbackManager, which initFacebookLogin registers before startFacebookLogin uses
 * it. A success fetches name and picture through a Graph request, then calls requestLogin with
 * type "5". requestLogin builds one parameter map, adds SIM details, posts it through
 * LoginRepository.vptLoginByCode and stores the returned IM id and token. SDK cancels and errors
 * go to reportLoginError, and holding the agreement row for 10 seconds opens ParameterDialog.
 */
package com.talvono.login.page.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvono.voice.hibo.R;
import app.resources.StringResources;

import app.config.LoginManager2;
import config.PermissionManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvono.common.entity.LoginEntity;
import com.talvono.login.databinding.ActivityHiLoginBinding;
import com.talvono.login.page.dialog.ParameterDialog;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import api.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.billing.ClickListenerWrapper;
import app.billing.ProxyQuery;

import org.json.JSONObject;

import callback.Callback;

import app.room.RoomConfig;

import org.json.JSONObject;

import util.NetworkChecker;

import login.api.LoginRepository;

import web.WebPageUtils;

/**
 * Implements View.OnClickListener only for the terms and privacy links; the three login rows use
 * ClickListenerWrapper lambdas instead.
 */
public class HiLoginActivity extends LoginUI<ActivityHiLoginBinding> implements View.OnClickListener {

    public static final String TAG = HiLoginActivity.class.getSimpleName();

    /**
     * Created in initFacebookLogin and passed to both registerCallback and logIn, so the same
     * instance links a login attempt to the registered callback; it stays null if
     * initFacebookLogin throws before creating it.
     */
    public CallbackManager callbackManager;

    /**
     * Started in initFacebookLogin and stopped in onDestroy; the null check there covers a failed
     * initialization.
     */
    public ProfileTracker profileTracker;

    /**
     * Set by longPressRunnable when the 10-second hold completes and cleared on the next finger
     * lift or cancel.
     */
    public boolean longPressFired = false;

    @SuppressLint("HandlerLeak")
    public Handler dialogHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1) {
                try {
                    ParameterDialog dialog = new ParameterDialog();
                    dialog.show(getSupportFragmentManager(),"");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Posted with a 10000 ms delay from onAgreementTouch; it runs only if no ACTION_UP or
     * ACTION_CANCEL removed it first, so a hold of at least 10 s is needed.
     */
    public Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            longPressFired = true;
            dialogHandler.sendEmptyMessage(1);
        }
    };

    /**
     * Type codes sent with reportLoginError: 100 tags Google failures from onActivityResult, 101
     * tags Facebook cancel and error callbacks.
     */
    public int googleErrorType = 100;
    public int facebookErrorType = 101;

    /**
     * The intent carries no FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, HiLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_login;
    }

    @Override
    public void initView() {
        // Logs out any earlier Facebook session before registering the callback, so each build of
        // the view starts without a cached Facebook token. Either step may fail without stopping
        // the listener wiring below.
        try {
            facebookLogout();
            initFacebookLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.loginTvAgreement.setOnClickListener(this);
        binding.loginTvPrivacy.setOnClickListener(this);



        LoginManager2.getInstance().saveSimpleLoginTag(false);

        // Each of the three handlers first checks isAgreementChecked, so a tap with the box
        // unticked only shows the agree tip.
        binding.llGoogleLogin.setOnClickListener(new ClickListenerWrapper(view -> {
                onGoogleLoginClick(view);
        }));

        binding.llFacebookLogin.setOnClickListener(new ClickListenerWrapper(view -> {
                onFacebookLoginClick(view);
        }));

        binding.llPhoneLogin.setOnClickListener(new ClickListenerWrapper(view -> {
                onPhoneLoginClick(view);
        }));

        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(getApplication());

        // 获取无token模式相关配置
        ProxyQuery.ProxyQueryHolder.getInstance().queryNoTokenSwitch();
    }

    /**
     * Returns false and shows the agree tip when the checkbox is unticked, which makes every login
     * entry point do nothing until the user agrees.
     */
    public final boolean isAgreementChecked() {
        if (!binding.cbAgreement.isChecked()) {
            showToast(StringResources.agree_tips);
            return false;
        }
        return true;
    }

    /**
     * Loading is shown before the Google intent starts; it is hidden on ApiException in
     * onActivityResult or by the login request callbacks.
     */
    private void onGoogleLoginClick(View view) {
        if (isAgreementChecked()) {
            LogUtils.i("loginGoogle 执行");
            showLoading();
            startGoogleSignIn();
        }
    }

    /**
     * The installed-package check runs before startFacebookLogin; when it fails only a toast
     * appears and no error is reported.
     */
    private void onFacebookLoginClick(View view) {
        if (isAgreementChecked()) {
            if(isFacebookInstalled(this)) {
                startFacebookLogin();
            }else{
                showToast("Your phone does not have Facebook installed.");
            }
        }
    }

    /**
     * Opens HiLoginPhoneActivity without finishing this screen, so it stays on the back stack.
     */
    private void onPhoneLoginClick(View view) {
        if (isAgreementChecked()) {
            HiLoginPhoneActivity.launch(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PermissionManager.getInstance().requestPermissions(this, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {}

            @Override
            public void onFailure(@NonNull Throwable e) {
                if(!SPUtils.getInstance().getBoolean("KEY_PERMISSION_PROMPT", false)) {
                    showToast(StringUtils.getString(StringResources.No_permission));
                    SPUtils.getInstance().put("KEY_PERMISSION_PROMPT", true);
                }
            }
        });

        binding.llAgreement.setOnTouchListener((v, event) -> onAgreementTouch(v, event));
    }

    /**
     * Returns true for every action, including ACTION_MOVE, so the row's own touch handling never
     * runs. Example: press at 0 s and release at 4 s removes the runnable and nothing shows; hold
     * until 10 s and the runnable sets longPressFired and sends message 1.
     */
    private boolean onAgreementTouch(View v, MotionEvent event){
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 手指按下，延迟 10 秒触发长按
            dialogHandler.postDelayed(longPressRunnable, 10000);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // 手指抬起或取消按压，移除延迟任务
            dialogHandler.removeCallbacks(longPressRunnable);
            if (longPressFired) {
                // 如果长按已触发，重置标记
                longPressFired = false;
            }
        }
        // 返回 true 表示我们自行处理触摸事件
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, including the return from the Google sign-in intent or the phone
        // login screen.
        RoomConfig.Companion.getInstance().setPrivate(false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The tracker exists only if initFacebookLogin got far enough to create it.
        if (profileTracker != null) {
            profileTracker.stopTracking();
        }
        // Cleared whenever this screen is destroyed, whether or not a login succeeded.
        SPUtils.getInstance().put("KEY_TOKEN_EXPIRED_1005_LOGOUT", false);
    }

    /**
     * Must run before startFacebookLogin, which hands callbackManager to logIn; initView calls it
     * once per view build.
     */
    public void initFacebookLogin(){
        try {
            callbackManager = CallbackManager.Factory.create();
            // 注册 Facebook 登录结果回调
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    LogUtils.e(TAG,"Meta login success");
                    LogUtils.i(TAG, "Meta login account info userId:" + loginResult.getAccessToken().getUserId());
                    LogUtils.i(TAG, "Meta login account info token received");
                    LogUtils.i(TAG, "Meta login account info applicationId:" + loginResult.getAccessToken().getApplicationId());
                    AccessToken accessToken = loginResult.getAccessToken();
                    fetchFacebookUserInfo(accessToken);
                }
                @Override
                public void onCancel() {
                    // A cancel is reported as an error with a fixed message and type 101.
                    hideLoading();
                    LogUtils.e(TAG,"Meta login onCancel");
                    reportLoginError("Meta login onCancel", facebookErrorType);
                }
                @Override
                public void onError(@NonNull FacebookException error) {
                    LogUtils.e(TAG,"Meta login onError：" + error.getMessage());
                    hideLoading();
                    reportLoginError(error.getMessage(), facebookErrorType);
                }
            });

            // 监听用户资料变化
            profileTracker = new ProfileTracker() {
                @Override
                public void onCurrentProfileChanged(@Nullable Profile oldProfile, @Nullable Profile currentProfile) {}
            };
            profileTracker.startTracking();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * NameNotFoundException means the package is absent; any other exception reaches the caller.
     * On Android 11 and later the answer also depends on the manifest declaring visibility of that
     * package.
     */
    public  boolean isFacebookInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 发起 Google 登录 */
    public final void startGoogleSignIn() {
        // Adds an ID token and the email to default sign-in; onActivityResult reads the token back
        // as the login token and the email as the username.
        GoogleSignInClient client = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(
                        GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .requestEmail().build());
        // The returned account is discarded, so a cached account does not skip the sign-in intent.
        GoogleSignIn.getLastSignedInAccount(this);
        // Request code 1006 must match the check in onActivityResult.
        startActivityForResult(client.getSignInIntent(), 1006);
    }

    public final void startFacebookLogin(){
        try {
            // Logs out only when the current token is inactive, so an active session goes straight
            // into logIn. Only public_profile is requested, and the later Graph request asks for
            // name and picture only.
            boolean active = AccessToken.isCurrentAccessTokenActive();
            LogUtils.i(TAG, "Meta login current AccessToken active :" + active);
            if(!active) {
                facebookLogout();
            }
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("public_profile");
            LoginManager.getInstance().logIn(this, callbackManager, permissions);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void facebookLogout() {
        LogUtils.i(TAG,"Meta call logout");
        // Clears the SDK's current access token and profile; called from initView and from
        // startFacebookLogin.
        LoginManager.getInstance().logOut();
    }

    /**
     * Every path ends in requestLogin with type "5", the user id as both username and fbId, and
     * the token string; only name and avatar depend on the response. Example: {name:"A",
     * picture:{data:{url:"u"}}} gives name "A" and avatar "u"; no picture gives avatar ""; a null
     * object gives both empty.
     */
    public final void fetchFacebookUserInfo(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(@Nullable JSONObject object, @Nullable GraphResponse response) {
                        try {
                            if (object != null) {
                                String name = object.optString("name");

                                JSONObject pictureObject = object.optJSONObject("picture");
                                String avatarUrl = "";
                                if (pictureObject != null) {
                                    JSONObject dataObject = pictureObject.optJSONObject("data");
                                    if (dataObject != null) {
                                        avatarUrl = dataObject.optString("url");
                                    }
                                }
                                if(TextUtils.isEmpty(avatarUrl)){
                                    avatarUrl = "";
                                }

                                requestLogin(accessToken.getUserId(),
                                        "5",
                                        accessToken.getToken(),
                                        "",
                                        false,
                                        null,
                                        true,
                                        accessToken.getUserId(),
                                        avatarUrl,
                                        name);
                            } else {
                                requestLogin(accessToken.getUserId(),
                                        "5",
                                        accessToken.getToken(),
                                        "",
                                        false,
                                        null,
                                        true,
                                        accessToken.getUserId(),
                                        "",
                                        "");
                            }
                        }catch (Exception e){
                            // A parsing exception still falls back to login with empty name and
                            // avatar, so a bad Graph response does not stop the attempt.
                            e.printStackTrace();
                            requestLogin(accessToken.getUserId(),
                                    "5",
                                    accessToken.getToken(),
                                    "",
                                    false,
                                    null,
                                    true,
                                    accessToken.getUserId(),
                                    "",
                                    "");
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Limits the response to name and picture, the only keys the callback reads.
        parameters.putString("fields", "name,picture");
        request.setParameters(parameters);
        // Returns at once; login continues only from the callback.
        request.executeAsync();
    }

    /**
     * Builds one request for both providers. For Google, username is the email, expandJson is a
     * JSON string holding userId and token, and thirdUserInfo carries googleId, name, email and
     * avatar. For Facebook, expandJson is the raw token and thirdUserInfo carries username, fbId,
     * type and avatar.
     */
    public final void requestLogin(String username, String loginAccountType, String token, String userId, boolean isGoogle, GoogleSignInAccount googleData, boolean isFacebook, String fbId, String userIcon, String fbName){
        // The flag is set before the request and onComplete sets it back to false.
        SPUtils.getInstance().put("NO_CHECK_APP_TOKEN_MODE", true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginAccountType", loginAccountType);
        // Callers here pass only "1" or "5"; any other value sends only the common fields added
        // below.
        if(loginAccountType.equals("5")) {
            map.put("expandJson", token);
            Map m = new HashMap<>();
            m.put("username", fbName);
            m.put("fbId", fbId);
            m.put("type", "facebook");
            m.put("avatar", userIcon);
            map.put("thirdUserInfo", m);
        }else if (loginAccountType.equals("1")){
            HashMap<String, Object> thirdMap = new HashMap<>();
            thirdMap.put("userId", userId);
            thirdMap.put("token", token);
            JSONObject thirdJson = new JSONObject(thirdMap);

            map.put("expandJson", thirdJson.toString());

            if(isGoogle && googleData != null){
                Map m = new HashMap<>();
                m.put("googleId", googleData.getId());
                m.put("username", googleData.getDisplayName());
                m.put("email", googleData.getEmail());
                m.put("avatar", userIcon);
                m.put("phone", "");
                m.put("type", "google");
                map.put("thirdUserInfo", m);
            }

            // When both isGoogle and isFacebook hold, this later put replaces the Google
            // thirdUserInfo.
            if(isFacebook && fbId != null) {
                Map m = new HashMap<>();
                m.put("fbId", fbId);
                m.put("googleId", "");
                m.put("username", fbName);
                m.put("email", "");
                m.put("avatar", "");
                m.put("phone", "");
                m.put("type", "facebook");
                map.put("thirdUserInfo", m);
            }
        }
        // username and avatar are also sent at top level for every type, next to thirdUserInfo.
        map.put("username", username);
        map.put("avatar", userIcon);

        // isSim is always sent; country and operator are added only when a SIM is present.
        map.put("isSim", NetworkChecker.hasSim(this));
        if(NetworkChecker.hasSim(this)) {
            map.put("simCountryIso", NetworkChecker.getSimCountryIso(this));
            map.put("simOperatorName", NetworkChecker.getSimOperatorName(this));
        }

        // compose(bindToLifecycle()) ties the request to this screen's lifecycle.
        LoginRepository.vptLoginByCode(map).compose(bindToLifecycle()).subscribe(new ApiCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity data) {
                hideLoading();
                HiLoginActivity.this.handleLoginResult(data, HiLoginActivity.this, false);
                // The IM account id and token are saved only after handleLoginResult has been
                // called with the entity.
                SPUtils.getInstance().put("VPT_SP_APP_YXACCID_INFO", data.getYxAccid());
                SPUtils.getInstance().put("VPT_SP_APP_YX_TOKEN_WY_INFO", data.getImToken());
            }

            @Override
            public void onFail(String code, String msg) {
                // Only hides loading; nothing is shown to the user from this callback.
                hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoading();
                SPUtils.getInstance().put("NO_CHECK_APP_TOKEN_MODE", false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1006 from startGoogleSignIn is handled. getResult throws ApiException for a
        // cancelled or failed sign-in, which hides loading and reports with type 100.
        if (requestCode == 1006) {
            // Google 登录返回结果
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                LogUtils.e(TAG,"google signInResult:success name:" + account.getDisplayName());
                LogUtils.e(TAG,"google signInResult:success id:" + account.getId());
                LogUtils.e(TAG,"google signInResult:success email:" + account.getEmail());
                LogUtils.e(TAG,"google signInResult:success token received");

                // A missing photo URL yields an empty avatar rather than null.
                Uri photoUri = account.getPhotoUrl();
                String userIcon = "";
                if(photoUri != null){
                    userIcon = photoUri.toString();
                }
                if(TextUtils.isEmpty(userIcon)){
                    userIcon = "";
                }

                // Passes the email as username, the ID token as token and the account id as
                // userId, with isGoogle true so thirdUserInfo is built from the account.
                requestLogin(account.getEmail(),
                        "1",
                        account.getIdToken(),
                        account.getId(),
                        true,
                        account,
                        false,
                        null,
                        userIcon,
                        "");
            } catch (ApiException e) {
                hideLoading();
                reportLoginError(e.getMessage(), googleErrorType);
            }
        }
    }

    public final void reportLoginError(String errorInfo, int type){
        // Nothing is sent when StringUtils.isEmpty accepts the message. A failed report only hides
        // loading and is not retried.
        if(!StringUtils.isEmpty(errorInfo)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("data", errorInfo);
            // type is 100 or 101 from the fields above; errorInfo is sent unchanged under the data
            // key.
            map.put("type", type);
            LoginRepository.thirdLoginError(map).compose(bindToLifecycle()).subscribe(new ApiCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    LogUtils.i("三方登录错误信息提交 type"  + type +  "   信息:" + errorInfo);
                }

                @Override
                public void onFail(String code, String msg) {
                    hideLoading();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Handles only the terms and privacy links; any other view using this listener is ignored.
        int id = view.getId();
        if (id == R.id.loginTvAgreement) {
            WebPageUtils.openTerms(HiLoginActivity.this);
        } else if (id == R.id.loginTvPrivacy) {
            WebPageUtils.openPrivacy(HiLoginActivity.this);
        }
    }

}
