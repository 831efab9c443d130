/*
 * Declares a FrameLayout that is its own click and seek-bar listener, but every callback body is
 * empty. Clicks and seek changes therefore do nothing here. Its only constructor is protected,
 * takes no arguments and passes null to FrameLayout.
 */
package com.talvono.voice.hibo.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class MusicPlayerRoomView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    protected MusicPlayerRoomView() {
        super(null);
    }

}
