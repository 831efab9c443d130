package com.talvono.voice.hibo.page.activity.room

import app.billing.clickWithTrigger as click

/**
 * 初始化麦位相关视图
 * @param activity HiRoomActivity实例
 * @param micType 麦位类型
 */
fun initMicSeats(activity: HiRoomActivity, micType: Int) {
    // 初始化麦位点击事件
    activity.voiceBitViews.forEachIndexed { index, voiceBitView ->
        voiceBitView.click(block = MicBitClickHandler(micType, index, activity))
    }

    // 初始化麦位计数器点击事件
    activity.voiceBitViews.forEachIndexed { index, voiceBitView ->
        voiceBitView.llCount.click(block = MicCounterClickHandler(micType, index, activity))
    }

    // 初始化麦位数据
    HiRoomActivity.refreshMicSeats(activity, 1)
}
