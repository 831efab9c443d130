/*
 * Runs the fragment's delayed work on the main looper: the idle-mic check, the forced leave 15
 * seconds after the warning dialog appears, and retries of the home tag request.
 * HiHomeChatFragment and KickConfirmCallback queue the messages through the fragment's shared
 * handler, and each case calls back into the fragment's static bridge methods.
 */
package com.talvono.voice.hibo.page.fragment;

import manager.RoomManager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.config.LoginManager2;

import app.room.RoomConfig;

import com.talvono.common.page.dialog.CommonConfirmWhiteDialog;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.RoomInfoEntity;

public class MessageHandler extends Handler {
    static final int ROOM_MIC_CHECK = 3;
    static final int KICK_ROOM_REQUEST = 4;
    static final int KICK_ROOM_MSG_REQUEST = 5;
    static final int TAGS_REQUEST = 6;
    public final HiHomeChatFragment fragment;

    public MessageHandler(HiHomeChatFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // A warning appears only when the user is still in a room, the timeout setting is
            // positive, room info exists, the user holds a mic seat (index not -1), the room is
            // not locked and the home page is not hidden. Otherwise the message is dropped and no
            // new check is scheduled.
            case ROOM_MIC_CHECK:
                if (RoomManager.Companion.getInstance().isInRoom()) {
                    try {
                        final int rtcValue = RoomConfig.holder.getInstance().getSelectedIndex();
                        if (rtcValue > 0) {
                            RoomInfoEntity infoEntity = RoomManager.Companion.getInstance().getRoomInfo();
                            int micIndex = RoomManager.Companion.getInstance().getMyMicIndex();
                            boolean isLocked = RoomManager.Companion.getInstance().isLocked();
                            if (infoEntity != null && micIndex != -1 && !isLocked && !HiHomeChatFragment.isHomePageHidden(fragment)) {
                                //显示弹窗
                                post(() -> showWheatDropDialog(rtcValue));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case KICK_ROOM_REQUEST:
                HiHomeChatFragment.dismissMiniRoom(fragment);
                break;
            case TAGS_REQUEST:
                //再次加载
                if (LoginManager2.getInstance().getLoginEntity() != null) {
                    HiHomeChatFragment.loadHomeTags(fragment);
                }
                break;
        }
    }

    private void showWheatDropDialog(int minutes) {
        try {
            CommonConfirmWhiteDialog.newInstance(fragment.getString(R.string.tips_for_dropping_wheat, "" + minutes), true)
                    .setChoiceCallback(new KickConfirmCallback(this))
                    .show(fragment.getChildFragmentManager(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //15s
        HiHomeChatFragment.getHandler(fragment).sendEmptyMessageDelayed(KICK_ROOM_REQUEST, 15 * 1000);
    }
}
