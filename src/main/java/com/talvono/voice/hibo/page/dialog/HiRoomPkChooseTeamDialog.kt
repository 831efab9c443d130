/*
 * Shows the room's seats in a bottom dialog and lets the user assign people to a red or blue team
 * of at most five each, then sends both teams to create a PK game. newInstance packs the duration,
 * room JSON and room id into arguments. initData reads them, builds the three lists, seeds the
 * seats from the JSON and keeps them current from the mic-list event. Seat taps set pkTeamIsChoose
 * and append to whichever team isRedTeamSelected points at, and team taps undo both. allSeats,
 * redTeamList and blueTeamList are the shared state that these paths and submitCreatePk read and
 * write.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import api.ApiCallback
import api2.RoomApi
import event.EventBus
import callback.Callback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomPkChooseTeamBasicBinding
import com.talvono.voice.hibo.entity.HiCreatePkGameEntity
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import com.talvono.voice.hibo.entity.room.RoomInfoEntity
import com.talvono.voice.hibo.page.adapter.HiPkAllSeatAdapter
import com.talvono.voice.hibo.page.adapter.HiPkRedBlueTeamPickAdapter
import app.billing.clickWithTrigger as throttleClick

/**
 *
 * 选人对话框
 */
class HiRoomPkChooseTeamDialog : BaseBottomDialog<DialogHiRoomPkChooseTeamBasicBinding>() {


    /**
     * Receives the created game after a successful submit. It must be set through setCallback
     * before submitting, otherwise the result is dropped by the null-safe call.
     */
    private var callback: Callback<HiCreatePkGameEntity>? = null

    var allSeatAdapter: HiPkAllSeatAdapter? = null

    var redTeamAdapter: HiPkRedBlueTeamPickAdapter? = null

    var blueTeamAdapter: HiPkRedBlueTeamPickAdapter? = null

    /**
     * The null check on allSeatAdapter makes this build all three lists once, since all three
     * adapters are created together inside it. It touches binding, so it has to run after the view
     * exists.
     */
    fun initAdapters() {
        if (allSeatAdapter == null) {
            allSeatAdapter = HiPkAllSeatAdapter()
            // Four columns, filled vertically.
            binding.rvAllSeat.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
            binding.rvAllSeat.adapter = allSeatAdapter
            allSeatAdapter!!.setOnItemClickListener { adapter, view, position ->

                allSeatAdapter?.let {
                    // The position is looked up in allSeats, which refreshAllSeats hands to this
                    // adapter, so both must keep the same order.
                    val model = allSeats.get(position)

                    if(model.pkTeamIsChoose){

                        //已经选过这个人,点击无效
                        return@setOnItemClickListener
                    }

                    //判断红队,蓝队人数是否到达5个 ,如果到达了,就给个提示

                    if(isRedTeamSelected){
                          // Picks only enter a team below this check, so a team never grows past
                          // five. With five red members, a sixth tap shows the toast and changes
                          // nothing.
                          if(redTeamList.size == 5){
                              showToast(getString(R.string.every_time_users_max_5))
                              return@setOnItemClickListener
                          }
                    }else{
                        if(blueTeamList.size == 5){
                            showToast(getString(R.string.every_time_users_max_5))
                            return@setOnItemClickListener
                        }
                    }

                    //在全部用户列表,标记选中状态
                    model.pkTeamIsChoose = true

                    //将该用户加入红队/蓝队

                    if(isRedTeamSelected){
                        // A second guard by userId, on top of the pkTeamIsChoose check above.
                        var isRepeat = false
                        for(item in redTeamList){
                            if(item.userId == model.userId){
                                isRepeat = true
                            }
                        }
                        if(! isRepeat){
                            //不重复,才加进去
                            redTeamList.add(model)
                            redTeamAdapter?.setList(redTeamList)
                            redTeamAdapter?.notifyDataSetChanged()
                        }
                    }else{
                        var isRepeat = false
                        for(item in blueTeamList){
                            if(item.userId == model.userId){
                                isRepeat = true
                            }
                        }
                        if(! isRepeat){
                            //不重复,才加进去
                            blueTeamList.add(model)
                            blueTeamAdapter?.setList(blueTeamList)
                            blueTeamAdapter?.notifyDataSetChanged()
                        }
                    }
                    // Redraws the grid so the newly chosen seat shows its chosen state.
                    allSeatAdapter?.notifyDataSetChanged()
                }

            }

            redTeamAdapter = HiPkRedBlueTeamPickAdapter()
            binding.rvRedTeam.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvRedTeam.adapter = redTeamAdapter

            redTeamAdapter?.setList(redTeamList)
            // Tapping a red member releases them: their seat becomes pickable again and they leave
            // the team.
            redTeamAdapter!!.setOnItemClickListener { adapter, view, position ->

                //点击红队某个人之后,把全部用户列表下,这个人的选中状态去掉
                val model = redTeamList.get(position)

                allSeatAdapter?.let {
                    allSeats?.let {
                        for(item in allSeats){
                            // Matching is by userId rather than by object, because refreshAllSeats
                            // may have replaced the seat objects since the pick.
                            if(item.userId == model.userId){
                                item.pkTeamIsChoose = false
                            }
                        }
                        allSeatAdapter!!.notifyDataSetChanged()
                    }
                }

                //将该用户去掉,从红队
                try {
                    // model was read from redTeamList itself, so it is found here.
                    if(redTeamList.contains(model)){
                        redTeamList.remove(model)
                    }

                    redTeamAdapter?.setList(redTeamList)
                    redTeamAdapter!!.notifyDataSetChanged()
                }catch (ex:Exception){

                }
            }

            blueTeamAdapter = HiPkRedBlueTeamPickAdapter()
            binding.rvBlueTeam.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvBlueTeam.adapter = blueTeamAdapter
            blueTeamAdapter?.setList(blueTeamList)
            blueTeamAdapter!!.setOnItemClickListener { adapter, view, position ->

                //点击蓝队某个人之后,把全部用户列表下,这个人的选中状态去掉
                val model = blueTeamList.get(position)

                // Same release steps as for the red team, applied to the blue team.
                allSeatAdapter?.let {
                    allSeats?.let {
                        for(item in allSeats){
                            if(item.userId == model.userId){
                                item.pkTeamIsChoose = false
                            }
                        }
                        allSeatAdapter!!.notifyDataSetChanged()
                    }
                }

                //将该用户去掉,从蓝队
                try {
                    if(blueTeamList.contains(model)){
                        blueTeamList.remove(model)
                    }

                    blueTeamAdapter?.setList(blueTeamList)
                    blueTeamAdapter!!.notifyDataSetChanged()
                }catch (ex:Exception){

                }
            }
        }
    }

    /**
     * Filled from the arguments in initData. It reads -1 when the argument is absent.
     */
    var roomId : Long = 0
    /**
     * -1 marks a missing duration, and initData then closes the dialog.
     */
    var pkDuration = -1

    /**
     * Starts true, so picks go to the red team until the blue header is tapped.
     */
    private var isRedTeamSelected = true

    /**
     * Rebuilt by filterValidSeats and holds only seats whose userId is above zero.
     */
    var allSeats : ArrayList<HiRoomChatSeatDetailDTO> = arrayListOf()

    var redTeamList : ArrayList<HiRoomChatSeatDetailDTO> = arrayListOf()

    var blueTeamList : ArrayList<HiRoomChatSeatDetailDTO> = arrayListOf()

    /**
     * 提交pk,加入请求
     */
    fun submitCreatePk(){

        val requestParams = HashMap<String,Any>()

        // Both teams need at least one member before any request is sent.
        if(redTeamList.size == 0){
            //显示最少有一个用户在红队
            showToast(getString(R.string.red_least_one))
            return
        }

        if(blueTeamList.size == 0){
            //显示最少有一个用户在蓝队
            showToast(getString(R.string.blue_least_one))
            return
        }

        // User ids are sent as strings. For example, red members 12 and 34 become ["12","34"]
        // under redUserIds.
        val blueUserJsonBody = mutableListOf<String>()
        val redUserJsonBody = mutableListOf<String>()

        for(item in redTeamList) {
            redUserJsonBody.add(item.userId.toString())
        }

        for(item in blueTeamList){
            blueUserJsonBody.add(item.userId.toString())
        }

        requestParams.put("redUserIds",redUserJsonBody)
        requestParams.put("blueUserIds",blueUserJsonBody)
        requestParams.put("pkDuration",pkDuration)
        requestParams.put("roomId",roomId)






        // bindToLifecycle ties the request to the dialog's lifecycle.
        RoomApi.createPkGame(requestParams)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiCreatePkGameEntity>() {
            override fun onSuccess(responseEntity: HiCreatePkGameEntity?) {

                // A null body neither calls the callback nor closes the dialog.
                if(responseEntity != null){
                    callback?.onSuccess(responseEntity)
                    dismiss()
                }

            }

            override fun onFail(errorCode: String?, errorMessage: String?) {

                //错误
                if(!StringUtils.isEmpty(errorMessage)){
                    // An empty or null message shows nothing.
                    showToast(errorMessage!!)
                }
            }

        })
    }


    companion object {

        /**
         * Argument keys shared by newInstance when writing and initData when reading.
         */
        private val pkTimeLongKey = "PK_TIME_LONG";
        private val pkJsonInfoKey = "PK_JSON_INFO"
        private val pkRoomIdKey = "PK_ROOM_ID"


        fun getJsonInfoKey() : String{
            return pkJsonInfoKey;
        }

        fun getRoomIdKey() : String{
            return pkRoomIdKey;
        }

        fun getTimeLongKey() : String{
            return pkTimeLongKey;
        }
        /**
         * Callers typically chain setCallback onto the returned dialog.
         */
        fun newInstance(pkTimeLong : Int,toJson:String,roomId:Long) : HiRoomPkChooseTeamDialog{
            val fragment = HiRoomPkChooseTeamDialog()

            val bundle = Bundle()
            bundle.putInt(getTimeLongKey(), pkTimeLong)
            bundle.putString(getJsonInfoKey(),toJson)
            bundle.putLong(getRoomIdKey(),roomId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 实时把全部seat更新
     */
    fun refreshAllSeats(list: List<HiRoomChatSeatDetailDTO>) {

        //更新到全局变量
        filterValidSeats(list)

        // The adapter is updated even when no valid seat remains, so it never shows stale seats.
        //更新到UI
        allSeatAdapter?.setList(allSeats)
        // Without this call the grid would keep drawing its old rows after allSeats changed.
        allSeatAdapter?.notifyDataSetChanged()
    }

    /**
     * A null list leaves allSeats untouched. Otherwise the list is cleared and refilled with seats
     * whose userId is positive, and null ids are skipped. Each kept seat's pkTeamIsChoose is
     * recomputed from current team membership, so a fresh object for an already picked user stays
     * marked. For example, if user 7 is on the red team, an incoming seat with userId 7 is kept
     * and gets true.
     */
    private fun filterValidSeats(list: List<HiRoomChatSeatDetailDTO>?) {
        list?.let{
            allSeats.clear()
            for(item in it){

                item.userId?.let{
                    if(it > 0){
                        item.pkTeamIsChoose = redTeamList.any { t -> t.userId == item.userId } || blueTeamList.any { t -> t.userId == item.userId }
                        allSeats.add(item)
                    }
                }
            }
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setCallback(callback: Callback<HiCreatePkGameEntity>): HiRoomPkChooseTeamDialog {
        this.callback = callback
        return this
    }


    /**
     * Only decides which team receives the next pick. The header backgrounds are changed by the
     * click handlers in initData.
     */
    fun setRedTeamSelected(redTeamSelected: Boolean) {
        this.isRedTeamSelected = redTeamSelected
    }

    /**
     * Runs in this order: read the arguments, validate them, wire the clicks, build the lists,
     * seed the seats, subscribe to updates and wire submit.
     */
    override fun initData() {

        //获取时间长度
        pkDuration = arguments?.getInt(getTimeLongKey(),-1)!!

        //获取房间ID
        roomId = arguments?.getLong(getRoomIdKey(),-1)!!

        //房间info
        val jsonInfo = arguments?.getString(getJsonInfoKey(),"")


        // getLong falls back to -1 when the room id was never put in the arguments.
        if(roomId == -1L){
            //房间信息有错
            showToast(getString(R.string.room_information_error))
            dismiss()
        }
        //0. 点击关闭
        binding.ivClose.throttleClick {
            dismiss()
        }


        //点击红蓝队
        binding.llRedTeam.throttleClick {
            //选中当前状态
            setRedTeamSelected(true)
            //改变红队背景
            binding.llRedTeam.background = this.context?.getDrawable(R.drawable.bg_pk_team_choose)
            //改变蓝队背景
            binding.llBlueTeam.background = this.context?.getDrawable(R.drawable.bg_pk_team_normal)
        }
        // Mirrors the red header handler, so exactly one header shows the chosen background.
        binding.llBlueTeam.throttleClick {
            //选中当前状态
            setRedTeamSelected(false)
            //改变蓝队背景
            binding.llBlueTeam.background = this.context?.getDrawable(R.drawable.bg_pk_team_choose)
            //改变红队背景
            binding.llRedTeam.background = this.context?.getDrawable(R.drawable.bg_pk_team_normal)
        }

        //2.判断时间长度是否有效,无效,显示
        if(pkDuration == -1){
            //时间信息有错
            showToast(getString(R.string.the_time_information_is_wrong))
            // Returning here skips initAdapters, so no list is built for a dialog that is closing.
            dismiss()
            return
        }

        // Must run before refreshAllSeats below. Otherwise allSeatAdapter is still null and the
        // seeded seats never reach the screen.
        initAdapters()



        jsonInfo?.let {

            if(!StringUtils.isEmpty(it)){

                var infoEntity: RoomInfoEntity? = null

                // GsonUtils parses the room JSON passed to newInstance.
                infoEntity = GsonUtils.fromJson(
                    it,
                    RoomInfoEntity::class.java
                )


                infoEntity?.let { info ->

                    info.voiceMikeDetailVoList?.let {

                        //把全部麦位清除选中
                        info.voiceMikeDetailVoList.forEach {

                            // No team has members yet, so every seat starts unchosen.
                            // filterValidSeats would also reach this result from the empty teams.
                            it.pkTeamIsChoose = false
                        }

                        //更新到全部麦位名单
                        refreshAllSeats(info.voiceMikeDetailVoList)

                    }
                }


            }
        }


        // Observed with this dialog as the lifecycle owner. Each non-empty mic list replaces
        // allSeats while the team picks are kept.
        EventBus
            .observe("VPT_ON_MIC_LIST_INFO_CHANGE", RoomInfoEntity::class.java, this) { it ->
                //通过这个事件总线,实时获取当前麦位状态,并进行处理,和把全部人名单更新
                it?.let { entity ->

                    val list: List<HiRoomChatSeatDetailDTO> = entity.voiceMikeDetailVoList

                    // An empty list leaves the current seats on screen.
                    if(list.size > 0){
                        refreshAllSeats(list)
                    }
                }
            }


        //3.发起请求
        binding.tvSubmit.throttleClick {

            //提交创建PK(加入)请求
            submitCreatePk()


        }

    }

    /**
     * Layout inflated by the base dialog for this binding.
     */
    override fun getLayoutId(): Int = R.layout.dialog_hi_room_pk_choose_team_basic

    override fun initListeners() {


    }
}
