/*
 * A bottom dialog that lists strings with dividers and has a Cancel button. The caller fills items
 * and sets listener before the views are built. A tapped row is passed to listener with the
 * sheet's own adapter and position, and the dialog then dismisses.
 */
package com.talvono.common.page.dialog

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvono.common.R
import app.billing.clickWithTrigger as clicks
import com.talvono.common.databinding.DialogActionSheetBinding
import com.talvono.common.page.adapter.ActionSheetAdapter
import com.talvono.library.base.BaseBottomDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ActionSheetDialog : BaseBottomDialog<DialogActionSheetBinding>() {


    override fun getLayoutId() = R.layout.dialog_action_sheet

    override fun initData() {

    }

    private val adapter: ActionSheetAdapter by lazy { ActionSheetAdapter() }

    /**
     * Fill items before the views are set up, since setupViews hands them to the adapter only at
     * that point.
     */
    val items: ArrayList<String> by lazy { arrayListOf() }

    override fun setupViews() {
        // If no context is attached, all list setup is skipped and only Cancel is wired.
        context?.let {
            binding.recyclerView.layoutManager = LinearLayoutManager(it)
            val itemDecoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            itemDecoration.setDrawable(
                ColorDrawable(ContextCompat.getColor(it,android.R.color.darker_gray))
            )
            binding.recyclerView.addItemDecoration(itemDecoration)
            binding.recyclerView.adapter = adapter
            adapter.setList(items)
            adapter.setOnItemClickListener(onItemClickListener)
        }


        binding.tvCancel.clicks {
            dismiss()
        }

    }
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // This passes this.adapter, not the wildcard parameter, so the listener gets the
        // String-typed adapter its signature needs. It dismisses even when listener is null.
        listener?.onItemClick(this.adapter, view, position)
        dismiss()
    }

    /**
     * Bridges the library's click listener to onItemClick. The property is set at construction, so
     * it already exists when setupViews uses it.
     */
    private val onItemClickListener =
        com.chad.library.adapter.base.listener.OnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

    /**
     * The callback's position indexes items as they were given to the adapter.
     */
    interface OnItemClickListener {
        fun onItemClick(
            adapter: BaseQuickAdapter<String, BaseViewHolder>,
            view: View,
            position: Int
        )
    }

    var listener : OnItemClickListener? = null


}
