/*
 * Shows the images whose urls arrive in the Intent as ViewPager pages, one full-size ImageView per
 * page. An "n/total" label follows the selected page. A tap on any image closes the screen. The
 * start index from the Intent is clamped into the list's range before use.
 */
package com.talvono.common.page.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talvono.common.R
import com.talvono.common.base.BaseActivity
import com.talvono.common.databinding.ActivityImagePreviewBinding
import com.talvono.library.utils.ImageLoader

/**
 * 图片预览：左右滑动查看，点击关闭
 */
class ImagePreviewActivity : BaseActivity<ActivityImagePreviewBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_image_preview

    override fun initView() {
        val urls = intent.getStringArrayListExtra("urls").orEmpty()
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size

            // instantiateItem returns the ImageView itself as the page key, so a key matches only
            // its own view.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.setOnClickListener { finish() }
                ImageLoader.load(image, urls[position])
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tvIndex.text = "${position + 1}/${urls.size}"
            }
        })
        // maxOf keeps the upper bound at 0 or more, because with an empty list coerceIn(0, -1)
        // would throw. Example: 3 urls and index 5 give 2, labelled "3/3".
        val index = intent.getIntExtra("index", 0).coerceIn(0, maxOf(urls.size - 1, 0))
        binding.viewPager.currentItem = index
        // Setting the first page to 0 fires no onPageSelected, so the label is also written here.
        binding.tvIndex.text = "${index + 1}/${urls.size}"
    }

    companion object {
        @JvmStatic
        fun start(context: Context, urls: ArrayList<String>, index: Int) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putStringArrayListExtra("urls", urls)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }
}
