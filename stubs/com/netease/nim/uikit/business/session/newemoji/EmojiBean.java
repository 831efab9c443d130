// Stand-in for the NetEase UI kit: one animated emoji.
package com.netease.nim.uikit.business.session.newemoji;

import java.io.Serializable;

public class EmojiBean implements Serializable {
    private final String name;

    public EmojiBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
