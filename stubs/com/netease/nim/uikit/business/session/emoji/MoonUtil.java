// Stand-in for the NetEase UI kit: shows emoticon tags such as [smile] as the drawable "emoji_smile" of the app.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoonUtil {
    private static final Pattern TAG = Pattern.compile("\\[([A-Za-z0-9_]+)\\]");

    /**
     * The align argument is ignored in this stub, unlike the UI kit, which hands it to each
     * ImageSpan.
     */
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        SpannableString text = replaceEmoticons(context, new SpannableString(value), value, 0);
        if (textView instanceof TextView) {
            ((TextView) textView).setText(text);
        }
    }

    /**
     * scale is ignored here as well.
     */
    public static void identifyRecentVHFaceExpressionAndTags(Context context, View textView, String value, int align, float scale) {
        identifyFaceExpression(context, textView, value == null ? "" : value, align);
    }

    public static SpannableString replaceEmoticons(Context context, SpannableString target, String value, int offset) {
        Matcher matcher = TAG.matcher(value);
        while (matcher.find()) {
            int id = context.getResources().getIdentifier("emoji_" + matcher.group(1), "drawable", context.getPackageName());
            if (id == 0) {
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(id, context.getTheme());
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, size, size);
            target.setSpan(new ImageSpan(drawable), offset + matcher.start(), offset + matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return target;
    }
}
