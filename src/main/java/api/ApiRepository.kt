/*
 * Exposes the app's backend requests as RxJava Observables, one method per call. Each method
 * builds or takes a parameter map and resolves its path through UrlHelper.getUrl. It then calls
 * the matching ApiService method on a Retrofit service that is created lazily, once per object.
 * Most methods pass the result through RxHelper.handleResult(), so callers get the processed
 * HttpResult stream. The three payment methods return the service Observable as is, and
 * postRequestBody returns a Retrofit Call. The only shared state is the two lazily built services,
 * and several methods add entries to the map the caller passes in.
 */
package api

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.talvono.common.entity.AuditSwitchEntity
import com.talvono.common.entity.CircleEntity
import com.talvono.common.entity.CountryRegionEntity
import com.talvono.common.entity.CrystalBalanceEntity
import com.talvono.common.entity.DcRechargeEntity
import com.talvono.common.entity.DiamondBalanceEntity
import com.talvono.common.entity.GiftEntity
import com.talvono.common.entity.HiChargeEntity
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.common.entity.HiCreateOrderEntity
import com.talvono.common.entity.HiGuildInfoEntity
import com.talvono.common.entity.HiMyVideoChatRoomEntity
import com.talvono.common.entity.HiOpenScreenEntity
import com.talvono.common.entity.HiRoomActEntity
import com.talvono.common.entity.HiRoomAdminEntity
import com.talvono.common.entity.HiRoomTodayEntity
import com.talvono.common.entity.HiSignCheckInSuccessEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.common.entity.PayCountryEntity
import com.talvono.common.entity.PayTypeListEntity
import com.talvono.common.entity.RoomGetUserInfoDetailEntity
import com.talvono.common.entity.user.UserEntity
import com.talvono.common.entity.user.UserProxyEntity
import com.talvono.common.entity.vpt.VptOssEntity
import com.talvono.common.entity.vpt.VptSignEntity
import com.talvono.common.entity.vpt.VptUserEntity
import com.talvono.library.app.LibApp
import com.talvono.library.entity.FamilyLevelEntity
import com.talvono.library.entity.NoTokenSwitchEntity
import com.talvono.library.http.HttpResult
import app.resources3.UrlConfig
import rx.RxHelper
import net.ServiceFactory
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import channel.ChannelUtil
import util.UrlHelper
import io.reactivex.Observable

object ApiRepository {

    /**
     * Built on first access against UrlConfig.altBaseUrl() with its own OkHttpConfig instance;
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * Retrofit service. No method in this object reads it.
     */
    private val altHttpService by lazy {
        ServiceFactory.createRetrofit(UrlConfig.altBaseUrl(), OkHttpConfig()).create(ApiService::class.java)
    }

    /**
     * Every request method here goes through this service, so the first call from any of them pays
     * the Retrofit and OkHttp setup cost. It is public, so code outside this object can call
     * ApiService directly and skip the handleResult step.
     */
    val httpService: ApiService by lazy {
        ServiceFactory.createRetrofit(UrlConfig.apiBaseUrl(), OkHttpConfig()).create(ApiService::class.java)
    }

    /**
     * The map is created empty and nothing is added to it, so this request carries no parameters
     * from this method.
     */
    fun requestUserInfo(): Observable<HttpResult<LoginEntity>> {
        val params = HashMap<String, Any>()
        return httpService.login(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun loadFamilyLevelList(): Observable<HttpResult<ArrayList<FamilyLevelEntity>>> {
        val params = HashMap<String, Any>()
        return httpService.fetchFamilyLevels(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    /**
     * The caller's map is forwarded unchanged to sendExtra; nothing is added or checked here.
     */
    @JvmStatic
    fun reportThirdLoginError(params: Map<String, Any?>): Observable<HttpResult<Any>> {
        return httpService.sendExtra(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    /**
     * The parameter map is filled inside apply before it is passed to fetchGifts, so the request
     * always carries the entries set there.
     */
    fun getGiftList(): Observable<HttpResult<ArrayList<GiftEntity>>> {
        val params = HashMap<String, Any>().apply {
            this[""] = ""
            this[""] = ""
        }
        return httpService.fetchGifts(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun requestUserDetail(params: Map<String, Any?>): Observable<HttpResult<UserEntity>> {
        return httpService.fetchUser(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun bindUserRoom(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return httpService.bindUserRoom(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun clearUserRoom(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return httpService.clearUserRoom(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }


    fun bindUserRelation(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return httpService.bindUserRelation(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun unBindUserRelation(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return httpService.unBindUserRelation(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun queryRelationList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<VptUserEntity>>> {
        return httpService.fetchVptUsers(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun bindUserRoomUb(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return httpService.bindUserRoomUb(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }


    /**
     * Both entries are fixed here; callers cannot change the parameters of this request.
     */
    fun getCountryList(): Observable<HttpResult<ArrayList<CountryRegionEntity>>> {
        val params = HashMap<String, Any>().apply {
            this[""] = "oujwne"
            this["mishae"] = ""
        }
        return httpService.fetchCountryRegions(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }


    /**
     * This writes into the caller's map before sending, so the caller's map still holds the added
     * entry afterwards. The in String projection lets a map whose values are typed Any or String
     * be passed, while a read-only Map cannot be.
     */
    fun uploadAppInfo(params: MutableMap<String, in String>): Observable<HttpResult<Void>> {
        params["knxmile"] = "listens"
        return httpService.uploadAppInfo(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    /**
     * Unlike most methods, this one uses a literal relative path rather than UrlHelper.getUrl and
     * does not apply RxHelper.handleResult(). The caller therefore gets the Observable exactly as
     * sendPayload returns it and must handle errors and result codes itself. The same holds for
     * payHuawei and payGoogleSubscribe, which differ only in the path.
     */
    @JvmStatic
    fun payGoogle(header: Map<String, Any?>): Observable<HttpResult<Any>> {
        return httpService.sendPayload("api/pay/googlePay", header)
    }

    @JvmStatic
    fun payHuawei(header: Map<String, Any?>): Observable<HttpResult<Any>> {
        return httpService.sendPayload("api/pay/huaweiPay", header)
    }

    @JvmStatic
    fun payGoogleSubscribe(header: Map<String, Any?>): Observable<HttpResult<Any>> {
        return httpService.sendPayload("api/pay/googleSubscribe", header)
    }

    /**
     * Takes no parameters and passes only the resolved path, so fetchPayCountries is called
     * without a query map.
     */
    fun getPayCountryList(): Observable<HttpResult<ArrayList<PayCountryEntity>>> {
        return httpService.fetchPayCountries(UrlHelper.getUrl("")).compose(RxHelper.handleResult())
    }

    fun getVptConfig(params: Map<String, Any?>): Observable<HttpResult<HiConfigByKeyEntity>> {
        return httpService.fetchConfigByKey(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun getVptOpenScreen(): Observable<HttpResult<HiOpenScreenEntity>> {
        return httpService.fetchOpenScreen(UrlHelper.getUrl("")).compose(RxHelper.handleResult())
    }

    fun getVptDcRechargeList(): Observable<HttpResult<List<DcRechargeEntity>>> {
        return httpService.fetchDcRecharges(UrlHelper.getUrl("")).compose(RxHelper.handleResult())
    }

    @JvmStatic
    fun getVptSignList(): Observable<HttpResult<VptSignEntity>> {
        return httpService.fetchVptSign(UrlHelper.getUrl("")).compose(RxHelper.handleResult())
    }

    fun getVptSignListV2(): Observable<HttpResult<VptSignEntity>> {
        return httpService.fetchVptSignStatus(UrlHelper.getUrl("")).compose(RxHelper.handleResult())
    }

    /**
     * Calls fetchCheckInResult with no parameters; the response type is the check-in result rather
     * than a sign list.
     */
    fun doSignV2(): Observable<HttpResult<HiSignCheckInSuccessEntity>> {
        return httpService.fetchCheckInResult(UrlHelper.getUrl("")).compose(RxHelper.handleResult())
    }


    fun getVptMyGuild(): Observable<HttpResult<HiGuildInfoEntity>> {
        return httpService.fetchGuildInfo(UrlHelper.getUrl("")).compose(RxHelper.handleResult())
    }

    fun exchangeCharisma(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return httpService.exchangeCharisma(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun queryMyRoom(): Observable<HttpResult<HiMyVideoChatRoomEntity>> {
        return httpService.fetchMyVideoRoom(UrlHelper.getUrl("")).compose(RxHelper.handleResult())
    }

    fun queryRoomAdmins(query: Map<String, Any?>): Observable<HttpResult<List<HiRoomAdminEntity>>> {
        return httpService.fetchRoomAdmins(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    @JvmStatic
    fun queryUserHasState(param: Map<String, Any?>): Observable<HttpResult<Boolean>> {
        return httpService.queryFlag(UrlHelper.getUrl(""), param).compose(RxHelper.handleResult())
    }

    fun getRoomUserInfoDetail(query: Map<String, Any?>): Observable<HttpResult<RoomGetUserInfoDetailEntity>> {
        return httpService.fetchRoomUserDetail(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    fun queryUserProxyInfo(query: Map<String, Any?>): Observable<HttpResult<UserProxyEntity>> {
        return httpService.fetchUserProxy(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    fun queryUserProxyCount(query: Map<String, Any?>): Observable<HttpResult<Int>> {
        return httpService.fetchCount(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    fun transferCrystal(param: Map<String, Any?>): Observable<HttpResult<Void>> {
        return httpService.transferCrystal(UrlHelper.getUrl(""), param).compose(RxHelper.handleResult())
    }

    fun getDiamondBalance(query: Map<String, Any?>): Observable<HttpResult<DiamondBalanceEntity>> {
        return httpService.fetchDiamondBalance(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    /**
     * Returns HttpResult<Any>, so callers must cast or parse the data themselves; the request goes
     * through sendEvent.
     */
    @JvmStatic
    fun createDiamondOrder(query: Map<String, Any?>): Observable<HttpResult<Any>> {
        return httpService.sendEvent(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    fun getCrystalBalance(query: Map<String, Any?>): Observable<HttpResult<CrystalBalanceEntity>> {
        return httpService.fetchCrystalBalance(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }


    /**
     * The query map is sent through the service's markRead method and the reply has no data
     * (Void), so callers can only tell success from failure.
     */
    fun payCrystal(query: Map<String, Any?>): Observable<HttpResult<Void>> {
        return httpService.markRead(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    fun queryRoomToday(query: Map<String, Any?>): Observable<HttpResult<HiRoomTodayEntity>> {
        return httpService.fetchRoomToday(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    fun subscribeRoomAct(param: Map<String, Any?>): Observable<HttpResult<Void>> {
        return httpService.subscribeRoomAct(UrlHelper.getUrl(""), param).compose(RxHelper.handleResult())
    }

    @JvmStatic
    fun queryRoomActivities(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiRoomActEntity>>> {
        return httpService.fetchRoomActivities(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun queryCircleList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<CircleEntity>>> {
        return httpService.fetchCircleEntities(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun deleteCircle(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return httpService.deleteCircle(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun addComment(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return httpService.addComment(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun setFromMicSeat(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return httpService.setFromMicSeat(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun queryAnchorFollowers(query: Map<String, Any?>): Observable<HttpResult<ArrayList<CircleEntity>>> {
        return httpService.fetchCircleList(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }


    /**
     * createPayOrderV2 through V5 and createVptPayOrder all call createPayOrder, and each resolves
     * its own path through UrlHelper.getUrl. Only createVptPayMaxOrder uses createOrder.
     */
    fun createPayOrderV2(query: Map<String, Any?>): Observable<HttpResult<HiCreateOrderEntity>> {
        return httpService.createPayOrder(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    fun createPayOrderV3(query: Map<String, Any?>): Observable<HttpResult<HiCreateOrderEntity>> {
        return httpService.createPayOrder(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    fun createPayOrderV4(query: Map<String, Any?>): Observable<HttpResult<HiCreateOrderEntity>> {
        return httpService.createPayOrder(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }


    fun createPayOrderV5(query: Map<String, Any?>): Observable<HttpResult<HiCreateOrderEntity>> {
        return httpService.createPayOrder(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    fun createVptPayMaxOrder(query: Map<String, Any?>): Observable<HttpResult<HiCreateOrderEntity>> {
        return httpService.createOrder(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    fun createVptPayOrder(query: Map<String, Any?>): Observable<HttpResult<HiCreateOrderEntity>> {
        return httpService.createPayOrder(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    fun getDcRechargeUserList(query: Map<String, Any?>): Observable<HttpResult<List<DcRechargeEntity>>> {
        return httpService.fetchDcRechargeList(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    fun getOssUploadToken(query: Map<String, Any?>): Observable<HttpResult<VptOssEntity>> {
        return httpService.fetchVptOss(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }


    /**
     * Like uploadAppInfo, this adds an entry to the caller's map before sending it to
     * reportStatus, so a reused map keeps that entry for later calls.
     */
    fun likeCircle(query: MutableMap<String, in String>): Observable<HttpResult<Void>> {
        query["prouyjo"] = ""
        return httpService.reportStatus(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }

    /**
     * It adds the same entry and calls the same reportStatus method as likeCircle; the only
     * difference is the path resolved through UrlHelper.getUrl.
     */
    fun likeCircleAlt(query: MutableMap<String, in String>): Observable<HttpResult<Void>> {
        query["prouyjo"] = ""
        return httpService.reportStatus(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }


    fun likeComment(query: Map<String, Any?>): Observable<HttpResult<Void>> {
        return httpService.likeComment(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }


    /**
     * It adds the same entry to the caller's map as likeCircle, but sends it to followUser.
     */
    fun followUser(query: MutableMap<String, in String>): Observable<HttpResult<Void>> {
        query["prouyjo"] = ""
        return httpService.followUser(UrlHelper.getUrl(""), query).compose(RxHelper.handleResult())
    }


    fun getAuditSwitchList(): Observable<HttpResult<ArrayList<AuditSwitchEntity>>> {
        val params = mutableMapOf<String, Any>()
        // The installed version name goes with the request, so the switch list returned can differ
        // between app versions.
        params["appVersion"] = AppUtils.getAppVersionName()
        // Google channel builds report platform 1, all others platform 3
        if (ChannelUtil.getChannel(LibApp.appContext).equals("google")) {
            params["platform"] = 1
            LogUtils.i("获取开关时渠道：google")
        } else {
            params["platform"] = 3
            LogUtils.i("")
        }
        return httpService.fetchAuditSwitches(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    @JvmStatic
    fun getRechargeList(ChannelId: Int = 0): Observable<HttpResult<List<HiChargeEntity>>> {
        val params = mutableMapOf<String, Any>()
        // Values 1 to 5 each pick a fixed searchValue. For example, getRechargeList(4) sends
        // searchValue CRYSTAL and getRechargeList(2) sends LIVPAY. Any other value, including the
        // default 0 and out-of-range numbers such as 6 or -1, falls into the else branch.
        when (ChannelId) {
            1 -> params["searchValue"] = "PAYERMAX"
            2 -> params["searchValue"] = "LIVPAY"
            3 -> params["searchValue"] = "AGENCYUSER"
            4 -> params["searchValue"] = "CRYSTAL"
            5 -> params["searchValue"] = "COUNTRY"
            else -> {
                // In the fallback case, searchValue is chosen by the build channel read from
                // LibApp.appContext. Each branch also writes its own log line, so the chosen path
                // shows up in the logs.
                if (ChannelUtil.getChannel(LibApp.appContext).equals("google")) {
                    params["searchValue"] = ""
                    LogUtils.i("获取pay列表时渠道：google")
                } else {
                    params["searchValue"] = ""
                    LogUtils.i("")
                }
            }
        }
        // The map always holds exactly one entry, searchValue, by the time it is sent, because
        // every branch of the when above sets it.
        return httpService.fetchCharges(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    fun getPayTypeList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<PayTypeListEntity>>> {
        return httpService.fetchPayTypes(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }


    /**
     * Takes no parameters; the reply is a NoTokenSwitchEntity wrapped in HttpResult and processed
     * by handleResult like the other calls.
     */
    fun getNoTokenSwitch(): Observable<HttpResult<NoTokenSwitchEntity>> {
        return httpService.fetchNoTokenSwitch(UrlHelper.getUrl("")).compose(RxHelper.handleResult())
    }


    /**
     * The url is passed to uploadRequestBody as given, without UrlHelper.getUrl. The Call is
     * returned before anything is sent, so the caller must execute or enqueue it and close the
     * ResponseBody. A Call can run only once, so a retry needs a fresh call to this method.
     */
    fun postRequestBody(url: String, body: RequestBody): Call<ResponseBody> {
        return httpService.uploadRequestBody(url, body)
    }


}
