/*
 * Turns the JSON of a custom message into a typed attachment. It reads "type", lets create pick
 * the subclass, and passes the "data" object, converted by JsonHelper, to that subclass's
 * parseData. This is the reverse of CustomAttachment.toJson, which writes the same two keys.
 */
package com.netease.nim.uikit.business.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

import json.JsonHelper;

public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // getInt throws JSONException when "type" is missing or not numeric, and that
            // exception becomes a null result.
            CustomAttachment attachment = create(object.getInt("type"));
            if (attachment != null) {
                JSONObject data = object.optJSONObject("data");
                // A missing data object is replaced by an empty map, so parseData still runs and
                // the fields keep their defaults.
                attachment.parseData(JsonHelper.parseMap(data == null ? "{}" : data.toString()));
            }
            return attachment;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Each code must equal the value the subclass passes to its super constructor, or a sent
     * message would parse as another class. For example, 112 builds FkServiceHelpAttachment, whose
     * constructor passes 112.
     */
    private static CustomAttachment create(int type) {
        switch (type) {
            case 15:
                return new RedPackAttachment();
            case 16:
                return new ReceiveRedEnvelopeAttachment();
            case 17:
                return new OpenRedPackAttachment();
            case 19:
                return new RoomTextMsgAttachment();
            case 20:
                return new RoomGiftAttachment();
            case 21:
                return new GiftAttachment();
            case 103:
                return new InviteIntoTheRoomAttachment();
            case 104:
                return new RollDiceAttachment();
            case 105:
                return new MoraAttachment();
            case 106:
                return new LuckyNumberAttachment();
            case 107:
                return new InviteIntoTheFamilyAttachment();
            case 108:
                return new RoomJoinUserAttachment();
            case 109:
                return new RoomGiftCountAttachment();
            case 110:
                return new CpMicEffectsAttachment();
            case 111:
                return new AllServersTextMsgAttachment();
            case 112:
                return new FkServiceHelpAttachment();
            case 113:
                return new FkServiceSpecialMsgAttachment();
            case 114:
                return new FkServiceSpecialMsgThirdRechargeAttachment();
            // An unknown type yields null, which parse returns unchanged.
            default:
                return null;
        }
    }
}
