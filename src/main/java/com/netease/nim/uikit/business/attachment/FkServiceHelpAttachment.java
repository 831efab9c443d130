/*
 * Custom attachment of type 112 carrying help text, an answer flag and a question list as a single
 * string, alongside the sender fields. packData writes the three after the user fields. parseData
 * copies them from a temporary Gson-built instance, so the key names must match the field names,
 * including "asAnwer".
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

public class FkServiceHelpAttachment extends CustomAttachment {
    private String helpContent;
    private boolean asAnwer;
    /**
     * Kept as raw text; this class neither parses nor checks its contents.
     */
    private String questionListStr;

    public FkServiceHelpAttachment() {
        super(112);
    }

    public String getHelpContent() {
        return helpContent;
    }

    public void setHelpContent(String helpContent) {
        this.helpContent = helpContent;
    }

    public boolean isAsAnwer() {
        return asAnwer;
    }

    public void setAsAnwer(boolean asAnwer) {
        this.asAnwer = asAnwer;
    }

    public String getQuestionListStr() {
        return questionListStr;
    }

    public void setQuestionListStr(String questionListStr) {
        this.questionListStr = questionListStr;
    }

    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();
        packUser(data);
        data.put("helpContent", helpContent);
        data.put("asAnwer", asAnwer);
        data.put("questionListStr", questionListStr);
        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        // A missing asAnwer key leaves it false, and a missing string key leaves it null.
        FkServiceHelpAttachment attachment = new Gson().fromJson(data.toString(), FkServiceHelpAttachment.class);
        parseUser(attachment);
        this.helpContent = attachment.helpContent;
        this.asAnwer = attachment.asAnwer;
        this.questionListStr = attachment.questionListStr;
    }
}
