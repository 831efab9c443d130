/*
 * Wraps the mine-module network calls as static Observable factories that Kotlin and Java code can
 * call alike. One Retrofit proxy of MineApi is built lazily from UrlConfig's base URL and an
 * OkHttpConfig, and that shared proxy is the only state here. Each method passes its arguments to
 * a single MineApi method and composes RxHelper.handleResult() onto the stream it gets back. Most
 * requests get their path from UrlHelper.getUrl, but five stat calls under
 * api/voicechat/stat/guild/v2 pass a fixed relative path straight to the proxy.
 */
package app.api

import com.talvono.common.entity.ClientEntity
import com.talvono.common.entity.CrystalBalanceEntity
import com.talvono.common.entity.HiGuildInfoEntity
import com.talvono.common.entity.HiNobleEntity
import com.talvono.common.entity.HiRoomActEntity
import com.talvono.common.entity.LuckyRankEntity
import com.talvono.common.entity.SVipEntity
import com.talvono.common.entity.vpt.VptUserLevelEntity
import com.talvono.library.entity.VptMallEntity
import com.talvono.library.http.HttpResult
import com.talvono.mine.entity.BDCenterDetailsEntity
import com.talvono.mine.entity.BDCenterHeadDetailsEntity
import com.talvono.mine.entity.BDFamilyHomeEntity
import com.talvono.mine.entity.BDMemberDetailEntity
import com.talvono.mine.entity.ChargingListEntity
import com.talvono.mine.entity.CrystalRecordEntity
import com.talvono.mine.entity.ExpiredGoodsEntity
import com.talvono.mine.entity.FamilyMemberEntity
import com.talvono.mine.entity.FamilyRankEntity
import com.talvono.mine.entity.FamilyRoomEntity
import com.talvono.mine.entity.FamilySalaryListEntity
import com.talvono.mine.entity.FeedBackRecordDetailEntity
import com.talvono.mine.entity.FeedBackRecordEntity
import com.talvono.mine.entity.GuildApplicationRecordEntity
import com.talvono.mine.entity.GuildSearchEntity
import com.talvono.mine.entity.HiInviteFriendEntity
import com.talvono.mine.entity.HiMyPrivilegesEntity
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.entity.HiTransferOrderRecordEntity
import com.talvono.mine.entity.InviteFriendUserEntity
import com.talvono.mine.entity.InviteGuildMemberEntity
import com.talvono.mine.entity.LoginAccountListEntity
import com.talvono.mine.entity.MyFamilyEntity
import com.talvono.mine.entity.MyVisitorListEntity
import com.talvono.mine.entity.MyVisitorStatEntity
import com.talvono.mine.entity.OfficialWithdrawalRecordEntity
import com.talvono.mine.entity.SVipSignInEntity
import com.talvono.mine.entity.SVipSubEntity
import com.talvono.mine.entity.TradeListEntity
import com.talvono.mine.entity.TradeSimpleUserEntity
import com.talvono.mine.entity.UserRoleEntity
import com.talvono.mine.entity.VipLevelAwardEntity
import com.talvono.mine.entity.VptGuildMemberIncomeLogEntity
import com.talvono.mine.entity.VptMedalDetailEntity
import com.talvono.mine.entity.VptMyGuildTotalIncomeEntity
import com.talvono.mine.entity.VptNobleDetailEntity
import com.talvono.mine.entity.VptPurseAllChangeTypeEntity
import com.talvono.mine.entity.WalletCommonRecordEntity
import com.talvono.mine.entity.agent.BehalfRechargeEntity
import com.talvono.mine.entity.income.BDIncomeEntity
import com.talvono.mine.entity.income.BdGuildStatEntity
import com.talvono.mine.entity.income.CrystalIncomeEntity
import com.talvono.mine.entity.income.CrystalInfoEntity
import com.talvono.mine.entity.income.CrystalListEntity
import com.talvono.mine.entity.income.RecordLogV2Entity
import com.talvono.mine.entity.income.RecycleCoinEntity
import com.talvono.mine.entity.income.SuperiorIdEntity
import com.talvono.mine.entity.income.TotalStatEntity
import api.OkHttpConfig
import app.resources3.UrlConfig
import io.reactivex.Observable
import rx.RxHelper
import net.ServiceFactory
import util.UrlHelper

object MineApi2 {
    /**
     * Proxy shared by every method below; by lazy uses synchronized initialization by default, so
     * two threads that first touch it at the same time still end up with one instance.
     */
    @JvmStatic
    val httpService: MineApi by lazy {
        // UrlConfig.getBaseUrl() is read once, when the proxy is first built, and the lazy value
        // is never rebuilt, so a base URL changed after that first access does not reach these
        // calls.
        ServiceFactory.createRetrofit(UrlConfig.getBaseUrl(), OkHttpConfig()).create(MineApi::class.java)
    }


    /**
     * Sends params through MineApi.submitPrivacy; the Void type argument means no typed payload is
     * expected, so callers only get the HttpResult wrapper.
     */
    @JvmStatic
    fun updateUserInfo(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        // Every method composes the same RxHelper.handleResult() transformer, and the declared
        // type stays HttpResult of the same payload type before and after it.
        return  httpService.submitPrivacy(UrlHelper.getUrl(""),params)
            .compose(RxHelper.handleResult())
    }



    /**
     * Forwards params to MineApi.fetchChargingHistory and yields ChargingListEntity rows;
     * saveOfficialWithdrawal yields the same entity type, but through fetchChargingList.
     */
    @JvmStatic
    fun fetchUserFirstLevelUsers(params: Map<String, Any?>):  Observable<HttpResult<ArrayList<ChargingListEntity>>> {
        return   httpService.fetchChargingHistory(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }
    /**
     * One of the five calls that skip UrlHelper: the path api/voicechat/stat/guild/v2/bd goes to
     * the proxy as written, so changes in how UrlHelper builds paths do not affect it.
     */
    @JvmStatic
    fun fetchGuildMembersv2(params: Map<String, Any?>):  Observable<HttpResult<BDCenterHeadDetailsEntity>> {
        return   httpService.fetchBdCenterHeadDetails("api/voicechat/stat/guild/v2/bd", params)
            .compose(RxHelper.handleResult())
    }

    /**
     * No params; the request is made only from the UrlHelper path and yields a single
     * ClientEntity.
     */
    @JvmStatic
    fun getUserInfo():  Observable<HttpResult<ClientEntity>> {
        return   httpService.fetchClientInfo(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * Builds exactly the same request as fetchTradeTypes below, with the same MineApi method, path
     * and params, so both yield the same HiTradeTypeEntity list; editing one leaves the other
     * unchanged.
     */
    @JvmStatic
    fun fetchUserAccounts(params: Map<String, Any?>)
            :  Observable<HttpResult<ArrayList<HiTradeTypeEntity>>> {
        return   httpService.fetchTradeTypes(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Calls MineApi.fetchServerTime with no params and yields a Long inside the HttpResult.
     */
    @JvmStatic
    fun signIn():  Observable<HttpResult<Long>> {
        return   httpService.fetchServerTime(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }
    /**
     * Same MineApi method, path and params as fetchUserAccounts above.
     */
    @JvmStatic
    fun fetchTradeTypes(params: Map<String, Any?>)
            :  Observable<HttpResult<ArrayList<HiTradeTypeEntity>>> {
        return   httpService.fetchTradeTypes(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * No-argument call to MineApi.fetchSVip yielding one SVipEntity; getSVipSignIn and getSVipSub
     * use their own MineApi methods and entities.
     */
    @JvmStatic
    fun fetchVipSignInfo(): Observable<HttpResult<SVipEntity>> {
        return   httpService.fetchSVip(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.submitQuery; the payload is typed Any, so callers must check or
     * cast whatever they read from it.
     */
    @JvmStatic
    fun transferUserBalances(params: Map<String, Any?>): Observable<HttpResult<Any>> {
        return   httpService.submitQuery(UrlHelper.getUrl( ""),params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Passes params unchanged to MineApi.fetchCrystalBalance and yields one CrystalBalanceEntity.
     */
    @JvmStatic
    fun fetchCrystalBalance(params: Map<String, Any?>): Observable<HttpResult<CrystalBalanceEntity>> {
        return   httpService.fetchCrystalBalance(UrlHelper.getUrl( ""),
            params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Declared as a read-only List rather than an ArrayList, so callers that need to add or remove
     * items must copy it first.
     */
    @JvmStatic
    fun fetchCrystalIncomeList(params: Map<String, Any?>): Observable<HttpResult<List<CrystalIncomeEntity>>> {
        return   httpService.fetchCrystalIncomeList(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }
    //获取用户VIP等级信息
    @JvmStatic
    fun fetchUserVipLevels(params: Map<String, Any?>)
            : Observable<HttpResult<ArrayList<VptUserLevelEntity>>> {
        // Forwards params unchanged to MineApi.fetchUserLevels and yields a VptUserLevelEntity
        // list.
        return   httpService.fetchUserLevels(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * processList yields the same CrystalInfoEntity list type, but through fetchCrystalInfoPage,
     * so the two calls can differ on the server side.
     */
    @JvmStatic
    fun fetchCrystalInfoList(params: Map<String, Any?>): Observable<HttpResult<List<CrystalInfoEntity>>> {
        return   httpService.fetchCrystalInfoList(
            UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }
    //获取VIP恩惠信息
    @JvmStatic
    fun fetchVipAwardInfos(params: Map<String, Any?>): Observable<HttpResult<ArrayList<VipLevelAwardEntity>>> {
        // Forwards params unchanged to MineApi.fetchVipAwards.
        return   httpService.fetchVipAwards(
            UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }
    //获取所有变动类型
    @JvmStatic
    fun fetchPurseChangeTypes(params: Map<String, Any?>): Observable<HttpResult<ArrayList<VptPurseAllChangeTypeEntity>>> {
        // Forwards params unchanged to MineApi.fetchPurseChangeTypes.
        return   httpService.fetchPurseChangeTypes(
            UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchCrystalList and yields a read-only list of
     * CrystalListEntity.
     */
    @JvmStatic
    fun fetchCrystalList(params: Map<String, Any?>): Observable<HttpResult<List<CrystalListEntity>>> {
        return   httpService.fetchCrystalList(
            UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchRecordLogs and yields a read-only list of RecordLogV2Entity.
     */
    @JvmStatic
    fun fetchRecordLogs(params: Map<String, Any?>): Observable<HttpResult<List<RecordLogV2Entity>>> {
        return   httpService.fetchRecordLogs(
            UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchCrystalRecords and yields an ArrayList of
     * CrystalRecordEntity.
     */
    @JvmStatic
    fun fetchCrystalRecords(params: Map<String, Any?>): Observable<HttpResult<ArrayList<CrystalRecordEntity>>> {
        return   httpService.fetchCrystalRecords(
            UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * No-argument call to MineApi.fetchSVipSignIn yielding one SVipSignInEntity.
     */
    @JvmStatic
    fun getSVipSignIn(): Observable<HttpResult<SVipSignInEntity>> {
        return   httpService.fetchSVipSignIn(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * Uses the fixed path api/voicechat/stat/guild/v2/bd/detail, the detail sibling of the bd path
     * in fetchGuildMembersv2, and yields a list rather than one head entity.
     */
    @JvmStatic
    fun applyBD(params: Map<String, Any?>): Observable<HttpResult<ArrayList<BDCenterDetailsEntity>>> {
        return   httpService.fetchBdCenterDetails("api/voicechat/stat/guild/v2/bd/detail",
            params)
            .compose(RxHelper.handleResult())
    }
    /**
     * Fixed path api/voicechat/stat/guild/v2/anchor via fetchBdCenterHeadDetailsById; it yields
     * the same BDCenterHeadDetailsEntity type as fetchGuildMembersv2, but through a different
     * MineApi method.
     */
    @JvmStatic
    fun getAnchorResult(params: Map<String, Any?>): Observable<HttpResult<BDCenterHeadDetailsEntity>> {
        return   httpService.fetchBdCenterHeadDetailsById("api/voicechat/stat/guild/v2/anchor",
            params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Calls MineApi.fetchSuperiorIdById; contactCount yields the same SuperiorIdEntity type, but
     * through fetchSuperiorId.
     */
    @JvmStatic
    fun queryPromoterCode(params: Map<String, Any?>): Observable<HttpResult<SuperiorIdEntity>> {
        return   httpService.fetchSuperiorIdById(UrlHelper.getUrl( ""),params)
            .compose(RxHelper.handleResult())
    }

    /**
     *  邀请合作
     * **/
    @JvmStatic
    fun callBD(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        // Sends params through MineApi.submitEnable with no typed payload expected back.
        return   httpService.submitEnable(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitPayment; the Any payload must be checked or cast by the
     * caller.
     */
    @JvmStatic
    fun createCompany(params: Map<String, Any?>): Observable<HttpResult<Any>> {
        return   httpService.submitPayment(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchFamilyRoom and yields one FamilyRoomEntity.
     */
    @JvmStatic
    fun queryRoomByCode(params: Map<String, Any?>): Observable<HttpResult<FamilyRoomEntity>> {
        return   httpService.fetchFamilyRoom(UrlHelper.getUrl( ""),
            params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Fixed path api/voicechat/stat/guild/v2/agency, bypassing UrlHelper like the other stat
     * calls, and yields one BDFamilyHomeEntity.
     */
    @JvmStatic
    fun queryBDGuild(params: Map<String, Any?>): Observable<HttpResult<BDFamilyHomeEntity>> {
        return    httpService.fetchBdFamilyHome("api/voicechat/stat/guild/v2/agency",
            params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Yields a single GuildSearchEntity, while getFamilyRecommend and getCompanyRecommend yield
     * lists of that type through searchGuilds.
     */
    @JvmStatic
    fun queryGuild(params: Map<String, Any?>): Observable<HttpResult<GuildSearchEntity>> {
        return   httpService.fetchGuildSearchResult(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchBdGuildStats and yields a read-only list of
     * BdGuildStatEntity.
     */
    @JvmStatic
    fun bdStat(params: Map<String, Any?>): Observable<HttpResult<List<BdGuildStatEntity>>> {
        return   httpService.fetchBdGuildStats(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Same result type as fetchCrystalInfoList, but through MineApi.fetchCrystalInfoPage.
     */
    @JvmStatic
    fun processList(params: Map<String, Any?>): Observable<HttpResult<List<CrystalInfoEntity>>> {
        return   httpService.fetchCrystalInfoPage(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Same no-argument submitWithdraw call as disbandGuildRequest further down; both yield an Any
     * payload.
     */
    @JvmStatic
    fun disbanFamilyRequest(): Observable<HttpResult<Any>> {
        return   httpService.submitWithdraw(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * No-argument call to MineApi.fetchMyFamily yielding MyFamilyEntity; vptMyGuild reads
     * HiGuildInfoEntity through fetchGuildInfo instead.
     */
    @JvmStatic
    fun queryMyGuild(): Observable<HttpResult<MyFamilyEntity>> {
        return   httpService.fetchMyFamily(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchFamilyRank and yields one FamilyRankEntity, not a list.
     */
    @JvmStatic
    fun familyRankList(params: Map<String, Any?>): Observable<HttpResult<FamilyRankEntity>> {
        return   httpService.fetchFamilyRank(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitFamilyRoom with no typed payload expected back.
     */
    @JvmStatic
    fun createMyRoom(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return   httpService.submitFamilyRoom(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchFamilyMembers and yields an ArrayList of FamilyMemberEntity.
     */
    @JvmStatic
    fun getFamilyMembers(params: Map<String, Any?>): Observable<HttpResult<ArrayList<FamilyMemberEntity>>> {
        return   httpService.fetchFamilyMembers(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Calls MineApi.inviteGuildMember and yields one InviteGuildMemberEntity.
     */
    @JvmStatic
    fun getCompanyInviteMember(params: Map<String, Any?>): Observable<HttpResult<InviteGuildMemberEntity>> {
        return   httpService.inviteGuildMember(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitCancel with no typed payload expected back.
     */
    @JvmStatic
    fun updateNotice(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return   httpService.submitCancel(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitRemove with no typed payload expected back.
     */
    @JvmStatic
    fun removeBlockUser(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return   httpService.submitRemove(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Same submitMessage request as firmSignInHall and firmApplyResult; all three send params as
     * given and yield an Any payload.
     */
    @JvmStatic
    fun guildApplyResult(params: Map<String, Any?>): Observable<HttpResult<Any>> {
        return   httpService.submitMessage(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * No-argument call to MineApi.submitFlagById yielding a Boolean.
     */
    @JvmStatic
    fun virtualGoodTest(): Observable<HttpResult<Boolean>> {
        return   httpService.submitFlagById(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitUnbind with no typed payload expected back.
     */
    @JvmStatic
    fun getBeingWorn(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return   httpService.submitUnbind(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitCheck and yields a Boolean.
     */
    @JvmStatic
    fun changeWearStatus(params: Map<String, Any?>): Observable<HttpResult<Boolean>> {
        return  httpService.submitCheck(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchVisitorStat and yields one MyVisitorStatEntity.
     */
    @JvmStatic
    fun getVisitorTime(params: Map<String, Any?>): Observable<HttpResult<MyVisitorStatEntity>> {
        return   httpService.fetchVisitorStat(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchVisitorList and yields an ArrayList of MyVisitorListEntity.
     */
    @JvmStatic
    fun visitorList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<MyVisitorListEntity>>> {
        return   httpService.fetchVisitorList(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Calls MineApi.fetchMallGoods; virtualGoodList yields the same VptMallEntity list type, but
     * through fetchMallItems.
     */
    @JvmStatic
    fun getMyVirtualGoods(params: Map<String, Any?>): Observable<HttpResult<List<VptMallEntity>>> {
        return   httpService.fetchMallGoods(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Calls MineApi.fetchMedalRecords; getAllMedal and getHasWearMedals also yield
     * VptMedalDetailEntity lists, each through its own MineApi method.
     */
    @JvmStatic
    fun getBuyMedalList(params: Map<String, Any?>): Observable<HttpResult<List<VptMedalDetailEntity>>> {
        return   httpService.fetchMedalRecords(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }


    /**
     * Sends params through MineApi.submitSettle; the Any payload must be checked or cast by the
     * caller.
     */
    @JvmStatic
    fun virtualGoodSell(params: Map<String, Any?>): Observable<HttpResult<Any>> {
        return   httpService.submitSettle(UrlHelper.getUrl( ""),params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitJoin with no typed payload expected back.
     */
    @JvmStatic
    fun virtualGoodAction(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return   httpService.submitJoin(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * No-argument call to MineApi.fetchNobles yielding an ArrayList of HiNobleEntity.
     */
    @JvmStatic
    fun getNobleLevels(): Observable<HttpResult<ArrayList<HiNobleEntity>>> {
        return   httpService.fetchNobles(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }


    /**
     * Forwards params to MineApi.fetchNobleDetail and yields one VptNobleDetailEntity.
     */
    @JvmStatic
    fun getNoblePrivileges(params: Map<String, Any?>): Observable<HttpResult<VptNobleDetailEntity>> {
        return   httpService.fetchNobleDetail(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitClear with no typed payload expected back.
     */
    @JvmStatic
    fun getNoblePurchase(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return   httpService.submitClear(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Builds the same searchGuilds request as getCompanyRecommend below; only the params the
     * caller passes can set them apart.
     */
    @JvmStatic
    fun getFamilyRecommend(params: Map<String, Any?>): Observable<HttpResult<ArrayList<GuildSearchEntity>>> {
        return   httpService.searchGuilds(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Same searchGuilds request as getFamilyRecommend above.
     */
    @JvmStatic
    fun getCompanyRecommend(params: Map<String, Any?>): Observable<HttpResult<ArrayList<GuildSearchEntity>>> {
        return   httpService.searchGuilds(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * No-argument call to MineApi.queryEnabled yielding a Boolean.
     */
    @JvmStatic
    fun getIsSign(): Observable<HttpResult<Boolean>> {
        return   httpService.queryEnabled(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchGuildMemberIncomeLogs and yields
     * VptGuildMemberIncomeLogEntity rows.
     */
    @JvmStatic
    fun getInfoForMsg(params: Map<String, Any?>): Observable<HttpResult<ArrayList<VptGuildMemberIncomeLogEntity>>> {
        return   httpService.fetchGuildMemberIncomeLogs(UrlHelper.getUrl( ""),
            params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchGuildIncomeTotal and yields VptMyGuildTotalIncomeEntity
     * rows.
     */
    @JvmStatic
    fun getStatsForChart(params: Map<String, Any?>): Observable<HttpResult<ArrayList<VptMyGuildTotalIncomeEntity>>> {
        return   httpService.fetchGuildIncomeTotal(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitDismiss with no typed payload expected back.
     */
    @JvmStatic
    fun virtualGoodPurchase(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return   httpService.submitDismiss(UrlHelper.getUrl( ""),
            params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Same fetchInviteFriends request as getFamilyInviteFriend below; both yield
     * InviteFriendUserEntity lists.
     */
    @JvmStatic
    fun getRechargeList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<InviteFriendUserEntity>>> {
        return   httpService.fetchInviteFriends(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Same fetchInviteFriends request as getRechargeList above.
     */
    @JvmStatic
    fun getFamilyInviteFriend(params: Map<String, Any?>): Observable<HttpResult<ArrayList<InviteFriendUserEntity>>> {
        return   httpService.fetchInviteFriends(UrlHelper.getUrl( ""),
            params)
            .compose(RxHelper.handleResult())
    }

    /**
     * No-argument call to MineApi.fetchInviteFriendInfo yielding one HiInviteFriendEntity.
     */
    @JvmStatic
    fun getInviteInfo(): Observable<HttpResult<HiInviteFriendEntity>> {
        return   httpService.fetchInviteFriendInfo(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchTradeList and yields an ArrayList of TradeListEntity.
     */
    @JvmStatic
    fun getBDTrading(params: Map<String, Any?>): Observable<HttpResult<
            ArrayList<TradeListEntity>>> {
        return   httpService.fetchTradeList(UrlHelper.getUrl( ""),
            params)
            .compose(RxHelper.handleResult())
    }

    /**
     * No-argument call to MineApi.fetchUserRole yielding one UserRoleEntity.
     */
    @JvmStatic
    fun getBdRole(): Observable<HttpResult<UserRoleEntity>> {
        return   httpService.fetchUserRole(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchGuildApplications and yields GuildApplicationRecordEntity
     * rows.
     */
    @JvmStatic
    fun getGuildApplications(params: Map<String, Any?>): Observable<HttpResult<ArrayList<GuildApplicationRecordEntity>>> {
        return   httpService.fetchGuildApplications(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Calls MineApi.fetchMedalDetails and yields a read-only VptMedalDetailEntity list.
     */
    @JvmStatic
    fun getAllMedal(params: Map<String, Any?>): Observable<HttpResult<List<VptMedalDetailEntity>>> {
        return   httpService.fetchMedalDetails(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchWithdrawalRecords and yields OfficialWithdrawalRecordEntity
     * rows.
     */
    @JvmStatic
    fun getOfficialWithdrawals(params: Map<String, Any?>): Observable<HttpResult<ArrayList<OfficialWithdrawalRecordEntity>>> {
        return   httpService.fetchWithdrawalRecords(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Calls MineApi.fetchChargingList and yields a ChargingListEntity list, the same type
     * fetchUserFirstLevelUsers reads.
     */
    @JvmStatic
    fun saveOfficialWithdrawal(params: Map<String, Any?>): Observable<HttpResult<ArrayList<ChargingListEntity>>> {
        return   httpService.fetchChargingList(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitVisitorAction; the Any payload must be checked or cast by
     * the caller.
     */
    @JvmStatic
    fun cancelOfficialWithdrawal(params: Map<String, Any?>): Observable<HttpResult<Any>> {
        return   httpService.submitVisitorAction(UrlHelper.getUrl( ""),
            params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchTransferOrders and yields HiTransferOrderRecordEntity rows.
     */
    @JvmStatic
    fun diamondOrderRecords(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiTransferOrderRecordEntity>>> {
        return   httpService.fetchTransferOrders(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchExpiredGoods and yields ExpiredGoodsEntity rows.
     */
    @JvmStatic
    fun myExpiredGoods(params: Map<String, Any?>): Observable<HttpResult<ArrayList<ExpiredGoodsEntity>>> {
        return   httpService.fetchExpiredGoods(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitGeneric and yields an Any payload.
     */
    @JvmStatic
    fun diamondOrder(params: Map<String, Any?>): Observable<HttpResult<Any>> {
        return   httpService.submitGeneric(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Calls MineApi.fetchRoomActs; mySubscribeList yields the same HiRoomActEntity type, but
     * through fetchRoomActsPage.
     */
    @JvmStatic
    fun myReleaseList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiRoomActEntity>>> {
        return   httpService.fetchRoomActs(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Calls MineApi.fetchRoomActsPage, the companion of the fetchRoomActs call in myReleaseList.
     */
    @JvmStatic
    fun mySubscribeList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<HiRoomActEntity>>> {
        return   httpService.fetchRoomActsPage(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Same no-argument submitWithdraw request as disbanFamilyRequest above.
     */
    @JvmStatic
    fun disbandGuildRequest(): Observable<HttpResult<Any>> {
        return   httpService.submitWithdraw(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * Same submitMessage request as guildApplyResult and firmApplyResult.
     */
    @JvmStatic
    fun firmSignInHall(params: Map<String, Any?>): Observable<HttpResult<Any>> {
        return   httpService.submitMessage(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Calls MineApi.fetchSuperiorId and yields a SuperiorIdEntity, the type queryPromoterCode also
     * reads.
     */
    @JvmStatic
    fun contactCount(params: Map<String, Any?>): Observable<HttpResult<SuperiorIdEntity>> {
        return   httpService.fetchSuperiorId(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchLoginAccounts and yields LoginAccountListEntity rows.
     */
    @JvmStatic
    fun getMyAccountList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<LoginAccountListEntity>>> {
        return   httpService.fetchLoginAccounts(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Third method built on submitMessage, next to guildApplyResult and firmSignInHall.
     */
    @JvmStatic
    fun firmApplyResult(params: Map<String, Any?>): Observable<HttpResult<Any>> {
        return   httpService.submitMessage(UrlHelper.getUrl( ""),
            params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitFollow and yields an Any payload.
     */
    @JvmStatic
    fun saveGuild(params: Map<String, Any?>): Observable<HttpResult<Any>> {
        return   httpService.submitFollow(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchTradeSimpleUser and yields one TradeSimpleUserEntity.
     */
    @JvmStatic
    fun querySimpleUser(params: Map<String, Any?>): Observable<HttpResult<TradeSimpleUserEntity>> {
        return   httpService.fetchTradeSimpleUser(UrlHelper.getUrl( ""),
            params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Calls MineApi.fetchMallItems and yields the same VptMallEntity list type as
     * getMyVirtualGoods.
     */
    @JvmStatic
    fun virtualGoodList(params: Map<String, Any?>): Observable<HttpResult<List<VptMallEntity>>> {
        return   httpService.fetchMallItems(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * No-argument call to MineApi.fetchMedalList yielding a read-only VptMedalDetailEntity list.
     */
    @JvmStatic
    fun getHasWearMedals(): Observable<HttpResult<List<VptMedalDetailEntity>>> {
        return   httpService.fetchMedalList(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchFeedBackRecords and yields FeedBackRecordEntity rows.
     */
    @JvmStatic
    fun feedbackList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<FeedBackRecordEntity>>> {
        return   httpService.fetchFeedBackRecords(UrlHelper.getUrl( ""),
            params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Same fetchWalletRecords request as getWalletRecords below.
     */
    @JvmStatic
    fun walletRecord(params: Map<String, Any?>): Observable<HttpResult<ArrayList<WalletCommonRecordEntity>>> {
        return   httpService.fetchWalletRecords(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Same fetchWalletRecords request as walletRecord above.
     */
    @JvmStatic
    fun getWalletRecords(params: Map<String, Any?>): Observable<HttpResult<ArrayList<WalletCommonRecordEntity>>> {
        return   httpService.fetchWalletRecords(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * No-argument call to MineApi.fetchRecycleCoins yielding a read-only RecycleCoinEntity list.
     */
    @JvmStatic
    fun recycleCoin(): Observable<HttpResult<List<RecycleCoinEntity>>> {
        return   httpService.fetchRecycleCoins(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitToggle and yields a Boolean.
     */
    @JvmStatic
    fun recycleCoinAction(params: Map<String, Any?>): Observable<HttpResult<Boolean>> {
        return   httpService.submitToggle(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchBehalfRecharges and yields BehalfRechargeEntity rows.
     */
    @JvmStatic
    fun getBehalfRechargeList(params: Map<String, Any?>): Observable<HttpResult<List<BehalfRechargeEntity>>> {
        return   httpService.fetchBehalfRecharges(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitRemark with no typed payload expected back.
     */
    @JvmStatic
    fun behalfRecharge(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return   httpService.submitRemark(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * No-argument call to MineApi.fetchTotalStat yielding one TotalStatEntity.
     */
    @JvmStatic
    fun totalStat(): Observable<HttpResult<TotalStatEntity>> {
        return   httpService.fetchTotalStat(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * No-argument call to MineApi.fetchMyPrivileges yielding one HiMyPrivilegesEntity.
     */
    @JvmStatic
    fun getMyUserPrivileges(): Observable<HttpResult<HiMyPrivilegesEntity>> {
        return   httpService.fetchMyPrivileges(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * No-argument call to MineApi.fetchGuildInfo yielding one HiGuildInfoEntity.
     */
    @JvmStatic
    fun vptMyGuild(): Observable<HttpResult<HiGuildInfoEntity>> {
        return   httpService.fetchGuildInfo(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchBdIncomeList and yields a read-only BDIncomeEntity list.
     */
    @JvmStatic
    fun bdIncome(params: Map<String, Any?>): Observable<HttpResult<List<BDIncomeEntity>>> {
        return   httpService.fetchBdIncomeList(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * No-argument call to MineApi.fetchSVipSub yielding one SVipSubEntity.
     */
    @JvmStatic
    fun getSVipSub(): Observable<HttpResult<SVipSubEntity>> {
        return   httpService.fetchSVipSub(UrlHelper.getUrl( ""))
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitReport with no typed payload expected back.
     */
    @JvmStatic
    fun countryPay(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return   httpService.submitReport(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitSave with no typed payload expected back.
     */
    @JvmStatic
    fun countrySaveGuild(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return   httpService.submitSave(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchLuckyRanks and yields LuckyRankEntity rows.
     */
    @JvmStatic
    fun luckyRankList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<LuckyRankEntity>>> {
        return   httpService.fetchLuckyRanks(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitRecycle with no typed payload expected back.
     */
    @JvmStatic
    fun deleteGuild(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return   httpService.submitRecycle(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchFamilySalaries and yields FamilySalaryListEntity rows.
     */
    @JvmStatic
    fun familySalaryList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<FamilySalaryListEntity>>> {
        return   httpService.fetchFamilySalaries(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Fifth fixed-path stat call, api/voicechat/stat/guild/v2/memberDetail, yielding
     * BDMemberDetailEntity rows.
     */
    @JvmStatic
    fun queryMemberDetail(params: Map<String, Any?>): Observable<HttpResult<ArrayList<BDMemberDetailEntity>>> {
        return   httpService.fetchBdMembers("api/voicechat/stat/guild/v2/memberDetail", params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Sends params through MineApi.submitModify with no typed payload expected back; feedbackList
     * and feedbackReply are the read calls.
     */
    @JvmStatic
    fun feedback(params: Map<String, Any?>): Observable<HttpResult<Void>> {
        return   httpService.submitModify(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }

    /**
     * Forwards params to MineApi.fetchFeedBackDetails and yields FeedBackRecordDetailEntity rows.
     */
    @JvmStatic
    fun feedbackReply(params: Map<String, Any?>): Observable<HttpResult<ArrayList<FeedBackRecordDetailEntity>>> {
        return   httpService.fetchFeedBackDetails(UrlHelper.getUrl( ""), params)
            .compose(RxHelper.handleResult())
    }
}
