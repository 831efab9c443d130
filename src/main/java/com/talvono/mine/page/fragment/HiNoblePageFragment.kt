/*
 * Shows the privileges and price of one noble level and lets the user buy it. lazyLoad fetches the
 * detail for the level argument, caches it in detail and posts it on the event bus, and onResume
 * posts the cached copy again. The purchase button reads that cache, so it does nothing until a
 * load has succeeded. It then shows an upgrade or a plain purchase dialog, and a callback value of
 * 1 calls purchase. A successful purchase shows a success dialog, posts REQUEST_LOGIN_INFO and
 * reloads, while a DIAMOND_NOT_ENOUGH failure opens a dialog that can lead to HiPurseActivity.
 */
package com.talvono.mine.page.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiCallback
import api.ErrorCode
import app.api.MineApi2
import app.billing.clickWithTrigger as throttleClick
import callback.Callback
import com.talvono.common.entity.vpt.VptSimpleNobleEntity
import com.talvono.library.base.BaseFragment
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentHiNoblePageBinding
import com.talvono.mine.entity.VptNobleDetailEntity
import com.talvono.mine.page.activity.HiPurseActivity
import com.talvono.mine.page.adapter.HiNoblePageAdapter
import com.talvono.mine.page.dialog.HiNobleInsuffcientDialog
import com.talvono.mine.page.dialog.HiNoblePrivilegeDialog
import com.talvono.mine.page.dialog.HiNoblePurchaseDialog
import com.talvono.mine.page.dialog.HiNoblePurchaseSuccessDialog
import com.talvono.mine.page.dialog.HiNoblePurchaseUpdateDialog
import event.EventBus

class HiNoblePageFragment : BaseFragment<FragmentHiNoblePageBinding>() {

    private val adapter = HiNoblePageAdapter()
    /**
     * Set on every successful load, even to null when the response carries no body.
     */
    private var detail: VptNobleDetailEntity? = null

    override fun getLayoutId(): Int = R.layout.fragment_hi_noble_page

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val privilege = adapter.data[position]
            HiNoblePrivilegeDialog.newInstance(privilege.title ?: "", "", privilege.iconUrl ?: "").show(childFragmentManager, "")
        }
        binding.tvPurchase.throttleClick {
            val info = detail?.nobleInfo ?: return@throttleClick
            // Falls back to an empty string when the argument is absent.
            val name = requireArguments().getString("name", "")
            val mine = detail?.nobleUserInfo
            // Shared by both dialogs; any value other than 1 leaves the purchase unmade.
            val callback = Callback<Int> { if (it == 1) purchase(info) }
            // The upgrade dialog needs a held level above zero and below this page's level, with
            // expireTime, in epoch milliseconds, still ahead. For example, held 2 against page 4
            // and unexpired gives the upgrade dialog, while held 4, or an expired 2, gives the
            // plain one.
            if (mine != null && mine.nobleLevel > 0 && mine.nobleLevel < info.level && mine.expireTime > System.currentTimeMillis()) {
                HiNoblePurchaseUpdateDialog.newInstance(info.price, mine.nobleName ?: "", name).setCallback(callback).show(childFragmentManager, "")
            } else {
                HiNoblePurchaseDialog.newInstance(info.price, name).setCallback(callback).show(childFragmentManager, "")
            }
        }
    }

    private fun purchase(info: VptSimpleNobleEntity) {
        val params = HashMap<String, Any?>()
        params["nobleId"] = info.nobleId
        MineApi2.getNoblePurchase(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void?>() {
            override fun onSuccess(data: Void?) {
                HiNoblePurchaseSuccessDialog.newInstance(info.iconUrl ?: "", info.vggUrl).show(childFragmentManager, "")
                EventBus.post("REQUEST_LOGIN_INFO", "")
                // Reloading refreshes nobleUserInfo so the next tap picks the matching dialog.
                lazyLoad()
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                if (errorCode == ErrorCode.DIAMOND_NOT_ENOUGH.code) {
                    HiNobleInsuffcientDialog.create().setCallback(Callback<Int> {
                        // Only value 1 opens the purse, and only while the fragment still has a
                        // context.
                        if (it == 1) context?.let { context -> HiPurseActivity.start(context) }
                    }).show(childFragmentManager, "")
                } else {
                    showToast(errorMsg)
                }
            }
        })
    }

    override fun lazyLoad() {
        val params = HashMap<String, Any?>()
        params["level"] = requireArguments().getInt("level")
        MineApi2.getNoblePrivileges(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<VptNobleDetailEntity>() {
            override fun onSuccess(data: VptNobleDetailEntity?) {
                detail = data
                adapter.setList(data?.noblePrivilegeList)
                // Shows 0 when the response, its nobleInfo or the price is null.
                binding.tvPrice.text = (data?.nobleInfo?.price ?: 0).toString()
                EventBus.post("VPT_EVENT_NOBLE_ENTITY", data)
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Skipped before the first successful load, so subscribers get the cached detail again
        // each time the page resumes.
        if (detail != null) EventBus.post("VPT_EVENT_NOBLE_ENTITY", detail)
    }

    companion object {
        fun newInstance(level: Int, name: String): HiNoblePageFragment {
            val fragment = HiNoblePageFragment()
            fragment.arguments = Bundle().apply {
                putInt("level", level)
                putString("name", name)
            }
            return fragment
        }
    }
}
