/*
 * Shows a paged list of wallet records for one account type, filtered by a time window and a
 * two-way query type, and reloads the list whenever a filter changes. start() passes the account
 * type and a diamond flag as extras. initParams reads them before the lazily built adapter is
 * first touched, initView sets the window from midnight today to now, and initData runs the first
 * refresh. refreshRecords and loadMoreRecords both go through loadRecords and share pageNum,
 * isRefresh and a request sequence number. Because of that sequence number, only the newest
 * response changes the list.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import com.blankj.utilcode.util.ColorUtils
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityRechargeBillListBinding
import com.talvono.mine.entity.WalletCommonRecordEntity
import com.talvono.mine.page.adapter.HiWalletCommonRecordAdapter
import app.api.MineApi2
import com.talvono.mine.R
import app.resources2.StringIds
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import app.billing.DateUtils
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import app.billing.clickWithTrigger as throttleClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HiRechargeBillActivity : BaseActivity<ActivityRechargeBillListBinding>(), OnTimeSelectListener {

    companion object {
        /**
         * Both keys are read back in initParams; a missing account type becomes -1 and a missing
         * diamond flag becomes false.
         */
        val accountTypeExtraKey = "KEY_QUERY_TYPE"
        val showDiamondExtraKey = "KEY_RECORD_IS_SHOW_DIAMONND"

        fun start(context: Context, accountType: Int,showDiamond: Boolean) {
            val intent = Intent(context, HiRechargeBillActivity::class.java)
            intent.putExtra(accountTypeExtraKey, accountType)
            intent.putExtra(showDiamondExtraKey,showDiamond)
            context.startActivity(intent)
        }
    }

    /**
     * Set just before each request: true means the response replaces the list, false means it is
     * appended.
     */
    var isRefresh: Boolean = false
    /**
     * Raised on every request; a response whose captured value no longer matches is dropped, so an
     * older load-more cannot land after a newer refresh.
     */
    private var requestSeq = 0
    var showDiamond = false //是否显示钻石

    /**
     * showDiamond must be assigned before adapter is first used here, since the lazy adapter takes
     * it as a constructor argument.
     */
    override fun initParams(savedInstanceState: Bundle?) {
        accountType = intent.getIntExtra(accountTypeExtraKey, -1)
        showDiamond = intent.getBooleanExtra(showDiamondExtraKey,false)
        // Only account type 2 switches the adapter to diamond display; every other value,
        // including the default -1, turns it off.
        if (accountType == 2) {
            adapter.setUseDiamond(true)
        } else {
            adapter.setUseDiamond(false)
        }
    }

    override fun initData() {
        refreshRecords()
    }

    private val adapter: HiWalletCommonRecordAdapter by lazy {
        HiWalletCommonRecordAdapter(showDiamond)
    }

    /**
     * A page shorter than this many rows is taken as the last page.
     */
    val pageSize = 20
    /**
     * One-based page index. It resets to 1 on refresh and advances only after a successful,
     * current response.
     */
    var pageNum = 1
    /**
     * Takes only the values 1 and 2, flipped by tvType; with 1 the header shows the Game label and
     * the option offers the other label.
     */
    var queryType = 1
    var accountType = 1

    var timePicker: TimePickerView? = null
    var pickTarget = 1 // 1 表示选起始时间 2 表示选终止时间
    val displayFormat = "yyyy-MM-dd~HH:mm" //界面显示
    val apiFormat = "yyyy-MM-dd HH:mm" // 接口调用
    /**
     * Sent to the API in apiFormat, while the on-screen text uses displayFormat.
     */
    var startTime = "" // 查询使用
    var endTime = "" // 查询使用

    var startDate = Calendar.getInstance().time
    var endDate = Calendar.getInstance().time
    /**
     * This start of the range is moved back 6 days when the picker is built, so together with
     * today the range covers 7 days ending now.
     */
    val startCalendar = Calendar.getInstance() //可选范围的起点
    val endCalendar = Calendar.getInstance() //可选范围的终点

    override fun initView() {
        setStatusBarLight(true)
        // Midnight of today formatted in apiFormat; the formatter never returns null here, so the
        // !! cannot fail.
        startTime = formatStartOfDay(apiFormat)!! // 年月日 00：00：00
        endTime = formatNow(apiFormat)!!
        binding.apply {
            etTime.text =formatStartOfDay(displayFormat)
            etEndd.text =formatNow(displayFormat)

            ivBack.throttleClick {
                finish()
            }
            // All four time views reuse one lazily built picker; pickTarget tells onTimeSelect
            // which end of the window to update.
            ivStarTime.throttleClick {
                pickTarget = 1
                if (timePicker == null) {
                    createTimePicker()
                }
                timePicker?.show()
            }

            etTime.throttleClick {
                pickTarget = 1
                if (timePicker == null) {
                    createTimePicker()
                }
                timePicker?.show()
            }

            etEndd.throttleClick {
                pickTarget = 2
                if (timePicker == null) {
                    createTimePicker()
                }
                timePicker?.show()
            }

            ivEndTime.throttleClick {
                pickTarget = 2

                if (timePicker == null) {
                    createTimePicker()
                }
                timePicker?.show()
            }

            // Opens or closes the option row. Opening writes into it the label of the type that is
            // not selected, so tapping it switches types.
            tvTypeName.setOnClickListener {
                if (binding.llTypeOption.visibility == View.VISIBLE) {
                    binding.llTypeOption.visibility = View.GONE
                } else {
                    if (queryType == 1) {
                        binding.tvType.text = getString(StringIds.other)
                    } else {
                        binding.tvType.text = getString(StringIds.Game)
                    }
                    binding.llTypeOption.visibility = View.VISIBLE
                }
            }

            // Flips queryType, shows the new type's label in the header, hides the option row and
            // reloads from page 1.
            tvType.setOnClickListener {
                if (queryType == 1) {
                    queryType = 2
                    binding.tvTypeName.text = getString(StringIds.other)
                } else {
                    queryType = 1
                    binding.tvTypeName.text = getString(StringIds.Game)
                }
                binding.llTypeOption.visibility = View.GONE
                refreshRecords()
            }

            smartRefreshLayout.setOnRefreshListener {
                refreshRecords()
            }

            val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this@HiRechargeBillActivity)
            recyclerView.setLayoutManager(linearLayoutManager)
            adapter.loadMoreModule.setOnLoadMoreListener { loadMoreRecords() }
            adapter.loadMoreModule.loadMoreView = SimpleLoadMoreView()
            adapter.loadMoreModule.isEnableLoadMore = true
            // When the first page does not fill the screen, the list does not ask for the next
            // page.
            adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            recyclerView.setAdapter(adapter)
        }
    }


    /**
     * Updates either the start or the end of the window and its display text, then checks the
     * window. The new value is kept even when end is before start; in that case only a toast is
     * shown and no reload runs.
     */
    override fun onTimeSelect(date: Date?, v: View?) {
        if (pickTarget == 1) {
            this.startDate = date
            val simpleDateFormat = SimpleDateFormat(displayFormat, Locale.US)
            val message = simpleDateFormat.format(startDate)
            binding.etTime.text = message

            val calendar = Calendar.getInstance()
            calendar.time = date
            val startTimeStamp = calendar.time
            startTime = SimpleDateFormat(apiFormat, Locale.US).format(startTimeStamp)

        } else {
            this.endDate = date
            val simpleDateFormat = SimpleDateFormat(displayFormat, Locale.US)
            val message = simpleDateFormat.format(endDate)
            binding.etEndd.text = message

            val calendar = Calendar.getInstance()
            calendar.time = date
            val endTimeStamp = calendar.time
            endTime = SimpleDateFormat(apiFormat, Locale.US).format(endTimeStamp)
        }

        // Both strings use apiFormat. A non-negative result is taken to mean the end is not before
        // the start.
        val result = DateUtils.compareDatesWithFormat(endTime,startTime,apiFormat)

        System.out.println("======时间比较====startTimeStr======" + startTime)
        System.out.println("======时间比较====endTimeStr======" + endTime);
        System.out.println("======时间比较====result======" + result);

        if (result >= 0) {
            refreshRecords()
        } else {
            showToast(getString(StringIds.end_time_must_greater_than_start_time))
        }
    }

    /**
     * Sends the current filters and page. On success, a refresh replaces the list (showing the
     * empty view when no rows come back) and a load-more appends. With pageSize 20, a reply of 13
     * rows ends paging, while a reply of 20 moves pageNum from 1 to 2 and allows another load.
     */
    fun loadRecords() {
        val params = HashMap<String, Any>()
        params["accountType"] = "" + accountType
        params["queryType"] = queryType
        params["startTime"] = startTime
        params["endTime"] = endTime
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        // Captured in this call so the callbacks can tell whether a newer request has started
        // since.
        val seq = ++requestSeq
        MineApi2.walletRecord(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<WalletCommonRecordEntity>>() {
            override fun onSuccess(result: ArrayList<WalletCommonRecordEntity>) {
                if (seq != requestSeq) return
                // Advanced before the rows are shown, so the next loadMoreRecords asks for the
                // page after the one just received.
                pageNum++
                binding.smartRefreshLayout.finishRefresh(true)
                adapter.loadMoreModule.isEnableLoadMore = true
                if (isRefresh) {
                    if (result.isEmpty()) {
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    }
                    adapter.setList(result)
                } else {
                    adapter.addData(result)
                }
                if (result.size < pageSize) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }

            // A stale failure is ignored as well. A current one stops the refresh spinner, marks
            // the load-more as failed and leaves pageNum unchanged, so a retry asks for the same
            // page.
            override fun onFail(code: String, msg: String) {
                if (seq != requestSeq) return
                binding.smartRefreshLayout.finishRefresh(false)
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    /**
     * Today at 00:00:00.000 in the device time zone, formatted with the given pattern.
     */
    private fun formatStartOfDay(format: String): String? {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        val simpleDateFormat = SimpleDateFormat(format, Locale.US)
        return simpleDateFormat.format(calendar.time)
    }

    private fun formatNow(format: String): String? {
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat(format, Locale.US)
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * Runs once, when the picker is first needed. The range is fixed at that moment, with the end
     * at the time endCalendar was created.
     */
    private fun createTimePicker() {
        // 可选范围：最近 7 天
        startCalendar.add(Calendar.DAY_OF_YEAR, -6)
        val color = ColorUtils.getColor(R.color.color_0CD0A8)

        // The type array shows only the day, hour and minute columns, and the labels "D", "H" and
        // "M" match those columns.
        timePicker = com.bigkoo.pickerview.builder.TimePickerBuilder(this, this).setType(booleanArrayOf(false, false, true, true, true, false))
            .setSubmitText(getString(StringIds.confirm))
            .setSubmitColor(color)
            .setCancelText(getString(StringIds.cancel))
            .setCancelColor(color)
            .setSubCalSize(16)
            .setRangDate(
                startCalendar,
                endCalendar,
            )
            .setLineSpacingMultiplier(2f)
            .setLabel("", "", "D", "H", "M", "")
            .build()
        // The picker opens on the current time rather than on the window already chosen.
        timePicker?.setDate(Calendar.getInstance())

    }

    fun loadMoreRecords() {
        isRefresh = false
        loadRecords()
    }


    /**
     * Empties the adapter and disables load-more at once, so the old rows cannot trigger a
     * load-more while page 1 is loading.
     */
    fun refreshRecords() {
        pageNum = 1
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        adapter.loadMoreModule.isEnableLoadMore = false
        isRefresh = true
        loadRecords()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge_bill_list
    }
}
