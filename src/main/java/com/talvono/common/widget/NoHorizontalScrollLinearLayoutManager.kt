package com.talvono.common.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoHorizontalScrollLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun canScrollHorizontally(): Boolean = false
}
