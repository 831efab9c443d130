/*
 * Collects a feedback submission: a category picked from a two-column grid, free text, up to three
 * screenshots and an email, all sent through MineApi2.feedback. Each screenshot is picked with
 * ImagePicker and uploaded by OssUploader first, and only the returned URLs are kept in photos.
 * refreshPhotos mirrors that list into the photo grid and adds a trailing empty entry as the add
 * slot. submit derives the numeric type from the selected category's position and checks the
 * inputs before sending.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiCallback
import app.api.MineApi2
import app.billing.OssUploader
import callback.BooleanCallback
import callback.Callback
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityFeedbackBinding
import com.talvono.mine.model.FeedClassifyModel
import com.talvono.mine.page.adapter.FeedClassifyAdapter
import com.talvono.mine.page.adapter.FeedPhotoAdapter
import utils.ImagePicker

/**
 * 意见反馈：类型 1 应用问题、2 账号问题、3 建议、4 其他，内容、截图（最多 3 张）和邮箱
 */
class HiFeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    private val classifyAdapter = FeedClassifyAdapter()
    private val photoAdapter = FeedPhotoAdapter()
    /**
     * Uploaded URLs in upload order; positions match the photo grid, so a delete at position n
     * removes photos[n].
     */
    private val photos = ArrayList<String>()

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        binding.tvBack.setOnClickListener { finish() }
        binding.rvClassify.layoutManager = GridLayoutManager(this, 2)
        binding.rvClassify.adapter = classifyAdapter
        // The order of this list fixes the submitted type: position 0 sends 1 and position 3 sends
        // 4.
        classifyAdapter.setList(listOf("Application problem", "Account problem", getString(R.string.suggestion), getString(R.string.other))
            .map { FeedClassifyModel().apply { classifyName = it } })
        // Single selection: the tapped item is marked and every other item is cleared.
        classifyAdapter.setOnItemClickListener { _, _, position ->
            classifyAdapter.data.forEachIndexed { i, model -> model.isSelected = i == position }
            classifyAdapter.notifyDataSetChanged()
        }
        binding.rvPhotos.layoutManager = GridLayoutManager(this, 4)
        binding.rvPhotos.adapter = photoAdapter
        refreshPhotos()
        photoAdapter.addChildClickViewIds(R.id.feed_iv_photo, R.id.feed_iv_delete)
        photoAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.feed_iv_delete) {
                photos.removeAt(position)
                refreshPhotos()
            } else if (position == photos.size) {
                // Only the trailing add slot, whose position equals photos.size, opens the picker;
                // tapping an uploaded photo does nothing.
                ImagePicker.pick(this, object : Callback<String> {
                    override fun onSuccess(path: String?) {
                        // A null path or a picker failure leaves the photos unchanged.
                        if (path != null) uploadPhoto(path)
                    }

                    override fun onFailure(t: Throwable) {
                    }
                })
            }
        }
        binding.tvSubmit.setOnClickListener { submit() }
        binding.tvRecord.setOnClickListener { HiFeedBackRecordActivity.start(this) }
    }

    private fun refreshPhotos() {
        // With fewer than three photos an empty string is appended as the add slot; for example, 2
        // photos give 3 grid items, while 3 photos give exactly 3 with no add slot.
        photoAdapter.setList(if (photos.size < 3) photos + "" else photos.toList())
    }

    private fun uploadPhoto(path: String) {
        showLoading()
        OssUploader.uploadFile(this, path, "hibo/user/feedback", object : BooleanCallback<String>() {
            override fun onSuccess(url: String) {
                // runOnUiThread keeps the view and list changes on the UI thread, whichever thread
                // the upload callback runs on.
                runOnUiThread {
                    dismissLoading()
                    photos.add(url)
                    refreshPhotos()
                }
            }

            override fun onFail(msg: String?) {
                // A failed upload only hides the loading indicator, and no URL is added.
                runOnUiThread { dismissLoading() }
            }
        })
    }

    private fun submit() {
        // indexOfFirst returns -1 when nothing is selected, so type becomes 0, which the next
        // check rejects; otherwise type is the position plus one.
        val type = classifyAdapter.data.indexOfFirst { it.isSelected } + 1
        val content = binding.etContent.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        if (type == 0 || content.isEmpty()) {
            showToast(getString(R.string.feedback_text))
            return
        }
        if (email.isEmpty()) {
            showToast(getString(R.string.email_empty))
            return
        }
        val params = HashMap<String, Any?>()
        params["type"] = type
        params["content"] = content
        params["email"] = email
        // URLs are joined with commas, so with no screenshots an empty string is sent.
        params["images"] = photos.joinToString(",")
        showLoading()
        MineApi2.feedback(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void>() {
            override fun onSuccess(data: Void?) {
                dismissLoading()
                showToast(getString(R.string.submit_successfully))
                // The screen closes only after the server accepts the feedback; on failure the
                // inputs stay so the user can try again.
                finish()
            }

            override fun onFail(code: String, msg: String) {
                dismissLoading()
                showToast(msg)
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HiFeedbackActivity::class.java))
        }
    }
}
