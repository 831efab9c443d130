/*
 * Shows a guild's summary figures and a paged list of its members for a chosen date range. start()
 * puts a BDCenterDetailsEntity in the intent; initView reads it, sets the default dates and wires
 * up the date pickers and the refresh layout; initData shows a loading state and sends both
 * requests. Picking a date or pulling to refresh resets pageNum to 1 and reloads the header and
 * the members, while load-more only advances pageNum and appends members. Both requests share
 * beginDate, endDate, pageNum, pageSize and guildId, so any change to these fields affects both
 * calls.
 */
package com.talvono.mine.page.activity.guild

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import app.billing.DateUtils
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import com.talvono.mine.R
import app.resources2.StringIds
import app.room.RoomConfig
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.talvono.common.base.BaseActivity
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.databinding.ActivityBdFamilyHomeBinding
import com.talvono.mine.entity.BDCenterDetailsEntity
import com.talvono.mine.entity.BDFamilyHomeEntity
import com.talvono.mine.entity.BDMemberDetailEntity
import com.talvono.mine.page.adapter.HiMyGuildMemberAdapter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class BDFamilyHomeActivity : BaseActivity<ActivityBdFamilyHomeBinding>(), OnTimeSelectListener {

    companion object {
        /**
         * With a null context an intent is still built, but the safe call means nothing starts;
         * the "entity" key must match the one read in initView.
         */
        fun start(context: Context?, details: BDCenterDetailsEntity?) {
            val intent = Intent(context, BDFamilyHomeActivity::class.java)
            intent.putExtra("entity", details)
            context?.startActivity(intent)
        }
    }

    /**
     * Read from the intent in initView; only its guildId is used here.
     */
    private var centerDetails: BDCenterDetailsEntity? = null
    /**
     * Each date field's click listener sets its own flag and clears the other, so onTimeSelect
     * knows which field to fill.
     */
    private var selectingBeginDate = false
    private var selectingEndDate = false
    /**
     * Built on the first tap of either date field, then reused for both.
     */
    private var timePicker: TimePickerView? = null
    private var selectedDate: Date? = null
    private var guildId: Long = 0L

    /**
     * The adapter is created on first access of memberAdapter, which happens in initView.
     */
    private val adapterLazy = lazy { HiMyGuildMemberAdapter() }
    private val memberAdapter: HiMyGuildMemberAdapter
        get() = adapterLazy.value

    /**
     * One-based page index sent with both requests: reset to 1 for a new range or a refresh,
     * raised by load-more and lowered again if that load fails.
     */
    private var pageNum = 1
    private var pageSize = 10

    /**
     * Holds the placeholder row at index 0 followed by every page loaded so far.
     */
    private var memberList = ArrayList<BDMemberDetailEntity>()
    private var beginDate = ""
    private var endDate = ""

    /**
     * Both start at the activity's creation time; initPicker moves minDate back and leaves maxDate
     * at that moment as the upper bound.
     */
    private val minDate = Calendar.getInstance()
    private val maxDate = Calendar.getInstance()

    override fun initParams(bundle: Bundle?) {}

    override fun initData() {
        showLoading()
        loadFamilyHome()
        loadMembers()
    }

    private fun initPicker() {
        val startDate = Calendar.getInstance()
        selectedDate = startDate.time
        // Calendar months start at 0, so this is January 1 ten years back: if the current year is
        // Y, the earliest date is Y−10-01-01.
        minDate.set(startDate[Calendar.YEAR] - 10, 0, 1)
        val accentColor = ColorUtils.getColor(R.color.color_763AFF)
        // The type flags show only year, month and day columns, and the blank labels remove the
        // unit text.
        timePicker = TimePickerBuilder(this, this)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setSubmitText(getString(StringIds.confirm))
            .setSubmitColor(accentColor)
            .setCancelText(getString(StringIds.cancel))
            .setCancelColor(accentColor)
            .setSubCalSize(16)
            .setRangDate(minDate, maxDate)
            .setLineSpacingMultiplier(2f)
            .setLabel("", "", "", "", "", "")
            .build()
        // The picker opens on selectedDate, which was set to the current time just above.
        val clickedCalendar = Calendar.getInstance()
        selectedDate?.let { clickedCalendar.time = it }
        timePicker?.setDate(clickedCalendar)
    }

    /**
     * Runs when the user confirms a date; only the branch whose flag is set runs, and it updates
     * that bound and reloads the header and the first page of members.
     */
    override fun onTimeSelect(date: Date?, v: View?) {
        if (selectingBeginDate) {
            selectedDate = date
            // Locale.US keeps the yyyy-MM-dd string the same whatever the device locale is.
            beginDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate)
            getBinding().tvBeginDate.setText(beginDate)
            pageNum = 1
            loadFamilyHome()
            loadMembers()
        }
        if (selectingEndDate) {
            selectedDate = date
            endDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate)
            getBinding().tvEndDate.setText(endDate)
            pageNum = 1
            loadFamilyHome()
            loadMembers()
        }
    }

    /**
     * Requests the guild summary with the same parameters as loadMembers and fills in the header
     * views.
     */
    private fun loadFamilyHome() {
        val params = HashMap<String, Any>()
        params["beginDate"] = beginDate
        params["endDate"] = endDate
        params["pageNum"] = pageNum
        params["role"] = 3
        params["pageSize"] = pageSize
        params["guildId"] = guildId

        val api = MineApi2.queryBDGuild(params)
        // The request is composed with the base class's bindToLifecycle() before subscribing.
        api.compose(bindToLifecycle()).subscribe(object : ApiCallback<BDFamilyHomeEntity>(){
            override fun onSuccess(result: BDFamilyHomeEntity?) {
                dismissLoading()
                if (result != null) {
                    val guildInfo = result.guildInfo
                    if (guildInfo != null) {
                        ImageLoader.loadRounded(
                            getBinding().ivGuildIcon,
                            guildInfo.guildIcon,
                            "${ConvertUtils.dp2px(2f)}".toFloat()
                        )
                        getBinding().tvGuildName.text = guildInfo.guildName ?: ""
                        // A missing guild id is shown as "0" rather than left blank.
                        getBinding().tvGuildId.text = (guildInfo.guildId ?: 0L).toString()
                        getBinding().tvFamilyLeaderName.text = guildInfo.familyLeaderName?:""
                        getBinding().tvCreateTime.text = DateUtils.formatDay(guildInfo.createTime?:0L)

                    }
                    // format() returns a pair, and its second value is the text shown; the other
                    // amounts are converted to Int before formatting.
                    getBinding().tvAgencyTotalIncome.text = CoinAmountFormatter.getInstance().format(result.agencyTotalIncome?:0).second
                    getBinding().tvAgencyTotalMember.text = (result.agencyTotalMember?:0).toString()
                    getBinding().tvAgentSalary.text = CoinAmountFormatter.getInstance().format((result.agentSalary?:0).toInt()).second

                    getBinding().tvNewHost.text = "${result.newHost?:0}"
                    getBinding().tvTargetHost.text = "${result.targetHost?:0}"
                    getBinding().tvHostSalary.text = CoinAmountFormatter.getInstance().format((result.hostSalary?:0).toInt()).second
                    getBinding().tvDayReward.text = CoinAmountFormatter.getInstance().format((result.dayReward?:0).toInt()).second
                    getBinding().tvBdSalary.text = CoinAmountFormatter.getInstance().format((result.bdSalary?:0).toInt()).second
                }
            }

            // On failure the header keeps whatever values it showed before.
            override fun onFail(code: String, msg: String) {
                dismissLoading()
            }
        })
    }

    override fun initView() {
        setShowTitleBar(false)
        getBinding().ivBack.setOnClickListener { finish() }
        // The safe cast yields null when the extra is missing or of another type, and guildId then
        // falls back to 0.
        centerDetails = intent?.getSerializableExtra("entity") as? BDCenterDetailsEntity

        // The default range runs from the start value returned by getWeekRange(2) up to
        // today.
        beginDate = DateUtils.getInstance().getWeekRange(2).first
        endDate = DateUtils.today()
        getBinding().tvBeginDate.setText(beginDate)
        getBinding().tvEndDate.setText(endDate)
        getBinding().tvBeginDate.setOnClickListener {
            selectingBeginDate = true
            selectingEndDate = false
            // Either field builds the picker on first use, so both share one instance.
            if (timePicker == null) initPicker()
            timePicker?.show()
        }
        getBinding().tvEndDate.setOnClickListener {
            selectingEndDate = true
            selectingBeginDate = false
            if (timePicker == null) initPicker()
            timePicker?.show()
        }
        // Load-more stays off until a page comes back full (see loadMembers).
        getBinding().refreshLayout.setEnableLoadMore(false)
        getBinding().refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        getBinding().refreshLayout.setEnableAutoLoadMore(true)
        getBinding().refreshLayout.setOnRefreshListener {
            pageNum = 1
            loadFamilyHome()
            loadMembers()
        }
        // Load-more fetches only the next members page; the header is not reloaded.
        getBinding().refreshLayout.setOnLoadMoreListener {
            pageNum++
            loadMembers()
        }

        getBinding().rvMember.layoutManager = LinearLayoutManager(this)
        getBinding().rvMember.adapter = memberAdapter

        guildId = centerDetails?.guildId?:0L

        val loginEntity = LoginManager2.getInstance().loginEntity
        // giftDesc is read as a comma-separated list of region ids. dropLastWhile removes trailing
        // empty items, e.g. "3,7," gives ["3","7"], and an empty string gives no items.
        val str = RoomConfig.getInstance().giftDesc ?: ""
        if (loginEntity != null) {
            val regionId = loginEntity.regionId
            val regionIds = str.split(",").dropLastWhile { it.isEmpty() }
            // Hide these sections when the user's region is in the configured comma-separated list
            for (s in regionIds) {
                // The region id is compared in string form, so "7" matches a regionId of 7.
                if (s == "$regionId") {
                    getBinding().layoutSalaryTitle.visibility = View.GONE
                    getBinding().layoutSalaryInfo.visibility = View.GONE
                    getBinding().tvSalaryTips.visibility = View.GONE
                    getBinding().layoutRewardInfo.visibility = View.GONE
                }
            }
        }
    }

    private fun loadMembers() {
        val params = HashMap<String, Any>()
        params["beginDate"] = beginDate
        params["endDate"] = endDate
        params["pageNum"] = pageNum
        params["role"] = 3
        params["pageSize"] = pageSize
        params["guildId"] = guildId
        val api = MineApi2.queryMemberDetail(params)
        api.compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<BDMemberDetailEntity>>(){
            override fun onSuccess(result: ArrayList<BDMemberDetailEntity>?) {
                dismissLoading()
                // A first page replaces the whole list and puts the placeholder back at index 0.
                if (pageNum == 1) {
                    memberList.clear()
                    // Placeholder row kept at position 0 of the list
                    memberList.add(0, BDMemberDetailEntity(0, 0, 0, 0.0, 0.0, 0, 0.0, 0, null, 0.0, 0, "", 0, 0, false, "", null, 0, 0, 0, 0, "", 0, 0))
                }
                if (result != null) {
                    memberList.addAll(result)
                }
                // A size of 1 means only the placeholder is present, so the first page brought no
                // members and the empty layout is shown instead.
                if ((pageNum == 1) && ((memberList.size) - 1 == 0)) {
                    getBinding().rvMember.visibility = View.GONE
                    getBinding().layoutEmpty.visibility = View.VISIBLE
                } else {
                    getBinding().rvMember.visibility = View.VISIBLE
                    getBinding().layoutEmpty.visibility = View.GONE
                }
                // A full page suggests more may follow: with pageSize 10, ten rows turn load-more
                // on and seven turn it off.
                if (result != null && result.size == pageSize) {
                    getBinding().refreshLayout.setEnableLoadMore(true)
                } else {
                    getBinding().refreshLayout.setEnableLoadMore(false)
                }
                // The same memberList instance is handed to the adapter each time.
                memberAdapter.setList(memberList)
                getBinding().refreshLayout.finishLoadMore()
                // The same callback serves refresh and load-more, so both indicators are stopped.
                getBinding().refreshLayout.finishRefresh()
            }

            override fun onFail(code: String, msg: String) {
                dismissLoading()
                // Lowering the page index means the next load-more asks for the same page again;
                // page 1 is never lowered.
                if (pageNum > 1) pageNum--
                getBinding().refreshLayout.finishLoadMore()
                getBinding().refreshLayout.finishRefresh()
            }
        })


    }

    override fun getLayoutId(): Int = R.layout.activity_bd_family_home
}
