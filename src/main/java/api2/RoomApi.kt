/*
 * Exposes static helpers that each forward one request to a single lazily built Retrofit
 * ApiService and hand back the resulting RxJava Observable. Every helper except getMicEmojiList
 * gets its endpoint from UrlHelper.getUrl at call time, passes the caller's parameter map through
 * unchanged and composes RxHelper.handleResult onto the service's Observable, so callers receive
 * an HttpResult envelope carrying the typed payload. The only shared state is httpService, built
 * on first use from UrlConfig's base URL and an OkHttpConfig and reused by every later call. The
 * object keeps no per-call state, so it imposes no order between calls.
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
import com.talvono.voice.hibo.entity.game.GameActAwardEntity
import com.talvono.voice.hibo.entity.LudoGameStateEntity
import com.talvono.voice.hibo.entity.game.GameActRankEntity
import com.talvono.voice.hibo.entity.game.HiGameRankEntity
import com.talvono.voice.hibo.entity.game.HiHomeGameEntity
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
import api.OkHttpConfig
import app.resources3.UrlConfig
import net.ServiceFactory
import rx.RxHelper
import util.UrlHelper
import io.reactivex.Observable

object RoomApi {

    @JvmStatic
    val httpService : ApiService by lazy { createHttpService() }

    /**
     * Creates Retrofit for the base URL with a fresh OkHttpConfig, then asks it for an ApiService
     * implementation. If this throws, the exception reaches whichever helper triggered the lazy
     * load, and the next access runs the initializer again, because a failed lazy initializer
     * leaves the value unset.
     */
    private fun createHttpService(): ApiService =
        ServiceFactory.createRetrofit(UrlConfig.getBaseUrl(), OkHttpConfig()).create(ApiService::class.java)

    /**
     * The parameter map is forwarded as given; nothing here adds defaults or checks keys, so the
     * caller must supply whatever the endpoint needs. A Void payload means only the HttpResult
     * envelope carries information.
     */
    @JvmStatic
    fun saveUserMessage(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.saveUserMessage(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    //查询正常游戏
    @JvmStatic
    fun queryNormalGames(params: Map<String, Any?>): Observable<HttpResult<HiGameMangoEntity>> =
        httpService.fetchMangoGameDetail(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())

    /**
     * The payload type is ArrayList rather than List, so it must match what fetchLuckyJoinList
     * declares; changing one side alone stops this from compiling.
     */
    @JvmStatic
    fun queryRoomLuckyJoin(params: Map<String, Any?>): Observable<HttpResult<ArrayList<LuckyJoinEntity>>> =
        httpService.fetchLuckyJoinList(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())

    /**
     * Payload is a single HoRoomGameEggEntity read through fetchRoomGameEggs.
     */
    @JvmStatic
    fun getGameByRoom(params: Map<String, Any?>): Observable<HttpResult<HoRoomGameEggEntity>> =
        httpService.fetchRoomGameEggs(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Reads a StatusEntity through fetchStatusInfo; the params map decides whose status is
     * queried.
     */
    @JvmStatic
    fun getBlockStatus(params: Map<String, Any?>): Observable<HttpResult<StatusEntity>> =
        httpService.fetchStatusInfo(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Same pass-through pattern; the room and user to check travel only in params.
     */
    @JvmStatic
    fun getRoomUserState(params: Map<String, Any?>): Observable<HttpResult<RoomUserStateEntity>> =
        httpService.fetchRoomUserState(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * UserEntity is reached here through fetchUserProfile, while queryUserInfo uses fetchUserInfo
     * and requestUserDetail uses fetchUserDetails, so the same model type comes from three
     * distinct service methods.
     */
    @JvmStatic
    fun getRelation(params: Map<String, Any?>): Observable<HttpResult<UserEntity>> {
        // Holding the URL in a local changes nothing compared with the expression-bodied helpers;
        // it is still fetched fresh per call.
        val url = UrlHelper.getUrl("")
        return httpService.fetchUserProfile(url, params).compose(RxHelper.handleResult())
    }

    /**
     * Returns a VptUserEntity through fetchVptUserInfo with the usual transformer.
     */
    @JvmStatic
    fun requestVptUser(params: Map<String, Any?>) : Observable<HttpResult<VptUserEntity>> {
        val url = UrlHelper.getUrl("")
        return httpService.fetchVptUserInfo(url, params).compose(RxHelper.handleResult())
    }

    //查询用户信息
    @JvmStatic
    fun queryUserInfo(params: Map<String, Any?>): Observable<HttpResult<UserEntity>> =
        httpService.fetchUserInfo(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    //查询房间背景
    @JvmStatic
    fun queryRoomBackgrounds(params: Map<String, Any?>): Observable<HttpResult<List<HiThemeBgEntity>>> =
        httpService.fetchThemeBgList(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    //查询游戏列表
    @JvmStatic
    fun getVptGameList(params: Map<String, Any?>) : Observable<HttpResult<ArrayList<HiHomeGameEntity>>> =
        httpService.fetchHomeGames(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    //查询指定房间信息
    @JvmStatic
    fun queryRoomByCode(params: Map<String, Any?>): Observable<HttpResult<SearchRoomResultEntity>> =
        httpService.fetchSearchRoomResult(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Uses the same service method, URL source and transformer as queryRoomByCode, so the two
     * helpers currently behave identically; editing one does not update the other.
     */
    @JvmStatic
    fun searchRoomByCode(params: Map<String, Any?>): Observable<HttpResult<SearchRoomResultEntity>> =
        httpService.fetchSearchRoomResult(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * The payload is a list of HiMusicEntity obtained through fetchMusicList, and callers must
     * read it as that type.
     */
    @JvmStatic
    fun queryVptRoomList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiMusicEntity>>> =
        httpService.fetchMusicList(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * The wrapped argument list is only formatting; the call shape matches the other helpers.
     */
    @JvmStatic
    fun getRankUserIcon(params: Map<String, Any?>): Observable<HttpResult<RankUserIconEntity>> =
        httpService.fetchRankUserIcon(
            UrlHelper.getUrl(""),
            params
        ).compose(RxHelper.handleResult())

    /**
     * Returns the list of MicTypeEntity options; buyMicType and useMicType act on those entries
     * through other service methods.
     */
    @JvmStatic
    fun queryMicType(params: Map<String, Any?>): Observable<HttpResult<ArrayList<MicTypeEntity>>> =
        httpService.fetchMicTypeList(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Goes through the generic postObjectResult with an untyped Any payload, so callers that read
     * the data must cast it themselves.
     */
    @JvmStatic
    fun useMicType(params: Map<String, Any?>): Observable<HttpResult<Any>> =
        httpService.postObjectResult(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    //查询房间信息展开
    @JvmStatic
    fun getRoomExpandInfo(params: Map<String, Any?>): Observable<HttpResult<RoomInfoEntity>> {
        // Building the Observable here does not send anything; the Retrofit request runs when the
        // returned stream is subscribed.
        val fetchRoomInfoDetail = httpService.fetchRoomInfoDetail(
            UrlHelper.getUrl(""),
            params
        )
        // Composing after the local keeps the same HttpResult<RoomInfoEntity> type that joinRoom
        // also emits.
        return fetchRoomInfoDetail.compose(RxHelper.handleResult())
    }

    /**
     * Income data arrives as one RoomIncomeEntity through fetchRoomIncome.
     */
    @JvmStatic
    fun queryRoomIncome(params: Map<String, Any?>): Observable<HttpResult<RoomIncomeEntity>> =
        httpService.fetchRoomIncome(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    //查询首充信息
    @JvmStatic
    fun getFirstRechargeInfo(params: Map<String, Any?>): Observable<HttpResult<FirstRechargeEntity>> =
        httpService.fetchFirstRechargeInfo(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Rank entries come back as an ArrayList of HomeRechargeRankEntity.
     */
    @JvmStatic
    fun getRechargeRankList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HomeRechargeRankEntity>>> =
        httpService.fetchHomeRechargeRank(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    //查询房间审核词
    @JvmStatic
    fun roomSensitiveWords(): Observable<HttpResult<RoomWordSensitiveEnrity>> =
        httpService.fetchRoomSensitiveWords(UrlHelper.getUrl("")).compose(RxHelper.handleResult())

    //查询相册列表
    @JvmStatic
    fun getPhotos(params: Map<String, Any?>): Observable<HttpResult<List<HoPhotoAlbumEntity>>> =
        httpService.fetchPhotoAlbumList(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Calls fetchAdminDetails exactly like queryRoomChatAdmins below, so both helpers return the
     * same data for the same params.
     */
    @JvmStatic
    fun queryRoomChatAdminList(params: Map<String, Any?>): Observable<HttpResult<List<HiRoomAdminEntity>>> =
        httpService.fetchAdminDetails(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())

    /**
     * Duplicate of queryRoomChatAdminList; keep the two in step if the endpoint or types change.
     */
    @JvmStatic
    fun queryRoomChatAdmins(params: Map<String, Any?>): Observable<HttpResult<List<HiRoomAdminEntity>>> =
        httpService.fetchAdminDetails(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())

    /**
     * The payload is a bare String from fetchUserString, passed on without parsing.
     */
    @JvmStatic
    fun getRtcToken(params: Map<String, Any?>): Observable<HttpResult<String>> {
        // No local URL variable here, but the URL is still resolved on every call.
        return httpService.fetchUserString(
            UrlHelper.getUrl(""),
            params
        ).compose(RxHelper.handleResult())
    }

    // 查询CP好友
    @JvmStatic
    fun showRelation(params: Map<String, Any?>): Observable<HttpResult<UserDetailCpFriendEntity>> =
        httpService.fetchCpFriendDetail(
            UrlHelper.getUrl(""),
            params
        ).compose(RxHelper.handleResult())

    //查询通道
    @JvmStatic
    fun getSGatePayTypes(params: Map<String, Any?>): Observable<HttpResult<ArrayList<SGateEntity>>> =
        httpService.fetchSGateList(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    //添加照片
    @JvmStatic
    fun addPhoto(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.addPhoto(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Takes no parameters; the service receives only the URL.
     */
    @JvmStatic
    fun queryVptRecommendRoom(): Observable<HttpResult<VptRecommendRoomEntity>> =
        httpService.fetchRoomRecommend(UrlHelper.getUrl("")).compose(RxHelper.handleResult())

    //删除照片
    @JvmStatic
    fun removePhoto(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.removeRoomEntry(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    //幸运礼物
    @JvmStatic
    fun getLuckyGiftList(): Observable<HttpResult<ArrayList<LuckyGiftMultipleEntity>>> =
        httpService.fetchLuckyGiftMultiples(UrlHelper.getUrl("")).compose(RxHelper.handleResult())

    /**
     * Win records arrive as an ArrayList of LuckyGiftWinRecordEntity, and the params map selects
     * which ones.
     */
    @JvmStatic
    fun getLuckyGiftWinRecords(params: Map<String, Any?>): Observable<HttpResult<ArrayList<LuckyGiftWinRecordEntity>>> =
        httpService.fetchLuckyGiftWinRecords(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    //获取分享地址
    @JvmStatic
    fun getShareLink(): Observable<HttpResult<String>> =
        httpService.fetchRemoteText(UrlHelper.getUrl("")).compose(RxHelper.handleResult())

    //查询位置用户信息
    @JvmStatic
    fun requestLastMicUsers(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiRoomChatSeatDetailDTO>>> {
        // Seat details are read through fetchSeatDetails as an ArrayList of
        // HiRoomChatSeatDetailDTO.
        val url = UrlHelper.getUrl("")
        return httpService.fetchSeatDetails(url, params).compose(RxHelper.handleResult())
    }

    /**
     * fetchPkGameInfo yields HiCreatePkGameEntity, the same type createPkGame returns, so one
     * model serves both reading and creating.
     */
    @JvmStatic
    fun queryPkInfo(params: Map<String, Any?>): Observable<HttpResult<HiCreatePkGameEntity>> {
        val url = UrlHelper.getUrl("")
        return httpService.fetchPkGameInfo(url, params).compose(RxHelper.handleResult())
    }

    //解绑房间
    @JvmStatic
    fun ubBindUserRoom(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        // Void payload; the params map identifies what to unbind.
        val url = UrlHelper.getUrl("")
        return httpService.ubBindUserRoom(url, params).compose(RxHelper.handleResult())
    }

    /**
     * Reads a QueryGuildInviteEntity, which handleGuildInvite then answers with its own params.
     */
    @JvmStatic
    fun queryGuildInfo(params: Map<String, Any?>): Observable<HttpResult<QueryGuildInviteEntity>> {
        val url = UrlHelper.getUrl("")
        return httpService.fetchGuildInvite(url, params).compose(RxHelper.handleResult())
    }

    /**
     * Sends the caller's choice in params and expects no payload back.
     */
    @JvmStatic
    fun handleGuildInvite(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        val url = UrlHelper.getUrl("")
        return httpService.handleGuildInvite(url, params).compose(RxHelper.handleResult())
    }

    //查询礼物排行
    @JvmStatic
    fun querySendGiftRanking(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiSendGiftRankingEntity>>> {
        // Ranking rows come back as an ArrayList of HiSendGiftRankingEntity.
        val url = UrlHelper.getUrl("")
        return httpService.fetchSendGiftRanking(url, params).compose(RxHelper.handleResult())
    }

    /**
     * A write with a Void payload, passed through the usual transformer.
     */
    @JvmStatic
    fun saveUserServiceRecord(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        val url = UrlHelper.getUrl("")
        return httpService.saveUserServiceRecord(url, params).compose(RxHelper.handleResult())
    }

    /**
     * The payload is a plain String from fetchRoomText.
     */
    @JvmStatic
    fun getImNoticeRoom(params: Map<String, Any?>): Observable<HttpResult<String>> =
        httpService.fetchRoomText(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())


    //创建房间
    @JvmStatic
    fun createRoom(params: Map<String, Any?>): Observable<HttpResult<HoVChatCreateRoomEntity>> =
        httpService.fetchVChatCreateRoom(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())

    /**
     * Same HiRoomAdminEntity list type as queryRoomChatAdminList and queryRoomMuteList, but this
     * one goes through fetchRoomAdmins.
     */
    @JvmStatic
    fun queryRoomAdmins(params: Map<String, Any?>): Observable<HttpResult<List<HiRoomAdminEntity>>> =
        httpService.fetchRoomAdmins(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())

    /**
     * Goes through fetchAdminList, a different service method from fetchRoomAdmins above, although
     * the result type is the same.
     */
    @JvmStatic
    fun queryRoomAdminChat(params: Map<String, Any?>): Observable<HttpResult<List<HiRoomAdminEntity>>> =
        httpService.fetchAdminList(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())

    //发送公屏信息
    @JvmStatic
    fun sendPublicScreen(params: Map<String, Any?>): Observable<HttpResult<Any>> =
        httpService.sendPublicScreen(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())

    /**
     * Void payload; only the envelope matters to the caller.
     */
    @JvmStatic
    fun saveVisitor(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.saveVisitor(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())

    /**
     * Identical to queryRoomChatGifts below: same service method, URL and transformer.
     */
    @JvmStatic
    fun getRoomChatGifts(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiRoomChatGiftEntity>>> {
        val url = UrlHelper.getUrl("")
        return httpService.fetchRoomChatGiftList(url, params).compose(RxHelper.handleResult())
    }

    /**
     * Duplicate of getRoomChatGifts; a change to one is not reflected in the other.
     */
    @JvmStatic
    fun queryRoomChatGifts(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiRoomChatGiftEntity>>> {
        val url = UrlHelper.getUrl("")
        return httpService.fetchRoomChatGiftList(url, params).compose(RxHelper.handleResult())
    }

    /**
     * This helper and the next two all call fetchRoomChatGift with the caller's params, so their
     * behaviour differs only by what the caller puts in the map.
     */
    @JvmStatic
    fun sendRoomChat(params: Map<String, Any?>): Observable<HttpResult<HiRoomChatGiftEntity>> =
        httpService.fetchRoomChatGift(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())

    /**
     * Same call as sendRoomChat; the text content has to be in params.
     */
    @JvmStatic
    fun sendRoomChatText(params: Map<String, Any?>): Observable<HttpResult<HiRoomChatGiftEntity>> =
        httpService.fetchRoomChatGift(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())

    /**
     * Block-bodied, but otherwise the same request as sendRoomChat and sendRoomChatText.
     */
    @JvmStatic
    fun sendRoomChatBroadcast(params: Map<String, Any?>): Observable<HttpResult<HiRoomChatGiftEntity>> {
        return httpService.fetchRoomChatGift(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Unlike the three helpers above, this one uses the separate sendRoomChatMessage service
     * method, though it yields the same HiRoomChatGiftEntity type.
     */
    @JvmStatic
    fun sendRoomChatMessage(params: Map<String, Any?>): Observable<HttpResult<HiRoomChatGiftEntity>> =
        httpService.sendRoomChatMessage(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())

    /**
     * Messages arrive as an ArrayList of UserMessageEntity; deleteUserMessage removes entries with
     * its own params.
     */
    @JvmStatic
    fun getUserMessages(params: Map<String, Any?>): Observable<HttpResult<ArrayList<UserMessageEntity>>> {
        val url = UrlHelper.getUrl("")
        return httpService.fetchUserMessages(url, params).compose(RxHelper.handleResult())
    }

    /**
     * A Void result, so callers learn nothing about which message was removed beyond the envelope.
     */
    @JvmStatic
    fun deleteUserMessage(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        val url = UrlHelper.getUrl("")
        return httpService.deleteUserMessage(url, params).compose(RxHelper.handleResult())
    }

	//查询过期物品
	@JvmStatic
	fun myExpiredGoods(params: Map<String, Any?>): Observable<HttpResult<ArrayList<ExpiredGoodsEntity>>> {
		// Expired goods arrive as an ArrayList of ExpiredGoodsEntity through fetchExpiredGoods.
		val url = UrlHelper.getUrl("")
		return httpService.fetchExpiredGoods(url, params).compose(RxHelper.handleResult())
	}

    //查询游戏排行
    @JvmStatic
    fun getGameRankList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiGameRankEntity>>> {
        // Game rank rows come back as an ArrayList of HiGameRankEntity.
        val url = UrlHelper.getUrl("")
        return httpService.fetchGameRankList(url, params).compose(RxHelper.handleResult())
    }

    /**
     * Uses fetchVoiceChatRoomList, separate from fetchVoiceChatRooms and fetchRoomIndexList,
     * though all three give a list of HiIndexVoiceChatRoomEntity.
     */
    @JvmStatic
    fun queryMeLatestRooms(params: Map<String, Any?>): Observable<HttpResult<List<HiIndexVoiceChatRoomEntity>>> {
        val url = UrlHelper.getUrl("")
        return httpService.fetchVoiceChatRoomList(url, params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Returns a CloseMicEntity rather than Void, so callers can read the outcome data.
     */
    @JvmStatic
    fun closeRoomMic(params: Map<String, Any?>): Observable<HttpResult<CloseMicEntity>> {
        val url = UrlHelper.getUrl("")
        return httpService.fetchCloseMicInfo(url, params)
            .compose(RxHelper.handleResult())
    }

    /**
     * A single RoomCrystalEntity is read through fetchRoomCrystal.
     */
    @JvmStatic
    fun roomCrystal(params: Map<String, Any?>): Observable<HttpResult<RoomCrystalEntity>> {
        val url = UrlHelper.getUrl("")
        return httpService.fetchRoomCrystal(url, params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Calls saveMessage, a different service method from the one saveUserMessage uses.
     */
    @JvmStatic
    fun saveMessage(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return httpService.saveMessage(
            UrlHelper.getUrl(""),
            params
        )
            .compose(RxHelper.handleResult())
    }

    /**
     * Posts through postRoomPayload and receives an untyped Any, so any returned data must be cast
     * by the caller.
     */
    @JvmStatic
    fun buyMicType(params: Map<String, Any?>): Observable<HttpResult<Any>> {
        return httpService.postRoomPayload(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    //批量禁麦
    @JvmStatic
    fun batchLockMike(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        // Void payload; the seats to lock are whatever the caller lists in params.
        return httpService.batchLockMike(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    /**
     * Returns one HiGameJoyEntity through fetchJoyGameInfo.
     */
    @JvmStatic
    fun queryJoyGameInfo(params: Map<String, Any?>): Observable<HttpResult<HiGameJoyEntity>> =
        httpService.fetchJoyGameInfo(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    //批量开麦
    @JvmStatic
    fun batchUnlockMike(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        // Counterpart of batchLockMike through batchUnlockMike, also with a Void payload.
        return httpService.batchUnlockMike(
            UrlHelper.getUrl(""),
            params
        ).compose(RxHelper.handleResult())
    }

    /**
     * Emits the same RoomInfoEntity type as getRoomExpandInfo, so both can feed the same room
     * model.
     */
    @JvmStatic
    fun joinRoom(params: Map<String, Any?>): Observable<HttpResult<RoomInfoEntity>> =
        httpService.joinRoom(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * The payload is a String, unlike joinRoom's RoomInfoEntity.
     */
    @JvmStatic
    fun joinRoomSuccess(params: Map<String, Any?>): Observable<HttpResult<String>> =
        httpService.joinRoomSuccess(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Void payload; the user and room travel in params.
     */
    @JvmStatic
    fun kickRoom(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.kickRoomUser(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Calls kickMike with a Void result.
     */
    @JvmStatic
    fun kickMike(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.kickMike(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Posts through closeRoomFeature with a Void payload. Each call sends one request; nothing
     * here repeats or schedules itself, so any periodic sending is up to the caller.
     */
    @JvmStatic
    fun mikeHeartbeat(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.closeRoomFeature(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * The changed fields go in params; the service returns no data.
     */
    @JvmStatic
    fun alterRoomInfo(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.alterRoomInfo(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * This helper and closeRoomLucky, getLuckyGame and createRoomLucky all emit
     * HiRoomGameLuckyEntity, each through a different service method.
     */
    @JvmStatic
    fun queryRoomLuckyStatus(params: Map<String, Any?>): Observable<HttpResult<HiRoomGameLuckyEntity>> =
        httpService.fetchRoomGameLuckyRecord(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Returns the created HiCreatePkGameEntity, the same type that queryPkInfo reads.
     */
    @JvmStatic
    fun createPkGame(params: Map<String, Any?>): Observable<HttpResult<HiCreatePkGameEntity>> =
        httpService.createPkGame(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Closing also returns a HiRoomGameLuckyEntity rather than Void.
     */
    @JvmStatic
    fun closeRoomLucky(params: Map<String, Any?>): Observable<HttpResult<HiRoomGameLuckyEntity>> =
        httpService.closeRoomLucky(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Reads through fetchRoomGameLuckyData, which is distinct from fetchRoomGameLuckyRecord used
     * by queryRoomLuckyStatus.
     */
    @JvmStatic
    fun getLuckyGame(params: Map<String, Any?>): Observable<HttpResult<HiRoomGameLuckyEntity>> =
        httpService.fetchRoomGameLuckyData(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Gift wall entries come back as an ArrayList of VptGiftWallEntity.
     */
    @JvmStatic
    fun getGiftWall(params: Map<String, Any?>): Observable<HttpResult<ArrayList<VptGiftWallEntity>>> =
        httpService.fetchGiftWallList(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Creation returns the resulting HiRoomGameLuckyEntity.
     */
    @JvmStatic
    fun createRoomLucky(params: Map<String, Any?>): Observable<HttpResult<HiRoomGameLuckyEntity>> =
        httpService.createRoomLucky(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * The payload is a Boolean from checkUserFlag.
     */
    @JvmStatic
    fun isKickOutGroup(params: Map<String, Any?>): Observable<HttpResult<Boolean>> =
        httpService.checkUserFlag(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Returns a VptUpdateEntity through fetchVptUpdate.
     */
    @JvmStatic
    fun requestVptVersion(params: Map<String, Any?>): Observable<HttpResult<VptUpdateEntity>> =
        httpService.fetchVptUpdate(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * A single LudoGameStateEntity is read through fetchLudoGameState.
     */
    @JvmStatic
    fun fetchLudoGameState(params: Map<String, Any?>): Observable<HttpResult<LudoGameStateEntity>> =
        httpService.fetchLudoGameState(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Takes no params; the service receives only the URL.
     */
    @JvmStatic
    fun getGameActRank(): Observable<HttpResult<GameActRankEntity>> =
        httpService.fetchGameActRank(UrlHelper.getUrl("")).compose(RxHelper.handleResult())

    /**
     * Unlike every other helper, this one passes a fixed path string instead of a UrlHelper result
     * and skips RxHelper.handleResult. Subscribers therefore get the raw List<VptMicEmojiEntity>
     * with no HttpResult envelope, and whatever that transformer does to other calls does not
     * happen here.
     */
    @JvmStatic
    fun getMicEmojiList(): Observable<List<VptMicEmojiEntity>> =
        httpService.fetchMicEmojis("api/config/emoji/list")

    /**
     * A single RoomTimerEntity is read through fetchRoomTimer.
     */
    @JvmStatic
    fun getRoomTimer(params: Map<String, Any?>): Observable<HttpResult<RoomTimerEntity>> =
        httpService.fetchRoomTimer(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * The payload is a RocketAactEntity from fetchRocketActivity, and callers must read it as that
     * type.
     */
    @JvmStatic
    fun getRankType(params: Map<String, Any?>): Observable<HttpResult<RocketAactEntity>> =
        httpService.fetchRocketActivity(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Reward data arrives as one VptRankRewardEntity.
     */
    @JvmStatic
    fun queryRankingReward(params: Map<String, Any?>): Observable<HttpResult<VptRankRewardEntity>> =
        httpService.fetchRankRewards(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Awards come back as a List of RoomLevelAwardEntity.
     */
    @JvmStatic
    fun getRoomLevelAwards(params: Map<String, Any?>): Observable<HttpResult<List<RoomLevelAwardEntity>>> =
        httpService.fetchRoomLevelAwards(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * The payload is the BalanceEntity returned by fetchBalance, so callers read a balance from
     * the result.
     */
    @JvmStatic
    fun sendMessage(params: Map<String, Any?>): Observable<HttpResult<BalanceEntity>> =
        httpService.fetchBalance(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Void payload; the params map names what is being liked.
     */
    @JvmStatic
    fun likeSave(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.likeSave(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Void payload through saveMusicToServer.
     */
    @JvmStatic
    fun saveMusicToServer(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.saveMusicToServer(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Returns HiRoomBannerEntity from fetchRoomBannerPage; getRoomBannerList returns the different
     * HoRoomBannerEntity type, so the two are not interchangeable.
     */
    @JvmStatic
    fun getAppPicByType(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiRoomBannerEntity>>> =
        httpService.fetchRoomBannerPage(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Takes no params and returns a List of GameActAwardEntity.
     */
    @JvmStatic
    fun getGameActAwards(): Observable<HttpResult<List<GameActAwardEntity>>> =
        httpService.fetchGameActAwards(UrlHelper.getUrl("")).compose(RxHelper.handleResult())

    /**
     * Returns the RoomOpenLotteryEntity produced by openLottery.
     */
    @JvmStatic
    fun openLottery(params: Map<String, Any?>): Observable<HttpResult<RoomOpenLotteryEntity>> =
        httpService.openLottery(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Gift entries come back as an ArrayList of FirstChargeGiftEntity.
     */
    @JvmStatic
    fun getFirstChargeGiftList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<FirstChargeGiftEntity>>> =
        httpService.fetchFirstChargeGiftList(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Takes no params; entries are HoRoomBannerEntity, not the HiRoomBannerEntity of
     * getAppPicByType.
     */
    @JvmStatic
    fun getRoomBannerList(): Observable<HttpResult<ArrayList<HoRoomBannerEntity>>> =
        httpService.fetchRoomBannerList(UrlHelper.getUrl("")).compose(RxHelper.handleResult())

    /**
     * Takes no params and reads a RoomRewardInfoEntity.
     */
    @JvmStatic
    fun roomRewardInfo(): Observable<HttpResult<RoomRewardInfoEntity>> =
        httpService.fetchRoomRewardInfo(UrlHelper.getUrl("")).compose(RxHelper.handleResult())

    /**
     * Takes no params either, so the server decides what is received; the payload is Void.
     */
    @JvmStatic
    fun roomRewardReceive(): Observable<HttpResult<Void>> =
        httpService.roomRewardReceive(UrlHelper.getUrl("")).compose(RxHelper.handleResult())

    //砸蛋游戏排行榜
    @JvmStatic
    fun eggRanking(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HoEggRankEntity>>> =
        httpService.fetchEggRanking(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * UserEntity again, this time through fetchUserDetails.
     */
    @JvmStatic
    fun requestUserDetail(params: Map<String, Any?>): Observable<HttpResult<UserEntity>> =
        httpService.fetchUserDetails(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    //砸蛋开启游戏
    @JvmStatic
    fun startRoomGame(params: Map<String, Any?>): Observable<HttpResult<List<HoSmashEggResultEntity>>> =
        httpService.fetchSmashEggResults(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Emits the nested RoomRankingUserVOSDTO rows directly, while roomRankingList returns the
     * enclosing RoomChatRankEntity.
     */
    @JvmStatic
    fun roomChatRankList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<RoomChatRankEntity.RoomRankingUserVOSDTO>>> =
        httpService.fetchTopRoomRankers(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Returns the whole RoomChatRankEntity rather than just its user rows.
     */
    @JvmStatic
    fun roomRankingList(params: Map<String, Any?>): Observable<HttpResult<RoomChatRankEntity>> =
        httpService.fetchRoomChatRank(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Same row type as roomChatRankList, but read through fetchRoomRankingUserList.
     */
    @JvmStatic
    fun userRankList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<RoomChatRankEntity.RoomRankingUserVOSDTO>>> =
        httpService.fetchRoomRankingUserList(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Void payload; the request to accept is identified in params.
     */
    @JvmStatic
    fun acceptCp(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.acceptCp(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Mirror of acceptCp through rejectCp.
     */
    @JvmStatic
    fun rejectCp(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.rejectCp(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Void payload through saveDefCP.
     */
    @JvmStatic
    fun saveDefCP(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.saveDefCP(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * The payload is a Boolean from checkBooleanFlag, which is a different service method from
     * isKickOutGroup's checkUserFlag.
     */
    @JvmStatic
    fun isJoinGuild(params: Map<String, Any?>): Observable<HttpResult<Boolean>> =
        httpService.checkBooleanFlag(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Posts through unfollowRoomUser with a Void payload, and callers must expect that service
     * method's behaviour.
     */
    @JvmStatic
    fun rescindCpPay(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.unfollowRoomUser(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    //查询专属房间背景
    @JvmStatic
    fun queryDiyRooms(params: Map<String, Any?>): Observable<HttpResult<List<HiThemeBgEntity>>> =
        httpService.fetchThemeBgPage(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Void payload; the background data travels in params.
     */
    @JvmStatic
    fun diyRoomBackground(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.diyRoomBackground(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Applies a background chosen by params with no returned data.
     */
    @JvmStatic
    fun useRoomBackground(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.useRoomBackground(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Posts through postObjectInfo and receives an untyped Any.
     */
    @JvmStatic
    fun startTimer(params: Map<String, Any?>): Observable<HttpResult<Any>> =
        httpService.postObjectInfo(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Rules come back as an ArrayList of CampaignCpRulesEntity.
     */
    @JvmStatic
    fun getCpLevelList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<CampaignCpRulesEntity>>> =
        httpService.fetchCampaignCpRules(
            UrlHelper.getUrl(""),
            params
        ).compose(RxHelper.handleResult())

    /**
     * Returns the created HiRoomRedPackageEntity through fetchRoomRedPackage.
     */
    @JvmStatic
    fun giveRedEnvelope(params: Map<String, Any?>): Observable<HttpResult<HiRoomRedPackageEntity>> =
        httpService.fetchRoomRedPackage(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * The payload is an Int, passed on without interpretation.
     */
    @JvmStatic
    fun grabRedEnvelope(params: Map<String, Any?>): Observable<HttpResult<Int>> =
        httpService.grabRedEnvelope(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())

    /**
     * Comments arrive as an ArrayList of CircleCommentEntity.
     */
    @JvmStatic
    fun queryCircleComments(params: Map<String, Any?>): Observable<HttpResult<ArrayList<CircleCommentEntity>>> =
        httpService.fetchCircleComments(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Creation returns an Int payload rather than an entity.
     */
    @JvmStatic
    fun createCircle(params: Map<String, Any?>): Observable<HttpResult<Int>> =
        httpService.createCircle(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Uses fetchChatRoomSummaries, yet another source of List<HiIndexVoiceChatRoomEntity>.
     */
    @JvmStatic
    fun queryManageRooms(params: Map<String, Any?>): Observable<HttpResult<List<HiIndexVoiceChatRoomEntity>>> =
        httpService.fetchChatRoomSummaries(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    //查询CP值
    @JvmStatic
    fun queryCpAccumulate(): Observable<HttpResult<HiCampaignCpCumulativeEntity>> =
        httpService.fetchCampaignCpCumulative(UrlHelper.getUrl("")).compose(RxHelper.handleResult())

    //查询个人房间
    @JvmStatic
    fun queryMyRoom(): Observable<HttpResult<HiMyVideoChatRoomEntity>> =
        httpService.fetchMyVideoChatRoom(UrlHelper.getUrl("")).compose(RxHelper.handleResult())

    //查询关注房间列表
    @JvmStatic
    fun queryConcernRoomList(params: Map<String, Any?>): Observable<HttpResult<List<HiIndexVoiceChatRoomEntity>>> =
        httpService.fetchRoomIndexList(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Posts through submitObjectAction with an untyped Any result.
     */
    @JvmStatic
    fun collectMusic(params: Map<String, Any?>): Observable<HttpResult<Any>> =
        httpService.submitObjectAction(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * A single HiIChatGroupMemberEntity from the chat UI kit's model is read through
     * fetchGroupMemberInfo.
     */
    @JvmStatic
    fun getGroupOnlineUser(params: Map<String, Any?>): Observable<HttpResult<HiIChatGroupMemberEntity>> =
        httpService.fetchGroupMemberInfo(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Server entries come back as an ArrayList of AllServersEntity.
     */
    @JvmStatic
    fun getAllServerList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<AllServersEntity>>> =
        httpService.fetchAllServerList(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * This helper, findRoomListPaged and findRoomList all call fetchVoiceChatRooms the same way,
     * so the params map alone decides what each returns.
     */
    @JvmStatic
    fun findRoomListsMapping(params: Map<String, Any?>): Observable<HttpResult<List<HiIndexVoiceChatRoomEntity>>> =
        httpService.fetchVoiceChatRooms(UrlHelper.getUrl(""), params).compose(
            RxHelper.handleResult())

    /**
     * Same request as findRoomListsMapping; any paging must come from keys the caller puts in
     * params.
     */
    @JvmStatic
    fun findRoomListPaged(params: Map<String, Any?>): Observable<HttpResult<List<HiIndexVoiceChatRoomEntity>>> =
        httpService.fetchVoiceChatRooms(UrlHelper.getUrl(""), params).compose(
            RxHelper.handleResult())

	/**
	 * Third identical wrapper around fetchVoiceChatRooms; a change to one of the three is not
	 * reflected in the others.
	 */
	@JvmStatic
	fun findRoomList(params: Map<String, Any?>): Observable<HttpResult<List<HiIndexVoiceChatRoomEntity>>> =
		httpService.fetchVoiceChatRooms(UrlHelper.getUrl(""), params).compose(
			RxHelper.handleResult())

    /**
     * Same RoomCountTotalRankEntity list type as getUserRankList, but read through
     * fetchRoomCountTotalRank.
     */
    @JvmStatic
    fun getTotalRankList(params: Map<String, Any?>): Observable<HttpResult<List<RoomCountTotalRankEntity>>> =
        httpService.fetchRoomCountTotalRank(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Reads through fetchRoomCountRank, separate from the total-rank method above.
     */
    @JvmStatic
    fun getUserRankList(params: Map<String, Any?>): Observable<HttpResult<List<RoomCountTotalRankEntity>>> =
        httpService.fetchRoomCountRank(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Supporters arrive as an ArrayList of VptSupporterListBean.
     */
    @JvmStatic
    fun queryVptSupportList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<VptSupporterListBean>>> =
        httpService.fetchSupporterList(UrlHelper.getUrl(""), params).compose(
            RxHelper.handleResult())

    /**
     * Returns one VptFollowRoomEntity through fetchFollowedRooms.
     */
    @JvmStatic
    fun queryUserInTeamRoom(params: Map<String, Any?>): Observable<HttpResult<VptFollowRoomEntity>> =
        httpService.fetchFollowedRooms(UrlHelper.getUrl(""), params)
            .compose(RxHelper.handleResult())

    /**
     * Music entries come from fetchHotMusicList as HiMusicEntity.
     */
    @JvmStatic
    fun queryUserMusicList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiMusicEntity>>> =
        httpService.fetchHotMusicList(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Goes through fetchObjectInfoList and receives an untyped Any, which callers must cast if
     * they use it.
     */
    @JvmStatic
    fun batchDeleteMusicCollect(params: Map<String, Any?>): Observable<HttpResult<Any>> =
        httpService.fetchObjectInfoList(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Same HiMusicEntity list type as queryUserMusicList, through fetchMusicFavorites.
     */
    @JvmStatic
    fun queryMusicCollect(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiMusicEntity>>> =
        httpService.fetchMusicFavorites(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Returns ArrayList where the other room-list helpers return List, so callers cannot swap them
     * without adjusting types.
     */
    @JvmStatic
    fun requestIndexVoiceRooms(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiIndexVoiceChatRoomEntity>>> =
        httpService.fetchIndexVoiceRooms(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * The payload is a Boolean from kickOutGroup, read the same way as isKickOutGroup's result.
     */
    @JvmStatic
    fun kickOutGroup(params: Map<String, Any?>): Observable<HttpResult<Boolean>> =
        httpService.kickOutGroup(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Takes no params and returns an ArrayList of VptHomeTagEntity.
     */
    @JvmStatic
    fun getIndexVoiceHomeTags(): Observable<HttpResult<ArrayList<VptHomeTagEntity>>> =
        httpService.fetchHomeTagList(UrlHelper.getUrl("")).compose(RxHelper.handleResult())

    /**
     * Entries are VptUserCpInfoVo, read through fetchUserCpInfoList.
     */
    @JvmStatic
    fun getMoCpRankList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<VptUserCpInfoVo>>> =
        httpService.fetchUserCpInfoList(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Takes no params and reads one HiChatGroupEntity.
     */
    @JvmStatic
    fun getChatGroup(): Observable<HttpResult<HiChatGroupEntity>> =
        httpService.fetchChatGroupDetail(UrlHelper.getUrl("")).compose(RxHelper.handleResult())

    /**
     * Returns the same HiRoomAdminEntity list type as the admin helpers, but through
     * fetchAdminRoster.
     */
    @JvmStatic
    fun queryRoomMuteList(params: Map<String, Any?>): Observable<HttpResult<List<HiRoomAdminEntity>>> =
        httpService.fetchAdminRoster(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * Posts through postRoomAction with a Void payload; the gift record contents travel in params.
     */
    @JvmStatic
    fun uploadGiftRecord(params: Map<String, Any?>): Observable<HttpResult<Void>> =
        httpService.postRoomAction(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
}
