/*
 * Shows the daily sign-in grid and lets the user check in. loadSignList fetches the sign record,
 * caches signNum, and fills a four-column grid. It runs on first load and again whenever a
 * VPT_EVENT_REFRESH_SIGN event arrives. Tapping an eligible day opens a confirm dialog. When that
 * dialog reports a non-null check-in result, a second dialog shows the award together with the
 * cached signNum.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiCallback
import api.ApiRepository
import callback.Callback
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.HiSignCheckInSuccessEntity
import com.talvono.common.entity.vpt.VptSignEntity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiTastCenterNewBinding
import com.talvono.mine.page.adapter.HiNewSignAdapter
import com.talvono.mine.page.dialog.HiSignNewConfirmOrShowDialog
import event.EventBus

class HiTaskCenterNewActivity : BaseActivity<ActivityHiTastCenterNewBinding>() {

    private val adapter = HiNewSignAdapter()
    /**
     * Day count from the last successful load. showCheckIn reads it, so it reflects the list as
     * last fetched rather than the check-in that just happened.
     */
    private var signNum = 0

    override fun getLayoutId(): Int = R.layout.activity_hi_tast_center_new

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.rvSign.layoutManager = GridLayoutManager(this, 4)
        binding.rvSign.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val mission = adapter.data[position]
            // Opens the dialog only when the mission's status is neither 1 nor 2 and allowSign is
            // 1; any other tap is ignored.
            if (mission.missionStatus != 1 && mission.missionStatus != 2 && mission.allowSign == 1) {
                showCheckIn()
            }
        }
        // The Boolean payload is ignored; any such event reloads the whole list.
        EventBus.observe("VPT_EVENT_REFRESH_SIGN", Boolean::class.java, this) { loadSignList() }
    }

    override fun initData() {
        loadSignList()
    }

    private fun loadSignList() {
        ApiRepository.getVptSignListV2().compose(bindToLifecycle())
            .subscribe(object : ApiCallback<VptSignEntity>() {
                override fun onSuccess(data: VptSignEntity?) {
                    // A null body leaves the grid and the counter unchanged.
                    if (data == null) return
                    signNum = data.signNum
                    // Renders as the localized signed-in text, then the count, then the localized
                    // days text; for example, a count of 5 sits between the two strings.
                    binding.tvSignNum.text = "${getString(R.string.you_have_signed_in)} ${data.signNum} ${getString(R.string.days)}"
                    adapter.setList(data.missionList)
                }

                override fun onFail(code: String, msg: String) {
                    showToast(msg)
                }
            })
    }

    private fun showCheckIn() {
        HiSignNewConfirmOrShowDialog.newInstance(true, "", 0, 0)
            .setSignCallback(object : Callback<HiSignCheckInSuccessEntity> {
                override fun onSuccess(result: HiSignCheckInSuccessEntity?) {
                    if (result != null) {
                        HiSignNewConfirmOrShowDialog.newInstance(false, result.awardImageUrl, result.awardNum, signNum)
                            .show(supportFragmentManager, "")
                    }
                }
            })
            .show(supportFragmentManager, "")
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HiTaskCenterNewActivity::class.java))
        }
    }
}
