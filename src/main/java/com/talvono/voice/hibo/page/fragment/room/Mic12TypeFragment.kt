/*
 * Maps a room layout's seat widgets to indexed collections. initViews puts twelve VoiceBitView
 * seats into voiceBits and nine pull icons into imageViews keyed by seat index, then calls
 * callback with 1. onDestroyView clears these collections, so a recreated view refills empty
 * collections instead of appending to old ones.
 */
package com.talvono.voice.hibo.page.fragment.room

import android.view.View
import android.widget.ImageView
import callback.Callback
import com.talvono.common.widget.VoiceBitView
import com.talvono.library.base.BaseFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentMic12TypeBinding

class Mic12TypeFragment : BaseFragment<FragmentMic12TypeBinding>() {

    companion object

    var callback: Callback<Int>? = null
    var voiceBits = ArrayList<VoiceBitView>()
    var imageViews = HashMap<Int, ImageView>()
    val cachedViews: MutableMap<Int, View> = LinkedHashMap()

    override fun getLayoutId(): Int {
        return R.layout.fragment_mic_12_type
    }

    override fun initViews(view: View) {

        // voiceBit11 and voiceBit12 are placed at indices 0 and 3, so list position differs from
        // the widget number; for example, index 4 holds voiceBit3 and index 11 holds voiceBit10.
        voiceBits.add(getBinding<FragmentMic12TypeBinding>().voiceBit11)
        voiceBits.add(getBinding<FragmentMic12TypeBinding>().voiceBit1)
        voiceBits.add(getBinding<FragmentMic12TypeBinding>().voiceBit2)

        voiceBits.add(getBinding<FragmentMic12TypeBinding>().voiceBit12)
        voiceBits.add(getBinding<FragmentMic12TypeBinding>().voiceBit3)
        voiceBits.add(getBinding<FragmentMic12TypeBinding>().voiceBit4)
        voiceBits.add(getBinding<FragmentMic12TypeBinding>().voiceBit5)

        voiceBits.add(getBinding<FragmentMic12TypeBinding>().voiceBit6)
        voiceBits.add(getBinding<FragmentMic12TypeBinding>().voiceBit7)
        voiceBits.add(getBinding<FragmentMic12TypeBinding>().voiceBit8)

        voiceBits.add(getBinding<FragmentMic12TypeBinding>().voiceBit9)
        voiceBits.add(getBinding<FragmentMic12TypeBinding>().voiceBit10)

        // Keys 3, 7 and 11 are skipped, so those seats have no icon and a map lookup returns null;
        // as a result, pullIcon4 sits at key 4 and pullIcon9 at key 10.
        imageViews[0] = getBinding<FragmentMic12TypeBinding>().pullIcon1
        imageViews[1] = getBinding<FragmentMic12TypeBinding>().pullIcon2
        imageViews[2] = getBinding<FragmentMic12TypeBinding>().pullIcon3
        imageViews[4] = getBinding<FragmentMic12TypeBinding>().pullIcon4
        imageViews[5] = getBinding<FragmentMic12TypeBinding>().pullIcon5
        imageViews[6] = getBinding<FragmentMic12TypeBinding>().pullIcon6
        imageViews[8] = getBinding<FragmentMic12TypeBinding>().pullIcon7
        imageViews[9] = getBinding<FragmentMic12TypeBinding>().pullIcon8
        imageViews[10] = getBinding<FragmentMic12TypeBinding>().pullIcon9

        // Fired only after both collections are filled, so the listener can index into them right
        // away.
        callback?.onSuccess(1)

    }

    override fun initData() {


    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
        cachedViews.clear()
        voiceBits.clear()
        imageViews.clear()
    }
}
