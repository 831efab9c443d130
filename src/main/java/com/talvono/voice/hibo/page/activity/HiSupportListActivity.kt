/*
 * Shows one user's supporters in a single list without paging, loaded from
 * RoomApi.queryVptSupportList; tapping a row opens that supporter's room profile. initData reads
 * userId, with 0 when it is absent, sets up the RecyclerView and requests data only for a non-zero
 * id. onReload is empty, so the list is fetched only from initData. A failed request leaves the
 * list as it was and shows nothing.
 */
package com.talvono.voice.hibo.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import com.talvono.common.base.BaseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiSupportListBinding
import com.talvono.voice.hibo.entity.vpt.VptSupporterListBean
import com.talvono.voice.hibo.page.activity.room.HiRoomUserInfoDetailActivity
import com.talvono.voice.hibo.page.adapter.HiSupporterListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class HiSupportListActivity : BaseActivity<ActivityHiSupportListBinding>() {
    private val adapter: HiSupporterListAdapter by lazy {
        HiSupporterListAdapter()
    }
    /**
     * 0 means no user; initData and loadSupporters both skip the request for it.
     */
    var userId: Long = 0
    override fun initView() {}
    override fun getLayoutId(): Int {
        return R.layout.activity_hi_support_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        userId = intent.getLongExtra("userId", 0)
        val layoutManager = LinearLayoutManager(this)
        getBinding().rvSupporterRank.layoutManager = layoutManager
        // The lambda only forwards to onItemClick, which reads the row itself.
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                adapter,
                view,
                position
            )
        }
        getBinding().rvSupporterRank.adapter = adapter
        if (userId != 0L) {
            loadSupporters(userId)
        }
    }

    override fun onReload() {}
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val item = this.adapter.data[position]
        // id is nullable; tapping a row without an id does nothing.
        item.id?.let { HiRoomUserInfoDetailActivity.start(this, it) }
    }

    private fun loadSupporters(userId: Long) {
        val params = HashMap<String, Any>()
        if (userId != 0L) {
            // The user id is sent under the searchValue key.
            params["searchValue"] = userId
            RoomApi.queryVptSupportList(params).compose(
                bindToLifecycle()
            ).subscribe(object : ApiCallback<ArrayList<VptSupporterListBean>?>() {
                override fun onSuccess(data: ArrayList<VptSupporterListBean>?) {
                    // A null response keeps the current rows; a non-null one replaces them, so an
                    // empty list clears the screen.
                    if (data != null) {
                        adapter.setList(data)
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {}
            })
        }
    }

    companion object {
        /**
         * Puts userId under the key initData reads; passing 0 opens an empty screen.
         */
        fun start(context: Context, userId: Long) {
            val intent = Intent(context, HiSupportListActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }
}
