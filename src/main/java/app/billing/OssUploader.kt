/*
 * Uploads a local image or audio file to object storage in two steps. uploadFile first fetches an
 * upload policy through ApiRepository. upload then posts the file as a multipart form directly to
 * the host in that policy. The BooleanCallback receives either the file's URL on success or a
 * localized upload-failed message on failure, and most paths also show a toast. upload can be
 * called directly when a policy entity is already available.
 */
package app.billing

import android.content.Context
import api.ApiCallback
import api.ApiRepository
import callback.BooleanCallback
import app.resources3.StringResources
import log.Logger
import rx.RxHelper
import com.blankj.utilcode.util.ToastUtils
import com.talvono.common.entity.vpt.VptOssEntity
import java.io.File
import java.util.HashMap
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

object OssUploader {

    // ==================== 公共上传（图片 / 音频通用） ====================
    @JvmStatic
    fun uploadFile(
        context: Context,
        localFilePath: String,   // 图片/音频本地路径
        serverPath: String,     // 服务器目标目录
        callback: BooleanCallback<in String>
    ) {
        // The token request carries no parameters.
        val map = HashMap<String, Any>()

        ApiRepository.getOssUploadToken(map)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<VptOssEntity>() {

                override fun onSuccess(vptOssEntity: VptOssEntity) {
                    // Exceptions thrown synchronously while building or enqueuing the upload
                    // become a busy toast plus a failure callback; failures of the request itself
                    // arrive later through the Retrofit callback.
                    try {
                        upload(
                            context = context,
                            localFileAddress = localFilePath,
                            callback = callback,
                            vptOssEntity = vptOssEntity,
                            path = serverPath
                        )
                    } catch (e: Exception) {
                        ToastUtils.showShort(context.getString(StringResources.the_server_is_busy_please_hold_on))
                        callback.onFail(context.getString(StringResources.upload_failed))
                    }
                }

                // A failed token request never reaches upload, so no file is touched.
                override fun onFail(errorCode: String, errorMsg: String) {
                    ToastUtils.showShort(context.getString(StringResources.the_server_is_busy_please_hold_on))
                    callback.onFail(context.getString(StringResources.upload_failed))
                }
            })
    }

    // ==================== 核心上传逻辑 ====================
    @JvmStatic
    fun upload(
        context: Context,
        localFileAddress: String,
        callback: BooleanCallback<in String>,
        vptOssEntity: VptOssEntity,
        path: String
    ) {

        // ===== 本地硬编码文件：直接返回 =====
        if (localFileAddress in arrayListOf(
                "cce1707eNaN9bf94f24c25766e2cb5c.png",
                "9fe1c553NaNbe1f275472073845b6c8.png",
                "14e892c9NaNa9d233041abfbca308dd.png",
                "51b23adaNaNeca68ba6f758c43df05e.png",
                "abe59d01NaNe1f43f0f2a4921d06981.png",
                "2fae724bNaNc1dfeaa3754343e29727.png"
        )) {
            // These listed names are answered at once with a URL under a fixed directory of the
            // policy host, without checking or sending any file.
            callback.onSuccess(
                vptOssEntity.host + "/00000000/20230303/" + localFileAddress
            )
            return
        }

        val uploadFile = File(localFileAddress)
        // A missing file ends here after a toast, reporting a failed upload to the callback.
        if (!uploadFile.exists()) {
            ToastUtils.showShort(context.getString(StringResources.file_does_not_exist))
            callback.onFail(context.getString(StringResources.upload_failed))
            return
        }

        // ===== 组装上传路径 =====
        val key = path + "/" +
                DateUtils.formatNow("yyyy/MM/dd") + "/" +
                uploadFile.name

        val mimeType = getMimeType(uploadFile)

        // The object key follows path/yyyy/MM/dd/name with the current date; for example,
        // serverPath img and file a.png give img/yyyy/MM/dd/a.png. It is sent as the key field and
        // reused in the success URL, so both must match. The policy, Signature and OSSAccessKeyId
        // fields come from the token entity.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("key", key)
            .addFormDataPart("policy", vptOssEntity.policy)
            .addFormDataPart("Signature", vptOssEntity.signature)
            .addFormDataPart("success_action_status", "200")
            .addFormDataPart("OSSAccessKeyId", vptOssEntity.accessid)
            .addFormDataPart(
                "file",
                uploadFile.name,
                RequestBody.create(
                    mimeType.toMediaTypeOrNull(),
                    uploadFile
                )
            )
            .build()

        // If postRequestBody returns null, the ?. operator skips enqueue and neither callback
        // method is ever invoked.
        ApiRepository
            .postRequestBody(vptOssEntity.host, requestBody)
            ?.enqueue(object : Callback<ResponseBody> {

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Logger.log("vpt 上传失败 " + t.message)
                    val err = context.getString(StringResources.upload_failed)
                    ToastUtils.showShort(err)
                    callback.onFail(err)
                }

                // A non-2xx response reports failure; otherwise success with host + "/" + key.
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Logger.log(
                        "vpt 上传成功 code" + response.code() +
                                "   response:" + response.message()
                    )
                    if (!response.isSuccessful) {
                        val err = context.getString(StringResources.upload_failed)
                        ToastUtils.showShort(err)
                        callback.onFail(err)
                        return
                    }
                    ToastUtils.showShort(context.getString(StringResources.upload_success))
                    callback.onSuccess(vptOssEntity.host + "/" + key)
                }
            })
    }

    // ==================== 文件类型工具 ====================
    private fun getFileExtension(file: File): String {
        // Splits at the first dot, so a.tar.gz yields tar.gz and falls to the octet-stream type; a
        // name with no dot, or ending in a dot, yields an empty string.
        val fileName = file.name
        val dotIndex = fileName.indexOf(".")
        val suffix = if (dotIndex != -1 && dotIndex < fileName.length - 1) {
            fileName.substring(dotIndex + 1)
        } else {
            ""
        }
        return suffix
    }

    private fun getMimeType(file: File): String {
        val extension = getFileExtension(file)
        return when (extension.lowercase(Locale.ROOT)) {
            "png", "jpg", "jpeg", "gif" -> "image/*"
            "mp3", "aac", "wav" -> "audio/*"
            else -> "application/octet-stream"
        }
    }
}
