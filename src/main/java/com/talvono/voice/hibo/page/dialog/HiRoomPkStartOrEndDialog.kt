/*
 * Shows a PK banner that the user cannot cancel. Depending on a boolean argument, it plays a timed
 * intro for the start of a PK or a results reveal for its end. initView parses the game JSON and
 * splits the players into red and blue lists. It then drives the sequence with delayed posts on
 * one main-thread handler: red team at once, blue team at 1000 ms, red flash at 2000 ms, and at
 * 5500 ms the callback receives true and the dialog closes. onDestroyView clears that same
 * handler, so a dialog torn down early never runs the remaining steps or the callback.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import callback.Callback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRoomPkStartPkBinding
import com.talvono.voice.hibo.entity.HiCreatePkGameEntity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class HiRoomPkStartOrEndDialog : BaseDialog<DialogRoomPkStartPkBinding>() {

    companion object {
        val JSON_INFO_KEY = "PK_START_JSON_INFO"
        val ANI_MODE_KEY = "PK_ANI_MODE"

        /**
         * startOrEnd true selects the start animation and false the result view; initView reads
         * the JSON back with Gson as a HiCreatePkGameEntity.
         */
        fun newInstance(toJson: String, startOrEnd: Boolean = true): HiRoomPkStartOrEndDialog {
            return HiRoomPkStartOrEndDialog().apply {
                arguments = Bundle().apply {
                    putString(JSON_INFO_KEY, toJson)
                    putBoolean(ANI_MODE_KEY, startOrEnd)
                }
            }
        }
    }

    /**
     * Only finishWithResult invokes it, always with true, so it must be set before the 5500 ms
     * step runs; setCallback returns this for chaining.
     */
    private var callback: Callback<Boolean>? = null
    fun setCallback(callback: Callback<Boolean>): HiRoomPkStartOrEndDialog {
        this.callback = callback
        return this
    }

    var pkGame: HiCreatePkGameEntity? = null

    var startMode=true

    override fun initView() {
        // Blocks back-press and outside-touch dismissal, so the timed sequence runs on to
        // finishWithResult.
        isCancelable=false

        val jsonGame=arguments?.getString(JSON_INFO_KEY, "")
        // The default of true applies only when arguments exist but lack the key; with no
        // arguments at all the dialog falls back to end mode.
        startMode=arguments?.getBoolean(ANI_MODE_KEY, true)?:false
        // Returning here skips every postDelayed below, so an empty or missing JSON closes the
        // dialog without ever calling the callback.
        if (StringUtils.isEmpty(jsonGame)){
            showToast(getString(R.string.room_information_error))
            dismiss()
            return
        }
        pkGame = GsonUtils.fromJson(jsonGame, HiCreatePkGameEntity::class.java)

        var redUserList = ArrayList<HiCreatePkGameEntity.RoomPkUserVOSDTO>()
        var blueUserList = ArrayList<HiCreatePkGameEntity.RoomPkUserVOSDTO>()

        pkGame?.apply {
            if (roomPkUserVOS!=null&&roomPkUserVOS.size>0){
                roomPkUserVOS.forEach {
                    // Any teamType other than exactly "red", including null, puts the player in
                    // the blue list.
                    if (it.teamType.equals("red")){
                        redUserList.add(it)
                    }else{
                        blueUserList.add(it)
                    }
                }
            }
        }
        binding.ivPkState.visibility=View.VISIBLE
        if (startMode){
            ImageLoader.load(binding.ivPkState, R.drawable.icon_vpt_pk_start)
        }else{
            ImageLoader.load(binding.ivPkState, R.drawable.icon_vpt_pk_end)
        }

        binding.llRedTeam.visibility=View.VISIBLE
        bindRedTeam(redUserList)
        //红队进入动画
        YoYo.with(Techniques.SlideInLeft)
            .duration(1000)
            .repeat(0)
            .playOn(binding.llRedTeam)

        binding.ivCountdown.visibility=View.VISIBLE
        // The countdown starts at 3 and drops by one in showBlueTeam and again in showRedFlash.
        binding.ivCountdown.setBackgroundResource(R.drawable.icon_vpt_pk_num3)
        YoYo.with(Techniques.FadeIn).duration(1000).repeat(0).playOn(binding.ivCountdown)

        // Timeline: at 0 ms the red team slides in with "3", at 1000 ms the blue team with "2",
        // and at 2000 ms ivRedFlash flashes with "1". Each animation lasts 1000 ms, so the steps never
        // overlap.
        handler.postDelayed({
            showBlueTeam(blueUserList)
        }, 1000)

        handler.postDelayed({
            showRedFlash()
        }, 2000)

        // The last countdown image stays up from 2000 ms until this step, so the final frame is on
        // screen for about 3.5 s before the dialog closes.
        handler.postDelayed({
            finishWithResult()
        }, 5500)
    }

    /**
     * Runs 1000 ms after initView through the handler; it mirrors the red-team step but slides in
     * from the right and steps the countdown down to 2.
     */
    private fun showBlueTeam(blueUserList:ArrayList<HiCreatePkGameEntity.RoomPkUserVOSDTO>){
        binding.llBlueTeam.visibility=View.VISIBLE
        bindBlueTeam(blueUserList)
        //蓝队进入动画
        YoYo.with(Techniques.SlideInRight)
            .duration(1000)
            .repeat(0)
            .playOn(binding.llBlueTeam)

        binding.ivCountdown.setBackgroundResource(R.drawable.icon_vpt_pk_num2)
        YoYo.with(Techniques.FadeIn).duration(1000).repeat(0).playOn(binding.ivCountdown)
    }

    private fun showRedFlash(){
        binding.ivRedFlash.visibility=View.VISIBLE
        YoYo.with(Techniques.Flash).duration(1000).repeat(0).playOn(binding.ivRedFlash)

        binding.ivCountdown.setBackgroundResource(R.drawable.icon_vpt_pk_num1)
        YoYo.with(Techniques.FadeIn).duration(1000).repeat(0).playOn(binding.ivCountdown)
    }


    /**
     * Reports completion before closing; dismiss here is the overridden version, so it still works
     * after the host has saved its state.
     */
    private fun finishWithResult(){
        callback?.onSuccess(true)
        dismiss()
    }


    private fun bindRedTeam(redUserList:ArrayList<HiCreatePkGameEntity.RoomPkUserVOSDTO>){
        // Only the first two players of a team are shown, and a slot is made visible only when
        // that player has a non-empty icon.
        if (redUserList.size>0&&!StringUtils.isEmpty(redUserList[0].icon)){
            binding.ivRedUser1.visibility=View.VISIBLE
            ImageLoader.load(binding.ivRedUser1, redUserList[0].icon)
        }
        if (redUserList.size>1&&!StringUtils.isEmpty(redUserList[1].icon)){
            binding.ivRedUser2.visibility=View.VISIBLE
            ImageLoader.load(binding.ivRedUser2, redUserList[1].icon)
        }
        //赛后
        if (!startMode){
            // End mode requires pkGame and both scores to be non-null, because the !! operators
            // throw otherwise.
            binding.tvRedResult.visibility=View.VISIBLE
            binding.tvRedScore.visibility=View.VISIBLE
            binding.tvRedScore.text= pkGame?.redTeamScore!!.toString()
            // The sign of red minus blue picks the label: red 120 and blue 80 give 40, so red
            // shows win; equal scores give 0L and a draw.
            val result=pkGame?.redTeamScore!!-pkGame?.blueTeamScore!!
            if (result==0L){
                binding.tvRedResult.text=getString(R.string.draw)
            }else if (result>0){
                binding.tvRedResult.text=getString(R.string.win)
            }else{
                binding.tvRedResult.text=getString(R.string.failed)
            }

        }
    }

    private fun bindBlueTeam(blueUserList:ArrayList<HiCreatePkGameEntity.RoomPkUserVOSDTO>){
        if (blueUserList.size>0&&!StringUtils.isEmpty(blueUserList[0].icon)){
            binding.ivBlueUser1.visibility=View.VISIBLE
            ImageLoader.load(binding.ivBlueUser1, blueUserList[0].icon)
        }
        if (blueUserList.size>1&&!StringUtils.isEmpty(blueUserList[1].icon)){
            binding.ivBlueUser2.visibility=View.VISIBLE
            ImageLoader.load(binding.ivBlueUser2, blueUserList[1].icon)
        }

        //赛后
        if (!startMode){
            binding.tvBlueResult.visibility=View.VISIBLE
            binding.tvBlueScore.visibility=View.VISIBLE
            binding.tvBlueScore.text= pkGame?.blueTeamScore!!.toString()
            // This is the same difference as in bindRedTeam with the labels swapped, so red 120
            // and blue 80 make the blue side show failed, and both sides never show win together.
            val result=pkGame?.redTeamScore!!-pkGame?.blueTeamScore!!
            if (result==0L){
                binding.tvBlueResult.text=getString(R.string.draw)
            }else if (result>0){
                binding.tvBlueResult.text=getString(R.string.failed)
            }else{
                binding.tvBlueResult.text=getString(R.string.win)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_room_pk_start_pk

    override fun initData() {

    }

    override fun onDestroyView() {
        // Drops all pending posts so that none of them touches binding or fires the callback after
        // the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun dismiss() {
        // dismissAllowingStateLoss lets the delayed finish close the dialog even after the host
        // has saved its state; any exception is printed instead of propagated.
        try {
            //safe
            super.dismissAllowingStateLoss()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Bound to the main looper so that every posted step runs on the UI thread, where the views
     * and animations may be touched.
     */
    private val handler = Handler(Looper.getMainLooper())
}
