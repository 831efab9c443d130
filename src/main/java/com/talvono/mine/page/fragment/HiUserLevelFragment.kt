/*
 * Lists user levels of one levelType, topped by the logged-in user's current level as a header
 * row. The adapter is built in initView with the header and item layouts, and lazyLoad fetches the
 * levels, prepends the current level and replaces the list.
 */
package com.talvono.mine.page.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import app.config.LoginManager2
import com.talvono.common.entity.vpt.VptUserLevelEntity
import com.talvono.library.base.BaseFragment
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentUserLevelBinding
import com.talvono.mine.page.adapter.HiUserLevelAdapter

class HiUserLevelFragment : BaseFragment<FragmentUserLevelBinding>() {

    /**
     * Null until initView, because building it needs requireActivity() and the levelType argument;
     * a result arriving earlier is dropped by the safe call below.
     */
    private var adapter: HiUserLevelAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_user_level

    override fun initView(view: View) {
        adapter = HiUserLevelAdapter(requireActivity(), R.layout.item_user_level_header, R.layout.item_user_level, ArrayList(), levelType())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun levelType(): Int = requireArguments().getInt("levelType")

    override fun lazyLoad() {
        val params = HashMap<String, Any?>()
        params["levelType"] = levelType()
        MineApi2.fetchUserVipLevels(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<VptUserLevelEntity>>() {
            override fun onSuccess(data: ArrayList<VptUserLevelEntity>?) {
                val list = ArrayList<VptUserLevelEntity>()
                val login = LoginManager2.getInstance().loginEntity
                // levelType 0 picks nowRichLevel; any other value, e.g. 1, picks nowCharmLevel.
                val now = if (levelType() == 0) login?.nowRichLevel else login?.nowCharmLevel
                if (now != null) {
                    now.setHeader(true)
                    list.add(now)
                }
                // Without a login or current level only the fetched levels are shown; a null
                // response then gives an empty list.
                list.addAll(data.orEmpty())
                adapter?.setList(list)
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
    }

    companion object {
        fun newInstance(levelType: Int): HiUserLevelFragment {
            val fragment = HiUserLevelFragment()
            fragment.arguments = Bundle().apply { putInt("levelType", levelType) }
            return fragment
        }
    }
}
