/*
 * Shows a rules text that it reads from SPUtils storage under a fixed key. start() opens the
 * screen with a "desc" extra, which initParams copies into description.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityHiRulesBinding
import com.talvono.mine.R

class HiRulesActivity : BaseActivity<ActivityHiRulesBinding>(){
    companion object{
        fun start(context:Context,desc:String){
            context.startActivity(Intent(context,HiRulesActivity::class.java).apply {
                putExtra("desc",desc)
            })
        }
    }
    private var description: String= ""

    override fun initParams(savedInstanceState: Bundle?) {
        // If the extra is missing, toString on the null value gives the text "null".
        description =  intent.getStringExtra("desc").toString()
        val desc =  SPUtils.getInstance().getString("oble_rule_description", "")
        binding.textContent.text = desc
    }

    override fun initView() {

    }

    override fun getLayoutId(): Int {
       return  R.layout.activity_hi_rules
    }
}
