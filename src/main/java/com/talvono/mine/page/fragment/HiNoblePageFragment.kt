package com.talvono.mine.page.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiCallback
import app.api.MineApi2
import com.talvono.library.base.BaseFragment
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentHiNoblePageBinding
import com.talvono.mine.entity.VptNobleDetailEntity
import com.talvono.mine.page.adapter.HiNoblePageAdapter
import event.EventBus

class HiNoblePageFragment : BaseFragment<FragmentHiNoblePageBinding>() {

    private val adapter = HiNoblePageAdapter()
    private var detail: VptNobleDetailEntity? = null

    override fun getLayoutId(): Int = R.layout.fragment_hi_noble_page

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
    }

    override fun lazyLoad() {
        val params = HashMap<String, Any?>()
        params["level"] = requireArguments().getInt("level")
        MineApi2.getNoblePrivileges(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<VptNobleDetailEntity>() {
            override fun onSuccess(data: VptNobleDetailEntity?) {
                detail = data
                adapter.setList(data?.noblePrivilegeList)
                EventBus.post("VPT_EVENT_NOBLE_ENTITY", data)
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (detail != null) EventBus.post("VPT_EVENT_NOBLE_ENTITY", detail)
    }

    companion object {
        fun newInstance(level: Int): HiNoblePageFragment {
            val fragment = HiNoblePageFragment()
            fragment.arguments = Bundle().apply { putInt("level", level) }
            return fragment
        }
    }
}
