/*
 * Binds a room layout's seat widgets into collections that other code reads by index. initViews
 * fills voiceBits with twelve VoiceBitView seats and imageViews with icons keyed by seat index,
 * then signals callback. onDestroyView empties all three collections through clearViews, so each
 * new view starts from empty collections instead of appending to views from the destroyed layout.
 */
package com.talvono.voice.hibo.page.fragment.room

import android.view.View
import android.widget.ImageView
import callback.Callback
import com.talvono.common.widget.VoiceBitView
import com.talvono.library.base.BaseFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentMic10TypeBinding

class Mic10TypeFragment : BaseFragment<FragmentMic10TypeBinding>() {

    companion object

    /**
     * Called once with 1 at the end of initViews, after both collections are filled; when it is
     * null, nothing is signalled.
     */
    var callback: Callback<Int>? = null
    /**
     * Seats are kept in binding order, so index 0 is voiceBit1 and index 11 is voiceBit12.
     */
    var voiceBits = ArrayList<VoiceBitView>()
    /**
     * Keyed by seat index; keys 1, 5 and 11 get no icon, so a get for those keys returns null.
     */
    var imageViews = HashMap<Int, ImageView>()
    val cachedViews: MutableMap<Int, View> = LinkedHashMap()

    override fun getLayoutId(): Int {
        return R.layout.fragment_mic_10_type
    }

    override fun initViews(view: View) {
        // The last two seats are hidden but still added below, which keeps voiceBits at twelve
        // entries so indices 10 and 11 stay valid.
        getBinding<FragmentMic10TypeBinding>().voiceBit11.visibility = View.INVISIBLE
        getBinding<FragmentMic10TypeBinding>().voiceBit12.visibility = View.INVISIBLE

        voiceBits.add(getBinding<FragmentMic10TypeBinding>().voiceBit1)
        voiceBits.add(getBinding<FragmentMic10TypeBinding>().voiceBit2)
        voiceBits.add(getBinding<FragmentMic10TypeBinding>().voiceBit3)
        voiceBits.add(getBinding<FragmentMic10TypeBinding>().voiceBit4)
        voiceBits.add(getBinding<FragmentMic10TypeBinding>().voiceBit5)

        voiceBits.add(getBinding<FragmentMic10TypeBinding>().voiceBit6)
        voiceBits.add(getBinding<FragmentMic10TypeBinding>().voiceBit7)
        voiceBits.add(getBinding<FragmentMic10TypeBinding>().voiceBit8)
        voiceBits.add(getBinding<FragmentMic10TypeBinding>().voiceBit9)
        voiceBits.add(getBinding<FragmentMic10TypeBinding>().voiceBit10)

        voiceBits.add(getBinding<FragmentMic10TypeBinding>().voiceBit11)
        voiceBits.add(getBinding<FragmentMic10TypeBinding>().voiceBit12)

        imageViews[0] = getBinding<FragmentMic10TypeBinding>().pullIcon2
        imageViews[2] = getBinding<FragmentMic10TypeBinding>().pullIcon4
        imageViews[3] = getBinding<FragmentMic10TypeBinding>().pullIcon5
        imageViews[4] = getBinding<FragmentMic10TypeBinding>().pullIcon6

        imageViews[6] = getBinding<FragmentMic10TypeBinding>().pullIcon7
        imageViews[7] = getBinding<FragmentMic10TypeBinding>().pullIcon8
        imageViews[8] = getBinding<FragmentMic10TypeBinding>().pullIcon9

        // Keys 9 and 10 take pullIcon1 and pullIcon3, so icon numbers do not follow key order.
        imageViews[9] = getBinding<FragmentMic10TypeBinding>().pullIcon1
        imageViews[10] = getBinding<FragmentMic10TypeBinding>().pullIcon3

        callback?.onSuccess(1)
    }

    override fun initData() {


    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Empties cachedViews, voiceBits and imageViews so they are refilled when the view is
     * recreated.
     */
    override fun clearViews() {
        cachedViews.clear()
        voiceBits.clear()
        imageViews.clear()
    }
}
