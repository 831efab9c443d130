/*
 * Bottom dialog that shows a room's five treasure-box levels, with a progress bar and either a
 * ranking panel or a gift panel for the chosen level. newInstance packs the room id, level,
 * progress and max into arguments. initData reads them and then calls loadAwards. A successful
 * load fills roomLevelAwardList, sets each box icon to open or closed against progress, and calls
 * selectBox, which resizes the icons and calls bindLevel to fill the bar and panel. Event-bus
 * events add to the progress or trigger a reload. The progress, level and roomLevelAwardList
 * fields are shared by all of these paths.
 */
package com.talvono.voice.hibo.page.dialog.room

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import api.ApiCallback
import api2.RoomApi
import com.blankj.utilcode.util.ConvertUtils
import com.talvono.library.base.BaseBottomDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomBoxLevelBinding
import com.talvono.voice.hibo.entity.room.AwardListDTO
import com.talvono.voice.hibo.entity.room.CrystalBurstRoomEntity
import com.talvono.voice.hibo.entity.room.RoomLevelAwardEntity
import com.talvono.voice.hibo.entity.room.UserAwardListDTO
import event.EventBus
import app.billing.clickWithTrigger as clickDebounced
import app.voice.room.RoomHelper
import app.ext.view.setBackgroundRes

class HiRoomBoxLevelDialog : BaseBottomDialog<DialogHiRoomBoxLevelBinding>() {

    /**
     * Raw progress value that setBoxIcon compares with each level's targetNumber and that
     * bindLevel draws; after a level-up event it can be above the bar's max.
     */
    private var progress = 0
    /**
     * Pixel sizes converted from dp and used by selectBox: the selected box icon is 58dp square
     * and every other icon is 38dp.
     */
    private val bigBoxSize = ConvertUtils.dp2px(58f)
    private val smallBoxSize = ConvertUtils.dp2px(38f)
    /**
     * Overwritten in initData; a missing ROOM_ID argument gives -1, which loadAwards still sends
     * as searchValue.
     */
    private var roomId: Long? = 0L
    /**
     * 1-based level whose box loadAwards selects after a load; null falls back to 1 there.
     */
    private var level: Int? = 1
    /**
     * Kept in server order; bindLevel and the progress listener read position level-1, so entry
     * n-1 has to describe level n for the panels to match the icons.
     */
    private var roomLevelAwardList: ArrayList<RoomLevelAwardEntity> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_box_level
    }

    override fun initData() {
        // Missing arguments fall back to ROOM_ID -1, LEVEL 1, PROGRESS 0 and MAX 0.
        roomId = arguments?.getLong("ROOM_ID", -1L) ?: -1L
        level = arguments?.getInt("LEVEL", 1) ?: 1
        progress = arguments?.getInt("PROGRESS", 0) ?: 0
        val max = arguments?.getInt("MAX", 0) ?: 0

        // Temporary max: bindLevel replaces it with the selected level's targetNumber once the
        // awards load.
        binding.progressBar.max = max

        binding.ibRight.clickDebounced {
            binding.flipper.showNext()
        }

        binding.ibLeft.clickDebounced {
            binding.flipper.showPrevious()
        }

        // Both loadAwards callbacks hide this indicator, whether the request succeeds or fails.
        showLoading()
        loadAwards()
    }

    override fun initListener() {
        // A null payload is ignored.
        EventBus.observe(
            "CRYSTAL_BOX_PROGRESS",
            Int::class.java,
            this
        ) { increment ->
            if (increment != null) {
                val max = binding.progressBar.max
                val current = binding.progressBar.progress
                // The event carries an increment that is added to the bar's current value. With
                // max 100 and current 80, an increment of 30 gives 110 and takes the level-up branch.
                val newProgress = current + increment
                // At or above max, the bar and label are not updated. Only the current level's box
                // icon is redrawn, and it opens when the new progress meets that level's
                // targetNumber. The level field is not changed here.
                if (newProgress >= max) {
                    // 升级
                    progress = newProgress
                    level?.let {
                        // The redraw is skipped when the level has no loaded entry, which is also
                        // the case before the first load finishes.
                        val awardEntity = roomLevelAwardList.getOrNull(it - 1) ?: return@let
                        setBoxIcon(it, awardEntity.targetNumber ?: 0)
                    }
                } else {
                    // Below max, the field and the bar move together.
                    progress = newProgress
                    updateProgress(newProgress)
                }
            }
        }
        EventBus.observe(
            "CRYSTAL_BOX_PRIZE",
            CrystalBurstRoomEntity::class.java,
            this
        ) { data ->
            data?.let {
                // A null level keeps the current one. Reloading redraws all box icons and reselects the box
                // for the new level.
                level = it.level ?: level
                loadAwards()
            }
        }

        // A box click previews a level. selectBox binds that level's panel but leaves the level
        // field as it was, so a later reload selects the stored level again.
        binding.llBox1.clickDebounced {
            selectBox(1)
        }
        binding.llBox2.clickDebounced {
            selectBox(2)
        }
        binding.llBox3.clickDebounced {
            selectBox(3)
        }
        binding.llBox4.clickDebounced {
            selectBox(4)
        }
        binding.llBox5.clickDebounced {
            selectBox(5)
        }
    }

    /**
     * Indexes 1 to 5 enlarge and highlight one box. Any other value leaves all five small with
     * transparent backgrounds.
     */
    private fun selectBox(index: Int) {
        binding.tvBox1.layoutParams.apply {
            width = if (index == 1) bigBoxSize else smallBoxSize
            height = if (index == 1) bigBoxSize else smallBoxSize
        }.also {
            binding.tvBox1.layoutParams = it
        }
        binding.tvBox2.layoutParams.apply {
            width = if (index == 2) bigBoxSize else smallBoxSize
            height = if (index == 2) bigBoxSize else smallBoxSize
        }.also {
            binding.tvBox2.layoutParams = it
        }
        binding.tvBox3.layoutParams.apply {
            width = if (index == 3) bigBoxSize else smallBoxSize
            height = if (index == 3) bigBoxSize else smallBoxSize
        }.also {
            binding.tvBox3.layoutParams = it
        }
        binding.tvBox4.layoutParams.apply {
            width = if (index == 4) bigBoxSize else smallBoxSize
            height = if (index == 4) bigBoxSize else smallBoxSize
        }.also {
            binding.tvBox4.layoutParams = it
        }
        binding.tvBox5.layoutParams.apply {
            width = if (index == 5) bigBoxSize else smallBoxSize
            height = if (index == 5) bigBoxSize else smallBoxSize
        }.also {
            binding.tvBox5.layoutParams = it
        }
        // The highlight goes on the outer container, while the level art on the inner tvBox view
        // comes from setBoxIcon.
        binding.llBox1.setBackgroundRes(if (index == 1) R.mipmap.icon_box_level_bg else R.color.transparent)
        binding.llBox2.setBackgroundRes(if (index == 2) R.mipmap.icon_box_level_bg else R.color.transparent)
        binding.llBox3.setBackgroundRes(if (index == 3) R.mipmap.icon_box_level_bg else R.color.transparent)
        binding.llBox4.setBackgroundRes(if (index == 4) R.mipmap.icon_box_level_bg else R.color.transparent)
        binding.llBox5.setBackgroundRes(if (index == 5) R.mipmap.icon_box_level_bg else R.color.transparent)

        bindLevel(index)
    }

    private fun loadAwards() {
        hashMapOf<String, Any?>().apply {
            // 根据房间id获取所有等级奖励
            put("searchValue", roomId)
        }.also {
            RoomApi.getRoomLevelAwards(it).compose(bindToLifecycle())
                .subscribe(object : ApiCallback<List<RoomLevelAwardEntity>?>() {
                    override fun onSuccess(t: List<RoomLevelAwardEntity>?) {
                        hideLoading()
                        // A null body keeps the previous list, icons and panel as they were.
                        val list = t ?: return
                        roomLevelAwardList.clear()
                        roomLevelAwardList.addAll(list)
                        // Each icon uses the entry's own level field, with null read as 1 and a
                        // null target read as 0. A target of 0 counts as reached for any
                        // non-negative progress. Example: progress 120 with targets 100 and 200
                        // opens box 1 and leaves box 2 closed.
                        for (i in list) {
                            val lvl = i.level ?: 1
                            val target = i.targetNumber ?: 0
                            setBoxIcon(lvl, target)
                        }
                        // Runs after the icon loop, so the sizes and the panel are rebuilt against
                        // the new list.
                        selectBox(level ?: 1)
                    }

                    override fun onFail(code: String?, msg: String?) {
                        // On failure the old list stays, so earlier icons and panels remain on
                        // screen.
                        hideLoading()
                    }
                })
        }
    }

    private fun setPanelMode(isUser: Boolean) {
        // 用户奖励哪个面板
        binding.llNormalTitle.visibility = if (isUser) View.GONE else View.VISIBLE
        binding.llGiftList.visibility = if (isUser) View.GONE else View.VISIBLE
        binding.llRankings.visibility = if (isUser) View.VISIBLE else View.GONE
    }

    private fun setBoxIcon(lvl: Int, target: Int) {
        // reach reads the progress field, not the bar, so it can be true above the bar's max.
        // Levels outside 1 to 5 match no branch and change nothing.
        val reach = progress >= target
        when (lvl) {
            1 -> {
                binding.tvBox1.setBackgroundRes(if (reach) R.mipmap.icon_box_level_open_1 else R.mipmap.icon_box_level_1)
            }

            2 -> {
                binding.tvBox2.setBackgroundRes(if (reach) R.mipmap.icon_box_level_open_2 else R.mipmap.icon_box_level_2)
            }

            3 -> {
                binding.tvBox3.setBackgroundRes(if (reach) R.mipmap.icon_box_level_open_3 else R.mipmap.icon_box_level_3)
            }

            4 -> {
                binding.tvBox4.setBackgroundRes(if (reach) R.mipmap.icon_box_level_open_4 else R.mipmap.icon_box_level_4)
            }

            5 -> {
                binding.tvBox5.setBackgroundRes(if (reach) R.mipmap.icon_box_level_open_5 else R.mipmap.icon_box_level_5)
            }
        }
    }

    /**
     * Slot pairing: index 0 fills ivTopOne with tvTopThree, index 1 fills
     * ivTopTwo with tvTopOne, and index 2 fills ivTopThree with tvTopTwo. An empty
     * slot shows the question-mark image and hides its number. An entry with an empty icon leaves
     * whatever image the view already had.
     */
    private fun bindUserAwardList(userAwardList: List<UserAwardListDTO>) {
        // 前三名可能为空
        if (userAwardList.isEmpty()) {
            // vpt 问号
            ImageLoader.load(binding.ivTopOne, R.drawable.icon_vpt_cp_question)
            // GONE removes the number's space, while the image keeps the placeholder.
            binding.tvTopThree.visibility = View.GONE
        } else {
            binding.tvTopThree.visibility = View.VISIBLE
            if (!userAwardList[0].icon.isNullOrEmpty()) {
                ImageLoader.loadAvatar(binding.ivTopOne, userAwardList[0].icon)
            }
            binding.tvTopThree.text = "${userAwardList[0].userNumber}"
        }

        // Entries after the third are not shown.
        if (userAwardList.size > 1) {
            binding.tvTopOne.visibility = View.VISIBLE
            if (!userAwardList[1].icon.isNullOrEmpty()) {
                ImageLoader.loadAvatar(binding.ivTopTwo, userAwardList[1].icon)
            }
            binding.tvTopOne.text = "${userAwardList[1].userNumber}"
        } else {
            ImageLoader.load(binding.ivTopTwo, R.drawable.icon_vpt_cp_question)
            binding.tvTopOne.visibility = View.GONE
        }

        if (userAwardList.size > 2) {
            binding.tvTopTwo.visibility = View.VISIBLE
            if (!userAwardList[2].icon.isNullOrEmpty()) {
                ImageLoader.loadAvatar(binding.ivTopThree, userAwardList[2].icon)
            }
            binding.tvTopTwo.text = "${userAwardList[2].userNumber}"
        } else {
            ImageLoader.load(binding.ivTopThree, R.drawable.icon_vpt_cp_question)
            binding.tvTopTwo.visibility = View.GONE
        }
    }

    private fun bindAwardList(awardList: List<AwardListDTO>) {
        if (awardList.isEmpty()) {
            // INVISIBLE keeps the slot's space so later slots do not shift. A slot filled for an
            // earlier level is hidden here but keeps its old image and label.
            binding.llAwardOne.visibility = View.INVISIBLE
        } else {
            binding.llAwardOne.visibility = View.VISIBLE
            // An empty icon keeps whatever image the view already had, which may belong to a level
            // shown earlier.
            if (!awardList[0].icon.isNullOrEmpty()) {
                ImageLoader.load(binding.ivAwardOne, awardList[0].icon)
            }
            // The label text comes from RoomHelper.formatRewardLabel, built from the award's type
            // and count.
            binding.tvAwardOne.text = RoomHelper.getInstance().formatRewardLabel(
                awardList[0].awardType,
                awardList[0].awardNum
            )
        }

        if (awardList.size > 1) {
            binding.llAwardTwo.visibility = View.VISIBLE
            if (!awardList[1].icon.isNullOrEmpty()) {
                ImageLoader.load(binding.ivAwardTwo, awardList[1].icon)
            }
            binding.tvAwardTwo.text = RoomHelper.getInstance().formatRewardLabel(
                awardList[1].awardType,
                awardList[1].awardNum
            )
        } else {
            binding.llAwardTwo.visibility = View.INVISIBLE
        }

        if (awardList.size > 2) {
            binding.llAwardThree.visibility = View.VISIBLE
            if (!awardList[2].icon.isNullOrEmpty()) {
                ImageLoader.load(binding.ivAwardThree, awardList[2].icon)
            }
            binding.tvAwardThree.text = RoomHelper.getInstance().formatRewardLabel(
                awardList[2].awardType,
                awardList[2].awardNum
            )
        } else {
            binding.llAwardThree.visibility = View.INVISIBLE
        }

        if (awardList.size > 3) {
            binding.llAwardFour.visibility = View.VISIBLE
            if (!awardList[3].icon.isNullOrEmpty()) {
                ImageLoader.load(binding.ivAwardFour, awardList[3].icon)
            }
            binding.tvAwardFour.text = RoomHelper.getInstance().formatRewardLabel(
                awardList[3].awardType,
                awardList[3].awardNum
            )
        } else {
            binding.llAwardFour.visibility = View.INVISIBLE
        }

        if (awardList.size > 4) {
            binding.llAwardFive.visibility = View.VISIBLE
            if (!awardList[4].icon.isNullOrEmpty()) {
                ImageLoader.load(binding.ivAwardFive, awardList[4].icon)
            }
            binding.tvAwardFive.text = RoomHelper.getInstance().formatRewardLabel(
                awardList[4].awardType,
                awardList[4].awardNum
            )
        } else {
            binding.llAwardFive.visibility = View.INVISIBLE
        }

        if (awardList.size > 5) {
            binding.llAwardSix.visibility = View.VISIBLE
            if (!awardList[5].icon.isNullOrEmpty()) {
                ImageLoader.load(binding.ivAwardSix, awardList[5].icon)
            }
            binding.tvAwardSix.text = RoomHelper.getInstance().formatRewardLabel(
                awardList[5].awardType,
                awardList[5].awardNum
            )
        } else {
            binding.llAwardSix.visibility = View.INVISIBLE
        }

        // There are seven slots; entries from the eighth on are not shown.
        if (awardList.size > 6) {
            binding.llAwardSeven.visibility = View.VISIBLE
            if (!awardList[6].icon.isNullOrEmpty()) {
                ImageLoader.load(binding.ivAwardSeven, awardList[6].icon)
            }
            binding.tvAwardSeven.text = RoomHelper.getInstance().formatRewardLabel(
                awardList[6].awardType,
                awardList[6].awardNum
            )
        } else {
            binding.llAwardSeven.visibility = View.INVISIBLE
        }
    }

    /**
     * The level is 1-based and indexes roomLevelAwardList at level-1. Nothing happens before the
     * awards have loaded, or for a level with no entry there, such as 0. When both lists are
     * present the gift panel wins, because setPanelMode(false) runs last.
     */
    private fun bindLevel(level: Int) {
        if (roomLevelAwardList.size > 0) {
            val levelAwardEntity = roomLevelAwardList.getOrNull(level - 1) ?: return
            // The bar's max becomes this level's target, so the same progress reads differently
            // for each level. A null target sets max to 0, which toPercent maps to 0%.
            binding.progressBar.max = levelAwardEntity.targetNumber ?: 0
            // Redraws the stored progress against the new max; for example, progress 50 with
            // target 200 shows 25%.
            updateProgress(progress)
            // A null list leaves its panel as it was instead of clearing it.
            levelAwardEntity.userAwardList?.let {
                setPanelMode(true)
                // 绑定用户奖励
                bindUserAwardList(it)
            }
            levelAwardEntity.awardList?.let {
                setPanelMode(false)
                // 绑定礼物奖励
                bindAwardList(it)
            }
        }
    }

    // 更新进度
    @SuppressLint("SetTextI18n")
    private fun updateProgress(currentProgress: Int) {
        binding.progressText.visibility = View.VISIBLE
        // 更新进度条
        binding.progressBar.progress = currentProgress

        // Deferred until the bar has been laid out, so width is measured. With width 600,
        // currentProgress 30 and max 120, the label sits 150px in and reads 25%. An offset of 0 uses a
        // 10px margin instead.
        binding.progressBar.post {
            // The division is done in float: 30 / 120 in Int arithmetic would be 0 and pin the
            // label to the margin.
            val offset = binding.progressBar.width * (currentProgress / binding.progressBar.max.toFloat())
            // The cast needs progressText's parent to be a FrameLayout; any other parent type
            // throws here.
            val layoutParams = binding.progressText.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = if (offset.toInt() == 0) 10 else offset.toInt()
            binding.progressText.layoutParams = layoutParams

            // max is read when the posted block runs, not when it is posted, so a bindLevel that
            // changes max in between also changes this text.
            val percentage = toPercent(currentProgress, binding.progressBar.max)
            binding.progressText.text = "$percentage%"
        }
    }

    private fun toPercent(part: Int, whole: Int): Int {
        if (whole == 0) {
            return 0
        }
        // Truncates toward zero: 1 of 3 gives 33. A part above the whole gives more than 100, so
        // 150 of 100 gives 150.
        return (part.toDouble() / whole.toDouble() * 100).toInt()
    }

    companion object {
        /**
         * These keys must match the ones initData reads. The max passed here sets the bar only
         * until the awards load.
         */
        fun newInstance(
            roomId: Long,
            level: Int,
            progress: Int,
            max: Int
        ): HiRoomBoxLevelDialog {
            return HiRoomBoxLevelDialog().apply {
                val args = Bundle()
                args.putLong("ROOM_ID", roomId)
                args.putInt("LEVEL", level)
                args.putInt("PROGRESS", progress)
                args.putInt("MAX", max)
                arguments = args
            }
        }
    }
}
