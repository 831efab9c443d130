/*
 * Lets the user pick one of four mic layouts for a room, then buys it, applies it, or only reports
 * the choice. start passes the active type and an isUse flag, which initData reads. initView wires
 * the four option rows to selectType, draws the first selection and fetches the type list.
 * Confirming in the dialog goes to submitRoomType for types 2 to 4 without a positive expiry, and
 * to switchMicType otherwise. selectType and loadMicTypes both refresh the shared selectedType,
 * selectedMicType and isTimeLimited.
 */
package com.talvono.voice.hibo.page.activity.room

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import api.ApiCallback
import api2.RoomApi
import app.billing.clickWithTrigger as setThrottleClick
import app.billing.clickWithTrigger as bindClick
import com.talvono.common.base.BaseActivity
import com.talvono.common.page.dialog.CommonConfirmWhiteDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiRoomTypeBinding
import com.talvono.voice.hibo.entity.MicTypeEntity
import event.EventBus
import callback.Callback

class HiRoomTypeActivity : BaseActivity<ActivityHiRoomTypeBinding>() {
    companion object {
        /**
         * Extra key under which start stores the default type; initData reads it back with a
         * fallback of 1.
         */
        var keyRoomType = "KEY_ROOM_TYPR"
        fun getKey(): String {
            return keyRoomType
        }

        /**
         * roomTyprDefault becomes currentType on the new screen; isUse false makes a confirmed
         * switch skip the server call.
         */
        fun start(context: Context, roomTyprDefault: Int, isUse: Boolean) {
            val intent = Intent(context, HiRoomTypeActivity::class.java)
            intent.putExtra(getKey(), roomTyprDefault)
            intent.putExtra("isUse", isUse)
            context.startActivity(intent)
        }
    }
    /**
     * Server entry matching selectedType; it stays null until loadMicTypes returns, so
     * updateTimeLimit before then sets isTimeLimited false.
     */
    private var selectedMicType: MicTypeEntity? = null//选中type详情
    /**
     * True only when selectedMicType has an expireTime above zero; it decides whether confirming
     * buys the type or only switches to it.
     */
    private var isTimeLimited = false//当前是否处于限时购买状态
    /**
     * Type active when the screen opened; choosing it again makes the confirm row do nothing.
     */
    private var currentType: Int = 1//当前类型
    private var selectedType: Int = 1//当前选择的类型
    private var micTypes = ArrayList<MicTypeEntity>(0)//类型列表
    private var isUse: Boolean = true//是否使用购买
    override fun initData(savedInstanceState: Bundle?) {
        // Missing extras fall back to type 1 and isUse true, so a bare launch applies the choice
        // on the server.
        currentType = intent.getIntExtra(keyRoomType, 1)
        isUse = intent.getBooleanExtra("isUse",true)
    }

    // 提交购买房间类型
    private fun submitRoomType() {
        // Success does not hide the loading here because switchMicType takes it over; only failure
        // hides it.
        showLoading()
        val map = HashMap<String, Any>()
        map["type"] = selectedType

        RoomApi.buyMicType(map).compose(bindToLifecycle()).subscribe(object :
            ApiCallback<Any>() {
            override fun onSuccess(data: Any?) {
                // Both calls start at once; the switch sends selectedType and does not wait for
                // the reload to finish.
                loadMicTypes()
                switchMicType()

            }

            override fun onFail(code: String?, msg: String?) {
                msg?.let { showToast(it) }
                hideLoading()
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun loadMicTypes() {
        RoomApi.queryMicType(HashMap<String, Any>()).compose(bindToLifecycle()).subscribe(object :
            ApiCallback<ArrayList<MicTypeEntity>>() {
            override fun onSuccess(data: ArrayList<MicTypeEntity>?) {

                // The list is replaced wholesale, so repeated loads never duplicate entries; a
                // null response leaves it empty.
                micTypes?.clear()
                data?.let { micTypes.addAll(it) }
                // If no entry matches, selectedMicType keeps its previous value.
                data?.forEach { micType ->
                    if (micType.micType == selectedType) {
                        selectedMicType = micType
                    }
                }

                // 更新限时状态
                updateTimeLimit()
            }

            override fun onFail(code: String?, msg: String?) {
                showToast(msg)
            }
        })
    }
    // 选择房间类型
    private fun selectType(type: Int) {
        // Matching keeps the last entry with an equal micType; before the list loads nothing
        // matches.
        selectedType = type

        micTypes?.forEach { micType ->
            println("=======info.micType=====" + micType.micType)
            println("=======info.micType===selectedRoomType==" + selectedType)
            println("=======info.micType===selectedRoomType=111=" + (micType.micType == selectedType))
            if (micType.micType == selectedType) {
                selectedMicType = micType
            }
        }

        // Each branch shows one background image and one tick; types outside 1 to 4 change no
        // views. Type 1 skips updateTimeLimit because its confirm path never reads isTimeLimited.
        when(type){
            1->{
                binding!!.ivRoomType.setBackgroundResource(R.mipmap.ic_room_type_0)
                binding!!.llTimeLimit.visibility = View.VISIBLE
                binding!!.tvTimeLimit.visibility = View.VISIBLE
                binding!!.ivTick1.visibility =View.VISIBLE
                binding!!.ivTick2.visibility =View.INVISIBLE
                binding!!.ivTick3.visibility =View.INVISIBLE
                binding!!.ivTick4.visibility =View.INVISIBLE
            }
            2->{
                binding!!.ivRoomType.setBackgroundResource(R.mipmap.ic_room_type_1)
                binding!!.llTimeLimit.visibility = View.VISIBLE
                binding!!.tvTimeLimit.visibility = View.VISIBLE
                binding!!.ivTick2.visibility =View.VISIBLE
                binding!!.ivTick1.visibility =View.INVISIBLE
                binding!!.ivTick3.visibility =View.INVISIBLE
                binding!!.ivTick4.visibility =View.INVISIBLE
                updateTimeLimit()
            }
            3->{
                binding!!.ivRoomType.setBackgroundResource(R.mipmap.ic_room_type_2)
                binding!!.llTimeLimit.visibility = View.VISIBLE
                binding!!.tvTimeLimit.visibility = View.VISIBLE
                binding!!.ivTick3.visibility =View.VISIBLE
                binding!!.ivTick1.visibility =View.INVISIBLE
                binding!!.ivTick2.visibility =View.INVISIBLE
                binding!!.ivTick4.visibility =View.INVISIBLE
                updateTimeLimit()
            }
            4->{
                binding!!.ivRoomType.setBackgroundResource(R.mipmap.ic_room_type_3)
                binding!!.llTimeLimit.visibility = View.VISIBLE
                binding!!.tvTimeLimit.visibility = View.VISIBLE
                binding!!.ivTick4.visibility =View.VISIBLE
                binding!!.ivTick1.visibility =View.INVISIBLE
                binding!!.ivTick2.visibility =View.INVISIBLE
                binding!!.ivTick3.visibility =View.INVISIBLE
                updateTimeLimit()
            }



        }
        // The confirm row shows the time background when the choice differs from currentType and
        // the save background when it matches; the text stays white either way.
        if (selectedType != currentType) {
            binding.llTimeLimit.setBackgroundResource(R.drawable.bg_mic_type_time)
            binding.tvTimeLimit.setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            binding.llTimeLimit.setBackgroundResource(R.drawable.bg_mic_type_save)
            binding.tvTimeLimit.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }


    // 更新限时状态
    private fun updateTimeLimit() {
        // Example: an expireTime of 0 or below gives false and any positive value gives true; a
        // null entry or a null expiry also gives false.
        if (selectedMicType != null && selectedMicType?.expireTime != null) {
            val expireTime = selectedMicType?.expireTime ?: 0L

            if (expireTime > 0) {
                isTimeLimited = true
            } else {
                isTimeLimited = false
            }
        } else {
            isTimeLimited = false
        }
    }
    private fun switchMicType() {
        // Without isUse the choice is only reported to listeners and the screen closes, with no
        // server call.
        if (!isUse) {
            hideLoading()
            EventBus.post("KEY_SWITCH_MIC_TYPE", selectedType)
            finish()
            return
        }
        showLoading()
        val map = HashMap<String, Any>()
        map["type"] = selectedType
        RoomApi.useMicType(map).compose(bindToLifecycle()).subscribe(object :
            ApiCallback<Any>() {
            override fun onSuccess(data: Any?) {
                hideLoading()
                // Listeners receive the new type only after the server accepts it; on failure the
                // screen stays open.
                EventBus.post("KEY_SWITCH_MIC_TYPE", selectedType)
                this@HiRoomTypeActivity.finish()
            }

            override fun onFail(code: String?, msg: String?) {
                msg?.let {
                    showToast(it)
                }
                hideLoading()
            }
        })
    }

    override fun initView() {
        setStatusBarLight(true)
        // Back closes the screen without reporting any selection.
        binding.tvBackIcon.bindClick { finish() }

        binding.llHot.bindClick { selectType(1) }
        binding.llConstellation.bindClick { selectType(2) }
        binding.llCity.bindClick { selectType(3) }
        binding.llParty.bindClick { selectType(4) }

        binding.llTimeLimit.setThrottleClick {
            // Confirming the already active type opens no dialog.
            if (selectedType == currentType) {
                return@setThrottleClick
            }
            var dialog = CommonConfirmWhiteDialog.newInstance(getString(R.string.switching_the_mic), false)
                .setConfirmCallback(object : Callback<String>{
                    override fun onSuccess(result: String?) {

                        // Example: type 3 with an expireTime of 0 goes to purchase, while type 3
                        // with a positive expiry, or type 1, switches directly.
                        if((selectedType==2
                                ||selectedType==3
                                ||selectedType==4)
                            &&!isTimeLimited){
                            submitRoomType()
                        }else{
                            switchMicType()
                        }

                    }

                    // A failed or dismissed dialog does nothing, so the selection stays as it was.
                    override fun onFailure(throwable: Throwable) {
                    }
                })
            dialog.show(supportFragmentManager,"")
        }



        // The selection is drawn before the list arrives, so selectedMicType is still unset;
        // loadMicTypes fills it and refreshes isTimeLimited once data comes back.
        selectType(currentType)
        loadMicTypes()
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_hi_room_type
    }
}
