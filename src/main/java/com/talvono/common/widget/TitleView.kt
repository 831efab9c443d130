package com.talvono.common.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.talvono.voice.hibo.R

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvTitle = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        maxLines = 1
    }

    val menuRightImg = ImageView(context)
    val menuRightTextView = TextView(context)

    init {
        val back = ImageView(context).apply {
            id = generateViewId()
            setImageResource(android.R.drawable.ic_media_previous)
            setOnClickListener { (context as? Activity)?.onBackPressed() }
        }
        val size = (resources.displayMetrics.density * 40).toInt()
        addView(back, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(ControlWordView(context).apply {
            labelFor = back.id
            gravity = Gravity.CENTER
            setText(R.string.word_back)
            TextViewCompat.setTextAppearance(this, R.style.ControlWord)
        }, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(menuRightImg, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        addView(menuRightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setTitle(title: CharSequence?) {
        tvTitle.text = title
    }
}
