/*
 * Shows short toasts through ToastUtils; null or empty text is skipped, while resource ids are
 * passed on unchecked.
 */
package util

import com.blankj.utilcode.util.ToastUtils

object ToastHelper2 {
    @JvmStatic
    fun show(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtils.showShort(msg)
    }

    @JvmStatic
    fun show(resId: Int) {
        ToastUtils.showShort(resId)
    }
}
