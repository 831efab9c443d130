/*
 * Shows a tabbed screen of five goods categories, with a balance and an avatar header above it.
 * initData fills matching title and icon lists and reads the starting tab from the intent, and
 * initView builds a MagicIndicator navigator from those lists. It links that navigator to a
 * ViewPager backed by HiMyMallGoodsAdapter and subscribes to two EventBus keys that redraw the
 * head frame over the avatar. getTitleView reads tabs and tabIcons at the same index, so the two
 * lists must stay the same length and in the same order. loadBalance is called on every onResume.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import api.ApiCallback
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.LoginEntity
import com.talvono.library.entity.VptMallEntity
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiMyMallGoodsBinding
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.model.LiveTabEntity
import com.talvono.mine.page.adapter.HiMyMallGoodsAdapter
import app.config.LoginManager2
import event.EventBus
import app.billing.clickWithTrigger as throttleClick
import app.billing.clickWithTrigger as onClickSuspend
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import app.api.MineApi2
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.listener.CustomTabEntity

class HiMyMallGoodsActivity: BaseActivity<ActivityHiMyMallGoodsBinding>(), OnTabSelectListener {

    /**
     * Page the pager jumps to after setup. It comes from the "index" extra and defaults to 0.
     */
    private var tabIndex = 0

    /**
     * Tab titles in display order. Entry i is paired with tabIcons[i], and the constructor
     * argument only sets the initial capacity.
     */
    private val tabs: ArrayList<CustomTabEntity> = ArrayList(5)
    private val tabIcons: ArrayList<Int> = ArrayList(4)

    companion object {
        // The index is stored under the "index" extra, which initData reads back into tabIndex.
        fun start(activity: Context, index: Int) {
            val intent = Intent(activity, HiMyMallGoodsActivity::class.java)
            intent.putExtra("index", index)
            activity.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        tabs.add(LiveTabEntity(getString(R.string.headwear)))
        tabs.add(LiveTabEntity(getString(R.string.vehicle)))
        tabs.add(LiveTabEntity(getString(R.string.entry)))
        tabs.add(LiveTabEntity(getString(R.string.bubble)))
        tabs.add(LiveTabEntity(getString(R.string.room_headwear)))

        tabIcons.add(R.mipmap.ic_mall_headwear)
        tabIcons.add(R.mipmap.ic_mall_vehicle)
        tabIcons.add(R.mipmap.ic_mall_entry)
        tabIcons.add(R.mipmap.ic_mall_bubble)
        tabIcons.add(R.mipmap.ic_mall_room_headwear)

        // This value is not checked against the number of tabs here. It is handed to the pager as
        // it is.
        tabIndex = intent.getIntExtra("index", 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hi_my_mall_goods
    }

    override fun initView() {

        setImmersive(false)

        LoginManager2.getInstance().showHeadPictureFrame(binding.ivTopIconBg)

        // Any exception in the setup below is logged, and the rest of initView is skipped.
        try {
            binding.tvBackIcon.onClickSuspend { finish() }
            binding.diamondPurse.throttleClick { // 充值
                HiPurseActivity.start(this)
            }

            val commonNavigator = CommonNavigator(this)
            // Adjust mode spreads the titles across the indicator's width instead of letting them
            // scroll.
            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabs.size
                }

                // Inflates a fresh item_mall_indicator view for each position. The click listener
                // captures the same index to move the pager.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = CommonPagerTitleView(context)
                    val view = LayoutInflater.from(context).inflate(R.layout.item_mall_indicator, null)
                    val llBigBg = view.findViewById<View>(R.id.llBigBg) as LinearLayout
                    val llBigBg1 = view.findViewById<View>(R.id.llBigBg1) as LinearLayout
                    val ivTitle = view.findViewById<View>(R.id.titleImg) as ImageView
                    val tvTitle = view.findViewById<View>(R.id.titleText) as TextView
                    ivTitle.setImageResource(tabIcons[index])
                    tvTitle.text = tabs[index].tabTitle

                    simplePagerTitleView.setPadding(8, 0, 8, 0)
                    simplePagerTitleView.setContentView(view)
                    // Selection swaps the two background layers. The selected state puts the
                    // highlight on llBigBg and clears llBigBg1, and deselection does the reverse,
                    // so one layer carries a background at a time.
                    simplePagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            llBigBg.setBackgroundResource(R.mipmap.ic_mall_selected)
                            llBigBg1.setBackgroundResource(0)
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            llBigBg.setBackgroundResource(0)
                            llBigBg1.setBackgroundResource(R.drawable.bg_ic_mall_unselected)
                        }

                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                    }
                    simplePagerTitleView.setOnClickListener {
                        binding.viewPager.setCurrentItem(index);
                    }
                    return simplePagerTitleView
                }

                // Returning null means no indicator line is drawn. Selection is shown only through
                // the backgrounds set above.
                override fun getIndicator(context: Context): IPagerIndicator? {
                    return null
                }
            }

            binding.magicIndicator.navigator = commonNavigator

            // ViewPagerHelper forwards the pager's scroll and selection events to the indicator,
            // so the title states follow swipes as well as clicks.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
            binding.viewPager.adapter = HiMyMallGoodsAdapter(supportFragmentManager)
            // A limit of 5 covers every other page of the five tabs, so switching tabs keeps their
            // fragments alive.
            binding.viewPager.setOffscreenPageLimit(5)
            // The starting tab is applied 500 ms after setup, so page 0 shows until then. For
            // example, index 3 then moves to the fourth tab, bubble.
            binding.viewPager.postDelayed({
                binding.viewPager.currentItem = tabIndex
            }, 500);

            // The safe call skips the avatar when there is no login entity.
            LoginManager2.getInstance().getLoginEntity()?.apply {
                val icon = this.icon
                // The avatar is loaded only when StringUtils.isEmpty returns false for the icon.
                if (!StringUtils.isEmpty(icon)) {
                    ImageLoader.loadAvatar(binding.ivTopIcon, icon)
                }
            }
            // This observer is tied to this activity's lifecycle. Any non-null LoginEntity makes
            // LoginManager2 redraw the frame, and the event's own contents are not used.
            EventBus.observe<LoginEntity>("VPT_EVENT_CHANGE_HEADER_WEAR", LoginEntity::class.java, this){
                if(it != null){
                    LoginManager2.getInstance().showHeadPictureFrame(binding.ivTopIconBg)
                }
            }
            // Draws the frame from the event's imgUrl and trimmed vggUrl plus the current
            // nickname, then makes the frame view visible.
            EventBus.observe<VptMallEntity>("VPT_EVENT_CHANGE_HEADER_WEAR_MALL", VptMallEntity::class.java, this){
                if(it != null){
                    val userInfo = LoginManager2.getInstance().loginEntity
                    val name = userInfo?.nickname
                    ImageLoader.loadSvga(binding.ivTopIconBg, it.imgUrl, it.vggUrl.trim(), name)
                    binding.ivTopIconBg.visibility = View.VISIBLE
                }
            }

        } catch (ex: Exception) {
            Log.e("HiMyMallGoodsActivity", "initView failed", ex)
        }
    }

    /**
     * Fetches the user's accounts with an empty parameter map. The request is bound to the
     * activity lifecycle.
     */
    private fun loadBalance() {
        MineApi2.fetchUserAccounts(HashMap<String, Any>()).bind(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<HiTradeTypeEntity>>() {
            override fun onSuccess(list: ArrayList<HiTradeTypeEntity>) {
                if (list.size > 0) {

                    // last account whose type is 5
                    var index = -1
                    // The loop never breaks, so a later match overwrites an earlier one. For
                    // account types [5, 2, 5], index ends at 2.
                    var i = 0
                    for (data in list) {
                        if(data.accountType != null && data.accountType == 5){
                            index = i
                        }
                        ++i
                    }

                    // When no account has type 5, the balance text keeps its previous value.
                    if (index >= 0) {
                        binding.balanceText.text = list[index].balanceAmount.toString()
                    }
                }
            }

            // On failure the loading state is hidden and the server message is shown. The balance
            // is left unchanged.
            override fun onFail(errorCode: String, errorMsg: String) {
                hideLoading()

                showToast(errorMsg)
            }
        })
    }

    /**
     * Passing false jumps to the page without the scroll animation.
     */
    override fun onTabSelect(position: Int) {
        binding.viewPager.setCurrentItem(position, false)
    }

    override fun onTabReselect(position: Int) {

    }

    override fun onResume() {
        super.onResume()

        // The balance is fetched again every time the screen comes back to the foreground, for
        // example after returning from HiPurseActivity.
        loadBalance()
    }
}
