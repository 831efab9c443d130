package com.talvono.voice.hibo.page.activity.room

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ToastUtils
import com.talvono.common.entity.vpt.VptUserCpInfoVo
import com.talvono.common.page.dialog.ConfirmDialog
import com.talvono.common.widget.GradientLinePagerIndicator
import com.talvono.common.widget.tab.BoldPagerTitleView
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.UserDetailCpFriendEntity
import api.ApiCallback
import api2.RoomApi
import callback.Callback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import launcher.ActivityLauncher
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

// 关注按钮点击：已关注则取消关注，否则关注
class FollowToggleCoroutine(private val activity: HiRoomUserInfoDetailActivity) {
    suspend operator fun invoke(coroutineScope: CoroutineScope, it: View) {
        // Only the value 1 counts as followed. Any other value leads to a follow request.
        if (activity.userEntity.isFollowed == 1) {
            activity.cancelFollow(activity.userEntity)
        } else {
            activity.follow(activity.userEntity)
        }
    }
}

// 官方账号图标点击提示
class OfficialAccountClickListener(private val activity: HiRoomUserInfoDetailActivity) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        ToastUtils.showShort(activity.getString(R.string.official_account))
    }
}

// 用户详情页标签栏适配器
class UserTabAdapter(private val activity: HiRoomUserInfoDetailActivity, private val currentColor: Ref.IntRef) : CommonNavigatorAdapter() {
    /**
     * Titles and positions both index tabTitles, so the tab count must match the pager's page
     * count.
     */
    override fun getCount(): Int = activity.tabTitles.size

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        return BoldPagerTitleView(context).apply {
            text = activity.tabTitles[position]
            textSize = 13F
            setPadding(0, 0, 0, 0)
            setSelectedBold(true)
            normalColor = Color.parseColor("#929095")
            // The threshold is read only when a title view is built. A later change to
            // currentColor affects only views created after it.
            if (currentColor.element >= 2) {
                selectedColor = Color.parseColor("#FFFFFF")
            } else {
                selectedColor = Color.parseColor("#563B6D")
            }
            // Tapping a title switches the pager page. The pager then drives the indicator.
            setOnClickListener { activity.binding.viewPager.currentItem = position }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return GradientLinePagerIndicator(context).apply {
            setMode(2)
            setYOffset(15F)
            setLineHeight(UIUtil.dip2px(context, 4.0))
            setLineWidth(UIUtil.dip2px(context, 13.0))
            setRoundRadius(UIUtil.dip2px(context, 2.0))
            setColors(Color.parseColor("#4DC4F7"), Color.parseColor("#05DCC8"))
        }
    }
}

// 忽略结果的请求回调
class EmptyResultCallback : ApiCallback<Void?>() {
    override fun onSuccess(data: Void?) {
    }

    override fun onFail(code: String, msg: String) {
    }
}

// 确认弹窗结果：确认后解除 CP
class ConfirmResultListener(private val activity: HiRoomUserInfoDetailActivity) : ConfirmDialog.ConfirmListener {
    override fun onChoice(confirm: Boolean) {
        // A cancel leaves the CP unchanged.
        if (confirm) {
            activity.rescindCp(activity.userId)
        }
    }
}

// 支付确认通过后发起解锁请求
class CpFriendCheckCallback(private val data: UserDetailCpFriendEntity, private val activity: HiRoomUserInfoDetailActivity) : Callback<Boolean> {
    override fun onSuccess(result: Boolean?) {
        // Only an explicit true starts the unlock. Null or false do nothing.
        if (result == true) {
            val map = HashMap<String, Any>()
            // The request is keyed by the CP partner's id from the entity, not by activity.userId.
            map["userId"] = data.cpInfo.cpUserId
            RoomApi.rescindCpPay(map).compose(activity.bindToLifecycle())
                .subscribe(UnlockCpCallback(activity))
        }
    }

    override fun onFailure(t: Throwable) {
    }
}

// 解锁请求结果
class UnlockCpCallback(private val activity: HiRoomUserInfoDetailActivity) : ApiCallback<Void?>() {
    override fun onSuccess(data: Void?) {
        activity.dismissLoading()
        activity.showToast(activity.getString(R.string.unlocked_success))
        // After a successful unlock the page reloads activity.userId, so the unlocked state is
        // shown.
        activity.refreshUserInfo(activity.userId)
    }

    /**
     * Loading is dismissed on both paths. On failure, the server message is shown first and then
     * the generic failure text.
     */
    override fun onFail(code: String?, msg: String?) {
        activity.dismissLoading()
        activity.showToast(msg)
        activity.showToast(activity.getString(R.string.unlocked_faile))
    }
}

// 点击 CP 用户进入其详情页
class CpUserClickListener(private val entity: UserDetailCpFriendEntity, private val activity: HiRoomUserInfoDetailActivity) : (RelativeLayout) -> Unit {
    override fun invoke(it: RelativeLayout) {
        val intent = Intent()
        // Both CP click listeners open the detail page with the same extra key, a Long id, and
        // request code 8.
        intent.putExtra("KEY_USER_ID", entity.cpInfo.cpUserId.toLong())
        ActivityLauncher.startForResult(activity, 8, intent)
    }
}

// 点击 CP 列表项进入其详情页
class CpElementClickListener(private val element: VptUserCpInfoVo, private val activity: HiRoomUserInfoDetailActivity) : (RelativeLayout) -> Unit {
    override fun invoke(it: RelativeLayout) {
        val intent = Intent()
        intent.putExtra("KEY_USER_ID", element.cpUserId.toLong())
        ActivityLauncher.startForResult(activity, 8, intent)
    }
}

// 主线程 Handler 提供者
class MainHandlerProvider private constructor() : () -> Handler {
    override fun invoke(): Handler {
        // Each call creates a new Handler, but every one posts to the main thread.
        return Handler(Looper.getMainLooper())
    }

    companion object {
        val instance = MainHandlerProvider()
    }
}

// 忽略结果的回调
class SilentBooleanCallbackA : Callback<Boolean> {
    override fun onSuccess(data: Boolean?) {
    }

    override fun onFailure(err: Throwable) {
    }
}

// 忽略结果的回调
class SilentBooleanCallbackB : Callback<Boolean> {
    override fun onSuccess(data: Boolean?) {
    }

    override fun onFailure(err: Throwable) {
    }
}
