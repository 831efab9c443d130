/*
 * Has no fields of its own, so only the user part goes into the packed map. parseData still builds
 * a Gson instance so that parseUser has an object to read from.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

public class RedPackAttachment extends CustomAttachment {

    public RedPackAttachment() {
        super(15);
    }

    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();
        packUser(data);
        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        RedPackAttachment attachment = new Gson().fromJson(data.toString(), RedPackAttachment.class);
        parseUser(attachment);
    }
}
