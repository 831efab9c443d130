/*
 * Lets the user pick a gift in a chooser dialog and send it to the session's peer. onClick shows
 * the dialog, and on a choice stores the quantity on the gift and routes it to sendGift or
 * sendCpKeepsake by its two keepsake flags. Both send methods build the same parameter map and
 * differ only in the RoomApi call. On server success they post the gift as a custom IM message
 * through sendGiftMessage; on failure they open the purse screen or toast. showLoading and
 * hideLoading bracket each request on the host activity.
 */
package com.talvono.voice.hibo.session.action;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvono.library.entity.HiRoomChatGiftEntity;
import com.talvono.mine.page.activity.HiPurseActivity;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO;
import com.talvono.voice.hibo.page.activity.NIMMessageActivity;
import com.talvono.voice.hibo.page.dialog.HiRoomChatChooseGiftDialog;
import com.netease.nim.uikit.business.attachment.GiftAttachment;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import api.ApiCallback;
import api.ApiErrorCodes;

import api2.RoomApi;

import java.util.ArrayList;
import java.util.HashMap;

import event.EventBus;

public class GiftAction extends BaseAction {

    public GiftAction() {
        super(0, 0);
    }

    @Override
    public void onClick() {
        // The cast supplies getSupportFragmentManager, which the dialog's show call takes along
        // with an empty tag.
        FragmentActivity mActivity = (FragmentActivity) getActivity();

        HiRoomChatChooseGiftDialog.newInstance("", "", -1L, "", true, null, true).setOnChooseGiftListener(new HiRoomChatChooseGiftDialog.OnChooseGiftListener() {
            @Override
            public void onChooseGift(HiRoomChatGiftEntity giftEntity, ArrayList<HiRoomChatSeatDetailDTO> hiRoomChatSeatDetailDTOArrayList, ArrayList<FrameLayout> frameLayoutArrayList, boolean payType, int quantity) {
                // The chosen quantity overwrites the gift's count before either send path reads it
                // back through getGiftNum.
                giftEntity.setGiftNum(quantity);
                // keepsake gifts go through their own endpoint
                if (giftEntity.getCpKeepsakeFlag().intValue() != 1 && giftEntity.getFdKeepsakeFlag() != 1) {
                    // Reached only when neither flag equals 1; for example, cp 0 and fd 1 goes to
                    // the else branch instead.
                    GiftAction.this.sendGift(giftEntity, payType);
                } else {
                    GiftAction.this.sendCpKeepsake(giftEntity, payType);
                }
            }
        }).show(mActivity.getSupportFragmentManager(), "");
    }

    /**
     * Sends to sendRoomChatMessage with the same parameters that sendGift uses; the user id goes
     * in as a one-element list taken from getUserId.
     */
    private void sendCpKeepsake(HiRoomChatGiftEntity giftEntity, boolean payType) {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<Long> userIds = new ArrayList<>();
        userIds.add(getUserId());
        params.put("userId", userIds);
        params.put("giftId", giftEntity.getId());
        params.put("giftNum", giftEntity.getGiftNum());
        // A true payType is sent as the string "2" and false as "1".
        if (payType) {
            params.put("payType", "2");
        } else {
            params.put("payType", "1");
        }
        RoomApi.sendRoomChatMessage(params)
                .subscribe(new ApiCallback<HiRoomChatGiftEntity>() {
                    @Override
                    public void onSuccess(HiRoomChatGiftEntity data) {
                        // The IM message is built only after the server accepts the gift, and the
                        // loading indicator is hidden first.
                        GiftAction.this.hideLoading();
                        GiftAction.this.sendGiftMessage(giftEntity);
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        GiftAction.this.hideLoading();
                        // The host may have closed while the request was in flight, so nothing is
                        // started or toasted on a null, destroyed or finishing activity.
                        if (GiftAction.this.getActivity() != null &&
                                !GiftAction.this.getActivity().isDestroyed() &&
                                !GiftAction.this.getActivity().isFinishing()) {
                            // An insufficient-balance code opens the purse screen with 0; every
                            // other code shows a generic retry toast, and the server's message
                            // text is not shown.
                            if (errorCode.equals(ApiErrorCodes.INSUFFICIENT_BALANCE)) {
                                HiPurseActivity.start(GiftAction.this.getActivity(), 0);
                            } else {
                                ToastUtils.showShort(GiftAction.this.getActivity().getString(R.string.please_try_again_later));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // After the base completion handling, posts EVENT_REFRESH_GIFT_BALANCE
                        // with TRUE on the event bus.
                        EventBus.post("EVENT_REFRESH_GIFT_BALANCE", Boolean.TRUE);
                    }
                });
    }

    /**
     * Plain-gift path: same parameter map and result handling as sendCpKeepsake, but sent through
     * sendRoomChat.
     */
    private void sendGift(HiRoomChatGiftEntity giftEntity, boolean payType) {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<Long> userIds = new ArrayList<>();
        userIds.add(getUserId());
        params.put("userId", userIds);
        params.put("giftId", giftEntity.getId());
        params.put("giftNum", giftEntity.getGiftNum());
        if (payType) {
            params.put("payType", "2");
        } else {
            params.put("payType", "1");
        }
        RoomApi.sendRoomChat(params)
                .subscribe(new ApiCallback<HiRoomChatGiftEntity>() {
                    @Override
                    public void onSuccess(HiRoomChatGiftEntity data) {
                        GiftAction.this.hideLoading();
                        GiftAction.this.sendGiftMessage(giftEntity);
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        GiftAction.this.hideLoading();
                        if (GiftAction.this.getActivity() != null &&
                                !GiftAction.this.getActivity().isDestroyed() &&
                                !GiftAction.this.getActivity().isFinishing()) {
                            if (errorCode.equals(ApiErrorCodes.INSUFFICIENT_BALANCE)) {
                                HiPurseActivity.start(GiftAction.this.getActivity(), 0);
                            } else {
                                ToastUtils.showShort(GiftAction.this.getActivity().getString(R.string.please_try_again_later));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        EventBus.post("EVENT_REFRESH_GIFT_BALANCE", Boolean.TRUE);
                    }
                });
    }

    /**
     * Builds the attachment from the gift's id as text (id 42 becomes "42"), small image, name and
     * the chosen count. It uses the gift string as the message digest and sends the message to the
     * session account, with the session type, through the base action.
     */
    private void sendGiftMessage(HiRoomChatGiftEntity giftEntity) {
        GiftAttachment giftAttachment = new GiftAttachment();
        giftAttachment.setGiftId(giftEntity.getId() + "");
        giftAttachment.setGiftImg(giftEntity.getGiftSmallImg());
        giftAttachment.setGiftName(giftEntity.getGiftName());
        giftAttachment.setGiftNum(giftEntity.getGiftNum());

        String digest = StringUtils.getString(R.string.gift);
        IMMessage msg = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), digest, giftAttachment);
        sendMessage(msg);
    }

    /**
     * Both loading helpers do nothing when the host is not a NIMMessageActivity.
     */
    private void showLoading() {
        if (getActivity() instanceof NIMMessageActivity) {
            ((NIMMessageActivity) getActivity()).showLoadingSafely();
        }
    }

    private void hideLoading() {
        if (getActivity() instanceof NIMMessageActivity) {
            ((NIMMessageActivity) getActivity()).hideLoading();
        }
    }
}
