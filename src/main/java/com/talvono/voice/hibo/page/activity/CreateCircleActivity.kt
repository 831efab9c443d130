/*
 * Screen for composing a circle post from trimmed text and up to nine uploaded images shown in a
 * three-column grid. imageList holds the uploaded images plus, while fewer than nine exist, one
 * placeholder entity at the end that acts as the add tile; updateAddButton keeps that rule after
 * each insert or removal. Picking an image uploads it at once, and the returned URL is inserted at
 * the front of imageList and recorded in uploadedUrls. publish sends every non-placeholder URL
 * with the text, then posts EVENT_REFRESH_CIRCLE and finishes; leaving with text or uploads asks
 * for confirmation first.
 */
package com.talvono.voice.hibo.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.KeyEvent
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import api2.RoomApi
import callback.BooleanCallback
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.FileUtils
import callback.SimpleCallback
import com.talvono.common.base.BaseActivity
import com.talvono.common.page.activity.ImagePreviewActivity
import com.talvono.common.page.dialog.ConfirmDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityCreateCircleBinding
import com.talvono.voice.hibo.entity.NinePicEntity
import com.talvono.voice.hibo.page.adapter.NinePicAdapter
import com.talvono.voice.hibo.page.dialog.NoCreateCircleDialog
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.room.RoomConfig
import event.EventBus
import api.ApiCallback
import tools.SizeUtils
import watcher.SimpleTextWatcher
import utils.ImagePicker
import app.billing.OssUploader
import app.billing.clickWithTrigger as click
import app.billing.clickWithTrigger as singleClick

class CreateCircleActivity : BaseActivity<ActivityCreateCircleBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CreateCircleActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val adapter by lazy { NinePicAdapter() }
    private val maxImages = 9
    /**
     * Placeholder tile, compared against list items with != so it is left out of previews and of
     * the published image list.
     */
    private val addButtonEntity: NinePicEntity = NinePicEntity(-1, "", 1)
    private val imageList = ArrayList<NinePicEntity>()
    /**
     * Maps each uploaded URL to itself and serves as the set of uploads; its size gates publishing
     * and the exit confirmation.
     */
    private val uploadedUrls = HashMap<String, String>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun initView() {
        binding.rvCircleNinePic.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        updateAddButton()
        adapter.setList(imageList)
        adapter.addChildClickViewIds(R.id.ivDelete)
        adapter.addChildClickViewIds(R.id.rlAdd)
        adapter.setOnItemChildClickListener(childClickListener)
        adapter.setOnItemClickListener { adapter, view, position ->
            adapter.data[position]
            // The placeholder is always last, so the clicked position also indexes this URL list
            // when an image tile is clicked.
            val url = ArrayList<String>()
            for (image in imageList) {
                if (image != addButtonEntity) image.url?.let { url.add(it) }
            }
            ImagePreviewActivity.start(this,url,position)
        }
        binding.rvCircleNinePic.adapter = adapter
        binding.etContent.addTextChangedListener(textWatcher)
        // click and singleClick are both aliases of clickWithTrigger.
        binding.releaseButton.singleClick {
            publish()
        }
        binding.backIcon.click {
            // With blank text and no uploads the screen closes at once; otherwise it closes only
            // when the dialog reports true.
            if (binding.etContent.text.toString().trim().length <= 0 && uploadedUrls.size<=0) {
                finish()
                return@click
            }
            NoCreateCircleDialog().setCallback(object : SimpleCallback<Boolean>() {
                override fun onSuccess(t: Boolean?) {
                    super.onSuccess(t)
                    if (t == true) {
                        finish()
                    }
                }
            }).show(supportFragmentManager, "")
        }
    }

    /**
     * Initialized at construction, so it is ready when initView attaches it.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            val textString = s.toString().trim()
            if (textString.length > 0) {
                // Length is counted after trimming, so "  ab " shows "2/500"; above 500 only a
                // toast appears and the counter keeps its last value.
                if (textString.length > 500) {
                    showToast("The input content cannot exceed 500 characters")
                } else {
                    binding.textNumber.text = textString.length.toString() + "/500"
                }
            } else {
                binding.textNumber.text = "0/500"
            }
        }
    }

    /**
     * The delete branch reads adapter.data at the captured position only once the user confirms.
     */
    private val childClickListener = OnItemChildClickListener { adapter1, view, position ->
        adapter1.data[position]
        if (view.id == R.id.rlAdd) {
            pickImage()
        }
        if (view.id == R.id.ivDelete) {
            ConfirmDialog.newInstance(getString(R.string.delete_tip))
                .setListener {
                    if (it) {
                        removeImage(position, adapter.data[position])
                    }
                }.show(supportFragmentManager, "")
        }

    }

    private fun publish() {
        val content = binding.etContent.text.toString().trim()
        if (content.length <= 0) {
            showToast("Please enter content")
            return
        }
        if (uploadedUrls.size<=0) {
            showToast("Upload at least 1 image")
            return
        }
        val images = ArrayList<String>()
        for (image in imageList) {
            if (image != addButtonEntity) image.url?.let { images.add(it) }
        }
        // Images are gathered from imageList in display order, newest first.
        val params = HashMap<String, Any>(3)
        params["displayRange"] = 1
        params["imgUrls"] = images
        params["textContent"] = content
        // bindToLifecycle ties the request to this activity's lifecycle.
        RoomApi.createCircle(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Int>() {
            override fun onSuccess(result: Int?) {
                showToast("Successfully published")
                EventBus.post("EVENT_REFRESH_CIRCLE", true)
                finish()
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                showToast(getString(R.string.failed))
            }
        })
    }


    private fun addPlaceholder() {
        // Appends at the end; new uploads go to index 0, so the placeholder stays last.
        if (!imageList.contains(addButtonEntity) && imageList.size < maxImages) {
            imageList.add(addButtonEntity)
        }
    }

    private fun removePlaceholder() {
        if (imageList.contains(addButtonEntity)) {
            imageList.remove(addButtonEntity)
        }
    }

    private fun removeImage(position: Int, image: NinePicEntity) {
        // The adapter is given imageList itself, so the adapter position is the index into
        // imageList.
        imageList.removeAt(position)
        uploadedUrls.remove(image.url)
        updateAddButton()
        adapter.setList(imageList)
        adapter.notifyDataSetChanged()
    }

    private fun updateAddButton() {
        // Counts only real images: at nine the placeholder goes, and deleting one of nine brings
        // it back.
        if (imageList.count { it != addButtonEntity } >= maxImages) {
            removePlaceholder()
        } else {
            addPlaceholder()
        }
    }

    private fun uploadImage(localFileAddress: String) {
        // When RoomConfig.instance.tab is 0, nothing is uploaded and a toast is shown instead.
        if (RoomConfig.instance.tab == 0) {
            showToast(getString(R.string.updated_version))
            return
        } else {
            val fileSize = SizeUtils.toMb(FileUtils.getFileByPath(localFileAddress).length())
            // RoomConfig.instance.timeout serves as a size limit in megabytes, and any value below
            // 0 disables it; with a limit of 5, a 6 MB file shows a toast and stops.
            if (RoomConfig.instance.timeout > -1 && fileSize > RoomConfig.instance.timeout) {
                showToast(
                    getString(
                        R.string.picture_restrictions,
                        "" + RoomConfig.instance.timeout
                    )
                )
                return
            }

        }
        showLoading()
        OssUploader.uploadFile(
            this,
            localFileAddress,
            "hibo/circle",
            object : BooleanCallback<String>() {
                // List changes run on the UI thread; t!! throws if the uploader returns a null
                // URL.
                override fun onSuccess(t: String?) {
                    showToast(R.string.upload_success)
                    ThreadUtils.runOnUiThread {
                        imageList.add(0, NinePicEntity(0, t, 1))
                        uploadedUrls[t!!] = t
                        adapter.setList(imageList)
                        adapter.notifyItemInserted(0)
                        // Runs after the insert, so the ninth upload removes the placeholder.
                        updateAddButton()
                        hideLoading()
                    }
                }

                override fun onFail(error: String?) {
                    showToast(getString(R.string.upload_failed))
                    hideLoading()
                }
            }
        )
    }

    private fun pickImage() {
        // Prevents opening the picker once the activity is destroyed.
        if (isDestroyed) {
            return
        }
        ImagePicker.pick(
            this,
            object : SimpleCallback<String>() {
                override fun onSuccess(localUrl: String) {
                    uploadImage(localUrl)
                }
            },
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is ignored here; leaving goes through the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun initParams(bundle: Bundle?) {

    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_circle
    }

}
