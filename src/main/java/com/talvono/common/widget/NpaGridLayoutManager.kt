package com.talvono.common.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NpaGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
