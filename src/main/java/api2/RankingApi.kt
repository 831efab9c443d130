/*
 * Exposes the game, ranking, prize and daily-win requests of the shared ApiService as static
 * Observables for Java callers. Each method hands its parameter map and the URL from UrlHelper to
 * one service call and applies RxHelper.handleResult, so callers subscribe to the HttpResult
 * envelope directly. Several methods come in pairs that make the same service call with the same
 * types under two names, such as getGameInfo and gameInfo. A change to one of a pair leaves the
 * other as it was.
 */
package api2

import com.talvono.common.entity.HiGameMangoEntity
import com.talvono.library.http.HttpResult
import com.talvono.voice.hibo.entity.game.DailyGameWinEntity
import com.talvono.voice.hibo.entity.game.MainLoopEntity
import com.talvono.voice.hibo.entity.game.SmkGameInfo
import com.talvono.voice.hibo.entity.game.SmkGameResultEntity
import com.talvono.voice.hibo.entity.game.SmkPrizeRecordEntity
import com.talvono.voice.hibo.entity.game.SmkRankingEntity
import com.talvono.voice.hibo.entity.game.WarKingHotEntity
import io.reactivex.Observable
import rx.RxHelper
import util.UrlHelper

object RankingApi {

    /**
     * A getter, not a stored value: each access reads RoomApi.httpService afresh, so this object
     * uses whatever service RoomApi holds at that moment.
     */
    private val httpService: ApiService get() = RoomApi.httpService

    /**
     * The token arrives in the same entity type that the Mango game info uses.
     */
    @JvmStatic
    fun getLingXianGameToken(params: Map<String, Any?>): Observable<HttpResult<HiGameMangoEntity>> =
        httpService.fetchMangoGameInfo(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    @JvmStatic
    fun getGameInfo(params: Map<String, Any?>): Observable<HttpResult<SmkGameInfo>> =
        httpService.fetchSmkGameInfo(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    @JvmStatic
    fun gameInfo(params: Map<String, Any?>): Observable<HttpResult<SmkGameInfo>> =
        httpService.fetchSmkGameInfo(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * getBetInfo and betHistory both read the game snapshot, typed as SmkGameInfo like the full
     * game info.
     */
    @JvmStatic
    fun getBetInfo(params: Map<String, Any?>): Observable<HttpResult<SmkGameInfo>> =
        httpService.fetchSmkGameSnapshot(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    @JvmStatic
    fun betHistory(params: Map<String, Any?>): Observable<HttpResult<SmkGameInfo>> =
        httpService.fetchSmkGameSnapshot(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * bet, continueBet and placeFoodBet make identical calls to the game-detail request. The only
     * thing that tells them apart is what the caller puts in params.
     */
    @JvmStatic
    fun bet(params: Map<String, Any?>): Observable<HttpResult<SmkGameInfo>> =
        httpService.fetchSmkGameDetail(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    @JvmStatic
    fun continueBet(params: Map<String, Any?>): Observable<HttpResult<SmkGameInfo>> =
        httpService.fetchSmkGameDetail(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    @JvmStatic
    fun placeFoodBet(params: Map<String, Any?>): Observable<HttpResult<SmkGameInfo>> =
        httpService.fetchSmkGameDetail(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    @JvmStatic
    fun getMainLoop(params: Map<String, Any?>): Observable<HttpResult<MainLoopEntity>> =
        httpService.fetchMainLoopInfo(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    @JvmStatic
    fun mainLoop(params: Map<String, Any?>): Observable<HttpResult<MainLoopEntity>> =
        httpService.fetchMainLoopInfo(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    @JvmStatic
    fun getGameResult(params: Map<String, Any?>): Observable<HttpResult<SmkGameResultEntity>> =
        httpService.fetchSmkGameResult(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    @JvmStatic
    fun gameResult(params: Map<String, Any?>): Observable<HttpResult<SmkGameResultEntity>> =
        httpService.fetchSmkGameResult(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * The ranking, prize-record and hot lists come back as ArrayList payloads, while the other
     * calls return single entities.
     */
    @JvmStatic
    fun getRanking(params: Map<String, Any?>): Observable<HttpResult<ArrayList<SmkRankingEntity>>> =
        httpService.fetchSmkRanking(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    @JvmStatic
    fun getRankingList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<SmkRankingEntity>>> =
        httpService.fetchSmkRanking(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    @JvmStatic
    fun getPrizeRecords(params: Map<String, Any?>): Observable<HttpResult<ArrayList<SmkPrizeRecordEntity>>> =
        httpService.fetchSmkPrizeRecords(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    @JvmStatic
    fun getHotList(params: Map<String, Any?>): Observable<HttpResult<ArrayList<WarKingHotEntity>>> =
        httpService.fetchWarKingHot(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    /**
     * dailyWinGold makes the same call as getDailyWin.
     */
    @JvmStatic
    fun getDailyWin(params: Map<String, Any?>): Observable<HttpResult<DailyGameWinEntity>> =
        httpService.fetchDailyGameWin(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())

    @JvmStatic
    fun dailyWinGold(params: Map<String, Any?>): Observable<HttpResult<DailyGameWinEntity>> =
        httpService.fetchDailyGameWin(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
}
