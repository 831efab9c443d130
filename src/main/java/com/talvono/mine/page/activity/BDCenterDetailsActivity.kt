/*
 * Shows one page at a time of BD center detail rows for a chosen date range, above a header of
 * totals for that same range. initView sets a default range and wires up the click handlers, the
 * refresh layout and an event observer. It then fires both requests: loadHeadDetails fills the
 * header, and loadDetails fills the list. Both requests read the shared beginDate and endDate
 * fields, and loadDetails also reads pageNum. A pull-to-refresh, the refresh event or a new start
 * date each reset pageNum to 1 and reload both requests, while load-more only advances pageNum and
 * reloads the list. One lazily built date picker serves both date fields, and the two picking
 * flags tell onTimeSelect which bound to replace.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import app.billing.DateUtils
import app.billing.clickWithTrigger as singleClick
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import com.talvono.mine.R
import app.resources2.StringIds
import app.room.RoomConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.billing.clickWithTrigger as onSuspendClick
import com.blankj.utilcode.util.ColorUtils
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityBdCenterDetailsBinding
import com.talvono.mine.entity.BDCenterDetailsEntity
import com.talvono.mine.entity.BDCenterHeadDetailsEntity
import com.talvono.mine.page.activity.guild.BDFamilyHomeActivity
import com.talvono.mine.page.adapter.BDCenterDetailsAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import event.EventBus
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The activity itself is the OnTimeSelectListener passed to TimePickerBuilder, so picked dates
 * arrive in onTimeSelect.
 */
class BDCenterDetailsActivity :
    BaseActivity<ActivityBdCenterDetailsBinding>(),
    OnTimeSelectListener {

    companion object {
        /**
         * The intent carries no extras, so every screen value comes from the defaults set in
         * initView.
         */
        fun start(context: Context) {
            val intent = Intent(context, BDCenterDetailsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The click handlers set these two flags as a pair, so at most one is true at a time;
     * onTimeSelect reads them to choose which bound the picked date replaces.
     */
    private var pickingStartDate = false
    private var pickingEndDate = false
    /**
     * showDatePicker creates this on the first tap of either date field, and later taps reuse it,
     * so its range and initial date stay as first built.
     */
    private var pickerView: TimePickerView? = null
    private var selectedDate: Date? = null

    /**
     * Pages are numbered from 1, and page 1 means the list is rebuilt instead of appended to.
     */
    private var pageNum = 1
    /**
     * A response holding exactly this many rows is the only signal that more pages may exist.
     */
    private var pageSize = 10

    /**
     * These strings are sent to both requests exactly as stored; once the picker has set them they
     * use the yyyy-MM-dd format.
     */
    private var beginDate = ""
    private var endDate = ""
    /**
     * Index 0 always holds a placeholder row once page 1 has loaded, and the real rows start at
     * index 1; this is why the empty checks compare size - 1 and why clicks on position 0 are
     * ignored.
     */
    private val dataList = arrayListOf<BDCenterDetailsEntity>()
    private val adapter by lazy { BDCenterDetailsAdapter() }
    /**
     * showDatePicker moves startCalendar to January 1 ten years back, and it becomes the picker's
     * lower bound; endCalendar keeps the moment of construction as the upper bound.
     */
    private val startCalendar: Calendar = Calendar.getInstance()
    private val endCalendar: Calendar = Calendar.getInstance()

    override fun initView() {
        setStatusBarLight(true)
        binding.ivBdCenter.singleClick {
            BDCenterActivity.start(this)
        }

        // By default the range starts at the first element of the DateUtils week range and ends
        // today.
        val weekRange = DateUtils.getInstance().getWeekRange(2)
        beginDate = weekRange.first
        endDate = DateUtils.today()

        binding.tvStartDate.text = beginDate
        binding.tvEndDate.text = endDate

        binding.ivBackIcon.onSuspendClick {
            finish()
        }
        //按钮日历控件点击事件
        binding.tvStartDate.setOnClickListener { onStartDateClick(it) }
        binding.tvEndDate.setOnClickListener { onEndDateClick(it) }

        with(binding.refreshLayout) {
            // Load-more starts disabled, and loadDetails turns it on only after it receives a full
            // page.
            setEnableLoadMore(false)
            setEnableFooterFollowWhenNoMoreData(true)
            setEnableAutoLoadMore(true)
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@BDCenterDetailsActivity)
            adapter = this@BDCenterDetailsActivity.adapter
        }

        adapter.setOnItemClickListener { baseAdapter, view, position ->
            onItemClick(baseAdapter, view, position)
        }

        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        // giftDesc is a comma-separated list of region ids. For example, "3,7," splits into "3"
        // and "7" once the trailing empty piece is dropped, so a user with regionId 7 has the
        // salary header and the salary cells hidden. Nothing is hidden when there is no login
        // entity.
        val loginEntity = LoginManager2.instance.loginEntity
        val giftData = RoomConfig.holder.instance.giftDesc ?: ""
        loginEntity?.let {
            val regionId = it.regionId

            val arr = giftData.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // 当前地区在配置列表中时隐藏
            arr.forEach{id->
                if(id==regionId.toString()){
                    binding.layoutSalary.visibility = View.GONE
                    adapter.hideSalary=true
                }
            }
        }
        // The observer is bound to this activity's lifecycle, and its Boolean payload is ignored,
        // so any post triggers a full reload.
        EventBus.observe("KEY_REFRESH_BD_CENTER", Boolean::class.java, this@BDCenterDetailsActivity) {
            onRefreshEvent(it)
        }

        // Both requests call hideLoading in onComplete, so whichever of them completes first hides
        // the indicator.
        showLoading()

        loadHeadDetails()
        loadDetails()
    }

    private fun onStartDateClick(view: View?) {
        pickingStartDate = true
        pickingEndDate = false
        if (pickerView == null) showDatePicker()
        pickerView?.show()
    }

    private fun onEndDateClick(view: View?) {
        pickingEndDate = true
        pickingStartDate = false
        if (pickerView == null) showDatePicker()
        pickerView?.show()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter is given dataList itself, so each position maps straight to a list index,
        // and position 0 is the placeholder row. Any exception thrown by the lookup or the launch
        // is printed and swallowed.
        if (position == 0) return
        try {
            val entity = dataList[position]
            BDFamilyHomeActivity.start(this, entity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        loadHeadDetails()
        loadDetails()
    }

    /**
     * Only the list reloads here; if the request fails, onFail steps pageNum back so that the next
     * attempt asks for the same page again.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        loadDetails()
    }

    private fun onRefreshEvent(b: Boolean?) {
        pageNum = 1
        loadHeadDetails()
        loadDetails()
    }

    // 加载头部详情
    private fun loadHeadDetails() {
        val params = hashMapOf<String, Any>().apply {
            put("beginDate", beginDate)
            put("endDate", endDate)
            put("role", 3)
        }
        MineApi2.fetchGuildMembersv2(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<BDCenterHeadDetailsEntity>() {
                override fun onSuccess(t: BDCenterHeadDetailsEntity?) {
                    if (t != null) {
                        binding.tvTotalAgentNumber.text = (t.totalAgentNumber ?: 0L).toString()
                        binding.tvNewAgency.text = (t.newAgency ?: 0L).toString()
                        binding.tvBdSalary.text =
                            CoinAmountFormatter.getInstance().format((t.bdSalary ?: 0).toInt()).second
                        binding.tvAgentSalary.text =
                            CoinAmountFormatter.getInstance().format((t.agentSalary ?: 0).toInt()).second
                        binding.tvTargetHost.text = (t.targetHost ?: 0L).toString()
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                }

                override fun onComplete() {
                    super.onComplete()
                    hideLoading()
                }
            })
    }

    // 加载详情数据
    private fun loadDetails() {
        val params = hashMapOf<String, Any>().apply {
            put("beginDate", beginDate)
            put("endDate", endDate)
            put("pageNum", pageNum)
            put("role", 3)
            put("pageSize", pageSize)
        }
        MineApi2.applyBD(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<BDCenterDetailsEntity>>() {
                override fun onSuccess(t: ArrayList<BDCenterDetailsEntity>?) {
                    if (pageNum == 1) {
                        dataList.clear()
                        // 列表首项为占位头部
                        dataList.add(0, BDCenterDetailsEntity(0.0, 0.0, 0L, 0.0, 0L, "", 0.0, 0, 0, 0, 0))
                    }

                    if (t != null) dataList.addAll(t)

                    if (t != null && t.size == pageSize) {
                        binding.refreshLayout.setEnableLoadMore(true)
                    } else {
                        binding.refreshLayout.setEnableLoadMore(false)
                    }

                    adapter.setList(dataList)
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()

                    // 更新无数据视图的显示
                    if (dataList.size - 1 == 0) {
                        binding.layoutEmpty.visibility = View.VISIBLE
                    } else {
                        binding.layoutEmpty.visibility = View.GONE
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // Stepping back never takes pageNum below 1, so a failed first page stays at
                    // page 1.
                    if (pageNum > 1) pageNum--
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()

                    if (dataList.size - 1 == 0) {
                        binding.layoutEmpty.visibility = View.VISIBLE
                    } else {
                        binding.layoutEmpty.visibility = View.GONE
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    hideLoading()
                }
            })
    }

    /**
     * A new start date always reloads from page 1. A new end date reloads only when compareDates
     * finds it on or after beginDate. Otherwise a toast is shown, but endDate and its label still
     * keep the picked value.
     */
    override fun onTimeSelect(date: Date?, view: View?) {
        if (pickingStartDate) {
            selectedDate = date
            // Locale.US keeps the digits ASCII whatever the device locale is, which keeps the
            // request parameters in a consistent format.
            val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate)
            beginDate = formattedDate
            pageNum = 1
            binding.tvStartDate.text = formattedDate
            loadHeadDetails()
            loadDetails()
        }

        if (pickingEndDate) {
            selectedDate = date
            val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate)
            endDate = formattedDate
            binding.tvEndDate.text = formattedDate

            if (DateUtils.compareDates(endDate, beginDate) >= 0) {
                pageNum = 1
                loadHeadDetails()
                loadDetails()
            } else {
                showToast(getString(StringIds.end_time_must_greater_than_start_time))
            }
        }
    }

    /**
     * Builds a picker that shows only year, month and day, because only the first three type flags
     * are enabled. Its range runs from January 1 of the current year minus 10 up to endCalendar,
     * and it opens on the current date.
     */
    private fun showDatePicker() {
        val calendar1 = Calendar.getInstance()
        var selectDate = calendar1.time
        selectedDate = selectDate
        var calendar = startCalendar.apply {
            set(Calendar.YEAR, calendar1.get(Calendar.YEAR) - 10)
            set(Calendar.MONTH, 0)
            set(Calendar.DAY_OF_MONTH, 1)
        }

        val calendar2 = Calendar.getInstance()
        calendar2.time = selectDate

        val themeColor = ColorUtils.getColor(R.color.color_763AFF)

        val pickerView = TimePickerBuilder(this, this)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setSubmitText(getString(StringIds.confirm))
            .setSubmitColor(themeColor)
            .setCancelText(getString(StringIds.cancel))
            .setCancelColor(themeColor)
            .setSubCalSize(16)
            .setRangDate(calendar, endCalendar)
            .setLineSpacingMultiplier(2f)
            .setLabel("", "", "", "", "", "")
            .build()
        // The picker is stored in the field so that later taps reuse it instead of building a new
        // one.
        this.pickerView = pickerView

        pickerView?.setDate(calendar2)
    }

    override fun getLayoutId(): Int = R.layout.activity_bd_center_details

}
