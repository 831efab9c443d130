/*
 * Runs consumable in-app purchases through the Huawei IAP client. startPurchase asks for a
 * purchase intent and opens its payment screen under REQ_CODE_BUY, and the host Activity must
 * forward that result to onActivityResult. A successful result goes to verifyAndCachePurchase.
 * That method records the order in a per-user JSON list kept in SPUtils, then posts the purchase
 * to the server. Only after the server call succeeds does it consume the purchase through
 * consumePurchase, whose success posts MSG_RECHARGE_SUCCESS. replenishIfReady and replenishOrders
 * send owned consumables in purchase state 0 back through the same verify path, and every step
 * reports through asynchronous task or Rx callbacks rather than return values.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.talvono.common.entity.HuaweiPurchaseData;
import com.talvono.common.entity.LoginEntity;
import com.talvono.common.entity.vpt.VptHwPayCacheEntity;
import com.talvono.library.http.HttpResult;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

import api.ApiRepository;
import app.config.LoginManager2;
import event.EventBus;
import io.reactivex.functions.Consumer;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import log.Logger;
import util.ToastHelper2;

/**
 * 华为内购实现层
 * 对外接口：
 *   startPurchase(activity, productId)  — 创建内购订单
 *   onActivityResult(...)               — 支付结果回调（需在 Activity 中转发）
 */
public class HuaweiPay {

    private static final String TAG = "华为支付工具类";

    /**
     * Shared instance, created on first use by getInstance; it is public, so direct writes skip
     * the lazy creation.
     */
    public static HuaweiPay instance;

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized HuaweiPay getInstance() {
        if (null == instance) {
            instance = new HuaweiPay();
        }
        return instance;
    }

    /**
     * 用于请求订单信息的请求码，用户可以自定义，应用内唯一即可
     */
    public static final int REQ_CODE_BUY = 6666;


    /*
     * 拉起华为内购支付页面，并等待结果返回
     *
     * @param activity  必需传入，只允许传入Activity
     */
    public void startPurchase(final Activity activity, String productId) {
        Log.i(TAG, "调用 createPurchaseIntent");
        // 创建一个购买商品的请求对象
        PurchaseIntentReq req = buildPurchaseIntentRequest(0, productId);
        // Price type is always 0 here, which the comment in buildPurchaseIntentRequest lists as
        // consumable. The outcome arrives later on the success or failure listener, never as a
        // return value.
        Iap.getIapClient(activity).createPurchaseIntent(req).addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // 获取申请订单的结果
                Log.i(TAG, "createPurchaseIntent, onSuccess");
                if (result == null) {
                    Log.e(TAG, "result is null");
                    return;
                }
                Status status = result.getStatus();
                if (status == null) {
                    Log.e(TAG, "status is null");
                    return;
                }
                // Only a status with a resolution can open the payment screen. Its result returns
                // to the Activity with REQ_CODE_BUY, and the Activity must pass it to
                // onActivityResult. Without a resolution nothing is shown and only a log line is
                // written.
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(activity, REQ_CODE_BUY);
                    } catch (IntentSender.SendIntentException exp) {
                        Log.e(TAG, exp.getMessage());
                    }
                } else {
                    Log.e(TAG, "intent is null");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Any failure shows the same toast; the IAP status code is only logged.
                Log.e(TAG, e.getMessage());
                ToastHelper2.show("Payment failed");
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    Log.e(TAG, "createPurchaseIntent, returnCode: " + returnCode);
                }
            }
        });
    }


    /**
     * Calls with any other request code are ignored, so a shared Activity handler can forward
     * every result here. resultCode is not read; the outcome comes only from the return code
     * parsed out of the intent.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQ_CODE_BUY) {
            // A missing intent shows a failure toast and posts no IS_HUAWEI_PAYMENT_SUCCESS event.
            if (intent == null) {
                ToastHelper2.show("HW Recharge failed");
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(intent);
            Logger.log("华为支付 getReturnCode", purchaseResultInfo.getReturnCode());
            switch (purchaseResultInfo.getReturnCode()) {
                // The toast for this code reports a user cancellation, and listeners get false.
                case 60000: {
                    ToastHelper2.show("User cancelled payment.");
                    EventBus.post("IS_HUAWEI_PAYMENT_SUCCESS", false);
                    break;
                }
                // The toast reports that the item is already owned. replenishOrders then sends the
                // user's owned consumables through verification, so they can be consumed and
                // bought again.
                case 60051: {
                    ToastHelper2.show("You already own this item, please try again later.");
                    Logger.log("订单缓存华为 您已拥有该商品 getInAppPurchaseData :" + purchaseResultInfo.getInAppPurchaseData());
                    Logger.log("订单缓存华为 您已拥有该商品 getSignatureAlgorithm :" + purchaseResultInfo.getSignatureAlgorithm());
                    Logger.log("订单缓存华为 您已拥有该商品 getErrMsg :" + purchaseResultInfo.getErrMsg());
                    replenishOrders(activity);
                    break;
                }
                // true is posted right after verification starts. The server call and the
                // consumption finish later and asynchronously, so listeners can see success before
                // either of them.
                case 0: {
                    Log.i(TAG, "STATE_SUCCESS getInAppPurchaseData:" + purchaseResultInfo.getInAppPurchaseData());
                    Log.i(TAG, "STATE_SUCCESS getInAppDataSignature:" + purchaseResultInfo.getInAppDataSignature());
                    Log.i(TAG, "STATE_SUCCESS getSignatureAlgorithm:" + purchaseResultInfo.getSignatureAlgorithm());
                    Log.i(TAG, "STATE_SUCCESS getReturnCode:" + purchaseResultInfo.getReturnCode());
                    Log.i(TAG, "STATE_SUCCESS getErrMsg:" + purchaseResultInfo.getErrMsg());
                    verifyAndCachePurchase(activity, purchaseResultInfo.getInAppPurchaseData(), purchaseResultInfo.getInAppDataSignature());
                    EventBus.post("IS_HUAWEI_PAYMENT_SUCCESS", true);
                    break;
                }
                // Any other return code only shows a toast; no success or failure event is posted.
                default: {
                    ToastHelper2.show("Payment failed, unknown error");
                }
            }
        }
    }

    /**
     * Reports whether the package com.huawei.hwid exists. getPackageInfo either returns or throws
     * NameNotFoundException, and the exception is mapped to false.
     */
    public boolean isHuaweiIdInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.huawei.hwid", 4);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    /**
     * 验证订阅发放会员的接口
     * @param activity
     */
    @SuppressLint("CheckResult")
    public final void verifyAndCachePurchase(Activity activity, String content, String sign) {

        // Filled only when content is non-empty and parses, so empty or unparsable content returns
        // without caching or calling the server.
        HashMap<String, Object> paramsHuaWei = new HashMap<String, Object>();
        if (!StringUtil.isEmpty(content)) {
            HuaweiPurchaseData purchaseData = GsonUtils.fromJson(content, HuaweiPurchaseData.class);
            if (null != purchaseData) {
                paramsHuaWei.put("content", content);
                paramsHuaWei.put("orderId", purchaseData.getOrderId());
                paramsHuaWei.put("productId", purchaseData.getProductId());
                paramsHuaWei.put("sign", sign);

                final LoginEntity loginEntity = LoginManager2.getInstance().getLoginEntity();
                    try {
                        //- 订单缓存-华为 预存网络数据
                        Logger.log("订单缓存华为 预存数据准备开始");
                        // The cache key is the user id followed by KEY_HUAWEI_PAY_PURCHASE_CACHE;
                        // for example, id 42 gives 42KEY_HUAWEI_PAY_PURCHASE_CACHE. With no login
                        // entity or an id of 0, caching is skipped, but the server call below
                        // still runs.
                        if (null != loginEntity && 0 != loginEntity.getId()) {
                            Logger.log("订单缓存华为 loginEntity getId 不为空");
                            VptHwPayCacheEntity entity = new VptHwPayCacheEntity();
                            entity.content = content;
                            entity.orderId = purchaseData.getOrderId();
                            entity.productId = purchaseData.getProductId();
                            entity.sign = sign;
                            String cacheListStr = SPUtils.getInstance().getString(loginEntity.getId() + "KEY_HUAWEI_PAY_PURCHASE_CACHE", "");
                            Logger.log("订单缓存华为 预存获取 cacheListStr  " + cacheListStr);
                            // No stored list yet, so a new one-element list is written.
                            if (StringUtil.isEmpty(cacheListStr)) {
                                Logger.log("订单缓存华为 notifyServerDeal 11  原先缓存列表 cacheListStr 为空");
                                ArrayList<VptHwPayCacheEntity> cacheList = new ArrayList<VptHwPayCacheEntity>();
                                cacheList.add(entity);
                                String json = GsonUtils.toJson(cacheList);
                                SPUtils.getInstance().put(loginEntity.getId() + "KEY_HUAWEI_PAY_PURCHASE_CACHE", json);
                                Logger.log("订单缓存华为 notifyServerDeal 11 存入数据之后：" + json);
                            } else {
                                Logger.log("订单缓存华为 notifyServerDeal 11-2 原来列表有数据：");
                                // An existing list is parsed back with a TypeToken, because Gson
                                // needs the generic element type.
                                ArrayList<VptHwPayCacheEntity> cacheList =
                                        GsonUtils.fromJson(cacheListStr,
                                                new TypeToken<ArrayList<VptHwPayCacheEntity>>() {
                                                }.getType());
                                //如果发现id相同的不存
                                if (null != cacheList && cacheList.size() > 0) {
                                    boolean isAdd = true;
                                    // Orders are matched by orderId, so the same purchase reported
                                    // twice, for example by replenishOrders, is stored only once.
                                    for (VptHwPayCacheEntity temp : cacheList) {
                                        if (temp.orderId.equals(purchaseData.getOrderId())) {
                                            isAdd = false;
                                            Logger.log("订单缓存华为 notifyServerDeal 11-3 id相同，不能添加");
                                            break;
                                        }
                                    }
                                    if (isAdd) {
                                        Logger.log("订单缓存华为 notifyServerDeal 11-3 id不同，可以添加");
                                        cacheList.add(entity);
                                        String json = GsonUtils.toJson(cacheList);
                                        SPUtils.getInstance().put(loginEntity.getId() + "KEY_HUAWEI_PAY_PURCHASE_CACHE", json);
                                        Logger.log("订单缓存华为 notifyServerDeal 11-4 id不同，存入数据：" + json);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.log("订单缓存华为 预存数据出错："+e.toString());
                    }

                // The request runs on the io scheduler and reports on the main thread. The
                // purchase is consumed only after this call succeeds, so a failed call leaves it
                // owned, and a later replenishOrders run can submit it again. This method never
                // removes the entry from the cache.
                api.ApiRepository.payHuawei(paramsHuaWei)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<HttpResult<Object>>() {
                            @Override
                            public void accept(HttpResult<Object> objectHttpResult) throws Exception {
                                Logger.log("verifyChargeOrderV2BySelf utut onSuccess");
                                //消耗内购商品
                                consumePurchase(activity, content);
                                Logger.log("订单缓存华为 verifyChargeOrderV2BySelf utut onSuccess:"+ purchaseData.getOrderId());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A server failure is only logged; the purchase stays unconsumed.
                                Logger.log("verifyChargeOrderV2BySelf utut onFail:" + throwable.getMessage());
                                Logger.log("订单缓存华为 verifyChargeOrderV2BySelf utut onFail:"+ purchaseData.getOrderId());
                            }
                        });
            }
        }
    }


    // 消耗内购商品
    public final void consumePurchase(Context context, String inAppPurchaseData) {

        Log.i(TAG, "调用 consumeOwnedPurchase");
        // The purchase token is parsed out of the purchase JSON. On a JSON error
        // extractPurchaseToken returns null, and that null goes into the request.
        ConsumeOwnedPurchaseReq req = buildConsumeRequest(inAppPurchaseData);
        // Success goes to onConsumeSuccess; failures are only logged with their IAP status code.
        Iap.getIapClient(context).consumeOwnedPurchase(req).addOnSuccessListener(HuaweiPay::onConsumeSuccess)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, e.getMessage());
                        if (e instanceof IapApiException) {
                            IapApiException iapApiException = (IapApiException) e;
                            Status status = iapApiException.getStatus();
                            int returnCode = iapApiException.getStatusCode();
                            Log.e(TAG, "consumeOwnedPurchase 失败，returnCode: " + returnCode);
                        }
                    }
                });
    }

    /**
     * Posts MSG_RECHARGE_SUCCESS without reading the consume result.
     */
    public static void onConsumeSuccess(ConsumeOwnedPurchaseResult result) {
        Log.i(TAG, "consumeOwnedPurchase 消耗成功");
        EventBus.post("MSG_RECHARGE_SUCCESS", Boolean.TRUE);
    }

    /**
     * The int parameter productName is written as the price type, and startPurchase passes 0. The
     * developer payload is a fixed string.
     */
    public final PurchaseIntentReq buildPurchaseIntentRequest(int productName, String productId1) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId1);
        // 消耗性 0，非消耗性 1，订阅性 2
        req.setPriceType(productName);
        req.setDeveloperPayload("test");
        return req;
    }

    /**
     * Needs the full purchase JSON, not just the token, because the token is extracted here.
     */
    public final ConsumeOwnedPurchaseReq buildConsumeRequest(String inAppPurchaseData) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(extractPurchaseToken(inAppPurchaseData));
        req.setDeveloperChallenge("test");
        return req;
    }

    /**
     * Returns null when the JSON cannot be parsed; the error is only logged.
     */
    public final String extractPurchaseToken(String inAppPurchaseData) {

        String purchaseToken = null;
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            // 获取 purchaseToken
            purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        return purchaseToken;
    }


    /**
     * Runs in order: the com.huawei.hwid check, then isEnvReady, then replenishOrders. Without
     * that package, or when the environment check fails, no owned purchases are queried.
     */
    public void replenishIfReady(Activity activity) {
        //- 判断手机是否有华为账号 （有华为账号的手机的包名是 com.huawei.hwid，系统应用）
        if (!isHuaweiIdInstalled(activity)) {
            return;
        }
        Iap.getIapClient(activity).isEnvReady().addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                replenishOrders(activity);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // An unready environment is only printed to standard output.
                System.out.println("==华为补单===不支持华为支付=========");
            }
        });
    }

    /**
     * Queries owned consumables (price type 0) and sends each one in purchase state 0 through
     * verifyAndCachePurchase. That method caches the order, posts it to the server and consumes it
     * on success.
     */
    public void replenishOrders(final Activity activity) {
        Logger.log("订单缓存华为 补单 handleOrderReplenishment 执行");
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        // consumable 0，nonConsumable 1，subscription 2
        req.setPriceType(0);
        Iap.getIapClient(activity).obtainOwnedPurchases(req).addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // Obtain the user's owned consumable products.
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    // The data list and the signature list are read by the same index, so the i-th
                    // signature is taken as belonging to the i-th purchase JSON.
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        String inAppSignature = result.getInAppSignature().get(i);
                        try {
                            // An entry that fails to parse is skipped; the loop continues with the
                            // next one.
                            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            if (inAppPurchaseDataBean.getPurchaseState() == 0) {
                                // 获取订单的唯一标识“purchaseToken”
                                Logger.log("订单缓存华为 补单 跟进 消费 consumeOwnedPurchase：" + inAppPurchaseDataBean.getPurchaseToken());
                                verifyAndCachePurchase(activity, inAppPurchaseData, inAppSignature);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    Status status = iapApiException.getStatus();
                    int returnCode = iapApiException.getStatusCode();
                    //60051: IAP_RESULE_ALEADYOWNED
                    if (returnCode == 60051) {
                        replenishOrders(activity);
                    }
                }
            }
        });
    }
}
