/*
 * Shows a shop screen with five item categories, a diamond balance, and the user's avatar with its
 * head frame. The launcher stores a start page in the intent. initData builds the parallel title
 * and icon lists and reads that page, and initView wires the title strip to a fragment pager and
 * jumps to that page half a second later. The balance is fetched on every resume and again
 * whenever a mall consumption event arrives, and two other events redraw the head frame around the
 * avatar.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.talvono.mine.databinding.ActivityHiMallBinding
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.model.LiveTabEntity
import com.talvono.mine.page.adapter.HiMallAdapter
import app.config.LoginManager2
import event.EventBus
import app.billing.clickWithTrigger
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import app.api.MineApi2
import org.jetbrains.anko.sdk27.coroutines.onClick
import app.room.RoomConfig
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class HiMalLActivity : BaseActivity<ActivityHiMallBinding>() , OnTabSelectListener {

    /**
     * Page to open once the pager is ready. It is read from the "index" extra in initData and
     * applied in the delayed post in initView.
     */
    private var tabIndex: Int = 0

    /**
     * Titles and icon resources for the indicator, kept as parallel lists. getTitleView reads both
     * at the same position, so an entry added to one must be added to the other in the same order.
     */
    private val tabs = ArrayList<CustomTabEntity>(4)
    private val tabImg = ArrayList<Int>(4)

    companion object {
        // The default index 0 opens the first category. The value travels under the "index" extra
        // that initData reads back.
        fun start(context: Context, index: Int = 0) {
            val intent = Intent(context, HiMalLActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_hi_mall


    override fun initData(savedInstanceState: Bundle?) {
        tabs.add(LiveTabEntity(getString(R.string.headwear)))
        tabs.add(LiveTabEntity(getString(R.string.vehicle)))
        tabs.add(LiveTabEntity(getString(R.string.entry)))
        tabs.add(LiveTabEntity(getString(R.string.bubble)))
        tabs.add(LiveTabEntity(getString(R.string.room_headwear)))
        tabImg.add(R.mipmap.ic_mall_headwear)
        tabImg.add(R.mipmap.ic_mall_vehicle)
        tabImg.add(R.mipmap.ic_mall_entry)
        tabImg.add(R.mipmap.ic_mall_bubble)
        tabImg.add(R.mipmap.ic_mall_room_headwear)

        // A missing extra falls back to 0, the first category.
        tabIndex = intent.getIntExtra("index", 0)
    }



    /**
     * Fetches the user's accounts with an empty parameter map. On success it writes the chosen
     * balance both to the shared RoomConfig singleton and to the diamond label. On failure it
     * dismisses loading and shows the server message.
     */
    private fun loadBalance(){
        val params = HashMap<String,String>()
        MineApi2.fetchUserAccounts(params)
            .compose(this.compose())
            .subscribe(object : ApiCallback<ArrayList<HiTradeTypeEntity>>() {
                override fun onSuccess(data: ArrayList<HiTradeTypeEntity>) {
                    // An empty list leaves the previous balance untouched. Example: account types
                    // [3, 5, 1, 5] give accountIndex 3, while a list with no type 5 gives -1 and
                    // returns early.
                    if(data.size > 0){
                        // the balance shown is the one of the last account with type 5
                        var accountIndex = data.indexOfLast { it.accountType == 5 }
                        if (accountIndex < 0) return
                        // The diamond balance stores the selected account's balance, and falls back to 0
                        // when balanceAmount is null.
                        RoomConfig.getInstance().diamondBalance = data[accountIndex].balanceAmount?:0
                        binding.tvDiamond.setText(data[accountIndex].balanceAmount.toString())
                    }

                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    dismissLoading()
                    showToast(errorMsg)
                }

            })
    }

    override fun initView() {
        setImmersive(false)
        LoginManager2.getInstance().showHeadPictureFrame(binding.ivTopIconBg)
        binding.tvMe.onClick {
            HiMyMallGoodsActivity.start(this@HiMalLActivity, 0)
        }
        binding.tvBackIcon.onClick { finish() }
        binding.tvWalletGo.clickWithTrigger {
            HiPurseActivity.start(this)
        }
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the navigator width instead of letting the strip
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            // Builds one title from item_mall_indicator, filling its icon and text from tabImg and
            // tabs at the same index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_mall_indicator, null)
                val llBigBg = inflate.findViewById<LinearLayout>(R.id.llBigBg)!!
                val llBigBg1 = inflate.findViewById<LinearLayout>(R.id.llBigBg1)!!
                val titleImg = inflate.findViewById<ImageView>(R.id.titleImg)!!
                val titleText = inflate.findViewById<TextView>(R.id.titleText)!!
                titleImg.setImageResource(tabImg[index])
                titleText.text = tabs[index].tabTitle


                commonPagerTitleView.setPadding(8, 0, 8, 0)
                commonPagerTitleView.setContentView(inflate)
                commonPagerTitleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    // Selection is shown by swapping backgrounds between two nested layouts. The
                    // selected title gets the image on llBigBg and loses the drawable on llBigBg1,
                    // and deselection reverses this; passing 0 removes a background.
                    override fun onSelected(index: Int, totalCount: Int) {
                        llBigBg.setBackgroundResource(R.mipmap.ic_mall_selected)
                        llBigBg1.setBackgroundResource(0)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        llBigBg.setBackgroundResource(0)
                        llBigBg1.setBackgroundResource(R.drawable.bg_ic_mall_unselected)
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }
                })

                // Tapping a title moves the pager, and the ViewPagerHelper binding below reports
                // the page change back to the indicator.
                commonPagerTitleView.setOnClickListener { binding.mallViewPager.currentItem = index }
                return commonPagerTitleView
            }

            // No indicator line is drawn, so selection shows only through the title backgrounds.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        binding.indicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.indicator, binding.mallViewPager)
        binding.mallViewPager.adapter = HiMallAdapter(supportFragmentManager)
        // A limit of 5 keeps up to five pages on each side of the current one, so moving between
        // the five categories does not rebuild their fragments.
        binding.mallViewPager.offscreenPageLimit = 5

        // The jump to tabIndex runs 500 ms after the adapter and indicator have been set.
        binding.mallViewPager.postDelayed({
            binding.mallViewPager.currentItem = tabIndex
        }, 500)

        val headerUrl = LoginManager2.getInstance().loginEntity.getIcon()
        // The avatar is loaded only when the icon URL is non-empty; otherwise ivTopIcon is left as
        // it is.
        if (!StringUtils.isEmpty(headerUrl)) {
            ImageLoader.loadAvatar(binding.ivTopIcon, headerUrl)
        }
        EventBus.observe("VPT_EVENT_CHANGE_HEADER_WEAR", LoginEntity::class.java, this) {
            LoginManager2.getInstance().showHeadPictureFrame(binding.ivTopIconBg)
        }

        // A mall header-wear event replaces the frame with the item's image and its SVGA
        // animation, passing the trimmed vggUrl and the nickname, and makes the frame visible. A
        // null payload is ignored.
        EventBus.observe("VPT_EVENT_CHANGE_HEADER_WEAR_MALL", VptMallEntity::class.java, this) {
            if (it != null) {
                val nickname = LoginManager2.getInstance().loginEntity?.getNickname()
                ImageLoader.loadSvga(binding.ivTopIconBg, it.imgUrl, it.vggUrl.trim(), nickname)
                binding.ivTopIconBg.visibility = View.VISIBLE
            }
        }

        // Any consumption event reloads the balance, whatever its Boolean value.
        EventBus.observe("VPT_EVENT_MALL_CONSUMPTION", Boolean::class.java, this){
            loadBalance()
        }
    }

    /**
     * Switches page without animation, unlike a title tap.
     */
    override fun onTabSelect(position: Int) {
        binding.mallViewPager.setCurrentItem(position, false)
    }

    override fun onTabReselect(position: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.ivTopIconBg.clear()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the balance after returning from another screen, such as the
        // wallet or owned-goods pages opened from this one.
        loadBalance()
    }
}
