/*
 * Holds a single integer, diceNum, packed under that key and read back by Gson, which maps the key
 * onto the field of the same name.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

public class RollDiceAttachment extends CustomAttachment {
    private int diceNum;

    public RollDiceAttachment() {
        super(104);
    }

    public int getDiceNum() {
        return diceNum;
    }

    public void setDiceNum(int diceNum) {
        this.diceNum = diceNum;
    }

    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();
        packUser(data);
        data.put("diceNum", diceNum);
        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        RollDiceAttachment attachment = new Gson().fromJson(data.toString(), RollDiceAttachment.class);
        parseUser(attachment);
        // A message without diceNum parses as 0.
        this.diceNum = attachment.diceNum;
    }
}
