/*
 * Shows noble levels as tabs and the signed-in user's noble status in a header. initView requests
 * the level list from MineApi2.getNobleLevels and makes one tab title per level. It passes the
 * same list to HiNobleAdapter on a ViewPager2, which is kept in step with the tab layout in both
 * directions. Separately, the "VPT_EVENT_NOBLE_ENTITY" observer redraws the large noble animation
 * or icon, the days remaining, and the user's noble name and badge. A null list or a failed
 * request closes the screen.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.viewpager2.widget.ViewPager2
import api.ApiCallback
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.HiNobleEntity
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiNobleBinding
import com.talvono.mine.entity.VptNobleDetailEntity
import com.talvono.mine.model.LiveTabEntity
import com.talvono.mine.page.adapter.HiNobleAdapter
import com.opensource.svgaplayer.SVGAImageView
import app.config.LoginManager2
import event.EventBus
import app.billing.clickWithTrigger as onClick
import kotlin.math.floor
import app.api.MineApi2
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.listener.CustomTabEntity

class HiNobleLActivity : BaseActivity<ActivityHiNobleBinding>(), OnTabSelectListener {

    /**
     * Pager position requested through the "index" extra. It is applied after the levels load.
     */
    private var tabIndex: Int = 0

    /**
     * Created on the first ".svga" detail and then reused, so later events load into the same view
     * instead of adding more children.
     */
    private var svgaView: SVGAImageView? = null

    private val tabs: ArrayList<CustomTabEntity> = ArrayList()

    private var nobles: ArrayList<HiNobleEntity> = ArrayList()

    companion object {
        fun start(context: Context, index: Int) {
            val intent = Intent(context, HiNobleLActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        tabIndex = intent.getIntExtra("index", 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hi_noble
    }

    override fun initView() {
        // Giving the image an id lets the text view's labelFor point at it. Accessibility services
        // then read the rules text as the icon's label.
        binding.titleBar.menuRightImg.id = R.id.ivRule
        binding.titleBar.menuRightImg.setImageResource(R.drawable.ph_icon)
        binding.titleBar.menuRightTextView.labelFor = R.id.ivRule
        binding.titleBar.menuRightTextView.setText(R.string.word_rules)
        TextViewCompat.setTextAppearance(binding.titleBar.menuRightTextView, R.style.ControlWord)
        binding.titleBar.menuRightImg.onClick {
            HiRulesActivity.start(this, "")
        }

        // Each event first resets the header to the not-opened state. Only the branches below turn
        // the badge back on, so a badge from an earlier detail does not stay on screen.
        EventBus.observe<VptNobleDetailEntity>("VPT_EVENT_NOBLE_ENTITY", VptNobleDetailEntity::class.java, this){
            binding.vip.visibility = View.GONE
            binding.ivNobleIcon.visibility = View.GONE
            binding.nobleName.text = getString(R.string.the_nobility_has_not_yet_been_opened)
            if(it != null){
                val noble = it.nobleInfo
                // With a vggUrl, the animation container is shown and the static icon hidden. The
                // file is loaded only when the path contains ".svga".
                if(noble != null && noble.vggUrl != null){
                    binding.svgaImageView.visibility = View.VISIBLE
                    binding.ivBigNobleIcon.visibility = View.GONE
                    val path = noble.vggUrl
                    if(path.contains(".svga")){
                        if(svgaView == null){
                            svgaView = SVGAImageView(this)
                            binding.svgaImageView.addView(svgaView)
                            svgaView!!.fillMode = SVGAImageView.FillMode.Forward
                        }
                        try{
                            ImageLoader.loadSvga(svgaView!!, path)
                        } catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                } else{
                    // Without a vggUrl, the static iconUrl is shown in the large image instead.
                    if(noble != null){
                        binding.ivBigNobleIcon.visibility = View.VISIBLE
                        binding.svgaImageView.visibility = View.GONE
                        ImageLoader.load(binding.ivBigNobleIcon, noble.iconUrl)
                    }
                }

                val mine = it.nobleUserInfo
                if(mine != null){
                    val current = System.currentTimeMillis()
                    // Remaining time in milliseconds. For example, 216,000,000 ms is 216,000 s,
                    // which divided by 86,400 gives 2.5 and floors to 2, shown as "2 days". An
                    // expiry at or before now shows "0 day".
                    val time = (mine.expireTime - current)
                    if(time > 0){
                        val days = floor((time / 1000.0) / (3600.0 * 24.0)).toInt()  // 剩余天数
                        LogUtils.i("贵族剩余天数：$days")
                        LogUtils.i("贵族剩余天数 贵族：${mine.nobleName}")
                        // A positive remainder under one day floors to 0. For example, 10 hours
                        // gives 0.41, which floors to 0 and shows "0 day".
                        if(days == 1){
                            binding.days.text = "1 ${getString(R.string.day)}"
                        } else if(days > 1){
                            binding.days.text = "$days ${getString(R.string.days)}"
                        } else{
                            binding.days.text = "0 ${getString(R.string.day)}"
                        }
                    } else{
                        binding.days.text = "0 ${getString(R.string.day)}"
                    }

                    val level = mine.nobleLevel
                    val name = mine.nobleName
                    val show = it.currentShowTabLevel?.toLong()
                    // The name and badge appear only when the shown tab's level is at or below the
                    // user's level. A level 3 user sees them on level 1 to 3 details but not on
                    // level 4.
                    if(show != null && show <= level.toLong()){
                        binding.nobleName.text = name
                        if(!StringUtils.isEmpty(mine.nobleIcon)){
                            ImageLoader.load(binding.ivNobleIcon, mine.nobleIcon)
                        }
                        binding.vip.visibility = View.VISIBLE
                        binding.ivNobleIcon.visibility = View.VISIBLE
                    }
                }
            }
        }


        setImmersive(true)

        // The avatar is loaded only when the icon string is not empty.
        LoginManager2.getInstance().getLoginEntity().apply {
            val icon = this.icon
            if (!StringUtils.isEmpty(icon)) {
                ImageLoader.loadAvatar(binding.ivAva, icon)
            }
        }
        binding.name.text = LoginManager2.getInstance().getLoginEntity().nickname

        // 获取贵族等级列表
        MineApi2.getNobleLevels().bind(bindToLifecycle()).subscribe(object: ApiCallback<ArrayList<HiNobleEntity>>(){
            // The same list supplies both the tab titles and the adapter, so tab i and page i
            // describe the same level.
            override fun onSuccess(list: ArrayList<HiNobleEntity>?) {
                if(list != null){
                    nobles = list
                    for(data in list){
                        tabs.add(LiveTabEntity(data.name))
                    }

                    binding.tabLayout.setTabData(tabs)
                    // Tab clicks reach onTabSelect to move the pager, and the page callback below
                    // moves the tab when the user swipes.
                    binding.tabLayout.setOnTabSelectListener(this@HiNobleLActivity)
                    binding.viewpager.isUserInputEnabled = true
                    binding.viewpager.adapter = HiNobleAdapter(this@HiNobleLActivity, list)
                    binding.viewpager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
                        override fun onPageSelected(position: Int) {
                            binding.tabLayout.currentTab = position
                        }
                    })
                    // The requested tab is applied 500 ms after the adapter is set. For example,
                    // index 2 opens the third level.
                    binding.viewpager.postDelayed({
                        binding.viewpager.currentItem = tabIndex;
                    }, 500);
                } else{
                    // A null list closes the activity and shows the wait message.
                    finish()
                    showToast(getString(R.string.wait_a_moment))
                }
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                finish()
                showToast(errorMsg)
            }
        })
    }

    /**
     * Passing false jumps to the page without the scroll animation.
     */
    override fun onTabSelect(position: Int) {
        binding.viewpager.setCurrentItem(position, false)
    }

    override fun onTabReselect(position: Int) {

    }
}
