/*
 * Wires the two-tab pager. In initData it subscribes to room-join and custom notification events,
 * registers the NIM kick-out observer, triggers the login, switch, rule, billing, reporting and
 * worker start-up calls, and then asks the server about a newer version. Custom notifications are
 * JSON strings that showFloatingNotice routes by shape to the gift toast queue, a cpType dialog, a
 * red packet toast or a crystal burst toast. onDestroy reverses the two registrations that take an
 * on/off boolean.
 */
package com.talvono.voice.hibo.page.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import api.ApiCallback
import api2.RoomApi
import app.billing.GooglePayManager
import app.billing.HuaweiPay
import app.billing.LoginManager
import app.billing.ProxyQuery
import app.billing.SwitchManager
import app.call.RoomJoinHelper
import app.config.ImListenerRegistry
import app.config.OnlineStateSubscriber
import app.config.RuleConfigLoader
import app.report.reportDeviceInfo
import app.toast.CrystalBurstToast
import app.toast.DriftingScreenManager
import app.toast.RedPacketToast
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import callback.Callback
import com.talvono.voice.hibo.page.dialog.HiApplyCpDialog
import com.talvono.library.entity.RecRedPackageEntity
import com.talvono.library.entity.RoomGiftToastEntity
import com.talvono.voice.hibo.entity.room.CrystalBurstEntity
import com.talvono.voice.hibo.page.activity.room.RoomGiftToastTypeToken
import com.blankj.utilcode.util.ToastUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.talvono.common.base.BaseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiMainBinding
import com.talvono.voice.hibo.entity.vpt.VptUpdateEntity
import com.talvono.voice.hibo.page.adapter.HiMainPagerAdapter
import com.talvono.voice.hibo.service.MyWorker
import event.EventBus
import model.JoinRoomEvent

/**
 * Main screen: the home and me tabs, the create-room button, and the start-up work of a logged-in
 * user.
 */
class HiMainActivity : BaseActivity<ActivityHiMainBinding>() {

    /**
     * Kept in a field because the same instance must be passed with false in onDestroy to
     * unregister it; each kick-out event calls notifyRemovedFromRoom.
     */
    private val kickOutObserver = Observer<ChatRoomKickOutEvent> { notifyRemovedFromRoom() }

    override fun getLayoutId(): Int {
        return R.layout.activity_hi_main
    }

    override fun initView() {
        binding.mainViewPager.adapter = HiMainPagerAdapter(this)
        // Swiping is disabled, so pages change only through selectTab from the two tab buttons.
        binding.mainViewPager.isUserInputEnabled = false
        binding.llHomeRoom.setOnClickListener { selectTab(0) }
        binding.llHomeMe.setOnClickListener { selectTab(1) }
        binding.ivCreateRoom.setOnClickListener { HiChatCreateRoomActivity.start(this) }
        selectTab(0)
    }

    override fun initData() {
        // Two different events lead to the same joinRoom call, each supplying its own roomId and
        // roomCode.
        EventBus.observe<JoinRoomEvent>("EVENT_JOIN_ROOM", JoinRoomEvent::class.java, this) { event ->
            RoomJoinHelper.instance.joinRoom(this, event.roomId, event.roomCode, supportFragmentManager, false)
        }
        EventBus.observe<RecRedPackageEntity>("RED_PACKAGE_CLICK_TO_JOIN_ROOM", RecRedPackageEntity::class.java, this) { entity ->
            RoomJoinHelper.instance.joinRoom(this, entity.roomId, entity.roomCode, supportFragmentManager, false)
        }
        EventBus.observe<String>("NIM_CUSTOM_NOTIFICATION", String::class.java, this) { content -> showFloatingNotice(content) }
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeKickOutEvent(kickOutObserver, true)
        LoginManager.checkLoginState()
        ImListenerRegistry.getInstance().registerListeners(true)
        OnlineStateSubscriber.getInstance().start()
        SwitchManager.getInstance().fetchAuditSwitches(null)
        RuleConfigLoader.instance.loadRules()
        ProxyQuery.getInstance().refresh()
        GooglePayManager.getInstance().getBillingClient()
        GooglePayManager.getInstance().queryInAppPurchases()
        HuaweiPay.getInstance().replenishIfReady(this)
        reportDeviceInfo()
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(MyWorker::class.java))
        checkVersion()
    }

    private fun showFloatingNotice(content: String?) {
        // Null, empty or whitespace-only content is ignored before any parsing.
        if (content.isNullOrBlank()) return
        val json = JsonParser.parseString(content)
        // The order of checks decides the route. An array is treated as gift toasts. An object
        // with cpType goes to the dialog even if it also has attachType. An object with neither
        // key falls through to the crystal burst toast.
        when {
            json.isJsonArray -> {
                // All parsed gifts join the queue first, then one showNextGiftToast call starts
                // the display.
                DriftingScreenManager.queue.addAll(GsonUtils.fromJson<ArrayList<RoomGiftToastEntity>>(content, RoomGiftToastTypeToken().type))
                DriftingScreenManager.showNextGiftToast()
            }
            json.asJsonObject.has("cpType") -> showCpApply(json.asJsonObject)
            json.asJsonObject.has("attachType") -> RedPacketToast.show3(this, GsonUtils.fromJson(content, RecRedPackageEntity::class.java), 3000)
            else -> CrystalBurstToast.show(this, GsonUtils.fromJson(content, CrystalBurstEntity::class.java), 3000)
        }
    }

    private fun showCpApply(apply: JsonObject) {
        // Built once before the dialog opens, so accept and reject send the same userId and
        // cpType.
        val params = hashMapOf<String, Any?>("userId" to apply.get("userId").asLong, "cpType" to apply.get("cpType").asInt)
        HiApplyCpDialog.newInstance(apply.get("nickname").asString, apply.get("cpType").asInt).setResultCallback(object : Callback<Boolean> {
            override fun onSuccess(accepted: Boolean?) {
                // Anything other than an explicit true, including null, is treated as a rejection.
                val answer = if (accepted == true) RoomApi.acceptCp(params) else RoomApi.rejectCp(params)
                answer.compose(bindToLifecycle()).subscribe(object : ApiCallback<Void>() {
                    override fun onSuccess(data: Void?) {
                        // Only an acceptance shows a toast on success; a successful rejection is
                        // silent.
                        if (accepted == true) showToast(getString(R.string.agreed))
                    }

                    override fun onFail(errorCode: String?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                })
            }
        }).show(supportFragmentManager, "")
    }

    private fun checkVersion() {
        RoomApi.requestVptVersion(hashMapOf("currentVersion" to AppUtils.getAppVersionName())).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<VptUpdateEntity>() {
                override fun onSuccess(entity: VptUpdateEntity?) {
                    // Shows no dialog when the response is null, has no futureVersion, or names
                    // the version name already installed.
                    if (entity == null || entity.futureVersion.isNullOrEmpty() || entity.futureVersion == AppUtils.getAppVersionName()) return
                    // updateType 0 gives an ordinary dialog with Cancel. Any other value removes
                    // Cancel, blocks dismissal by back press or outside touch, and leaves Update
                    // as the only button. A null url makes Update simply close the dialog.
                    val builder = AlertDialog.Builder(this@HiMainActivity).setTitle(entity.updateTitle).setMessage(entity.updateDetail)
                        .setCancelable(entity.updateType == 0)
                        .setPositiveButton(R.string.update) { _, _ -> entity.url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }
                    if (entity.updateType == 0) builder.setNegativeButton(R.string.cancel, null)
                    builder.show()
                }

                // Failures are ignored, so a failed check just shows no dialog.
                override fun onFail(errorCode: String?, errorMsg: String?) {
                }
            })
    }

    override fun onDestroy() {
        // Both unregistrations run before super.onDestroy and mirror the true calls in initData.
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeKickOutEvent(kickOutObserver, false)
        ImListenerRegistry.getInstance().registerListeners(false)
        super.onDestroy()
    }

    /**
     * Sets both the icon and the label of each tab; any index other than 0 or 1 leaves all four
     * views unselected.
     */
    private fun selectTab(index: Int) {
        binding.mainViewPager.setCurrentItem(index, false)
        binding.ivHomeRoom.isSelected = index == 0
        binding.tvHomeRoom.isSelected = index == 0
        binding.ivHomeMe.isSelected = index == 1
        binding.tvHomeMe.isSelected = index == 1
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, HiMainActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears the existing task first, so this screen becomes its
            // only activity and Back does not return to earlier screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }

        @JvmStatic
        fun showToastOf(context: Context, message: String) {
            // context is not used; ToastUtils shows the message on its own.
            ToastUtils.showShort(message)
        }
    }
}
