/*
 * Renders a list of CommentInfo as one block of styled text, one line per comment. Each line shows
 * the nickname, the comment and an optional reply word. Each part is a coloured clickable span
 * that reports its own event with the comment's list index. Lines stop at maxItems, and a trailing
 * more line appears when the list is longer and moreText is set. Every setter rebuilds the whole
 * text.
 */
package com.talvono.common.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class CommentListTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The setters return the same object so values can be chained. Outside code can read the
     * properties but not assign them.
     */
    class CommentInfo {
        var id: Int = 0
            private set
        var nickname: String? = null
            private set
        var comment: String? = null
            private set

        fun setID(id: Int): CommentInfo = apply { this.id = id }

        fun setNickname(nickname: String?): CommentInfo = apply { this.nickname = nickname }

        fun setComment(comment: String?): CommentInfo = apply { this.comment = comment }
    }

    /**
     * All methods have empty defaults, so a listener overrides only the events it needs.
     */
    interface Listener {
        fun onCommentClick(position: Int, mInfo: CommentInfo) {}
        fun onCommentLongClick(position: Int, mInfo: CommentInfo) {}
        fun onReplyClick(position: Int, mInfo: CommentInfo) {}
        fun onLikeClick(position: Int, mInfo: CommentInfo) {}
        fun onAvatarClick(position: Int, mInfo: CommentInfo) {}
        fun onMoreClick() {}
    }

    private var maxItems = Int.MAX_VALUE
    private var moreText = ""
    private var moreColor = Color.GRAY
    private var contentColor = Color.BLACK
    private var replyText = ""
    private var replyColor = Color.GRAY
    private var nameColor = Color.BLUE
    private var listener: Listener? = null
    private var data: List<CommentInfo>? = null

    init {
        // LinkMovementMethod routes taps to the ClickableSpans. The transparent highlight hides
        // the selection colour shown on a tap.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        // The base constructor hands a declared maxLines to setMaxLines before maxItems is set
        // above, so the attribute is read again here.
        maxItems = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLines", maxItems) ?: maxItems
    }

    /**
     * The value counts comments, not text lines, and super is never called, so the TextView itself
     * gets no line limit. It must be 0 or more, because take throws for a negative count.
     */
    override fun setMaxLines(maxLines: Int) {
        maxItems = maxLines
        render()
    }

    fun setMoreText(text: String) {
        moreText = text
        render()
    }

    fun setMoreColor(color: Int) {
        moreColor = color
        render()
    }

    fun setContentColor(color: Int) {
        contentColor = color
        render()
    }

    fun setReplyText(text: String) {
        replyText = text
        render()
    }

    fun setReplyColor(color: Int) {
        replyColor = color
        render()
    }

    fun setNameColor(color: Int) {
        nameColor = color
        render()
    }

    fun setOnCommentListener(listener: Listener) {
        this.listener = listener
    }

    fun setData(list: List<CommentInfo>) {
        data = list
        render()
    }

    private fun render() {
        // This also returns when the base constructor calls setMaxLines, because no list has been
        // set yet.
        val data = data ?: return
        val builder = SpannableStringBuilder()
        data.take(maxItems).forEachIndexed { position, info ->
            if (builder.isNotEmpty()) builder.append("\n")
            // Spans read listener when tapped, so a listener set after setData still receives the
            // events.
            append(builder, "${info.nickname ?: ""}: ", nameColor) { listener?.onAvatarClick(position, info) }
            append(builder, info.comment ?: "", contentColor) { listener?.onCommentClick(position, info) }
            if (replyText.isNotEmpty()) {
                builder.append(" ")
                append(builder, replyText, replyColor) { listener?.onReplyClick(position, info) }
            }
        }
        // Example: 5 comments and maxItems 3 give three comment lines plus the more line. With
        // empty moreText, the two extra comments are simply left out.
        if (data.size > maxItems && moreText.isNotEmpty()) {
            builder.append("\n")
            append(builder, moreText, moreColor) { listener?.onMoreClick() }
        }
        text = builder
    }

    private fun append(builder: SpannableStringBuilder, text: String, color: Int, onClick: () -> Unit) {
        val start = builder.length
        builder.append(text)
        // Exclusive bounds keep later appended text out of this span, so the spaces and line
        // breaks between spans are not clickable.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
