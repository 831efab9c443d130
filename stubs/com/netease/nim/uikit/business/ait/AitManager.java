// Stand-in for the NetEase UI kit: keeps track of the @-mentions typed into the input box.
package com.netease.nim.uikit.business.ait;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AitManager implements TextWatcher {
    public static final int REQUEST_CODE = 0x10;

    private final Context context;
    private final String teamId;
    private final boolean robotEnable;
    private final Map<String, String> members = new LinkedHashMap<>();
    private String robotAccount;
    private String robotName;
    private AitTextChangeListener listener;
    private String text = "";

    public AitManager(Context context, String teamId, boolean robotEnable) {
        this.context = context;
        this.teamId = teamId;
        this.robotEnable = robotEnable;
    }

    public void setTextChangeListener(AitTextChangeListener listener) {
        this.listener = listener;
    }

    public void reset() {
        members.clear();
        robotAccount = null;
        robotName = null;
        text = "";
    }

    public List<String> getAitTeamMember() {
        return new ArrayList<>(members.keySet());
    }

    public String getAitRobot() {
        return robotAccount;
    }

    public String removeRobotAitString(String text, String account) {
        if (robotName == null || !account.equals(robotAccount)) {
            return text;
        }
        return text.replace("@" + robotName + " ", "");
    }

    public void insertAitRobot(String account, String name, int start) {
        if (!robotEnable) {
            return;
        }
        robotAccount = account;
        robotName = name;
        insert("@" + name + " ", start);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || teamId == null) {
            return;
        }
        String account = data.getStringExtra("account");
        String name = data.getStringExtra("name");
        if (account != null && name != null) {
            members.put(account, name);
            insert(name + " ", text.lastIndexOf('@') + 1);
        }
    }

    private void insert(String content, int start) {
        if (listener != null) {
            listener.onTextAdd(content, Math.max(0, start), content.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only drops members whose names left the text; the UI kit also opens its member picker when
     * an @ is typed in a team chat, which this stub never does.
     */
    @Override
    public void afterTextChanged(Editable s) {
        text = s.toString();
        members.values().removeIf(name -> !text.contains("@" + name));
        if (robotName != null && !text.contains("@" + robotName)) {
            robotAccount = null;
            robotName = null;
        }
    }
}
