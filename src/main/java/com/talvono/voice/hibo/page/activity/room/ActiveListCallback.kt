/*
 * Answers a refresh request from the active-list dialog by handing it the room id and account list
 * to fetch and distribute users, then logs the same two values.
 */
package com.talvono.voice.hibo.page.activity.room

import com.blankj.utilcode.util.LogUtils
import com.talvono.voice.hibo.page.dialog.HiRoomActiveListDialog

class ActiveListCallback(
    private val activity: HiRoomActivity,
) : HiRoomActiveListDialog.OnRefreshListener {
    override fun onRefresh(dal: HiRoomActiveListDialog) {
        dal.fetchAndDistributeUsers(
            HiRoomActivity.getRoomId(activity),
            HiRoomActivity.getAccountList(activity)
        )
        LogUtils.i(
            HiRoomActivity.getRoomId(activity), HiRoomActivity.getAccountList(activity)
        )
    }
}
