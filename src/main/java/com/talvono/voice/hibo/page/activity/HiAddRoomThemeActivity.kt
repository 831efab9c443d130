/*
 * Lets the user pick a local image, upload it to object storage, and save the uploaded address as
 * a custom background for the room whose id came in the launch intent. Control runs from
 * pickPicture to uploadPicture, whose success callback fills imageUrl. saveRoomTheme refuses to
 * run until imageUrl is set, then sends roomId and imageUrl to RoomApi and posts a refresh event
 * before closing. The start helper and initData both rely on extraKey, so the id written by one is
 * read by the other.
 */
package com.talvono.voice.hibo.page.activity

import app.billing.clickWithTrigger
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import api.ApiCallback
import api2.RoomApi
import app.billing.OssUploader
import utils.ImagePicker
import app.billing.clickWithTrigger as click
import app.room.RoomConfig
import com.blankj.utilcode.util.FileUtils
import com.talvono.common.base.BaseActivity
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiAddRoomThemeBinding
import event.EventBus
import callback.BooleanCallback
import callback.SimpleCallback
import log.Logger
import tools.SizeUtils

class HiAddRoomThemeActivity : BaseActivity<ActivityHiAddRoomThemeBinding>() {
    /**
     * Stays -1 when the launch intent lacks the extra, and that -1 is then sent as roomId on save.
     */
    var roomId: Long = -1
    /**
     * Written on the upload callback's thread and copied into imageUrl only inside runOnUiThread.
     */
    var uploadedImageUrl: String? = null
    /**
     * This is the value saveRoomTheme checks and sends. A failed upload leaves it unchanged, so an
     * earlier successful upload is still the one saved.
     */
    var imageUrl: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_hi_add_room_theme
    }

    override fun initData(savedInstanceState: Bundle?) {
        roomId = intent.getLongExtra(extraKey, -1)
    }

    /**
     * 保存房间皮肤
     */
    private fun saveRoomTheme() {
        // Blocks saving before any upload has succeeded, since imageUrl is assigned only in
        // uploadPicture's success path.
        if (imageUrl.isNullOrEmpty()) {
            showToast(getString(R.string.please_select_picture))
            return
        }
        showLoading()
        val map = HashMap<String, Any?>()
        map["roomId"] = roomId
        map["imageUrl"] = imageUrl
        // bindToLifecycle ties the request to this activity, so the subscription is disposed when
        // the activity is.
        RoomApi.diyRoomBackground(map).compose(this.bindToLifecycle())
            .subscribe(object : ApiCallback<Void?>() {
                override fun onSuccess(data: Void?) {
                    dismissLoading()
                    // Posted before finish so listeners can reload the room's theme; the payload
                    // is always true.
                    EventBus.post("SAVE_ROOM_SERVER_THEME_REFRESH", true)
                    finish()
                    showToast(getString(R.string.successfully))
                }

                override fun onFail(errorCode: String?, errorMsg: String?) {
                    showToast(errorMsg)
                    dismissLoading()
                }
            })
    }

    /**
     * 上传图片
     * @param path 本地路径
     */
    private fun uploadPicture(path: String) {
        // When the config's tab is 0, the user gets the update-version toast and nothing is
        // uploaded.
        if (RoomConfig.holder.getInstance().tab == 0) {
            showToast(getString(R.string.updated_version))
            return
        }
        Logger.debug("文件大小size：" + FileUtils.getSize(path))
        val sizeMb: Double = SizeUtils.toMb(FileUtils.getFileByPath(path).length())
        Logger.debug("文件大小v：$sizeMb")
        Logger.debug("文件大小-配置：" + RoomConfig.holder.getInstance().timeout)
        //-1 不开启上传大小限制
        if (RoomConfig.holder.getInstance().timeout > -1 && sizeMb > RoomConfig.holder
                .getInstance().timeout
        ) {
            showToast(
                getString(
                    R.string.picture_restrictions,
                    "" + RoomConfig.holder.getInstance().timeout
                )
            )
            return
        }
        showLoading()
        Logger.info("oos 待上传文件地址：$path")
        // Uploads go under the hibo/room/background folder, and the success callback receives the
        // remote URL.
        OssUploader.uploadFile(
            this,
            path,
            "hibo/room/background",
            object : BooleanCallback<String>() {
                override fun onSuccess(uploadSuccessUrl: String) {
                    dismissLoading()
                    Logger.info("oos 上传成功：$uploadSuccessUrl")
                    showToast(R.string.upload_success)
                    uploadedImageUrl = uploadSuccessUrl
                    // The preview loads the local file path, not the uploaded URL. imageUrl is set
                    // in the same UI-thread block, after the preview.
                    runOnUiThread {
                        ImageLoader.loadRounded(
                            binding.ivBg,
                            path,
                            8f
                        )
                        imageUrl = uploadedImageUrl
                    }
                }

                // A failure shows no toast; only the loading dialog closes and the log records the
                // message.
                override fun onFail(failString: String) {
                    dismissLoading()
                    Logger.info("图片上传失败：$failString")
                }
            })
    }

    /**
     * 选择图片
     */
    private fun pickPicture() {
        ImagePicker.pick(
            this,
            object : SimpleCallback<String>() {
                override fun onSuccess(data: String) {
                    uploadPicture(data)
                }
            })
    }

    companion object {
        /**
         * The key must match between start and initData, or roomId falls back to -1.
         */
        var extraKey = "KEY_ROOM"

        fun start(context: Context, roomId: Long) {
            val intent = Intent(context, HiAddRoomThemeActivity::class.java)
            intent.putExtra(extraKey, roomId)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setStatusBarLight(true)
        binding.tvBackIcon.clickWithTrigger { finish() }
        // click is the same clickWithTrigger function under an import alias.
        binding.ivBg.click {
            pickPicture()
        }
        binding.tvSave.click {
            saveRoomTheme()
        }

        // Each tip string needs at least one character, because setSpan over 0..1 fails on an
        // empty string.
        val spannableString1 = SpannableString(getString(R.string.the_uploaded_background_image_cannot_exceed_3mb))
        val spannableString2 = SpannableString(getString(R.string.the_uploaded_background_02))
        val spannableString3 = SpannableString(getString(R.string.the_uploaded_background_03))

        val span = ForegroundColorSpan(Color.parseColor("#05DCC8"))
        // 对每段文本的首个字符设置颜色
        spannableString1.setSpan(span, 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString2.setSpan(span, 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString3.setSpan(span, 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTip1.text = spannableString1
        binding.tvTip2.text = spannableString2
        binding.tvTip3.text = spannableString3
    }
}
