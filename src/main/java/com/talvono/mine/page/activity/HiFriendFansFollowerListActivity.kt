/*
 * Shows one relation list, chosen by the relationType extra, in pages of 20 from
 * ApiRepository.queryRelationList, with pull-to-refresh and load-more. Tapping a row or its home
 * button opens the user's profile through ActivityLauncher. The follow button binds or unbinds
 * relation type 1 depending on followFlag, and the kick-out button unbinds the list's own relation
 * type. Each successful change reloads from page 1 so the rows match the server.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.vpt.VptUserEntity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiFriendFansFollowerListBinding
import com.talvono.mine.page.adapter.HiFriendFansFollowerAdapter
import launcher.ActivityLauncher

/**
 * 关系列表：relationType 2 好友、3 黑名单、4 粉丝；点击进入主页，关注或移出黑名单
 */
class HiFriendFansFollowerListActivity : BaseActivity<ActivityHiFriendFansFollowerListBinding>() {

    private val adapter = HiFriendFansFollowerAdapter()
    /**
     * Defaults to 2 both here and when the extra is missing; initView also hands it to the adapter
     * as listMode.
     */
    private var relationType = 2
    /**
     * The last page that loaded; load-more requests pageNum + 1, and the value advances only on
     * success.
     */
    private var pageNum = 1

    override fun getLayoutId(): Int = R.layout.activity_hi_friend_fans_follower_list

    override fun initView() {
        relationType = intent.getIntExtra("relationType", 2)
        binding.tvTitle.text = intent.getStringExtra("title")
        binding.tvBackIcon.setOnClickListener { finish() }
        binding.llCheck.visibility = View.GONE
        binding.ivRecord.visibility = View.GONE
        adapter.listMode = relationType
        adapter.hideFollow = intent.getBooleanExtra("hideFollow", false)
        binding.rvRelationList.layoutManager = LinearLayoutManager(this)
        binding.rvRelationList.adapter = adapter
        binding.relationListSrl.setOnRefreshListener { load(1) }
        binding.relationListSrl.setOnLoadMoreListener { load(pageNum + 1) }
        adapter.setOnItemClickListener { _, _, position -> openProfile(adapter.data[position]) }
        adapter.addChildClickViewIds(R.id.ivFollow, R.id.ivHome, R.id.ivKickOut)
        adapter.setOnItemChildClickListener { _, view, position ->
            val user = adapter.data[position]
            when (view.id) {
                R.id.ivHome -> openProfile(user)
                // When followFlag equals 1 relation type 1 is unbound, otherwise it is bound; for
                // example, followFlag 0 sends bindUserRelation with relationType 1.
                R.id.ivFollow -> changeRelation(user, 1, user.followFlag != 1)
                // Removes the user from this list's own relation; for example, on the type 3
                // screen it unbinds relation type 3.
                R.id.ivKickOut -> changeRelation(user, relationType, false)
            }
        }
    }

    override fun initData() {
        load(1)
    }

    private fun openProfile(user: VptUserEntity) {
        // Starts ActivityLauncher with code 8 and passes the user id under KEY_USER_ID.
        ActivityLauncher.start(this, 8, Intent().putExtra("KEY_USER_ID", user.userId))
    }

    private fun load(page: Int) {
        val params = HashMap<String, Any?>()
        params["relationType"] = relationType
        params["pageNum"] = page
        params["pageSize"] = 20
        ApiRepository.queryRelationList(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<VptUserEntity>>() {
                override fun onSuccess(data: ArrayList<VptUserEntity>?) {
                    pageNum = page
                    val list = data.orEmpty()
                    // Page 1 replaces the rows and later pages append; both the refresh and
                    // load-more indicators are stopped, whichever of them started the call.
                    if (page == 1) adapter.setList(list) else adapter.addData(list)
                    binding.relationListSrl.finishRefresh()
                    binding.relationListSrl.finishLoadMore()
                    // The empty-state image follows the whole adapter list, not the last page, so
                    // an empty later page keeps the existing rows visible.
                    binding.ivNoData.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFail(code: String, msg: String) {
                    binding.relationListSrl.finishRefresh()
                    binding.relationListSrl.finishLoadMore()
                    // On failure, pageNum and the rows stay as they were.
                    showToast(msg)
                }
            })
    }

    private fun changeRelation(user: VptUserEntity, type: Int, bind: Boolean) {
        val params = HashMap<String, Any?>()
        params["relationType"] = type
        params["targetUserId"] = user.userId
        // bind picks between bindUserRelation and unBindUserRelation, and both calls receive the
        // same params.
        val request = if (bind) ApiRepository.bindUserRelation(params) else ApiRepository.unBindUserRelation(params)
        request.compose(bindToLifecycle()).subscribe(object : ApiCallback<Void>() {
            override fun onSuccess(data: Void?) {
                // Reloading page 1 shows the new state and also resets paging to the first page.
                load(1)
            }

            override fun onFail(code: String, msg: String) {
                showToast(msg)
            }
        })
    }

    companion object {
        /**
         * JvmOverloads lets Java callers leave out hideFollow, which then defaults to false.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, relationType: Int, title: String?, hideFollow: Boolean = false) {
            val intent = Intent(context, HiFriendFansFollowerListActivity::class.java)
            intent.putExtra("relationType", relationType)
            intent.putExtra("title", title)
            intent.putExtra("hideFollow", hideFollow)
            context.startActivity(intent)
        }
    }
}
