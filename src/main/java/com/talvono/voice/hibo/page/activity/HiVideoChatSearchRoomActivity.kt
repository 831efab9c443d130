/*
 * A room-and-user search screen, in which one text field switches between a saved history grid and
 * a two-page results pager. Each non-empty trimmed query is added to the in-memory history list
 * and to SearchCache. It also toggles which layout section is visible, and is posted on EventBus
 * under a refresh key. The tab strip and the ViewPager2 mirror each other's selection through
 * onTabSelect and the page-change callback. History is loaded once when the activity is built and
 * written back to the cache in onPause.
 */
package com.talvono.voice.hibo.page.activity

import app.billing.clickWithTrigger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.talvono.common.base.BaseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiVideoChatSearchRoomBinding
import com.talvono.voice.hibo.page.adapter.HiVcSearchPagerAdapter
import com.talvono.voice.hibo.page.adapter.VideoChatSearchLogAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import log.Logger
import event.EventBus
import com.chad.library.adapter.base.listener.OnItemClickListener
import cache.SearchCache
import com.talvono.mine.model.LiveTabEntity
import watcher.SimpleTextWatcher

class HiVideoChatSearchRoomActivity:BaseActivity<ActivityHiVideoChatSearchRoomBinding>(), OnTabSelectListener {

    private var searchText = ""

    /**
     * Read once at construction and handed to the log adapter in setupSearch, so later add and
     * clear calls here reach the grid through notifyDataSetChanged.
     */
    val searchLogList = SearchCache.getList("KEY_VIDEO_CHAT_SEARCH_LOG", String::class.java)

    private val tabs = ArrayList<CustomTabEntity>(2)

    override fun initView() {
        try {
            binding.titleView.menuRightTextView.setText(R.string.tv_close)
            binding.titleView.menuRightTextView.clickWithTrigger {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The cache must be cleared here directly, because onPause skips writing an empty list and
        // would leave the old history stored.
        binding.tvDelete.clickWithTrigger {
            searchLogList.clear()
            SearchCache.clearAll()
            logAdapter.notifyDataSetChanged()
        }
        binding.tvClear.clickWithTrigger {
            binding.etSearch.setText("")
        }
        setupTabs()
        setupSearch()
    }

    override fun initData(savedInstanceState: Bundle?) = Unit


    private fun setupSearch(){
        binding.rvSearchLog.layoutManager = GridLayoutManager(this, 3)
        logAdapter.setOnItemClickListener(onLogItemClickListener)
        logAdapter.setNewInstance(searchLogList)
        binding.rvSearchLog.adapter = logAdapter
        binding.etSearch.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Trimming means whitespace-only input counts as empty and brings the history
                // section back.
                searchText = s.toString().trim()
                if (searchText.isNotEmpty()) {
                    binding.tvClear.visibility = View.VISIBLE
                } else {
                    binding.tvClear.visibility = View.GONE
                }
                // A non-empty query switches from the history list to the room/user results
                if (searchText.isNotEmpty()) {
                    // This runs on every text change, so typing "abc" records "a", "ab" and "abc"
                    // as separate searches.
                    SearchCache.addSearch(searchText)
                    Logger.log("房间搜索  setTemoLogFirstSearch：$searchText")
                    // The contains check keeps duplicates out of the displayed list, while
                    // SearchCache.addSearch above is called regardless.
                    if (!searchLogList.contains(searchText)) {
                        searchLogList.add(searchText)
                        logAdapter.notifyDataSetChanged()
                    }
                    binding.llSearchLogPart.visibility = View.GONE
                    binding.llRoomAndUserPart.visibility = View.VISIBLE
                    EventBus.post("REFRESH_CHANGE_SEARCH_TEXT", searchText)
                } else {
                    binding.llRoomAndUserPart.visibility = View.GONE
                    binding.llSearchLogPart.visibility = View.VISIBLE
                }
            }
        })
    }
    private fun setupTabs(){
        tabs.add(LiveTabEntity(getString(R.string.room)))
        tabs.add(LiveTabEntity(getString(R.string.user)))
        binding.searchTab.setTabData(tabs)
        binding.searchTab.setOnTabSelectListener(this)

        binding.searchViewPager.isUserInputEnabled = true
        binding.searchViewPager.adapter = HiVcSearchPagerAdapter(this)
        binding.searchViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Moves the tab indicator when the user swipes between pages.
                binding.searchTab.setCurrentTab(position)
            }
        })
    }
    override fun onTabSelect(position: Int) {
        // Changing the page fires onPageSelected, which calls setCurrentTab with the same
        // position.
        binding.searchViewPager.setCurrentItem(position)
    }

    override fun onTabReselect(position: Int) {

    }


    /**
     * Created on first access, which is either in setupSearch or in the delete click handler.
     */
    private val logAdapter by lazy {
        VideoChatSearchLogAdapter()
    }

    /**
     * setText triggers afterTextChanged, which runs the whole search path for the tapped entry, so
     * this handler only moves the cursor to the end and records the search.
     */
    private val onLogItemClickListener = OnItemClickListener { adapter, _, position ->
        val s = adapter.data[position].toString()
        binding.etSearch.setText(s)
        binding.etSearch.setSelection(binding.etSearch.text.length)
        SearchCache.addSearch(s)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, HiVideoChatSearchRoomActivity::class.java)
            context.startActivity(intent)
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_hi_video_chat_search_room
    }

    override fun onPause() {
        super.onPause()
        // Persist the search history only when there is something to save
        if(searchLogList != null && searchLogList.size>0){
            SearchCache.putList("KEY_VIDEO_CHAT_SEARCH_LOG",searchLogList)
        }
    }

}
