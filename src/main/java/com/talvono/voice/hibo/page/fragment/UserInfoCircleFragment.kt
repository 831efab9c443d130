/*
 * Shows a paged list of circle posts, loading the first page lazily and further pages when the
 * list scrolls to its end. refreshList and loadNextPage share currentPage and the refreshing flag,
 * and both choose between two requests by whether the login is a simple login. Each successful
 * load replaces or appends rows, advances the page and either keeps paging open or ends it. Child
 * clicks on a row toggle a like, follow the author or open a report screen, and the fragment logs
 * a view event on resume and the visible time on pause.
 */
package com.talvono.voice.hibo.page.fragment

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import app.billing.DateUtils
import app.billing.EventNames
import app.billing.SoftInputAdjuster
import app.billing.TrackingLog
import app.config.LoginManager2
import event.EventBus
import app.widget.CircleLoadMoreView
import com.blankj.utilcode.util.ColorUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.CircleEntity
import com.talvono.library.base.LazyFragment
import com.talvono.library.entity.CallAnswerSuccessEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentUserinfoCircleBinding
import com.talvono.voice.hibo.page.activity.HiReportActivity
import com.talvono.voice.hibo.page.adapter.CircleUserInfoAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * @describe 用户信息-朋友圈
 */
class UserInfoCircleFragment: LazyFragment<FragmentUserinfoCircleBinding>() {
    /**
     * Set true by refreshList and false by loadNextPage; both success handlers read it to choose
     * between replacing the list and appending to it.
     */
    private var refreshing: Boolean = false

    /**
     * Sent as the keyword parameter only by loadAllCircles; loadUserCircles sends the logged-in
     * user's id instead.
     */
    var keyword = 0L;//关键词

    /**
     * Set in onResume; onPause subtracts it from the current time to measure how long the page was
     * shown.
     */
    private var resumeTime = 0L

    private val adapter: CircleUserInfoAdapter by lazy {
        CircleUserInfoAdapter()
    }
    private val pageSize: Int = 20
    /**
     * Starts at 1, is reset to 1 by refreshList and grows by one after each successful load, so it
     * always names the next page to request.
     */
    private var currentPage: Int = 1

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_userinfo_circle
    }

    override fun initView(contentView: View) {
        SoftInputAdjuster.attach(activity)
        binding.circleSrl.setOnRefreshListener {//刷新请求
            refreshList()
        }
        val layoutManager= LinearLayoutManager(activity)
        binding.circleRv.layoutManager=layoutManager
        val itemDecoration= DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ColorDrawable(ColorUtils.getColor(R.color.white70)))
        binding.circleRv.addItemDecoration(itemDecoration)

        // Fires when the list scrolls to the footer while load more is enabled.
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadNextPage()
        }
        adapter.loadMoreModule.loadMoreView = CircleLoadMoreView()
        adapter.loadMoreModule.isEnableLoadMore = true
        // With this false, a first page too short to fill the screen does not start a second
        // request on its own.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        //设置Item点击监听
        adapter.addChildClickViewIds(R.id.tvFollow)
        adapter.addChildClickViewIds(R.id.tvLikeBtn)
        adapter.addChildClickViewIds(R.id.tvCommentBtn)
        adapter.addChildClickViewIds(R.id.ivReport)

        // The listener is a property initialized when the fragment is constructed, so it is
        // already set by the time initView runs.
        adapter.setOnItemChildClickListener(onItemChildClickListener)
        binding.circleRv.adapter=adapter
        // This fragment is passed as the observer's owner; the tracking event is logged only for
        // an answered call whose source matches the circle value.
        EventBus.observe(
            "MSG_RECHARGE_SUCCESS", CallAnswerSuccessEntity::class.java, this
        ) { entity ->
            if (entity != null && entity.asAnswer && "SP_VALUE_MAKE_CALL_FROM_OF_CIRCLE" == entity.fromWhere) {
                TrackingLog.logKey(EventNames.dynamicAnchorAnswerEvent)
            }
        }
    }


    override fun lazyLoad() {
        refreshList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Sends optionType 0 to unlike when likeFlag is 1 and 1 to like otherwise; the row changes
     * only after the server succeeds. For example, likeFlag 1 with likeNum 5 becomes likeFlag 0
     * with likeNum 4.
     */
    private fun toggleLike(circle: CircleEntity, pos: Int) {
        var params = HashMap<String, Any>()
        params["id"] = circle.id
        params["optionType"] = if (circle.likeFlag == 1) 0 else 1
        ApiRepository.likeCircleAlt(params)
            .compose(this.bindToLifecycle())
            .subscribe(object : ApiCallback<Void?>() {
                override fun onFail(errorCode: String?, errorMsg: String?) {

                    showToast(errorMsg)
                }
                override fun onSuccess(t: Void?) {
                    hideLoading()
                    showToast(if (circle.likeFlag == 1) "unlike" else "like")
                    // The count must be adjusted before the flag flips below, because both lines
                    // read the old likeFlag to decide the direction.
                    circle.likeNum = if (circle.likeFlag == 1) circle.likeNum - 1 else circle.likeNum + 1
                    circle.likeFlag = if (circle.likeFlag == 1) 0 else 1
                    adapter.notifyItemChanged(pos)
                }
            })
    }
    private fun refreshList() {
        currentPage = 1
        // Disabled so the footer cannot start a next-page request while the refresh is in flight;
        // each success or failure handler enables it again.
        adapter.loadMoreModule.isEnableLoadMore = false
        refreshing = true
        if (LoginManager2.getInstance().isSimpleLogin){
            loadUserCircles()
        }else{
            loadAllCircles()
        }
    }

    private fun loadNextPage() {
        refreshing = false
        if (LoginManager2.getInstance().isSimpleLogin){
            loadUserCircles()
        }else{
            loadAllCircles()
        }
    }
    fun loadAllCircles(){
        var startEndTime = DateUtils.getInstance().getWeekRange(2)
        var params = HashMap<String, Any>(3)
        params["currentPage"] = currentPage
        params["pageSize"] = pageSize
        params["keyword"] = keyword
        params["startTime"] = startEndTime.first
        params["endTime"] = startEndTime.second

        ApiRepository.queryAnchorFollowers(params)
            .compose(this.bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<CircleEntity>>() {
                override fun onFail(errorCode: String, errorMsg: String) {
                    binding.circleSrl.finishRefresh(false)
                    // On failure currentPage is unchanged, so a retry from the failed footer asks
                    // for the same page again.
                    adapter.loadMoreModule.isEnableLoadMore = true
                    adapter.loadMoreModule.loadMoreFail()
                    showToast(errorMsg)
                }

                override fun onSuccess(recordEntities: ArrayList<CircleEntity>) {
                    // Incremented before the rows are shown, so the next loadNextPage requests the
                    // following page.
                    currentPage += 1
                    binding.circleSrl.finishRefresh(true)
                    adapter.loadMoreModule.isEnableLoadMore = true
                    if (refreshing) {
                        // The empty view is set only on a refresh that returns no rows; setList
                        // with the empty list then displays it.
                        if (recordEntities.isEmpty()){
                            adapter.setEmptyView(R.layout.layout_empty_view_circle);
                        }
                        adapter.setList(recordEntities)
                    } else {
                        adapter.addData(recordEntities)
                    }
                    // A short page ends paging, and true hides the end footer. A full page calls
                    // loadMoreComplete, so with pageSize 20, 7 or 0 rows end paging while 20 rows
                    // leave it open.
                    if (recordEntities.size < pageSize) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            })
    }

    fun loadUserCircles(){
        var startEndTime = DateUtils.getInstance().getWeekRange(2)
        var params = HashMap<String, Any>(3)
        params["currentPage"] = currentPage
        params["pageSize"] = pageSize
        // The logged-in user's id replaces the keyword field for this request.
        params["keyword"] = LoginManager2.getInstance().loginEntity.id
        params["startTime"] = startEndTime.first
        params["endTime"] = startEndTime.second

        ApiRepository.queryCircleList(params)
            .compose(this.bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<CircleEntity>>() {
                override fun onFail(errorCode: String, errorMsg: String) {
                    binding.circleSrl.finishRefresh(false)
                    adapter.loadMoreModule.isEnableLoadMore = true
                    adapter.loadMoreModule.loadMoreFail()
                    showToast(errorMsg)
                }

                override fun onSuccess(recordEntities: ArrayList<CircleEntity>) {
                    currentPage += 1
                    binding.circleSrl.finishRefresh(true)
                    adapter.loadMoreModule.isEnableLoadMore = true
                    if (refreshing) {
                        if (recordEntities.isEmpty()){
                            // This path uses a different empty layout from loadAllCircles.
                            adapter.setEmptyView(R.layout.layout_empty_view);
                        }
                        adapter.setList(recordEntities)
                    } else {
                        adapter.addData(recordEntities)
                    }
                    // As in loadAllCircles, fewer than 20 rows end paging and a full page keeps it
                    // open.
                    if (recordEntities.size < pageSize) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }

                }


            })
    }

    // 动态 item 点击监听
    val onItemChildClickListener = OnItemChildClickListener{adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
        var entity = adapter.data[position] as CircleEntity
        // The row entity is taken from the adapter data at the clicked position and cast to
        // CircleEntity before dispatching on the clicked view.
        when (view.id) {
            R.id.tvFollow -> {
                followAuthor(entity, adapter, position)
            }

            R.id.tvLikeBtn ->{//動態點讚

                toggleLike(entity,position)
            }

            R.id.ivReport->{
                // Opens the report screen for the post author's userId, passing 0 as the second
                // argument.
                HiReportActivity.launch(activity, entity.userId, 0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val onPauseTime = System.currentTimeMillis()
        // Elapsed milliseconds since the last onResume; for example, resuming at 10000 and pausing
        // at 13500 logs 3500.
        var distance = onPauseTime-resumeTime
        TrackingLog.logWithBundle(EventNames.dynamicViewPageTimeEvent) { it.putLong("timestamp", distance) }
    }

    override fun onResume() {
        super.onResume()
        TrackingLog.logKey(EventNames.dynamicViewEvent)
        // Recorded after the view event, so the next onPause measures from this resume.
        resumeTime = System.currentTimeMillis()
    }
}
