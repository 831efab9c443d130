/*
 * Shows a list of country regions from ApiRepository.getCountryList, pre-marks the country whose
 * code equals the locale passed in by the caller, and returns the tapped country to the caller.
 * Callers launch it through start, so the result arrives in their onActivityResult under the given
 * request code. initParams reads the extra and starts the load, and the adapter's data is filled
 * when the request succeeds. initView wires the adapter's country callback, which puts the chosen
 * country into the result as AreaEntity JSON under "AREA_ENTITY" with RESULT_OK and then closes
 * the screen.
 */
package com.talvono.common.page.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import com.talvono.common.R
import callback.Callback
import app.billing.clickWithTrigger as clicks
import com.talvono.common.base.BaseActivity
import com.talvono.common.databinding.ActivitySelectCountryBinding
import com.talvono.common.entity.AreaEntity
import com.talvono.common.entity.CountryRegionEntity
import com.talvono.common.page.adapter.VptSelectCountryAdapter
import com.blankj.utilcode.util.GsonUtils

class SelectCountryActivity : BaseActivity<ActivitySelectCountryBinding>() {
    companion object {
        @JvmStatic
        fun start(activity: Activity, requestCode: Int, countryLocale: String?) {
            // The locale goes under "countryLocale", the same key initParams reads back; a null or
            // empty locale means no row is pre-selected.
            Intent(activity, SelectCountryActivity::class.java).apply {
                putExtra("countryLocale", countryLocale)
                activity.startActivityForResult(this, requestCode)
            }
        }
    }

    private var countryLocale: String? = ""
    private var languageCode: String? = ""
    private var adapter = VptSelectCountryAdapter()

    override fun getLayoutId() = R.layout.activity_select_country

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initParams(savedInstanceState: Bundle?) {
        countryLocale = intent?.getStringExtra("countryLocale")
        languageCode = intent?.getStringExtra("languageCode")
        loadCountries()
    }

    private fun loadCountries() {
        ApiRepository.getCountryList().subscribe(object : ApiCallback<ArrayList<CountryRegionEntity>>() {
            override fun onSuccess(data: ArrayList<CountryRegionEntity>?) {
                // Mark the country matching the passed-in locale as selected
                if (countryLocale.isNullOrEmpty().not()) {
                    // This walks every region and then that region's countryList, skipping null
                    // lists, and flags each country whose code equals countryLocale, so duplicate
                    // codes would all show as selected.
                    data?.forEach {
                        it.countryList?.forEach {
                            if (it.code == countryLocale) {
                                it.isSelected = true
                            }
                        }
                    }
                }
                // The list replaces the adapter's data with the selection flags already set, so
                // the first draw shows the match.
                adapter.setList(data)
            }

            override fun onFail(code: String, msg: String) {

            }

        })
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvBackIcon.clicks {
            finish()
        }
        adapter.setCountryCallback(object : Callback<CountryRegionEntity.CountryEntity?> {
            override fun onSuccess(country: CountryRegionEntity.CountryEntity?) {
                // A null country is ignored: no result is set and the screen stays open.
                country?.apply {
                    // Country fields are mapped as tel → code, code → locale and en → name; the
                    // caller must parse the JSON back into AreaEntity.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(
                            "AREA_ENTITY",
                            GsonUtils.toJson(AreaEntity().apply {
                                code = country.tel
                                locale = country.code
                                name = country.en
                            })
                        )
                    })
                    // finish comes after setResult so the result is delivered to the launching
                    // activity.
                    finish()
                }
            }

            override fun onFailure(throwable: Throwable) {

            }
        })
    }
}
