/*
 * Declares the Retrofit endpoints the app calls. Each one is a POST whose relative path is
 * supplied by the caller at runtime instead of being fixed in the annotation. Every method except
 * uploadRequestBody puts that path into "{url}" and returns an Observable of HttpResult wrapping
 * the expected payload type, so callers subscribe and unwrap the result themselves. Request data
 * goes in a Map that the converter registered on the Retrofit instance serializes as the body, and
 * several methods send no body at all. uploadRequestBody instead takes a full or relative URL and
 * a raw OkHttp body, and returns an undecoded ResponseBody through a Call.
 */
package api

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
import com.talvono.library.entity.FamilyLevelEntity
import com.talvono.library.entity.NoTokenSwitchEntity
import com.talvono.library.http.HttpResult
import retrofit2.Call
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url
import io.reactivex.Observable

/**
 * Kotlin would otherwise expose Map<String, Any?> to Java reflection as a wildcard type
 * (Map<String, ?>). This keeps the generic signature as Map<String, Object>, which is what
 * Retrofit sees when it picks a body converter.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * With encoded = true the url value is inserted into the path as given, so a value such as
     * "user/status" becomes the path segments user/status under the base URL rather than being
     * percent-encoded.
     */
    @POST("{url}")
    fun reportStatus(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>): Observable<HttpResult<Void>>

    @POST("{url}")
    fun transferCrystal(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<Void>>

    @POST("{url}")
    fun likeComment(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<Void>>

    /**
     * The login payload arrives as HttpResult<LoginEntity>. Any token the app later sends in the
     * app-token header is read from SharedPreferences by HeaderInterceptor, not from this call.
     */
    @POST("{url}")
    fun login(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<LoginEntity>>


    /**
     * The payload is a bare Boolean inside HttpResult, so a missing data field in the response
     * decodes as null rather than false.
     */
    @POST("{url}")
    fun queryFlag(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<Boolean>>

    @POST("{url}")
    fun followUser(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<Void>>


    @POST("{url}")
    fun clearUserRoom(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<Void>>

    @POST("{url}")
    fun exchangeCharisma(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<Void>>

    @POST("{url}")
    fun uploadAppInfo(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<Void>>

    @POST
    fun uploadRequestBody(
        @Url url: String,
        @Body body: okhttp3.RequestBody
    ): Call<ResponseBody>

    @POST("{url}")
    fun bindUserRoomUb(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<Void>>

    @POST("{url}")
    fun fetchOpenScreen(
        @Path(value = "url") url: String,
    ): Observable<HttpResult<HiOpenScreenEntity>>


    @POST("{url}")
    fun fetchNoTokenSwitch(@Path(value = "url",encoded = true) url: String): Observable<HttpResult<NoTokenSwitchEntity>>

    @POST("{url}")
    fun fetchVptSignStatus(@Path(value = "url",encoded = true) url: String): Observable<HttpResult<VptSignEntity>>

    @POST("{url}")
    fun fetchVptSign(@Path(value = "url",encoded = true) url: String): Observable<HttpResult<VptSignEntity>>

    /**
     * The payload is decoded into an ArrayList; other list endpoints here use MutableList or List,
     * and callers depend on whichever type is declared.
     */
    @POST("{url}")
    fun fetchVptUsers(@Path(value = "url",encoded = true) url: String,@Body params: Map<String, Any?>): Observable<HttpResult<ArrayList<VptUserEntity>>>

    @POST("{url}")
    fun fetchVptOss(@Path(value = "url",encoded = true) url: String,@Body params: Map<String, Any?>): Observable<HttpResult<VptOssEntity>>

    @POST("{url}")
    fun fetchMyVideoRoom(@Path(value = "url",encoded = true) url: String): Observable<HttpResult<HiMyVideoChatRoomEntity>>


    @POST("{url}")
    fun fetchGuildInfo(@Path(value = "url",encoded = true) url: String): Observable<HttpResult<HiGuildInfoEntity>>

    /**
     * The key to look up travels in the params map, not in the path, so different keys share one
     * url value.
     */
    @POST("{url}")
    fun fetchConfigByKey(@Path(value = "url",encoded = true) url: String,     @Body params: Map<String, Any?>
    ): Observable<HttpResult<HiConfigByKeyEntity>>

    @POST("{url}")
    fun fetchCheckInResult(@Path(value = "url",encoded = true) url: String): Observable<HttpResult<HiSignCheckInSuccessEntity>>

    @POST("{url}")
    fun fetchRoomToday(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<HiRoomTodayEntity>>



    /**
     * This is not encoded, so any "/" in url is escaped and the whole value becomes one path
     * segment.
     */
    @POST("{url}")
    fun fetchRoomUserDetail(
        @Path(value = "url") url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<RoomGetUserInfoDetailEntity>>



    /**
     * The admin list is decoded as a MutableList, so callers can edit it in place after receiving
     * it.
     */
    @POST("{url}")
    fun fetchRoomAdmins(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<MutableList<HiRoomAdminEntity>>>

    @POST("{url}")
    fun fetchDiamondBalance(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>): Observable<HttpResult<DiamondBalanceEntity>>

    @POST("{url}")
    fun fetchCrystalBalance(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<CrystalBalanceEntity>>

    @POST("{url}")
    fun fetchCharges(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>?
    ): Observable<HttpResult<MutableList<HiChargeEntity>>>

    /**
     * This returns the same List<DcRechargeEntity> as fetchDcRecharges below; the difference is
     * that this one posts a params body.
     */
    @POST("{url}")
    fun fetchDcRechargeList(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>?
    ): Observable<HttpResult<List<DcRechargeEntity>>>


    /**
     * This has the same return type as fetchDcRechargeList, but no body is posted, for callers
     * that have no filters to send.
     */
    @POST("{url}")
    fun fetchDcRecharges(
        @Path(value = "url",encoded = true) url: String,
    ): Observable<HttpResult<List<DcRechargeEntity>>>

    /**
     * createOrder and createPayOrder share the signature and response type HiCreateOrderEntity;
     * only the url and params the caller passes tell them apart.
     */
    @POST("{url}")
    fun createOrder(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>): Observable<HttpResult<HiCreateOrderEntity>>

    @POST("{url}")
    fun fetchCircleEntities(
        @Path(value = "url",encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<ArrayList<CircleEntity>>>

    @POST("{url}")
    fun createPayOrder(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>): Observable<HttpResult<HiCreateOrderEntity>>

    /**
     * The path is not encoded, and the nullable body is subject to Retrofit's non-null requirement
     * at call time.
     */
    @POST("{url}")
    fun fetchPayTypes(@Path(value = "url") url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<PayTypeListEntity>>>

    /**
     * This has no body and no encoding, so url should be a single path segment.
     */
    @POST("{url}")
    fun fetchPayCountries(@Path(value = "url") url: String): Observable<HttpResult<ArrayList<PayCountryEntity>>>


    @POST("{url}")
    fun fetchFamilyLevels(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<FamilyLevelEntity>>>

    /**
     * The payload is a bare Int wrapped in HttpResult; a missing value decodes as null.
     */
    @POST("{url}")
    fun fetchCount(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Int>>


    @POST("{url}")
    fun fetchRoomActivities(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiRoomActEntity>>>

    @POST("{url}")
    fun fetchGifts(@Path(value = "url",encoded = true) url : String, @Body params :  Map<String, Any?>?): Observable<HttpResult<ArrayList<GiftEntity>>>

    /**
     * HttpResult<Any> leaves the payload untyped, so whatever JSON the converter produces for data
     * is handed back without a fixed model.
     */
    @POST("{url}")
    fun sendEvent(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>): Observable<HttpResult<Any>>

    @POST("{url}")
    fun sendPayload(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>): Observable<HttpResult<Any>>

    /**
     * This matches sendPayload except that the path is not encoded, so slashes in url are escaped.
     */
    @POST("{url}")
    fun sendExtra(@Path(value = "url") url: String, @Body params: Map<String, Any?>): Observable<HttpResult<Any>>

    /**
     * This has the same Void response as bindUserRoomUb, but its body parameter is nullable.
     */
    @POST("{url}")
    fun bindUserRoom(@Path(value = "url",encoded = true) url : String,@Body params: Map<String, Any?>?): Observable<HttpResult<Void>>


    @POST("{url}")
    fun fetchUser(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<UserEntity>>



    @POST("{url}")
    fun fetchUserProxy(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<UserProxyEntity>>

    @POST("{url}")
    fun fetchCountryRegions(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<CountryRegionEntity>>>


    @POST("{url}")
    fun fetchAuditSwitches(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<AuditSwitchEntity>>>


    /**
     * Void payloads mean only the HttpResult envelope, not any data, is meaningful to the caller.
     */
    @POST("{url}")
    fun markRead(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>

    @POST("{url}")
    fun unBindUserRelation(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>

    @POST("{url}")
    fun bindUserRelation(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>): Observable<HttpResult<Void>>
    @POST("{url}")
    fun subscribeRoomAct(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>): Observable<HttpResult<Void>>

    @POST("{url}")
    fun fetchCircleList(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<CircleEntity>>>

    @POST("{url}")
    fun addComment(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>): Observable<HttpResult<Void>>

    @POST("{url}")
    fun deleteCircle(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>): Observable<HttpResult<Void>>

    /**
     * Like the other Void endpoints, success or failure is read from the HttpResult envelope
     * alone.
     */
    @POST("{url}")
    fun setFromMicSeat(@Path(value = "url",encoded = true) url: String, @Body params: Map<String, Any?>): Observable<HttpResult<Void>>
}
