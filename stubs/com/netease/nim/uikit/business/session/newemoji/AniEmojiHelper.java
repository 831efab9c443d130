// Stand-in for the NetEase UI kit: an animated emoji from the app drawables "emoji_<name>_0", "emoji_<name>_1", ...
package com.netease.nim.uikit.business.session.newemoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;

import com.netease.nim.uikit.impl.NimUIKitImpl;

public class AniEmojiHelper {
    public static AnimationDrawable getAnimDrawableByNameAndTime(String name, int frameDuration) {
        AnimationDrawable drawable = new AnimationDrawable();
        Context context = NimUIKitImpl.getContext();
        Resources res = context.getResources();
        for (int i = 0; ; i++) {
            int id = res.getIdentifier("emoji_" + name + "_" + i, "drawable", context.getPackageName());
            if (id == 0) {
                break;
            }
            drawable.addFrame(res.getDrawable(id, context.getTheme()), frameDuration);
        }
        drawable.setOneShot(false);
        return drawable;
    }
}
