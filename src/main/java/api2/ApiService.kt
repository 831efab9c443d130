/*
 * Declares a Retrofit interface in which each method turns a relative path from the caller, and
 * usually a map body, into one HTTP call returned as an RxJava 2 Observable. Nothing here holds
 * state. A Retrofit instance configured with a base URL, a body converter and an RxJava 2 call
 * adapter builds the implementation, and each subscription sends its own request. Most methods
 * POST the map as the body, while a few are GET or bodiless POST calls that send only the path.
 * Each response is parsed into HttpResult around the declared payload, except in fetchMicEmojis.
 * The interface-level @JvmSuppressWildcards keeps Map<String, Any?> from being emitted as a
 * wildcard type, which Retrofit refuses as a parameter type.
 */
package api2

import com.talvono.common.entity.CircleCommentEntity
import com.talvono.common.entity.HiGameJoyEntity
import com.talvono.common.entity.HiGameMangoEntity
import com.talvono.common.entity.HiMusicEntity
import com.talvono.common.entity.HiMyVideoChatRoomEntity
import com.talvono.common.entity.HiRoomAdminEntity
import com.talvono.common.entity.HiThemeBgEntity
import com.talvono.common.entity.user.UserEntity
import com.talvono.common.entity.vpt.VptMicEmojiEntity
import com.talvono.common.entity.vpt.VptUserCpInfoVo
import com.talvono.common.entity.vpt.VptUserEntity
import com.talvono.library.entity.BalanceEntity
import com.talvono.library.entity.HiRoomChatGiftEntity
import com.talvono.library.entity.LuckyGiftMultipleEntity
import com.talvono.library.entity.SGateEntity
import com.talvono.library.http.HttpResult
import com.talvono.mine.entity.ExpiredGoodsEntity
import com.talvono.voice.hibo.entity.AllServersEntity
import com.talvono.voice.hibo.entity.CloseMicEntity
import com.talvono.voice.hibo.entity.FirstChargeGiftEntity
import com.talvono.voice.hibo.entity.FirstRechargeEntity
import com.talvono.voice.hibo.entity.HiCreatePkGameEntity
import com.talvono.voice.hibo.entity.HiSendGiftRankingEntity
import com.talvono.voice.hibo.entity.HoEggRankEntity
import com.talvono.voice.hibo.entity.HoPhotoAlbumEntity
import com.talvono.voice.hibo.entity.HoRoomBannerEntity
import com.talvono.voice.hibo.entity.HoRoomGameEggEntity
import com.talvono.voice.hibo.entity.HoSmashEggResultEntity
import com.talvono.voice.hibo.entity.HoVChatCreateRoomEntity
import com.talvono.voice.hibo.entity.HomeRechargeRankEntity
import com.talvono.voice.hibo.entity.LuckyGiftWinRecordEntity
import com.talvono.voice.hibo.entity.LuckyJoinEntity
import com.talvono.voice.hibo.entity.LudoGameStateEntity
import com.talvono.voice.hibo.entity.MicTypeEntity
import com.talvono.voice.hibo.entity.QueryGuildInviteEntity
import com.talvono.voice.hibo.entity.RankUserIconEntity
import com.talvono.voice.hibo.entity.RocketAactEntity
import com.talvono.voice.hibo.entity.RoomIncomeEntity
import com.talvono.voice.hibo.entity.SearchRoomResultEntity
import com.talvono.voice.hibo.entity.StatusEntity
import com.talvono.voice.hibo.entity.UserDetailCpFriendEntity
import com.talvono.voice.hibo.entity.UserMessageEntity
import com.talvono.voice.hibo.entity.cp.CampaignCpRulesEntity
import com.talvono.voice.hibo.entity.cp.HiCampaignCpCumulativeEntity
import com.talvono.voice.hibo.entity.game.DailyGameWinEntity
import com.talvono.voice.hibo.entity.game.GameActAwardEntity
import com.talvono.voice.hibo.entity.game.GameActRankEntity
import com.talvono.voice.hibo.entity.game.HiGameRankEntity
import com.talvono.voice.hibo.entity.game.HiHomeGameEntity
import com.talvono.voice.hibo.entity.game.MainLoopEntity
import com.talvono.voice.hibo.entity.game.SmkGameInfo
import com.talvono.voice.hibo.entity.game.SmkGameResultEntity
import com.talvono.voice.hibo.entity.game.SmkPrizeRecordEntity
import com.talvono.voice.hibo.entity.game.SmkRankingEntity
import com.talvono.voice.hibo.entity.game.WarKingHotEntity
import com.talvono.voice.hibo.entity.room.HiChatGroupEntity
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity
import com.talvono.voice.hibo.entity.room.HiRoomBannerEntity
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import com.talvono.voice.hibo.entity.room.HiRoomGameLuckyEntity
import com.talvono.voice.hibo.entity.room.HiRoomRedPackageEntity
import com.talvono.voice.hibo.entity.room.RoomChatRankEntity
import com.talvono.voice.hibo.entity.room.RoomCrystalEntity
import com.talvono.voice.hibo.entity.room.RoomInfoEntity
import com.talvono.voice.hibo.entity.room.RoomLevelAwardEntity
import com.talvono.voice.hibo.entity.room.RoomOpenLotteryEntity
import com.talvono.voice.hibo.entity.room.RoomRewardInfoEntity
import com.talvono.voice.hibo.entity.room.RoomUserStateEntity
import com.talvono.voice.hibo.entity.room.RoomWordSensitiveEnrity
import com.talvono.voice.hibo.entity.room.count.RoomCountTotalRankEntity
import com.talvono.voice.hibo.entity.room.count.RoomTimerEntity
import com.talvono.voice.hibo.entity.vpt.VptFollowRoomEntity
import com.talvono.voice.hibo.entity.vpt.VptGiftWallEntity
import com.talvono.voice.hibo.entity.vpt.VptHomeTagEntity
import com.talvono.voice.hibo.entity.vpt.VptRankRewardEntity
import com.talvono.voice.hibo.entity.vpt.VptRecommendRoomEntity
import com.talvono.voice.hibo.entity.vpt.VptSupporterListBean
import com.talvono.voice.hibo.entity.vpt.VptUpdateEntity
import com.netease.nim.uikit.bean.HiIChatGroupMemberEntity

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import io.reactivex.Observable

// Every endpoint takes its relative path from the caller; the path is substituted into "{url}".
@JvmSuppressWildcards
interface ApiService {

    /**
     * As in every POST here that takes request, the map is written by the Retrofit instance's
     * converter, so its keys and values must be types that converter can serialize, and how a null
     * value appears in the body is up to that converter.
     */
    @POST("{url}")
    fun fetchSupporterList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<VptSupporterListBean>>>

    /**
     * Because url is marked encoded, its value goes into the path as written: a '/' stays a
     * segment separator and an existing '%' escape is kept, so the caller must escape any other
     * reserved characters itself.
     */
    @POST("{url}")
    fun fetchMainLoopInfo(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<MainLoopEntity>>

    /**
     * The substituted url is resolved against the base URL. A value without a leading '/' is
     * appended after the base path, while one starting with '/' replaces that path entirely.
     */
    @POST("{url}")
    fun fetchSmkGameResult(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<SmkGameResultEntity>>

    /**
     * The Observable from Retrofit's RxJava adapter is cold: nothing is sent until subscription,
     * and subscribing twice sends the request twice, so callers that need one request must
     * subscribe once or share the stream.
     */
    @POST("{url}")
    fun fetchRankUserIcon(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<RankUserIconEntity>>

    @POST("{url}")
    fun fetchJoyGameInfo(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HiGameJoyEntity>>

    /**
     * A GET has no body, so all input must already be in url. Retrofit escapes '?' and '#' in path
     * values even when encoded is true, so a query string placed in url is sent as part of the
     * path, not as query parameters.
     */
    @GET("{url}")
    fun fetchRemoteText(@Path("url", encoded = true) url : String) : Observable<HttpResult<String>>

    /**
     * Answers with a single HiRoomChatGiftEntity, the same payload as fetchRoomChatGift, while
     * fetchRoomChatGiftList returns a list of them.
     */
    @POST("{url}")
    fun sendRoomChatMessage(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HiRoomChatGiftEntity>>

    /**
     * The payload is declared as ArrayList rather than List, so the converter is asked for that
     * concrete class and callers receive a mutable list.
     */
    @POST("{url}")
    fun fetchCampaignCpRules(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<CampaignCpRulesEntity>>>

    @POST("{url}")
    fun fetchSearchRoomResult(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<SearchRoomResultEntity>>

    /**
     * The Smk calls split by payload: fetchSmkGameInfo, fetchSmkGameDetail and
     * fetchSmkGameSnapshot share one signature returning SmkGameInfo, while results, rankings and
     * prize records each have their own type.
     */
    @POST("{url}")
    fun fetchSmkRanking(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<SmkRankingEntity>>>

    /**
     * Same signature as fetchVoiceChatRoomList, fetchVoiceChatRooms and fetchRoomIndexList, all
     * yielding List<HiIndexVoiceChatRoomEntity>; fetchIndexVoiceRooms differs only in declaring
     * ArrayList.
     */
    @POST("{url}")
    fun fetchChatRoomSummaries(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<HiIndexVoiceChatRoomEntity>>>

    @POST("{url}")
    fun fetchFollowedRooms(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<VptFollowRoomEntity>>

    @POST("{url}")
    fun fetchHomeGames(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<HiHomeGameEntity>>>

    @POST("{url}")
    fun fetchMyVideoChatRoom(@Path("url", encoded = true) url : String) : Observable<HttpResult<HiMyVideoChatRoomEntity>>

    /**
     * Shares RoomInfoEntity with joinRoom; the two calls differ only in the url and map the caller
     * passes.
     */
    @POST("{url}")
    fun fetchRoomInfoDetail(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<RoomInfoEntity>>

    @POST("{url}")
    fun fetchRoomGameLuckyRecord(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HiRoomGameLuckyEntity>>

    /**
     * A Void payload gives callers no typed data beyond what HttpResult itself holds. An HTTP
     * error status or network failure reaches subscribers as onError rather than as an emitted
     * item.
     */
    @POST("{url}")
    fun deleteUserMessage(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    @POST("{url}")
    fun fetchRankRewards(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<VptRankRewardEntity>>

    @POST("{url}")
    fun fetchVChatCreateRoom(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HoVChatCreateRoomEntity>>

    @POST("{url}")
    fun fetchBalance(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<BalanceEntity>>

    /**
     * Bodiless POST like fetchMyVideoChatRoom, so every detail of the request must be carried by
     * url.
     */
    @POST("{url}")
    fun fetchCampaignCpCumulative(@Path("url", encoded = true) url : String) : Observable<HttpResult<HiCampaignCpCumulativeEntity>>

    /**
     * Same signature as batchLockMike; which of the two actions runs depends only on the url and
     * map given.
     */
    @POST("{url}")
    fun batchUnlockMike(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    @POST("{url}")
    fun saveMusicToServer(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    /**
     * GET with no body, like fetchGameActRank; both take all their input from url.
     */
    @GET("{url}")
    fun fetchGameActAwards(@Path("url", encoded = true) url : String) : Observable<HttpResult<List<GameActAwardEntity>>>

    /**
     * Returns the nested RoomChatRankEntity.RoomRankingUserVOSDTO list directly, the same payload
     * fetchRoomRankingUserList yields, whereas fetchRoomChatRank returns the enclosing
     * RoomChatRankEntity.
     */
    @POST("{url}")
    fun fetchTopRoomRankers(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<RoomChatRankEntity.RoomRankingUserVOSDTO>>>

    @GET("{url}")
    fun fetchGameActRank(@Path("url", encoded = true) url : String) : Observable<HttpResult<GameActRankEntity>>

    @POST("{url}")
    fun fetchLudoGameState(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<LudoGameStateEntity>>

    @POST("{url}")
    fun fetchUserString(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<String>>

    /**
     * url lacks encoded = true, so Retrofit percent-encodes it: a '/' becomes %2F and a '%'
     * becomes %25, so a multi-segment value reaches the server as one path segment.
     */
    @POST("{url}")
    fun kickOutGroup(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Boolean>>

    /**
     * Same signature as saveUserMessage; only url tells them apart.
     */
    @POST("{url}")
    fun saveMessage(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    /**
     * fetchUserDetails, fetchUserInfo and fetchUserProfile all yield UserEntity; of the three,
     * only fetchUserProfile leaves url unencoded.
     */
    @POST("{url}")
    fun fetchUserDetails(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<UserEntity>>

    @POST("{url}")
    fun fetchRoomTimer(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<RoomTimerEntity>>

    @POST("{url}")
    fun saveDefCP(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    /**
     * Same signature as fetchThemeBgList, both yielding List<HiThemeBgEntity>.
     */
    @POST("{url}")
    fun fetchThemeBgPage(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<HiThemeBgEntity>>>

    @POST("{url}")
    fun fetchExpiredGoods(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<ExpiredGoodsEntity>>>

    /**
     * Same signature as fetchMangoGameDetail, both yielding HiGameMangoEntity.
     */
    @POST("{url}")
    fun fetchMangoGameInfo(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HiGameMangoEntity>>

    /**
     * The payload is typed Any, as in submitObjectAction, postObjectResult, postRoomPayload,
     * fetchObjectInfoList and sendPublicScreen, so its runtime shape is whatever the converter
     * builds, and callers must check or cast it before use.
     */
    @POST("{url}")
    fun postObjectInfo(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Any>>

    @POST("{url}")
    fun alterRoomInfo(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    /**
     * Same signature as fetchRoomCountTotalRank, both yielding List<RoomCountTotalRankEntity>.
     */
    @POST("{url}")
    fun fetchRoomCountRank(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<RoomCountTotalRankEntity>>>

    @POST("{url}")
    fun saveUserMessage(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    @POST("{url}")
    fun fetchMangoGameDetail(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HiGameMangoEntity>>

    @POST("{url}")
    fun diyRoomBackground(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    /**
     * fetchAdminDetails, fetchAdminList, fetchAdminRoster and fetchRoomAdmins share this
     * signature, each returning List<HiRoomAdminEntity>.
     */
    @POST("{url}")
    fun fetchAdminDetails(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<HiRoomAdminEntity>>>

    @POST("{url}")
    fun fetchIndexVoiceRooms(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<HiIndexVoiceChatRoomEntity>>>

    @POST("{url}")
    fun fetchFirstChargeGiftList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<FirstChargeGiftEntity>>>

    @POST("{url}")
    fun createRoomLucky(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HiRoomGameLuckyEntity>>

    @POST("{url}")
    fun fetchRocketActivity(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<RocketAactEntity>>

    /**
     * Combines an unencoded url with an empty POST body, so the path is sent as one
     * percent-encoded segment and the server receives nothing else.
     */
    @POST("{url}")
    fun fetchRoomBannerList(@Path("url") url : String) : Observable<HttpResult<ArrayList<HoRoomBannerEntity>>>

    /**
     * Unencoded url: any '/' in the value is sent as %2F.
     */
    @POST("{url}")
    fun fetchRoomCrystal(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<RoomCrystalEntity>>

    /**
     * Unencoded and bodiless like fetchRoomBannerList, so the whole request is one escaped path
     * segment.
     */
    @POST("{url}")
    fun fetchLuckyGiftMultiples(@Path("url") url : String) : Observable<HttpResult<ArrayList<LuckyGiftMultipleEntity>>>

    /**
     * Same signature as rejectCp; the url passed decides whether the request accepts or rejects.
     */
    @POST("{url}")
    fun acceptCp(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    /**
     * fetchMusicList, fetchMusicFavorites and fetchHotMusicList share this signature, while
     * saveMusicToServer posts a map back and gets a Void payload.
     */
    @POST("{url}")
    fun fetchMusicList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<HiMusicEntity>>>

    @POST("{url}")
    fun fetchMicTypeList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<MicTypeEntity>>>

    @POST("{url}")
    fun fetchVptUserInfo(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<VptUserEntity>>

    @POST("{url}")
    fun fetchSmkGameInfo(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<SmkGameInfo>>

    @POST("{url}")
    fun submitObjectAction(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Any>>

    @POST("{url}")
    fun addPhoto(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    @POST("{url}")
    fun saveVisitor(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    /**
     * createPkGame and fetchPkGameInfo both yield HiCreatePkGameEntity, so the result of creating
     * a game has the same shape as a later lookup.
     */
    @POST("{url}")
    fun createPkGame(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HiCreatePkGameEntity>>

    @POST("{url}")
    fun fetchRoomGameEggs(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HoRoomGameEggEntity>>

    @POST("{url}")
    fun fetchRoomChatRank(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<RoomChatRankEntity>>

    @POST("{url}")
    fun fetchAllServerList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<AllServersEntity>>>

    @POST("{url}")
    fun fetchCircleComments(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<CircleCommentEntity>>>

    @POST("{url}")
    fun fetchRoomChatGiftList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<HiRoomChatGiftEntity>>>

    @POST("{url}")
    fun fetchStatusInfo(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<StatusEntity>>

    /**
     * Yields room.HiRoomBannerEntity, a different class from the HoRoomBannerEntity list that
     * fetchRoomBannerList returns.
     */
    @POST("{url}")
    fun fetchRoomBannerPage(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<HiRoomBannerEntity>>>

    @POST("{url}")
    fun fetchHomeRechargeRank(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<HomeRechargeRankEntity>>>

    @POST("{url}")
    fun fetchPkGameInfo(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HiCreatePkGameEntity>>

    @POST("{url}")
    fun fetchRoomCountTotalRank(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<RoomCountTotalRankEntity>>>

    @POST("{url}")
    fun batchLockMike(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    /**
     * Unencoded url, so slashes in the value do not form separate path segments.
     */
    @POST("{url}")
    fun fetchRoomIncome(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<RoomIncomeEntity>>

    @POST("{url}")
    fun fetchMusicFavorites(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<HiMusicEntity>>>

    @POST("{url}")
    fun fetchSmkGameDetail(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<SmkGameInfo>>

    /**
     * Bodiless POST; the list is chosen by url alone.
     */
    @POST("{url}")
    fun fetchHomeTagList(@Path("url", encoded = true) url : String) : Observable<HttpResult<ArrayList<VptHomeTagEntity>>>

    @POST("{url}")
    fun likeSave(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    @POST("{url}")
    fun fetchLuckyJoinList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<LuckyJoinEntity>>>

    /**
     * Bodiless POST returning a single RoomWordSensitiveEnrity, named as spelled in its class.
     */
    @POST("{url}")
    fun fetchRoomSensitiveWords(@Path("url", encoded = true) url : String) : Observable<HttpResult<RoomWordSensitiveEnrity>>

    /**
     * Unencoded url, unlike most room calls here.
     */
    @POST("{url}")
    fun fetchRoomUserState(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<RoomUserStateEntity>>

    @POST("{url}")
    fun closeRoomFeature(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    /**
     * The data is an Int, and grabRedEnvelope has the same signature.
     */
    @POST("{url}")
    fun createCircle(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Int>>

    /**
     * Posts a reply to a guild invite with a Void payload, while fetchGuildInvite reads one with
     * an unencoded url.
     */
    @POST("{url}")
    fun handleGuildInvite(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    /**
     * Unencoded url; each '/' in the value is escaped.
     */
    @POST("{url}")
    fun fetchLuckyGiftWinRecords(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<LuckyGiftWinRecordEntity>>>

    @POST("{url}")
    fun fetchWarKingHot(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<WarKingHotEntity>>>

    @POST("{url}")
    fun fetchGuildInvite(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<QueryGuildInviteEntity>>

    /**
     * Bodiless POST returning VptRecommendRoomEntity.
     */
    @POST("{url}")
    fun fetchRoomRecommend(@Path("url", encoded = true) url : String) : Observable<HttpResult<VptRecommendRoomEntity>>

    @POST("{url}")
    fun unfollowRoomUser(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    @POST("{url}")
    fun fetchSmashEggResults(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<HoSmashEggResultEntity>>>

    /**
     * This has the same signature as kickOutGroup and checkBooleanFlag. In all three, url is not
     * encoded and the data is a Boolean.
     */
    @POST("{url}")
    fun checkUserFlag(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Boolean>>

    @POST("{url}")
    fun postRoomPayload(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Any>>

    @POST("{url}")
    fun fetchPhotoAlbumList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<HoPhotoAlbumEntity>>>

    /**
     * joinRoom yields a RoomInfoEntity, while joinRoomSuccess, sent to its own url, yields a plain
     * String.
     */
    @POST("{url}")
    fun joinRoom(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<RoomInfoEntity>>

    /**
     * Bodiless POST with a Void payload, so only success or onError tells the caller the outcome;
     * fetchRoomRewardInfo reads the reward data.
     */
    @POST("{url}")
    fun roomRewardReceive(@Path("url", encoded = true) url : String) : Observable<HttpResult<Void>>

    /**
     * Unencoded url with a map body and a Void payload.
     */
    @POST("{url}")
    fun removeRoomEntry(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    /**
     * Unencoded counterpart among the UserEntity lookups.
     */
    @POST("{url}")
    fun fetchUserProfile(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<UserEntity>>

    /**
     * Unencoded url; nothing but the call's outcome comes back.
     */
    @POST("{url}")
    fun saveUserServiceRecord(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    @POST("{url}")
    fun checkBooleanFlag(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Boolean>>

    /**
     * The only method without HttpResult: the response body is converted straight into
     * List<VptMicEmojiEntity>, so it must be something the converter can turn directly into a
     * list.
     */
    @GET("{url}")
    fun fetchMicEmojis(@Path("url", encoded = true) url : String) : Observable<List<VptMicEmojiEntity>>

    @POST("{url}")
    fun fetchAdminList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<HiRoomAdminEntity>>>

    /**
     * kickMike and kickRoomUser share this signature, and only url separates them.
     */
    @POST("{url}")
    fun kickMike(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    @POST("{url}")
    fun postObjectResult(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Any>>

    @POST("{url}")
    fun grabRedEnvelope(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Int>>

    @POST("{url}")
    fun fetchGiftWallList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<VptGiftWallEntity>>>

    @POST("{url}")
    fun fetchVoiceChatRoomList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<HiIndexVoiceChatRoomEntity>>>

    @POST("{url}")
    fun fetchVoiceChatRooms(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<HiIndexVoiceChatRoomEntity>>>

    @POST("{url}")
    fun fetchHotMusicList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<HiMusicEntity>>>

    /**
     * Same signature as diyRoomBackground; both post a map and get a Void payload.
     */
    @POST("{url}")
    fun useRoomBackground(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    /**
     * Unencoded url returning UserDetailCpFriendEntity.
     */
    @POST("{url}")
    fun fetchCpFriendDetail(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<UserDetailCpFriendEntity>>

    /**
     * The data is a plain String, like joinRoomSuccess and fetchUserString.
     */
    @POST("{url}")
    fun fetchRoomText(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<String>>

    @POST("{url}")
    fun fetchObjectInfoList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Any>>

    @POST("{url}")
    fun fetchThemeBgList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<HiThemeBgEntity>>>

    @POST("{url}")
    fun fetchFirstRechargeInfo(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<FirstRechargeEntity>>

    /**
     * Unencoded url; the payload type HiIChatGroupMemberEntity comes from the
     * com.netease.nim.uikit.bean package, unlike the other payloads.
     */
    @POST("{url}")
    fun fetchGroupMemberInfo(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HiIChatGroupMemberEntity>>

    @POST("{url}")
    fun rejectCp(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    @POST("{url}")
    fun postRoomAction(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    @POST("{url}")
    fun fetchUserCpInfoList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<VptUserCpInfoVo>>>

    /**
     * Bodiless POST; roomRewardReceive uses the same empty-body form.
     */
    @POST("{url}")
    fun fetchRoomRewardInfo(@Path("url", encoded = true) url : String) : Observable<HttpResult<RoomRewardInfoEntity>>

    @POST("{url}")
    fun fetchSGateList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<SGateEntity>>>

    @POST("{url}")
    fun fetchSmkPrizeRecords(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<SmkPrizeRecordEntity>>>

    @POST("{url}")
    fun openLottery(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<RoomOpenLotteryEntity>>

    /**
     * Reads the messages that saveUserMessage and deleteUserMessage write and remove, each through
     * its own url.
     */
    @POST("{url}")
    fun fetchUserMessages(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<UserMessageEntity>>>

    @POST("{url}")
    fun fetchEggRanking(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<HoEggRankEntity>>>

    @POST("{url}")
    fun kickRoomUser(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>

    @POST("{url}")
    fun sendPublicScreen(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Any>>

    @POST("{url}")
    fun fetchSendGiftRanking(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<HiSendGiftRankingEntity>>>

    @POST("{url}")
    fun fetchUserInfo(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<UserEntity>>

    @POST("{url}")
    fun fetchAdminRoster(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<HiRoomAdminEntity>>>

    @POST("{url}")
    fun fetchCloseMicInfo(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<CloseMicEntity>>

    @POST("{url}")
    fun fetchSmkGameSnapshot(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<SmkGameInfo>>

    /**
     * Unencoded and bodiless, so the group is identified only by the single escaped path segment.
     */
    @POST("{url}")
    fun fetchChatGroupDetail(@Path("url") url : String) : Observable<HttpResult<HiChatGroupEntity>>

    @POST("{url}")
    fun fetchVptUpdate(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<VptUpdateEntity>>

    @POST("{url}")
    fun fetchSeatDetails(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<HiRoomChatSeatDetailDTO>>>

    @POST("{url}")
    fun fetchRoomChatGift(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HiRoomChatGiftEntity>>

    @POST("{url}")
    fun fetchRoomIndexList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<HiIndexVoiceChatRoomEntity>>>

    @POST("{url}")
    fun fetchDailyGameWin(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<DailyGameWinEntity>>

    /**
     * Unencoded url returning ArrayList<HiGameRankEntity>.
     */
    @POST("{url}")
    fun fetchGameRankList(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<HiGameRankEntity>>>

    /**
     * Shares HttpResult<String> with fetchUserString and fetchRoomText, so the String payload is
     * parsed as text, not as an object.
     */
    @POST("{url}")
    fun joinRoomSuccess(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<String>>

    /**
     * Unencoded url returning List<RoomLevelAwardEntity>.
     */
    @POST("{url}")
    fun fetchRoomLevelAwards(@Path("url") url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<RoomLevelAwardEntity>>>

    /**
     * createRoomLucky, fetchRoomGameLuckyData and fetchRoomGameLuckyRecord share this
     * signature. Only url decides which endpoint answers.
     */
    @POST("{url}")
    fun closeRoomLucky(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HiRoomGameLuckyEntity>>

    @POST("{url}")
    fun fetchRoomGameLuckyData(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HiRoomGameLuckyEntity>>

    @POST("{url}")
    fun fetchRoomAdmins(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<List<HiRoomAdminEntity>>>

    @POST("{url}")
    fun fetchRoomRedPackage(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<HiRoomRedPackageEntity>>

    @POST("{url}")
    fun fetchRoomRankingUserList(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<ArrayList<RoomChatRankEntity.RoomRankingUserVOSDTO>>>

    /**
     * Like the other Void calls, the caller learns success only from HttpResult or from onError,
     * since no payload is typed.
     */
    @POST("{url}")
    fun ubBindUserRoom(@Path("url", encoded = true) url : String, @Body request : Map<String, Any?>) : Observable<HttpResult<Void>>
}
