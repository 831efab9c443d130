/*
 * Shows one profile tab of items for a user. create packs the tab type, user ID, the user as JSON
 * and the noble level into the arguments, and initParams restores them. initView picks the adapter
 * that matches the type. initData then fills it: medals and gifts come from requests keyed by
 * userId, while vehicles and headwear are filtered from the user's goods. A
 * KEY_REFRESH_THE_CAR_HEADGEAR event replaces the user and filters the goods again.
 */
package com.talvono.voice.hibo.page.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiCallback
import api2.RoomApi
import app.api.MineApi2
import app.resources3.Constants2
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvono.common.entity.vpt.VptUserEntity
import com.talvono.library.base.LazyFragment
import com.talvono.mine.entity.VptMedalDetailEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentUserinfoGiftWallBinding
import com.talvono.voice.hibo.entity.vpt.VptGiftWallEntity
import com.talvono.voice.hibo.page.adapter.HiRoomGiftWallAdapter
import com.talvono.voice.hibo.page.adapter.HiUserInfoMedalAdapter
import com.talvono.voice.hibo.page.adapter.HiUserinfoHeadwearAdapter
import com.talvono.voice.hibo.page.adapter.HiUserinfoVehicleAdapter
import event.EventBus

/**
 * One profile tab: 0 medals, 1 vehicles, 2 headwear, 3 received gifts. Vehicles and headwear come
 * from the user's goods; medals and gifts are requested for the user.
 */
class HiUserInfoGiftWallFragment : LazyFragment<FragmentUserinfoGiftWallBinding>() {

    /**
     * Decides the adapter class and the data source. Every cast below assumes the adapter was
     * built for this same value.
     */
    private var type = 0
    private var userId = 0L
    private var userEntity: VptUserEntity? = null
    private var nobleLevel = 0
    /**
     * Assigned in initView. initData and the event handler use it afterwards, so initView must run
     * before either of them.
     */
    private lateinit var adapter: BaseQuickAdapter<*, *>

    companion object {
        fun create(type: Int, userId: Long, userEntity: VptUserEntity?, nobleLevel: Int): HiUserInfoGiftWallFragment {
            val fragment = HiUserInfoGiftWallFragment()
            fragment.arguments = Bundle().apply {
                putInt("type", type)
                putLong("userId", userId)
                // The user travels as a JSON string and is parsed back in initParams.
                putString("userEntity", GsonUtils.toJson(userEntity))
                putInt("nobleLevel", nobleLevel)
            }
            return fragment
        }
    }

    // The values travel in the arguments, so a fragment the system recreates keeps its tab and user.
    override fun initParams(args: Bundle?) {
        // Without arguments, the defaults stay: type 0 and userId 0.
        args ?: return
        type = args.getInt("type")
        userId = args.getLong("userId")
        userEntity = GsonUtils.fromJson(args.getString("userEntity"), VptUserEntity::class.java)
        nobleLevel = args.getInt("nobleLevel")
    }

    override fun getLayoutId() = R.layout.fragment_userinfo_gift_wall

    override fun initView(view: View) {
        // Noble levels 0 and 1 get the white background, and 2 or higher do not.
        val whiteBackground = nobleLevel < 2
        adapter = when (type) {
            0 -> HiUserInfoMedalAdapter().apply { setWhiteBackground(whiteBackground) }
            1 -> HiUserinfoVehicleAdapter().apply { setWhiteBackground(whiteBackground) }
            2 -> HiUserinfoHeadwearAdapter(userEntity).apply { setWhiteBackground(whiteBackground) }
            else -> HiRoomGiftWallAdapter().apply {
                setWhiteBackground(whiteBackground)
                setShowGiftNum(true)
            }
        }
        getBinding().recyclerView.layoutManager = GridLayoutManager(context, 4)
        getBinding().recyclerView.adapter = adapter
        // Observed with the fragment as owner, not the view lifecycle. For tabs 0 and 3 the new
        // user is stored but showGoods changes nothing.
        EventBus.observe("KEY_REFRESH_THE_CAR_HEADGEAR", VptUserEntity::class.java, this) {
            userEntity = it
            if (type == 2) {
                (adapter as HiUserinfoHeadwearAdapter).user = it
            }
            showGoods()
        }
    }

    override fun initData() {
        val params = HashMap<String, Any?>()
        params["userId"] = userId
        // Request failures are ignored, so a failed tab stays empty with no message.
        when (type) {
            0 -> MineApi2.getAllMedal(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<List<VptMedalDetailEntity>>() {
                override fun onSuccess(data: List<VptMedalDetailEntity>?) {
                    (adapter as HiUserInfoMedalAdapter).setList(data)
                }

                override fun onFail(errorCode: String?, errorMsg: String?) {
                }
            })
            3 -> RoomApi.getGiftWall(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<VptGiftWallEntity>>() {
                override fun onSuccess(data: ArrayList<VptGiftWallEntity>?) {
                    (adapter as HiRoomGiftWallAdapter).setList(data)
                }

                override fun onFail(errorCode: String?, errorMsg: String?) {
                }
            })
            else -> showGoods()
        }
    }

    private fun showGoods() {
        // A null user or a null goods list gives an empty tab.
        val goods = userEntity?.userVirtualGoodSimpleVOS ?: emptyList()
        when (type) {
            // Each tab keeps only the goods whose goodType matches its mall type.
            1 -> (adapter as HiUserinfoVehicleAdapter).setList(goods.filter { it.goodType == Constants2.MALL_TYPE_2_VEHICLE })
            2 -> (adapter as HiUserinfoHeadwearAdapter).setList(goods.filter { it.goodType == Constants2.MALL_TYPE_1_HEADWEAR })
        }
    }
}
