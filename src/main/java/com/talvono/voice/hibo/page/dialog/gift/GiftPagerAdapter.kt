/*
 * PagerAdapter over a fixed list of prebuilt page views, where each view is also its own page key.
 */
package com.talvono.voice.hibo.page.dialog.gift

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class GiftPagerAdapter(private val pageViews: List<View>) : PagerAdapter() {
    override fun getCount(): Int = pageViews.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A view may still be attached to a parent from an earlier instantiate, so it is removed
        // before being added.
        val view = pageViews[position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page.
     */
    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
