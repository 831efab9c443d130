/*
 * Lets the user pick a room background from two tabbed pages and apply it to the room. `initData`
 * builds the two fragments with the room id and charm, plus matching titles, and binds them to a
 * ViewPager driven by a MagicIndicator navigator. A chosen background arrives through the
 * `SAVE_ROOM_SERVER_THEME` event and is held in `themeBg`. The save button sends it to the server
 * with `saveTheme`. On success, the new image URL is broadcast as `ROOM_UPDATE_ROOM_INFO` and the
 * screen closes. With nothing chosen, save just closes the screen.
 */
package com.talvono.voice.hibo.page.activity.room

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import api.ApiCallback
import api2.RoomApi
import app.billing.clickWithTrigger
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.HiThemeBgEntity
import com.talvono.common.widget.GradientLinePagerIndicator
import com.talvono.common.widget.tab.BoldPagerTitleView
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiRoomBackgroundSettingBinding
import com.talvono.voice.hibo.entity.ChangeRoomInfoTran
import com.talvono.voice.hibo.page.adapter.RoomThemeAdapter
import com.talvono.voice.hibo.page.fragment.HiRoomThemeMeFragment
import com.talvono.voice.hibo.page.fragment.HiRoomThemeServerFragment
import event.EventBus
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HiRoomBackgroundSettingActivity: BaseActivity<ActivityHiRoomBackgroundSettingBinding>() {

    /**
     * Null until a `SAVE_ROOM_SERVER_THEME` event delivers a background; later events overwrite
     * it, so the last one wins.
     */
    private var themeBg: HiThemeBgEntity? = null

    companion object {
        var roomIdKey = "KEY_ROOM"
        var charmKey = "KEY_CHARM"

        fun start(context: Context, roomId: Long, charm: Int) {
            val intent = Intent(context, HiRoomBackgroundSettingActivity::class.java)
            intent.putExtra(roomIdKey, roomId)
            intent.putExtra(charmKey, charm)
            context.startActivity(intent)
        }
    }

    /**
     * `titles` and `fragments` are paired by index, so the tab at index i shows page i.
     */
    private val titles: ArrayList<String> = ArrayList<String>()
    private val fragments = arrayListOf<Fragment>()

    private var roomId = -1L
    private var selectedTab = -1
    private var charm = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_hi_room_background_setting
    }

    override fun initParams(savedInstanceState: Bundle?) {
        roomId = intent.getLongExtra(roomIdKey, -1)
        charm = intent.getIntExtra(charmKey, -1)
    }

    override fun initData() {
        // Insertion order fixes the tabs: index 0 is the server theme list titled "theme", and
        // index 1 is the "me" page.
        fragments.add(HiRoomThemeServerFragment.newInstance(roomId, charm))
        fragments.add(HiRoomThemeMeFragment.newInstance(roomId, charm))

        titles.add(getString(R.string.theme))
        titles.add(getString(R.string.me))

        binding.viewPager.adapter = RoomThemeAdapter(supportFragmentManager, fragments)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            // The tab count comes from `titles` alone, so it must stay equal to the number of
            // fragments given to the pager adapter.
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
                // `dip2px` turns dp into pixels for the device, e.g. a 4 dp line height becomes 8
                // px at density 2; the line is drawn with a two-color gradient.
                return GradientLinePagerIndicator(context).apply {
                    mode = GradientLinePagerIndicator.MODE_EXACTLY
                    yOffset = 15f
                    lineHeight =  net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 4.0)
                    lineWidth = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 13.0)
                    roundRadius = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0)
                    setColors(Color.parseColor("#4DC4F7"), Color.parseColor("#05DCC8"))
                }
            }

            override fun getTitleView(context: Context, index: Int): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
                return BoldPagerTitleView(context).apply {
                    text = titles.get(index)
                    textSize = 15f
                    isSelectedBold = true
                    normalColor = Color.parseColor("#80333333")

                    selectedColor = Color.parseColor("#333333")
                    // Tapping a title moves the pager, while `ViewPagerHelper.bind` below moves
                    // the indicator when the user swipes.
                    setOnClickListener { binding.viewPager.currentItem = index }
                }
            }

        }

        binding.medalTab.navigator = commonNavigator
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.medalTab, binding.viewPager)
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        binding.viewPager.offscreenPageLimit = 2
    }

    private fun saveTheme(entity: HiThemeBgEntity) {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        // The server is told which background id to use for this room.
        map["backgroundId"] = entity.id

        RoomApi.useRoomBackground(map).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void?>() {
            override fun onSuccess(data: Void?) {
                // Only the background URL is filled in on the broadcast object, for listeners of
                // the room-info update.
                val tran = ChangeRoomInfoTran()
                tran.bgPicUrl = entity.imageUrl
                EventBus.post("ROOM_UPDATE_ROOM_INFO", tran)
                finish()
                showToast(getString(R.string.successfully))
            }

            override fun onFail(errCode: String?, errMsg: String?) {
                showToast(errMsg)
            }
        })
    }

    override fun initView() {
        setStatusBarLight(true)

        // Bound to this activity as lifecycle owner, so events are only received while the screen
        // exists.
        EventBus.observe("SAVE_ROOM_SERVER_THEME", HiThemeBgEntity::class.java, this) { bg ->
            themeBg = bg
        }

        binding.ivBackIcon.clickWithTrigger {
            finish()
        }

        binding.tvSave.clickWithTrigger {
            try {
                // With no selection, save closes the screen without a request; any exception
                // thrown while starting the save is only printed.
                themeBg?.let {
                    saveTheme(it)
                } ?: run {
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
