/*
 * Opens PictureSelector's gallery for a single image, with pictures loaded through
 * GlideImageEngine, and hands the chosen file's path to the callback.
 */
package utils

import android.app.Activity
import app.billing.GlideImageEngine
import callback.Callback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

object ImagePicker {
    @JvmStatic
    fun pick(activity: Activity, callback: Callback<String>) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only the first item is read, and a null or empty list or an empty path produces
                // no callback at all.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val path = result?.firstOrNull()?.availablePath
                    if (!path.isNullOrEmpty()) callback.onSuccess(path)
                }

                // A cancel is silent, so the caller never hears back.
                override fun onCancel() {}
            })
    }
}
