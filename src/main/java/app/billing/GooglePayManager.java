/*
 * Runs in-app payments through the Play Billing client. It connects on demand, looks up one
 * product, launches the purchase sheet, and then sends each completed purchase to the app's
 * server. One-time purchases are first cached per user in SPUtils, then verified through
 * ApiRepository.payGoogle, and are consumed here only after the server reports success.
 * Consumption updates the login entity, posts events and logs the purchase for analytics.
 * Subscriptions are reported through payGoogleSubscribe instead. Every method shares the static
 * billingClient, built once by getBillingClient with purchasesUpdatedListener, so it must exist
 * before queryInAppPurchases, launchBillingFlow or queryProductsAndLaunch run.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.talvono.common.entity.ConversionGoogleEntity;
import com.talvono.common.entity.HiChargeEntity;
import com.talvono.common.entity.LoginEntity;
import com.talvono.common.entity.vpt.VptGpCacheEntity;
import com.talvono.library.app.LibApp;
import com.talvono.library.http.HttpResult;
import com.facebook.appevents.AppEventsLogger;
import com.google.common.collect.ImmutableList;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

import api.ApiCallback;
import api.ApiRepository;
import callback.Callback;
import app.config.LoginManager2;
import event.EventBus;
import log.Logger;

/**
 * google内购缓存
 */
public class GooglePayManager {

    /**
     * Eagerly created shared instance; getInstance returns it.
     */
    public static final GooglePayManager INSTANCE = new GooglePayManager();
    /**
     * Static and lazily built, so one client and one purchase listener serve every caller. Apart
     * from getBillingClient and startPurchaseFlow, the methods read it without creating it.
     */
    public static BillingClient billingClient;
    /**
     * Read by the purchase listener to choose the route for a new purchase: true sends it to
     * cachePurchaseAndVerify and false sends it to reportSubscription. It is static and starts as
     * true.
     */
    public static boolean isInApp = true;
    /**
     * Receives purchase results from the client built in getBillingClient. A non-empty list is
     * handled only when the response code is 0 (OK). A null or empty list goes to the switch below
     * whatever the code, and a non-empty list with any other code is ignored.
     */
    public PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener()
    {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases)
        {
            if (purchases != null && purchases.size() > 0)
            {
                if (billingResult.getResponseCode() == 0)
                {
                    for (Purchase purchase : purchases)
                    {
                        // Only purchases in state 1 (purchased) are handled here; pending or
                        // unspecified ones are skipped.
                        if (purchase != null && purchase.getPurchaseState() == 1)
                        {
                            System.out.println("======是否订阅====isINAPP====="+isInApp);
                            if(isInApp){
                                cachePurchaseAndVerify(purchase);
                            }else{
                                reportSubscription(purchase);
                            }
                            // Posted once per handled purchase, right after its server call has
                            // started, not after that call finishes.
                            EventBus.post("IS_GOOGLE_PAYMENT_SUCCESS", true);
                        }
                    }
                }
            }
            else
            {
                //处理没有购买或者取消
                int responseCode = billingResult.getResponseCode();
                switch (responseCode)
                {
                    // Code 7 means the item is already owned. Re-querying owned in-app purchases
                    // sends each purchased one through cachePurchaseAndVerify, so an earlier
                    // unconsumed item gets verified and consumed.
                    case 7:
                        //处理用户已经拥有商品的情况
                        queryInAppPurchases();
                        break;
                    case 1:
                        //用户取消
                        EventBus.post("IS_GOOGLE_PAYMENT_SUCCESS", false);
                        break;
                    case 3:
                        //结算服务不可用
                        EventBus.post("IS_GOOGLE_PAYMENT_SUCCESS", false);
                        break;
                    // Any other code with no purchases posts no event, so listeners waiting on
                    // IS_GOOGLE_PAYMENT_SUCCESS hear nothing.
                    default:
                        break;
                }
            }
        }
    };


    public static GooglePayManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * Handles the result of queryPurchasesAsync; any response code other than 0 drops the list.
     */
    private void onQueryPurchases(BillingResult billingResult, List list)
    {
        if (billingResult.getResponseCode() != 0)
        {
            return;
        }
        // Each purchase in purchased state is cached and verified as a fresh one-time purchase
        // would be, whatever the current isInApp value.
        List<Purchase> purchases = list;
        for (Purchase purchase : purchases)
        {
            if (purchase != null && purchase.getPurchaseState() == 1)
            {
                cachePurchaseAndVerify(purchase);
            }
        }
    }

    /**
     * 消耗商品
     *
     * @param purchase
     */
    public void consumePurchase(Purchase purchase) {
        // Consuming needs an existing client and a purchase in purchased state; otherwise the call
        // does nothing and posts no event.
        if (billingClient != null && purchase != null && purchase.getPurchaseState() == 1) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    // Only response code 6 skips the follow-up. Every other code, including OK,
                    // runs the steps below as a completed consumption.
                    if(billingResult.getResponseCode() == 6){

                    }else{
                        // 处理消费结果
                        Log.i("TAG", "消费成功: "+purchase.getProducts().get(0));
                        Log.i("Tag", "消耗商品：商品id：" + purchase.getProducts() + "商品OrderId：" + purchase.getOrderId());
                        // Clears the first-charge flag on the stored login entity and saves it
                        // back, then tells listeners a recharge succeeded.
                        LoginEntity loginEntity= LoginManager2.getInstance().getLoginEntity();
                        loginEntity.setFirstCharge(false);
                        LoginManager2.getInstance().saveLoginEntity(loginEntity);
                        EventBus.post("MSG_RECHARGE_SUCCESS",true);

                        AppEventsLogger logger = AppEventsLogger.newLogger(LibApp.getAppContext());
                        //查询支付列表
                        ApiCallback callback = new ApiCallback<List<HiChargeEntity>>() {
                            @Override
                            public void onSuccess(List<HiChargeEntity> list) {
                                // The recharge list is scanned in order, and TrackingLog.logKey
                                // runs for every entry visited. It therefore fires once per entry
                                // up to and including the match, or once per entry when nothing
                                // matches.
                                for (HiChargeEntity entity:list){
                                    TrackingLog.logKey(EventNames.purchaseEvent);
                                    Log.i("Tag", "消耗商品：-- getBatchNo()："+entity.getBatchNo()+ "-- getProducts()：" + purchase.getProducts().get(0)+ "-- getPrice:" + entity.getPrice());
                                    // An entry matches when its batchNo equals the purchase's
                                    // first product id. Its price is then logged as a USD purchase
                                    // and the scan stops. For example, entries a, b, c with
                                    // product b log the key twice and one purchase at b's price.
                                    if (entity.getBatchNo().equals(purchase.getProducts().get(0))) {

                                        Log.i("Tag", "消耗商品：-- 上报：消耗商品：-- getBatchNo()："+entity.getBatchNo()+ "-- getProducts()：" + purchase.getProducts().get(0)+ "-- getPrice:" + entity.getPrice());

                                        logger.logPurchase(
                                                BigDecimal.valueOf(entity.getPrice()),
                                                Currency.getInstance("USD"));
                                        break;
                                    }

                                }
                            }

                            @Override
                            public void onFail(String s, String s1) {

                            }
                        };
                        // Fetches the recharge list with argument 0 to look up the consumed
                        // product's price; a failed fetch is ignored, so no purchase is logged.
                        ApiRepository.getRechargeList(0).subscribe(callback);
                    }
                }
            };
            // 发起消费请求
            billingClient.consumeAsync(consumeParams, consumeListener);
        }
    }
    /**
     * 支付上报
     * @param purchase
     */
    @SuppressLint("CheckResult")
    public final void reportSubscription(Purchase purchase) {
        // The report carries the order id as channelOrderId and the first product id as batchNo;
        // only the first product of a purchase is sent.
        HashMap map = new HashMap();
        map.put("channelOrderId", purchase.getOrderId());
        map.put("batchNo", purchase.getProducts().get(0));

        System.out.println("=====订阅上报====channelOrderId==="+purchase.getOrderId());
        System.out.println("=====订阅上报====batchNo==="+purchase.getProducts().get(0));
        // The account id given to launchBillingFlow comes back through the purchase's account
        // identifiers and is sent as orderId; when it is absent, the key is left out.
        AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
        if (accountIdentifiers != null) {
            String orderId = accountIdentifiers.getObfuscatedAccountId();
            map.put("orderId", orderId);
            System.out.println("=====订阅上报====orderId==="+orderId);
        }

        // The request runs on the io scheduler and its result is handled on the main thread.
        ApiRepository.payGoogleSubscribe(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<HttpResult<Object>>() {
                    // Any response that arrives posts the subscription success event, and the
                    // error consumer below posts nothing.
                    @Override
                    public void accept(HttpResult<Object> httpResult) {
                        Logger.debug("订阅上报 utut onSuccess:" + purchase.getOrderId());
                        EventBus.post("KEY_GOOGLE_SUBSCRIPTION_PAYMENT_SUCCESSFUL", true);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
    @NonNull
    public BillingClient getBillingClient() {
        // Built once with the application context rather than an activity. Pending purchases are
        // enabled, and every update goes to purchasesUpdatedListener.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(Utils.getApp().getApplicationContext())
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build();
        }
        return billingClient;
    }

    /**
     * 启动google支付
     * @param activity
     * @param accountId
     * @param productDetails
     * @param userType
     * @param isINAPP
     */
    public void launchBillingFlow(Activity activity,String accountId,ProductDetails productDetails, String userType,boolean isINAPP)
    {
        ImmutableList productDetailsParamsList;
        // When isINAPP is true, subscription params are built and the first offer's token is
        // attached, since a subscription flow needs one. A product with no offers gets no params
        // and no flow is launched. When false, params for a one-time product are built without a
        // token.
        if(isINAPP){
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            if (offers!=null){
                productDetailsParamsList = ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams
                                .newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offers.get(0).getOfferToken())
                                .build()
                );
            }else{
                productDetailsParamsList=null;
            }
        }else{
            productDetailsParamsList = ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams
                            .newBuilder()
                            .setProductDetails(productDetails)
                            .build()
            );
        }

        // Launch the billing flow
        if (productDetailsParamsList!=null){

            // accountId and userType are attached as the account and profile identifiers, which
            // the resulting purchase carries back; reportSubscription reads the account one as
            // orderId.
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(accountId)//用户id
                    .setObfuscatedProfileId(userType)//用户类型
                    .build();
           // Uses the static client directly, so it must already be built and connected, as
           // startPurchaseFlow ensures before queryProductsAndLaunch reaches this call.
           billingClient.launchBillingFlow(activity, billingFlowParams);
        }
    }



    /**
     * 缓存内购order，并验证
     *
     * @param purchase
     */
    @SuppressLint("CheckResult")
    public final void cachePurchaseAndVerify(final Purchase purchase) {
        // The verification body takes only the first product id, plus state, time, token,
        // acknowledgement flag and this app's package name.
        HashMap map = new HashMap();
        map.put("acknowledged", purchase.isAcknowledged());
        map.put("orderId", purchase.getOrderId());
        map.put("packageName", AppUtils.getAppPackageName());
        //这里只取一个
        List<String> productIds = purchase.getProducts();
        map.put("productId", productIds.get(0));
        map.put("purchaseState", purchase.getPurchaseState());
        map.put("purchaseTime", purchase.getPurchaseTime());
        map.put("purchaseToken", purchase.getPurchaseToken());

        LoginEntity loginEntity = LoginManager2.getInstance().getLoginEntity();
        System.out.println("====是否有未消耗商品===orderId====="+purchase.getOrderId());
        //先缓存数据
        try {
            Logger.debug("订单缓存 预存数据准备开始");
            // Caching happens only for a logged-in user with a non-zero id. The list is stored
            // under that id followed by KEY_GP_PURCHASE_CACHE, so each user keeps a separate list.
            if (loginEntity != null && loginEntity.getId() != 0) {
                Logger.debug("订单缓存 loginEntity getId 不为空");
                VptGpCacheEntity gpCacheEntity = new VptGpCacheEntity();
                gpCacheEntity.acknowledged = purchase.isAcknowledged();
                gpCacheEntity.orderId = purchase.getOrderId();
                gpCacheEntity.packageName = AppUtils.getAppPackageName();
                gpCacheEntity.productId = purchase.getProducts().get(0);
                gpCacheEntity.purchaseState = purchase.getPurchaseState();
                gpCacheEntity.purchaseTime = purchase.getPurchaseTime();
                gpCacheEntity.purchaseToken = purchase.getPurchaseToken();
                // 获取已经得了订单缓存列表
                String cacheListStr = SPUtils.getInstance().getString(loginEntity.getId() + "KEY_GP_PURCHASE_CACHE",
                        "");
                Logger.debug("订单缓存 预存获取 cacheListStr  " + cacheListStr);
                // With no stored string, a one-element list holding this purchase is written.
                if (StringUtil.isEmpty(cacheListStr)) {
                    Logger.debug("订单缓存 notifyServerDeal 11  原先缓存列表 cacheListStr 为空");
                    // 如果用户此前没有缓存过订单，则创建List
                    List<VptGpCacheEntity> tempList = new ArrayList<>();
                    tempList.add(gpCacheEntity);
                    // 保存当前订单缓存列表
                    String listToJson = GsonUtils.toJson(tempList);
                    SPUtils.getInstance().put(loginEntity.getId() + "KEY_GP_PURCHASE_CACHE", listToJson);
                    Logger.debug("订单缓存 notifyServerDeal 11 存入数据之后：" + listToJson);

                } else {
                    Logger.debug("订单缓存 notifyServerDeal 11-2 原来列表有数据：");
                    // Otherwise the stored JSON is parsed, and the purchase is appended only if no
                    // cached entry has the same orderId. For example, cache A plus purchase A
                    // stays A, while plus B it becomes A, B. A stored list that parses to null or
                    // empty is left unchanged and nothing is added.
                    ArrayList<VptGpCacheEntity> mList = (ArrayList<VptGpCacheEntity>) GsonUtils.fromJson(cacheListStr,
                            new TypeToken<ArrayList<VptGpCacheEntity>>() {
                            }.getType());
                    if (null != mList && mList.size() > 0) {
                        boolean isNeedAdd = true;
                        for (VptGpCacheEntity mCacheEntity : mList) {
                            String mCacheId = mCacheEntity.orderId;
                            if (mCacheId.equals(purchase.getOrderId())) {
                                isNeedAdd = false;// 如果缓存的订单有id相同，则不能新增
                                Logger.debug("订单缓存 notifyServerDeal 11-3 id相同，不能添加");
                                break;
                            }
                        }
                        if (isNeedAdd) {
                            Logger.debug("订单缓存 notifyServerDeal 11-3 id不同，可以添加");
                            mList.add(gpCacheEntity);
                            String listToJson = GsonUtils.toJson(mList);
                            SPUtils.getInstance().put(loginEntity.getId() + "KEY_GP_PURCHASE_CACHE", listToJson);
                            Logger.debug("订单缓存 notifyServerDeal 11-4 id不同，存入数据：" + listToJson);
                        }
                    }

                }
            }
        } catch (Exception e) {
            // A cache failure is only logged, so the server call below still runs.
            e.printStackTrace();
            Logger.debug("订单缓存 预存数据出错：" + e.toString());
        }
        // The verification call is made whether caching succeeded, was skipped for a logged-out
        // user, or failed.
        ApiRepository.payGoogle(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<HttpResult<Object>>() {
                    @Override
                    public void accept(HttpResult<Object> httpResult) throws Exception {
                        Logger.debug("verifyChargeOrderV2BySelf utut onSuccess");
                        Logger.debug("订单缓存 verifyChargeOrderV2BySelf utut onSuccess:" + purchase.getOrderId());

                        // 上报结果成功后再消耗商品
                        if(httpResult.isSuccess()){
                           // Consumption waits for the server to mark the result successful; on an
                           // unsuccessful result or an error the purchase stays unconsumed.
                           consumePurchase(purchase);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    // Errors are only logged; no event is posted.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.debug("verifyChargeOrderV2BySelf" + " utut onFail:" + throwable.getMessage());
                        Logger.debug("订单缓存 verifyChargeOrderV2BySelf utut onFail:" + purchase.getOrderId());
                    }
                });
    }

    /**
     * 启动付费
     *
     * @param activity
     * @param payId
     * @param batchNo
     */
    public void startPurchase(Activity activity, String payId, String batchNo)
    {
        // Uses payId as both the account id and the user type, and always treats batchNo as a
        // one-time product with no callback.
        startPurchaseFlow(activity, payId,batchNo, payId,false, null);
    }
    /**
     * 启动google支付
     * @param activity
     * @param accountId
     * @param batchNo
     * @param userType
     * @param isINAPP
     */
    public void startPurchaseWithType(Activity activity, String accountId,String batchNo,String userType, boolean isINAPP) {
        // Passes no callback, so even a subscription lookup goes on to launch the purchase flow
        // instead of reporting a currency.
        startPurchaseFlow(activity, accountId, batchNo, userType,isINAPP, null);
    }

    public void startPurchaseFlow(final Activity activity, final String accountId, final String batchNo, final String userType,boolean isINAPP, final Callback<ConversionGoogleEntity> callback)
    {
        // Ensures the shared client exists. A client that is not ready is connected first, and the
        // product lookup runs only after setup returns code 0.
        if (billingClient == null)
        {
            getBillingClient();
        }
        if (!billingClient.isReady())
        {
            billingClient.startConnection(new BillingClientStateListener()
            {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult)
                {
                    // A failed setup is only logged; no purchase starts and the callback is not
                    // called.
                    if (billingResult.getResponseCode() == 0)
                    {
                        queryProductsAndLaunch(activity, accountId, batchNo, userType, isINAPP,callback);
                    }
                    Logger.info("=====google充值连接状态===="+billingResult.getResponseCode());
                }

                // A disconnect is ignored; the next call sees isReady as false and connects again.
                @Override
                public void onBillingServiceDisconnected()
                {
                }
            });
        }
        else
        {
            queryProductsAndLaunch(activity, accountId, batchNo, userType, isINAPP,callback);
        }
    }
    /**
     * 查询INAPP消费商品
     */
    public void queryInAppPurchases() {

        // Wraps onQueryPurchases as the result listener. This method reads billingClient without
        // creating it, so getBillingClient must have run first; that holds when the purchase
        // listener calls it, since the listener belongs to the built client.
        PurchasesResponseListener mPurchasesUpdatedListener = (billingResult, purchases) -> onQueryPurchases(billingResult, purchases);
        // 检查是否已连接
        if (!billingClient.isReady()) {
            // 如果尚未连接到Google Play服务，需要先进行连接
            billingClient.startConnection(new BillingClientStateListener() {
                // 连接成功的回调方法
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    // Only a successful setup (code 0) runs the in-app query; any other result
                    // leaves owned purchases unqueried.
                    if (billingResult.getResponseCode() == 0) {
                        // 连接成功后，再进行查询
                        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), mPurchasesUpdatedListener);
                    }
                }
                // 连接断开的回调方法
                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        } else {
            // 如果已经连接到Google Play服务，直接调用queryPurchasesAsync()方法查询
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), mPurchasesUpdatedListener);
        }
    }



    /**
     * 根据productId类型，查询商品信息启动支付
     * @param activity
     * @param accountId
     * @param productId
     * @param userType
     * @param isINAPP
     * @param callback
     */
    public void queryProductsAndLaunch(final Activity activity, final String accountId, final String productId, final String userType, final boolean isINAPP, final Callback<ConversionGoogleEntity> callback){
        String productType ;

        // isINAPP true selects the "subs" product type and false selects "inapp"; isSubs carries
        // the same value into the listener below.
        if(isINAPP){
            productType = "subs";//订阅
        }else{
            productType = "inapp";//内购商品
        }
        final boolean  isSubs = isINAPP;

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)// 订阅的ProductSku
                                .setProductType(productType)// 订阅的使用 ProductType.SUBS
                                .build()
                        ))
                .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                //0正常返回
                if (billingResult.getResponseCode() == 0) {
                    // For a subscription with a callback, the first pricing phase of the first
                    // offer supplies the currency code, which is passed with the product id to
                    // callback.onSuccess. No purchase is launched, and an empty product, offer or
                    // phase list gives no callback.
                    if(isSubs&&callback!=null){//订阅
                        if (list.size()>0){
                            List<ProductDetails.SubscriptionOfferDetails> offerList=list.get(0).getSubscriptionOfferDetails();
                            if (!(offerList==null||offerList.isEmpty())){
                                ProductDetails.SubscriptionOfferDetails offer = offerList.get(0);
                                List<ProductDetails.PricingPhase> priceList = offer.getPricingPhases().getPricingPhaseList();
                                if (!priceList.isEmpty()){
                                    ProductDetails.PricingPhase priceBase=priceList.get(0);
                                    String currenry=priceBase.getPriceCurrencyCode();
                                    callback.onSuccess(new ConversionGoogleEntity(currenry,productId));
                                }
                            }
                        }
                    }else{
                        // Process the result.
                        for (ProductDetails productDetails : list) {
                            // Otherwise each returned product whose id equals productId gets a
                            // checkout-started analytics event and a billing flow; if none
                            // matches, nothing happens.
                            if (productId.equals(productDetails.getProductId())) {

                                AppEventsLogger logger = AppEventsLogger.newLogger(activity);
                                logger.logEvent("fb_mobile_initiated_checkout");
                                launchBillingFlow(activity, accountId, productDetails, userType, isINAPP);
                            }
                        }
                    }
                }


            }
        });
    }


}
