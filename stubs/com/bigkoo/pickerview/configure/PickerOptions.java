// Stand-in for Android-PickerView's PickerOptions: what the builders set and the picker views read.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"", "", "", "", "", ""};
    public boolean cyclic;
    /**
     * Stored but read by neither picker view in this stub; Android-PickerView uses it to show the
     * label only on the selected row.
     */
    public boolean isCenterLabel = true;
    public boolean isDialog;
    public ViewGroup decorView;
    public String textContentCancel = "Cancel";
    public String textContentConfirm = "OK";
    public String textContentTitle = "";
    public int textColorCancel = 0xFF057dff;
    public int textColorConfirm = 0xFF057dff;
    public int textColorTitle = Color.BLACK;
    public int bgColorTitle = 0xFFf5f5f5;
    public int bgColorWheel = Color.WHITE;
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2a2a2a;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
}
