/*
 * Custom attachment of type 110 carrying a cp type and icon alongside the sender fields. Both are
 * packed after the user fields and read back through a temporary Gson-built instance. cpIcon has
 * no setter, so only parseData or Gson can fill it.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

public class CpMicEffectsAttachment extends CustomAttachment {
    private int cpType;
    private String cpIcon;

    public CpMicEffectsAttachment() {
        super(110);
    }

    public int getCpType() {
        return cpType;
    }

    public void setCpType(int cpType) {
        this.cpType = cpType;
    }

    public String getCpIcon() {
        return cpIcon;
    }

    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();
        packUser(data);
        data.put("cpType", cpType);
        data.put("cpIcon", cpIcon);
        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        // A missing cpType key leaves it at 0 on the temporary object, and therefore on this one.
        CpMicEffectsAttachment attachment = new Gson().fromJson(data.toString(), CpMicEffectsAttachment.class);
        parseUser(attachment);
        this.cpType = attachment.cpType;
        this.cpIcon = attachment.cpIcon;
    }
}
