/*
 * Shows the messages left on a user's page as a barrage of item views, with a like toggle on each
 * message and a button for leaving a new message. lazyLoad and the refresh event both go through
 * reloadMessages. reloadMessages resets the page and sets needsReload, and loadMessages then
 * fetches a page, replaces the shared messages list, shows or hides the barrage, and starts it the
 * first time data arrives. reportLike updates the matching entry in messages after the server
 * confirms a like or an unlike. The leave-message button is hidden on the logged-in user's own
 * page, and a successful dialog posts the refresh event that this fragment observes.
 */
package com.talvono.voice.hibo.page.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import api.ApiCallback
import api2.RoomApi
import app.billing.clickWithTrigger
import app.config.LoginManager2
import event.EventBus
import callback.Callback
import com.talvono.common.entity.vpt.VptUserEntity
import com.talvono.library.base.LazyFragment
import com.talvono.library.utils.ImageLoader
import com.talvono.library.widget.BarrageView
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentUserinfoMomentsBinding
import com.talvono.voice.hibo.entity.UserMessageEntity
import com.talvono.voice.hibo.page.dialog.HiLeaveMessageDialog

open class HiUserInfoMomentsFragment : LazyFragment<FragmentUserinfoMomentsBinding>() {

    /**
     * Set by reloadMessages and cleared on the next successful response, so only that first
     * response replaces the list. Other responses append to it.
     */
    private var needsReload = false

    private var isLoaded = false

    var userId = 0L

    private var userEntity: VptUserEntity? = null
    private val pageSize = 100
    private var pageNum = 1
    private var messages = ArrayList<UserMessageEntity>()

    companion object {
        // userId goes into a field and the Bundle; userEntity goes only into a field.
        fun create(userId: Long, userEntity: VptUserEntity?): HiUserInfoMomentsFragment {
            val fragment = HiUserInfoMomentsFragment()
            val args = Bundle()
            args.putLong("userId", userId)
            fragment.userId = userId
            fragment.userEntity = userEntity
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores userId from the arguments after recreation. If the key is missing, it keeps the
        // value create assigned to the field.
        userId = arguments?.getLong("userId", userId) ?: userId
    }

    override fun getLayoutId() = R.layout.fragment_userinfo_moments

    /**
     * Builds one barrage item from a message: content, like count, "ID:" followed by dreamNo,
     * avatar, and a like icon chosen from the current flag.
     */
    fun createBarrageView(entity: UserMessageEntity?,index:Int): LinearLayout {
        val mInflater = LayoutInflater.from(activity)
        // Inflating with a null parent ignores the root's XML layout params, which is why
        // wrap_content params are set explicitly on the next line.
        val v = mInflater.inflate(R.layout.item_moments_barrage, null)
        val msgLayout = v as LinearLayout
        msgLayout.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        val textView = msgLayout.findViewById<TextView>(R.id.tv_content)
        textView?.text = entity?.content
        // The like count, avatar, like icon and like container are asserted with !! and throw if
        // the layout lacks them. The content and ID views are optional.
        val tvNumberLikes = msgLayout.findViewById<TextView>(R.id.tvNumberLikes)!!
        tvNumberLikes.text = entity?.likeNum?.toString()

        val tvDreamNo = msgLayout.findViewById<TextView>(R.id.tvDreamNo)
        tvDreamNo?.text = "ID:" + entity?.dreamNo.toString()

        val ivHead = msgLayout.findViewById<ImageView>(R.id.ivHeadView)!!
        ImageLoader.load(ivHead, entity?.icon)

        val ivLike = msgLayout.findViewById<ImageView>(R.id.ivLike)!!

        val llLike = msgLayout.findViewById<LinearLayout>(R.id.llLike)!!
        // A flag of 1 shows ic_moments_like. Any other value, including a null entity, shows
        // ic_moments_like1.
        if (entity?.getLikeFlag() == 1) {
            ivLike.setImageResource(R.mipmap.ic_moments_like)
        } else {
            ivLike.setImageResource(R.mipmap.ic_moments_like1)
        }

        // The flag is read at tap time: a flag of 1 sends optType 2 (cancel), and anything else
        // sends optType 1 (like).
        llLike.clickWithTrigger {
            // users cannot like messages on their own page
            if (userId != LoginManager2.getInstance().loginEntity.id) {
                if (entity?.getLikeFlag() == 1) {
                    reportLike(entity?.id, 2, ivLike, tvNumberLikes)
                } else {
                    reportLike(entity?.id, 1, ivLike, tvNumberLikes)
                }
            }
        }

        return msgLayout
    }

    private fun loadMessages() {
        val param = hashMapOf<String, Any>(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "userId" to userId,
        )
        RoomApi.getUserMessages(param)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<UserMessageEntity>?>() {

                override fun onSuccess(result: ArrayList<UserMessageEntity>?) {
                    // After this check, the list holds only this response when a reload is
                    // pending; otherwise the response is appended.
                    if (needsReload) {
                        messages.clear()
                        needsReload = false
                    }
                    // An empty or null page hides the barrage. After a reload, messages is empty
                    // at this point too.
                    if (result != null && result.size > 0) {
                        messages.addAll(result)
                        getBinding().barrageView.visibility=View.VISIBLE
                    } else {
                        getBinding().barrageView.visibility=View.GONE
                    }

                    // isLoaded makes start() run only once per instance. Later loads only change the
                    // messages list that was passed to setData.
                    if (messages.size > 0 && !isLoaded) {
                        isLoaded = true
                        //list loaded
                        getBinding().barrageView.start()
                    }
                }

                // Failure only hides the barrage. messages and needsReload stay as they were, so
                // the next successful response still clears the list.
                override fun onFail(errorCode: String, errorMsg: String) {
                    getBinding().barrageView.visibility = View.GONE
                }
            })
    }

    /**
     * optType: 1 like, 2 cancel like
     */
    private fun reportLike(bizId: Long?, optType: Int, ivLike: ImageView, tvNumberLikes: TextView) {
        // bizType is fixed at 5. bizId is null when the entity was null, which is why the map
        // allows null values.
        val param = hashMapOf<String, Any?>(
            "bizId" to bizId,
            "bizType" to 5,
            "optType" to optType
        )

        RoomApi.likeSave(param)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void?>() {

                override fun onFail(errorCode: String, errorMsg: String) {
                    if (errorMsg.length > 0) {
                        showToast(errorMsg)
                    }
                }

                override fun onSuccess(t: Void?) {
                    // Every message whose id equals bizId is updated. A like adds 1, counting null
                    // as 0. A cancel subtracts 1, counting null as 1, so null becomes 0 and 3
                    // becomes 2.
                    for (m in messages) {
                        if (bizId == m.id) {
                            m.setLikeFlag(optType)
                            if (optType == 1) {
                                m.likeNum = (m.likeNum ?: 0) + 1
                            } else {
                                m.likeNum = (m.likeNum ?: 1) - 1
                            }
                            tvNumberLikes.text = m.likeNum.toString()
                        }
                    }

                    // The icon changes on any successful response, even if no message in the list
                    // matched bizId.
                    if (optType == 1) {
                        ivLike.setImageResource(R.mipmap.ic_moments_like)
                    } else {
                        ivLike.setImageResource(R.mipmap.ic_moments_like1)
                    }
                }
            })
    }

    override fun initView(view: View) {
        // Compares against the userId restored in onCreate, so the button stays hidden on your own
        // page after recreation too.
        if (userId == LoginManager2.getInstance().loginEntity.id) {
            getBinding().tvLeaveMessage.visibility = View.GONE
        } else {
            getBinding().tvLeaveMessage.visibility = View.VISIBLE
        }
        getBinding().tvLeaveMessage.clickWithTrigger {
            // A successful dialog posts the refresh event, and the observer below turns it into
            // reloadMessages. A failure does nothing.
            HiLeaveMessageDialog.newInstance(userId).setCallback(object : Callback<String> {
                override fun onSuccess(s: String?) {
                    EventBus.post("KEY_REFRESH_LEAVE_MESSAGE", true)
                }
                override fun onFailure(t: Throwable) {
                }
            }).show(childFragmentManager, "")
        }

        // Every barrage item is built by createBarrageView from an entry of messages.
        getBinding().barrageView.setData(messages,object : BarrageView.ViewCreator {
            override fun createView(context: Context?,any: Any?, position: Int): View? {
                return createBarrageView(any as UserMessageEntity?, position)
            }
        })
        // The barrage shows four lines.
        getBinding().barrageView.setDisplayLines(4)
        // A refresh event restarts at page 1 and replaces messages with the results.
        EventBus.observe(
            "KEY_REFRESH_LEAVE_MESSAGE", Boolean::class.java,
            this
        ) {
            reloadMessages()
        }
    }

    /**
     * The first visible load also goes through reloadMessages, so it starts at page 1 with
     * needsReload set.
     */
    override fun lazyLoad() {
        reloadMessages()
    }

    override fun onResume() {
        super.onResume()
        // Barrage animation pauses and resumes with the fragment and is released in onDestroy.
        getBinding().barrageView.resume()
    }

    override fun onPause() {
        super.onPause()
        getBinding().barrageView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        getBinding().barrageView.destroy()
    }

    private fun reloadMessages() {
        pageNum=1
        needsReload = true
        loadMessages()
    }

}
