/*
 * Renders a paged list of users for the fans, follow and friend screens. Each row shows the avatar
 * with an optional headwear frame, a noble icon, name, gender, country emoji, level and SVIP
 * icons, up to five medals, an official-account badge and an in-room indicator. Three public flags
 * choose the action area: sendMode shows a send button, hideFollow hides every action, listMode 3
 * shows a kick-out button, and otherwise follow and home buttons appear. Most views that can be
 * shown or hidden are reset at the start of each bind, and then the item's data sets their state.
 */
package com.talvono.mine.page.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.billing.clickWithTrigger as setDebouncedClick
import app.config.AreaManager
import app.config.LoginManager2
import app.resources2.DrawableIds
import com.talvono.mine.R
import app.resources2.StringIds
import app.resources3.Constants2
import app.room.RoomConfig
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.AreaEntity
import com.talvono.common.entity.vpt.VptUserEntity
import com.talvono.library.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 粉丝 关注 好友
 */
class HiFriendFansFollowerAdapter :
    BaseQuickAdapter<VptUserEntity, BaseViewHolder>(R.layout.item_hi_friend_fans_follower),
    LoadMoreModule {
    /**
     * The flags are read on every bind and checked in the order sendMode, hideFollow, listMode, so
     * sendMode wins when several are set; for listMode only the value 3 changes anything.
     */
    var hideFollow = false//隐藏关注按钮
    var listMode = 1//3 房间管理样式
    var sendMode = false//显示赠送按钮
    override fun convert(holder: BaseViewHolder, item: VptUserEntity) {
        val tvName: TextView = holder.getView(R.id.tvName)
        val ivGender: ImageView = holder.getView(R.id.ivGender)
        val tvCountry: TextView = holder.getView(R.id.tvCountry)
        val ivLevelBg: ImageView = holder.getView(R.id.ivLevelBg)
        val ivSVipIcon: ImageView = holder.getView(R.id.ivSVipIcon)
        val ivLevelBg1: ImageView = holder.getView(R.id.ivLevelBg1)
        val ivVipLevelBg: ImageView = holder.getView(R.id.ivVipLevelBg)
        val ivMedal: ImageView = holder.getView(R.id.medalView)
        val ivMedal2: ImageView = holder.getView(R.id.medalView2)
        val ivMedal3: ImageView = holder.getView(R.id.medalView3)
        val ivMedal4: ImageView = holder.getView(R.id.medalView4)
        val ivMedal5: ImageView = holder.getView(R.id.medalView5)
        //官方账号
        val ivOfficialAccount: ImageView = holder.getView(R.id.ivOfficialAccount)
        val ivTopIcon: ImageView = holder.getView(R.id.ivTopIcon)
        val ivTopIconBg: SVGAImageView = holder.getView(R.id.ivTopIconBg)
        val ivTopNoble: ImageView = holder.getView(R.id.ivTopNoble)
        val llRoomOnLine: LinearLayout = holder.getView(R.id.llRoomOnLine)
        val tvNumberPeople: TextView = holder.getView(R.id.tvNumberPeople)
        val tvSend: TextView = holder.getView(R.id.tvSend)
        val ivKickOut: ImageView = holder.getView(R.id.ivKickOut)

        // The official badge starts hidden and is shown only when the user's number, as a string,
        // is in CommonApp.officialAccountNumbers; tapping it shows a short toast through the
        // debounced click helper.
        ivOfficialAccount.visibility = View.GONE
        val officialAccountList = CommonApp.officialAccountNumbers
        if (officialAccountList.size > 0) {
            if (officialAccountList.contains(item.userNumber.toString())) {
                ivOfficialAccount.visibility = View.VISIBLE
                ivOfficialAccount.setDebouncedClick {
                    ToastUtils.showShort(
                        StringUtils.getString(StringIds.official_account)
                    )
                }
            }
        }

        val ivFollow: ImageView = holder.getView(R.id.ivFollow)
        val ivHome: ImageView = holder.getView(R.id.ivHome)
        // Kick-out is hidden here so that only the listMode 3 branch below can show it.
        ivKickOut.visibility = View.GONE

        if (sendMode) {
            tvSend.visibility = View.VISIBLE
            ivFollow.visibility = View.GONE
            ivHome.visibility = View.GONE
        } else {
            tvSend.visibility = View.GONE
            if (hideFollow) {
                ivFollow.visibility = View.GONE
                ivHome.visibility = View.GONE
            } else {
                if (listMode == 3) {
                    ivKickOut.visibility = View.VISIBLE
                    ivFollow.visibility = View.GONE
                    ivHome.visibility = View.GONE
                } else {
                    ivFollow.visibility = View.VISIBLE
                    ivHome.visibility = View.VISIBLE
                    // followFlag 1 shows the chosen follow icon; any other value shows the
                    // unchosen one.
                    if (item.followFlag == 1) {
                        ImageLoader.load(ivFollow, DrawableIds.ic_vpt_follow_choose)
                    } else {
                        ImageLoader.load(ivFollow, DrawableIds.ic_vpt_follow_unchoose)
                    }
                }
            }
        }

        tvName.text = item.nickname
        ImageLoader.loadAvatar(ivTopIcon, item.icon)
        val nobleUserVO = item.nobleUserVO
        // The noble icon is loaded only when nobleUserVO is present.
        nobleUserVO?.let {
            ImageLoader.load(ivTopNoble, nobleUserVO.iconUrl)
        }
        // The headwear frame starts invisible and is shown only when the user's virtual goods
        // include an item with goodType MALL_TYPE_1_HEADWEAR; the first such item supplies the
        // image URL and the SVGA URL.
        ivTopIconBg.visibility = View.INVISIBLE
        var userAvatar = item.userVirtualGoodSimpleVOS?.firstOrNull {
            it.goodType == Constants2.MALL_TYPE_1_HEADWEAR
        }
        if (userAvatar != null) {
            val loginEntity = LoginManager2.getInstance().loginEntity
            var userName: String? = item.nickname
            if (loginEntity != null) {
                userName = item.nickname
            }
            ImageLoader.loadSvga(
                ivTopIconBg,
                userAvatar.imgUrl,
                userAvatar.vggUrl,//svga url
                userName, //用户名字
            )
            ivTopIconBg.visibility = View.VISIBLE
        }
        // Only gender 2 gets the female icon; any other value gets the male icon.
        if (item.gender == 2) {
            ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_female)
        } else {
            ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_male)
        }
        // The country emoji is written only when getArea returns an area.
        val areaEntity: AreaEntity? = AreaManager.getInstance().getArea(item.realCountryCode)
        if (areaEntity != null) {
            tvCountry.text = areaEntity.emoji ?: ""
        }
         // Each level icon is loaded only when its level object is present.
         item.richLevel?.let {
            ImageLoader.load(ivLevelBg, it.icon)
        }
         item.charmLevel?.let {
            ImageLoader.load(ivLevelBg1, it.icon)
        }
       item.vipLevel?.let {
            ImageLoader.load(ivVipLevelBg, it.icon)
        }

        // SVIP users get the icon from RoomConfig's giftIcon; for all other users it is hidden.
        if (item.isSvipFlag) {
            ivSVipIcon.visibility = View.VISIBLE
            ImageLoader.load(ivSVipIcon, RoomConfig.holder.getInstance().giftIcon)
        } else {
            ivSVipIcon.visibility = View.GONE
        }

        // All five medals start INVISIBLE, which keeps their space, and then the first five URLs
        // fill them in order: two URLs show medals 1 and 2 and leave 3 to 5 invisible, and URLs
        // after the fifth are not shown.
        ivMedal.visibility = View.INVISIBLE
        ivMedal2.visibility = View.INVISIBLE
        ivMedal3.visibility = View.INVISIBLE
        ivMedal4.visibility = View.INVISIBLE
        ivMedal5.visibility = View.INVISIBLE
        val medalUrls = item.medalUrls
        if (medalUrls != null) {
            if (medalUrls.size > 0) {
                ivMedal.visibility = View.VISIBLE
                ImageLoader.load(ivMedal, medalUrls[0])
            }
            if (medalUrls.size > 1) {
                ivMedal2.visibility = View.VISIBLE
                ImageLoader.load(ivMedal2, medalUrls[1])
            }
            if (medalUrls.size > 2) {
                ivMedal3.visibility = View.VISIBLE
                ImageLoader.load(ivMedal3, medalUrls[2])
            }
            if (medalUrls.size > 3) {
                ivMedal4.visibility = View.VISIBLE
                ImageLoader.load(ivMedal4, medalUrls[3])
            }
            if (medalUrls.size > 4) {
                ivMedal5.visibility = View.VISIBLE
                ImageLoader.load(ivMedal5, medalUrls[4])
            }
        }

        val userInRoomVO = item.userInRoomVO
        if (userInRoomVO != null) {
            // The room indicator needs all three checks to pass: onlineStatus 1, a non-empty
            // roomCode and a roomId above 0. It then shows roomHot as the count, while a failed
            // check or a null userInRoomVO hides it.
            if (userInRoomVO.onlineStatus == 1 && !TextUtils.isEmpty(userInRoomVO.roomCode) && userInRoomVO.roomId > 0) {
                llRoomOnLine.visibility = View.VISIBLE
                tvNumberPeople.text = userInRoomVO.roomHot.toString()
            } else {
                llRoomOnLine.visibility = View.GONE
            }
        } else {
            llRoomOnLine.visibility = View.GONE
        }
    }
}
