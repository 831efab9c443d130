/*
 * Provides the layout for another seat arrangement but fills none of its collections. voiceBits
 * and imageViews stay empty for the whole lifetime of the view, and clearViews resets only
 * cachedViews when the view is destroyed.
 */
package com.talvono.voice.hibo.page.fragment.room

import android.view.View
import android.widget.ImageView
import com.talvono.common.widget.VoiceBitView
import com.talvono.library.base.BaseFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentMic20TypeBinding

class Mic20TypeFragment : BaseFragment<FragmentMic20TypeBinding>() {

    companion object

    var voiceBits = ArrayList<VoiceBitView>()
    var imageViews = HashMap<Int, ImageView>()
    val cachedViews: MutableMap<Int, View> = LinkedHashMap()

    override fun getLayoutId(): Int {
        return R.layout.fragment_mic_20_type
    }

    /**
     * This method is left empty, so no seat or icon is registered by index for this layout, and
     * index-based lookups find nothing.
     */
    override fun initViews(view: View) {

    }

    override fun initData() {


    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
        cachedViews.clear()
    }
}
