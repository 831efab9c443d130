// Stand-in for the NetEase UI kit: the input bar of a team chat.
package com.netease.nim.uikit.business.session.module.input;

import android.view.View;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;

import java.util.List;

public class InputPanelTeam extends InputPanel {
    public InputPanelTeam(Container container, View view, List<BaseAction> actions, String sessionId) {
        super(container, view, actions, sessionId);
    }
}
