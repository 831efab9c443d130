/*
 * Holds the amount of a red packet that was opened, packed under the field's own name and restored
 * through Gson.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

public class OpenRedPackAttachment extends CustomAttachment {
    /**
     * Declared as Integer rather than int, so a message without this key parses back as null; a
     * caller unboxing the getter's result into an int would then throw.
     */
    private Integer openRedPackageAmount;

    public OpenRedPackAttachment() {
        super(17);
    }

    public Integer getOpenRedPackageAmount() {
        return openRedPackageAmount;
    }

    public void setOpenRedPackageAmount(Integer openRedPackageAmount) {
        this.openRedPackageAmount = openRedPackageAmount;
    }

    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();
        packUser(data);
        data.put("openRedPackageAmount", openRedPackageAmount);
        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        OpenRedPackAttachment attachment = new Gson().fromJson(data.toString(), OpenRedPackAttachment.class);
        parseUser(attachment);
        this.openRedPackageAmount = attachment.openRedPackageAmount;
    }
}
