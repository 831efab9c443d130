/*
 * Shows the user's purchased medals in a three-column grid inside a bottom dialog and lets them
 * choose which to wear or stop wearing. Tapping a cell flips that medal's isCheckChoose flag in
 * mList, the list shared with the adapter. Confirm sends the checked ids with wearType 1, but only
 * when worn plus newly checked medals stay within five. Cancel sends the checked ids with wearType
 * 2. MedalWearCallback shows the result, posts a refresh event and closes the dialog.
 */
package com.talvono.mine.page.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.api.MineApi2
import com.talvono.mine.R
import app.billing.clickWithTrigger as click
import app.billing.clickWithTrigger as clickDelay
import app.resources2.StringIds
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.talvono.common.widget.GridSpaceItemDecoration
import api.ApiCallback
import com.talvono.library.base.BaseBottomDialog
import event.EventBus
import com.talvono.mine.databinding.DialogHiMedalWearBinding
import com.talvono.mine.entity.VptMedalDetailEntity
import com.talvono.mine.page.adapter.HiMedalWearDialogAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class HiMedalWearDialog : BaseBottomDialog<DialogHiMedalWearBinding>(){
    override fun getLayoutId(): Int = R.layout.dialog_hi_medal_wear
    val adapter by lazy{
        HiMedalWearDialogAdapter()
    }
    override fun initView() {

    }

    override fun initData() {
        // Clears selection flags on whatever mList holds before loadMedals replaces the list.
        mList.forEach {
            it.isCheckChoose = false
        }
        binding.recyclerView.layoutManager= GridLayoutManager(context,3)
        binding.recyclerView.addItemDecoration(GridSpaceItemDecoration(3,0, SizeUtils.dp2px(5f)))
        adapter.setOnItemClickListener{ adapter, view, position ->
            onMedalClick(adapter,view,position)
        }
        binding.recyclerView.adapter=adapter
        loadMedals()

        // Medals with isUse == 1 count as worn. Other medals count only if they are checked, so a
        // checked medal that is already worn is counted once. For example, 3 worn and 3 newly
        // checked give 6, which is over 5, so a toast shows and no request is sent.
        binding.tvConfirm.clickDelay {
            var mIds= getCheckedMedalIds()
            var useNum=0
            var checkedNum=0
            mList.forEach {
                if(it.isUse!=null&&it.isUse==1)
                    useNum++
                else if(it.isCheckChoose)
                    checkedNum++
            }

            if(useNum+checkedNum>5){
                showToast(getString(StringIds.max_5_medals))
                return@clickDelay
            }
            wearMedals(mIds, 1)
        }

        // Cancel sends every checked id with type 2 and applies no count limit.
        binding.tvCancel.click {
            var mIds = getCheckedMedalIds()
            wearMedals(mIds, 2)

        }
    }

    /**
     * This is the same list instance handed to the adapter, so flag changes on its items show
     * after notifyItemChanged. It is replaced on each successful load.
     */
    var mList=ArrayList<VptMedalDetailEntity>()
    /**
     * The position indexes mList directly, which relies on the adapter showing mList in the same
     * order. While fewer than 10 medals are worn the tap toggles selection. At 10 or more it only
     * shows a toast.
     */
    private fun onMedalClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var useNum=0
        mList.forEach {
            if(it.isUse!=null&&it.isUse==1){
                LogUtils.i("${it.name} use now")
                useNum++
            }
        }
        LogUtils.i("useNum:$useNum")
        val item=mList[position]
        if (useNum  < 10) {
            // Turns a null or any value other than 1 into 0 and keeps 1 as 1.
            item.isUse = if (item.isUse!=null&&item.isUse==1) 1 else 0
            item.isCheckChoose=!item.isCheckChoose
            this.adapter.notifyItemChanged(position)
        } else {
            showToast(getString(StringIds.max_5_medals))
        }
    }


    private fun loadMedals() {
        // Sends an empty parameter map. The subscription is bound to the dialog's lifecycle, and
        // on failure the current list is left as it is.
        MineApi2.getBuyMedalList(HashMap<String,Any>()).compose(bindToLifecycle()).subscribe(object: ApiCallback<List<VptMedalDetailEntity>>(){
            // A non-null result that is not an ArrayList also falls to the empty case through the
            // safe cast.
            override fun onSuccess(t: List<VptMedalDetailEntity>?) {
                // A null list counts as empty. The adapter is filled only when it has entries.
                mList=t as? ArrayList<VptMedalDetailEntity> ?: ArrayList()
                if(!mList.isEmpty()) {
                    adapter.setList(mList)
                }
            }

            override fun onFail(errorCode: String, errorMsg: String) {

            }
        })
    }

    //获取选中的medal
    private fun getCheckedMedalIds():ArrayList<Long>{
        // Returns ids in list order for items whose isCheckChoose is set, or an empty list if none
        // are.
        var checkIds=ArrayList<Long>()
        mList.forEach {
            if(it.isCheckChoose){
                checkIds.add(it.id)
            }
        }
        return checkIds
    }

    /**
     * An empty id list only shows a toast and sends nothing. Otherwise the ids and type go to
     * changeWearStatus, and the callback receives the same type to pick its message.
     */
    private fun wearMedals(mIds: java.util.ArrayList<Long>, type: Int) {
        if (mIds.size == 0) {
            showToast(getString(StringIds.please_select))
        } else{
            val params = HashMap<String, Any>()
            params["medalIds"] = mIds
            params["wearType"] = type
            MineApi2.changeWearStatus(params).compose(bindToLifecycle()).subscribe(MedalWearCallback(type,this))
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory{
        /**
         * Builds the dialog with an empty argument bundle.
         */
        fun newInstance(): HiMedalWearDialog{
            val bundle= Bundle()
            return HiMedalWearDialog().apply {
                arguments=bundle
            }
        }
    }

    /**
     * onSuccess picks the toast from useType alone and ignores the returned Boolean. onComplete
     * posts "VPT_REFRESH_MY_WEAR_MEDAL" so other screens can reload the worn medals, then
     * dismisses the dialog.
     */
    private class MedalWearCallback(private val useType: Int,private val dialog: HiMedalWearDialog): ApiCallback<Boolean>(){
        override fun onSuccess(t: Boolean?) {
            if(useType==1){
                dialog.showToast(dialog.getString(StringIds.wear_successfully))
            }else if(useType==2){
                dialog.showToast(dialog.getString(StringIds.cancel_wearing))
            }
        }

        override fun onComplete() {
            super.onComplete()
            EventBus.post("VPT_REFRESH_MY_WEAR_MEDAL",true)
            dialog.dismiss()
        }

        override fun onFail(errorCode: String, errorMsg: String) {

        }

    }

}
