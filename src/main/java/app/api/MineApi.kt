/*
 * Declares the Retrofit endpoints for the "mine" features: crystal and wallet records, guilds and
 * families, the BD center, VIP and noble data, medals, visitors and feedback. Callers pick the
 * endpoint at each call by passing its relative path, which Retrofit puts in place of "{url}".
 * Most methods are POSTs that send a string-keyed map as the request body. The GET methods and the
 * no-argument POSTs send only the path. Each call returns an RxJava Observable of HttpResult that
 * wraps the payload type, and with Retrofit's RxJava adapter the request runs once per
 * subscription.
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

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

import io.reactivex.Observable

@JvmSuppressWildcards
interface MineApi {

    /**
     * 提交操作
     */
    @POST(value = "{url}")
    fun submitToggle(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Boolean>>


    /**
     * 获取交易用户简要信息
     */
    @POST(value = "{url}")
    fun fetchTradeSimpleUser(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<TradeSimpleUserEntity>>


    /**
     * 水晶列表
     */
    @POST(value = "{url}")
    fun fetchCrystalList(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<List<CrystalListEntity>>>

    /**
     * 水晶记录
     */
    @POST(value = "{url}")
    fun fetchCrystalInfoList(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<List<CrystalInfoEntity>>>

    /**
     * 提交操作
     */
    @POST(value = "{url}")
    fun submitGeneric(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Any>>

    /**
     * 提交操作
     */
    @POST(value = "{url}")
    fun submitClear(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>

    /**
     * 提交操作
     */
    @POST(value = "{url}")
    fun submitRemove(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>

    /**
     * 提交操作（无参）
     */
    @POST(value = "{url}")
    fun submitFlagById(@Path(value = "url", encoded = true) url: String): Observable<HttpResult<Boolean>>


    /**
     * 获取bd中心的头部信息
     */
    @POST(value = "{url}")
    fun fetchBdCenterHeadDetails(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<BDCenterHeadDetailsEntity>>

    /**
     * 查询获取当前上级平台id
     */
    @POST(value = "{url}")
    fun fetchSuperiorId(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<SuperiorIdEntity>>

    /**
     * 公会贡献日志
     */
    @POST(value = "{url}")
    fun fetchGuildMemberIncomeLogs(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<VptGuildMemberIncomeLogEntity>>>

    /**
     * 获取会计科目列表
     */
    @POST(value = "{url}")
    fun fetchPurseChangeTypes(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<VptPurseAllChangeTypeEntity>>>

    /**
     * 获取服务时间
     */
    @POST(value = "{url}")
    fun fetchServerTime(@Path(value = "url", encoded = true) url: String): Observable<HttpResult<Long>>

    /**
     * 查询贵族详情
     */
    @POST(value = "{url}")
    fun fetchNobleDetail(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<VptNobleDetailEntity>>

    /**
     * 水晶收入统计列表
     */
    @POST(value = "{url}")
    fun fetchCrystalIncomeList(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<List<CrystalIncomeEntity>>>

    /**
     * BD收入统计列表
     */
    @POST(value = "{url}")
    fun fetchBdIncomeList(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<List<BDIncomeEntity>>>

    /**
     * 房间活动列表
     */
    @POST(value = "{url}")
    fun fetchRoomActs(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<HiRoomActEntity>>>

    /**
     * 获取登录账号列表
     */
    @POST(value = "{url}")
    fun fetchLoginAccounts(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<LoginAccountListEntity>>>

    /**
     * 获取回收列表
     */
    @POST(value = "{url}")
    fun fetchRecycleCoins(@Path(value = "url", encoded = true) url: String): Observable<HttpResult<List<RecycleCoinEntity>>>


    /**
     * 提交回收
     */
    @POST(value = "{url}")
    fun submitRecycle(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>

    /**
     * 获取勋章详情
     */
    @POST(value = "{url}")
    fun fetchMedalDetails(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<List<VptMedalDetailEntity>>>


    /**
     * 获取bd中心的头部信息
     */
    @POST(value = "{url}")
    fun fetchBdCenterHeadDetailsById(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<BDCenterHeadDetailsEntity>>


    /**
     * 查询是否开启
     */
    @GET(value = "{url}")
    fun queryEnabled(@Path(value = "url", encoded = true) url: String): Observable<HttpResult<Boolean>>

    /**
     * 提交操作
     */
    @POST(value = "{url}")
    fun submitEnable(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>

    /**
     * 获取代充列表
     */
    @POST(value = "{url}")
    fun fetchBehalfRecharges(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<List<BehalfRechargeEntity>>>

    /**
     * 搜索公会
     */
    @POST(value = "{url}")
    fun searchGuilds(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<GuildSearchEntity>>>

    /**
     * 访客-统计
     */
    @POST(value = "{url}")
    fun fetchVisitorStat(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<MyVisitorStatEntity>>

    /**
     * 访客-应答
     */
    @POST(value = "{url}")
    fun submitVisitorAction(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Any>>

    /**
     * 获取用户角色
     */
    @POST(value = "{url}")
    fun fetchUserRole(@Path(value = "url", encoded = true) url: String): Observable<HttpResult<UserRoleEntity>>


    /**
     * 获取水晶记录
     */
    @POST(value = "{url}")
    fun fetchCrystalInfoPage(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<List<CrystalInfoEntity>>>

    /**
     * 提交操作
     */
    @POST(value = "{url}")
    fun submitPrivacy(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>


    /**
     * 提交查询操作
     */
    @POST(value = "{url}")
    fun submitQuery(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Any>>


    /**
     * sVip签到列表
     */
    @GET(value = "{url}")
    fun fetchSVipSignIn(@Path(value = "url", encoded = true) url: String): Observable<HttpResult<SVipSignInEntity>>


    /**
     * 获取lucky榜单
     */
    @POST(value = "{url}")
    fun fetchLuckyRanks(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<LuckyRankEntity>>>


    /**
     * 一些商品列表
     */
    @POST(value = "{url}")
    fun fetchMallItems(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<List<VptMallEntity>>>

    /**
     * 获取sVip
     */
    @GET(value = "{url}")
    fun fetchSVip(@Path(value = "url", encoded = true) url: String): Observable<HttpResult<SVipEntity>>


    /**
     * 等级详情
     */
    @POST
    fun fetchUserLevels(@Url url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<VptUserLevelEntity>>>


    /**
     * 提现
     */
    @POST(value = "{url}")
    fun submitWithdraw(@Path(value = "url", encoded = true) url: String): Observable<HttpResult<Any>>


    /**
     * 解散
     */
    @POST(value = "{url}")
    fun submitDismiss(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>

    /**
     * 获取反馈信息
     */
    @POST(value = "{url}")
    fun fetchFeedBackDetails(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<FeedBackRecordDetailEntity>>>

    /**
     * 获取商品列表
     */
    @POST(value = "{url}")
    fun fetchMallGoods(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<List<VptMallEntity>>>

    /**
     * 发送消息
     */
    @POST(value = "{url}")
    fun submitMessage(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Any>>

    /**
     * bd家族首页
     */
    @POST(value = "{url}")
    fun fetchBdFamilyHome(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<BDFamilyHomeEntity>>

    /**
     * 查询所属公会信息
     */
    @POST(value = "{url}")
    fun fetchGuildInfo(@Path(value = "url", encoded = true) url: String): Observable<HttpResult<HiGuildInfoEntity>>

    /**
     * 我的家族
     */
    @POST(value = "{url}")
    fun fetchMyFamily(@Path(value = "url", encoded = true) url: String): Observable<HttpResult<MyFamilyEntity>>

    /**
     * 获取水晶账户信息
     */
    @POST(value = "{url}")
    fun fetchCrystalBalance(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<CrystalBalanceEntity>>


    /**
     * 提交操作
     */
    @POST(value = "{url}")
    fun submitCheck(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Boolean>>

    /**
     * 获取过期商品列表
     */
    @POST(value = "{url}")
    fun fetchExpiredGoods(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<ExpiredGoodsEntity>>>

    /**
     * 获取勋章列表
     */
    @POST(value = "{url}")
    fun fetchMedalList(@Path(value = "url", encoded = true) url: String): Observable<HttpResult<List<VptMedalDetailEntity>>>


    /**
     * 获取公会收益总列表
     */
    @POST(value = "{url}")
    fun fetchGuildIncomeTotal(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<VptMyGuildTotalIncomeEntity>>>


    /**
     * 房间活动列表分页
     */
    @POST(value = "{url}")
    fun fetchRoomActsPage(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<HiRoomActEntity>>>


    /**
     * 加解锁、取消关注
     */
    @POST(value = "{url}")
    fun submitFollow(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Any>>

    /**
     * 水晶记录分页
     */
    @POST(value = "{url}")
    fun fetchCrystalRecords(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<CrystalRecordEntity>>>


    /**
     * 充值列表
     */
    @POST(value = "{url}")
    fun fetchChargingList(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<ChargingListEntity>>>

    /**
     * 获取贵族列表
     */
    @POST("{url}")
    fun fetchNobles(@Path(value = "url", encoded = true) url: String?): Observable<HttpResult<ArrayList<HiNobleEntity>>>


    /**
     * 获取家族房信息
     */
    @POST(value = "{url}")
    fun fetchFamilyRoom(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<FamilyRoomEntity>>

    /**
     * 保存家族房
     */
    @POST(value = "{url}")
    fun submitFamilyRoom(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>


    /**
     * 充值记录
     */
    @POST(value = "{url}")
    fun fetchChargingHistory(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<ChargingListEntity>>>

    /**
     * VIP等级奖励列表
     */
    @POST("{url}")
    fun fetchVipAwards(@Path(value = "url", encoded = true) url: String?, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<VipLevelAwardEntity>>>

    /**
     * 申请入会
     */
    @POST(value = "{url}")
    fun submitJoin(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>

    /**
     * 访客-列表
     */
    @POST(value = "{url}")
    fun fetchVisitorList(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<MyVisitorListEntity>>>

    /**
     * 好友邀请列表
     */
    @POST("{url}")
    fun fetchInviteFriends(@Path(value = "url", encoded = true) url: String?, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<InviteFriendUserEntity>>>

    /**
     * BD家族中心-业务员列表
     */
    @POST("{url}")
    fun fetchBdMembers(@Path(value = "url", encoded = true) url: String?, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<BDMemberDetailEntity>>>

    /**
     * 获取勋章详情记录
     */
    @POST(value = "{url}")
    fun fetchMedalRecords(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<List<VptMedalDetailEntity>>>

    /**
     * 设置勋章
     */
    @POST(value = "{url}")
    fun submitSave(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>

    /**
     * 获取总数统计
     */
    @POST("{url}")
    fun fetchTotalStat(@Path(value = "url", encoded = true) url: String?): Observable<HttpResult<TotalStatEntity>>

    /**
     * 获取客户端信息
     */
    @POST("{url}")
    fun fetchClientInfo(@Path(value = "url", encoded = true) url: String?): Observable<HttpResult<ClientEntity>>

    /**
     * 获取bd中心
     */
    @POST("{url}")
    fun fetchBdCenterDetails(@Path(value = "url", encoded = true) url: String?, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<BDCenterDetailsEntity>>>

    /**
     * 编辑/设置操作
     */
    @POST(value = "{url}")
    fun submitModify(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>

    /**
     * 取消操作
     */
    @POST(value = "{url}")
    fun submitCancel(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>

    /**
     * 搜索公会详情
     */
    @POST(value = "{url}")
    fun fetchGuildSearchResult(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<GuildSearchEntity>>

    /**
     * 修改备注
     */
    @POST(value = "{url}")
    fun submitRemark(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>

    /**
     * 提交支付
     */
    @POST(value = "{url}")
    fun submitPayment(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Any>>

    /**
     * 公会审核记录
     */
    @POST(value = "{url}")
    fun fetchGuildApplications(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<GuildApplicationRecordEntity>>>

    /**
     * 邀请查询
     */
    @POST(value = "{url}")
    fun inviteGuildMember(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<InviteGuildMemberEntity>>

    /**
     * 订单类型
     */
    @POST(value = "{url}")
    fun fetchTradeTypes(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<HiTradeTypeEntity>>>

    /**
     * 族长俸禄
     */
    @POST(value = "{url}")
    fun fetchFamilySalaries(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<FamilySalaryListEntity>>>


    /**
     * 获取钱包明细
     */
    @POST(value = "{url}")
    fun fetchWalletRecords(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<WalletCommonRecordEntity>>>

    /**
     * 解除限制
     */
    @POST(value = "{url}")
    fun submitUnbind(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>

    /**
     * 申请sVip列表
     */
    @GET(value = "{url}")
    fun fetchSVipSub(@Path(value = "url", encoded = true) url: String): Observable<HttpResult<SVipSubEntity>>

    /**
     * 获取单个用户的转账单信息
     */
    @POST(value = "{url}")
    fun fetchTransferOrders(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<HiTransferOrderRecordEntity>>>

    /**
     * 举报-提交
     */
    @POST(value = "{url}")
    fun submitReport(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Void>>

    /**
     * 客服系统-我的问题
     */
    @POST(value = "{url}")
    fun fetchFeedBackRecords(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<FeedBackRecordEntity>>>

    /**
     * 加载账户日志
     */
    @POST(value = "{url}")
    fun fetchRecordLogs(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<List<RecordLogV2Entity>>>


    /**
     * 获取我的邀请好友信息
     */
    @POST("{url}")
    fun fetchInviteFriendInfo(@Path(value = "url", encoded = true) url: String?): Observable<HttpResult<HiInviteFriendEntity>>

    /**
     * 查询上级平台id
     */
    @POST(value = "{url}")
    fun fetchSuperiorIdById(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<SuperiorIdEntity>>

    /**
     * 获取BD管理的公会数据统计
     */
    @POST("{url}")
    fun fetchBdGuildStats(@Path(value = "url", encoded = true) url: String?, @Body params: Map<String, Any?>?): Observable<HttpResult<List<BdGuildStatEntity>>>

    /**
     * 官方提现记录
     */
    @POST(value = "{url}")
    fun fetchWithdrawalRecords(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<OfficialWithdrawalRecordEntity>>>

    /**
     * 获取家族排行
     */
    @POST(value = "{url}")
    fun fetchFamilyRank(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<FamilyRankEntity>>

    /**
     * 提交结算
     */
    @POST(value = "{url}")
    fun submitSettle(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<Any>>

    /**
     * 交易列表
     */
    @POST(value = "{url}")
    fun fetchTradeList(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<TradeListEntity>>>

    /**
     * 获取家族成员
     */
    @POST(value = "{url}")
    fun fetchFamilyMembers(@Path(value = "url", encoded = true) url: String, @Body params: Map<String, Any?>?): Observable<HttpResult<ArrayList<FamilyMemberEntity>>>

    /**
     * 获取我的特权其他配置
     */
    @POST("{url}")
    fun fetchMyPrivileges(@Path(value = "url", encoded = true) url: String?): Observable<HttpResult<HiMyPrivilegesEntity>>
}
