/*
 * Describes an invitation into a guild: its invite id, the guild's id, name and icon, and an
 * integer state. packData and parseData mirror each other key for key, and parseData relies on
 * Gson mapping each key onto the field of the same name, so the keys and field names must stay in
 * step.
 */
package com.netease.nim.uikit.business.attachment;

import com.google.gson.Gson;

import json.JsonMap;

public class InviteIntoTheFamilyAttachment extends CustomAttachment {
    private String inviteId;
    private String guildId;
    private String guildName;
    private String guildIcon;
    private int state;

    public InviteIntoTheFamilyAttachment() {
        // Each attachment class here hands the base class a distinct number; two classes sharing
        // one could not be told apart by it.
        super(107);
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public String getGuildId() {
        return guildId;
    }

    public void setGuildId(String guildId) {
        this.guildId = guildId;
    }

    public String getGuildName() {
        return guildName;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }

    public String getGuildIcon() {
        return guildIcon;
    }

    public void setGuildIcon(String guildIcon) {
        this.guildIcon = guildIcon;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public JsonMap packData() {
        JsonMap data = new JsonMap();
        packUser(data);
        data.put("inviteId", inviteId);
        data.put("guildId", guildId);
        data.put("guildName", guildName);
        data.put("guildIcon", guildIcon);
        // state goes out as a plain int, so a message that lacks the key parses back as 0 and
        // cannot be distinguished from one that sent 0.
        data.put("state", state);
        return data;
    }

    @Override
    public void parseData(JsonMap data) {
        // Gson fills a fresh instance from the map's JSON text, and its fields are then copied
        // onto this one, so any key absent from the data resets the matching field to null or 0
        // rather than keeping its old value.
        InviteIntoTheFamilyAttachment attachment = new Gson().fromJson(data.toString(), InviteIntoTheFamilyAttachment.class);
        parseUser(attachment);
        this.inviteId = attachment.inviteId;
        this.guildId = attachment.guildId;
        this.guildName = attachment.guildName;
        this.guildIcon = attachment.guildIcon;
        this.state = attachment.state;
    }
}
