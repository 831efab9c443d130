/*
 * Bottom dialog that loads up to 100 entries of the logged-in user's CP or friend list in one
 * request. Tapping an entry saves it as the default through RoomApi.saveDefCP. cpType goes from
 * newInstance through the arguments into a field set in initView, and both requests read that
 * field. The listener is called only after the server accepts the choice.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import app.config.LoginManager2
import com.talvono.common.entity.vpt.VptUserCpInfoVo
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogSelectCpOrFriendBinding
import com.talvono.voice.hibo.page.adapter.HiCpIndexPageAdapter

/**
 * Lists the logged-in user's CPs (type 1) or close friends (type 2); the picked one becomes the
 * one shown on the profile.
 */
class HiSelectCpOrFriendDialog : BaseBottomDialog<DialogSelectCpOrFriendBinding>() {

    /**
     * Gets the chosen entity only after the save succeeds.
     */
    interface Listener {
        fun onSelect(entity: VptUserCpInfoVo)
    }

    companion object {
        fun newInstance(cpType: Int): HiSelectCpOrFriendDialog {
            val fragment = HiSelectCpOrFriendDialog()
            val args = Bundle()
            args.putInt("cpType", cpType)
            fragment.arguments = args
            return fragment
        }
    }

    private var listener: Listener? = null
    /**
     * Starts at 1 and is replaced in initView from the arguments, which also fall back to 1.
     */
    private var cpType = 1
    private val adapter: HiCpIndexPageAdapter by lazy { HiCpIndexPageAdapter(false, true) }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_select_cp_or_friend

    override fun initView() {
        cpType = arguments?.getInt("cpType", 1) ?: 1
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Reads adapter.data at click time, so the position maps to the item the adapter currently
        // holds.
        adapter.setOnItemClickListener { _, _, position -> select(adapter.data[position]) }
    }

    override fun initData() {
        val params = HashMap<String, Any?>()
        // Requests only the first page with pageSize 100, so at most 100 entries are listed.
        params["pageNum"] = 1
        params["userId"] = LoginManager2.getInstance().loginEntity.id
        params["pageSize"] = 100
        params["cpType"] = cpType
        RoomApi.getMoCpRankList(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<VptUserCpInfoVo>>() {
            override fun onSuccess(data: ArrayList<VptUserCpInfoVo>?) {
                // The result goes to setList unchanged, even when it is null.
                adapter.setList(data)
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
    }

    /**
     * Sends the entity's cpUserId with the current cpType. On success it notifies the listener and
     * dismisses; on failure it shows the error and leaves the dialog open for another pick.
     */
    private fun select(entity: VptUserCpInfoVo) {
        val params = HashMap<String, Any?>()
        params["cpUserId"] = entity.cpUserId
        params["cpType"] = cpType
        RoomApi.saveDefCP(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void>() {
            override fun onSuccess(data: Void?) {
                listener?.onSelect(entity)
                dismiss()
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
    }
}
