/*
 * Shows a collapsible list of regions. Each row holds a title and a two-column grid of its
 * countries that opens and closes when the row header is tapped. Every bind builds a fresh child
 * adapter and grid layout for the row's nested RecyclerView and starts the row collapsed. Tapping
 * a country passes it to countryCallback when one is set; no selection state changes here.
 */
package com.talvono.common.page.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.talvono.common.entity.CountryRegionEntity;
import com.talvono.common.widget.GridSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import callback.Callback;

import com.talvono.common.R;

public class VptSelectCountryAdapter extends BaseQuickAdapter<CountryRegionEntity, BaseViewHolder> {


    /**
     * Null until set, and country taps are dropped while it is null.
     */
    public Callback<CountryRegionEntity.CountryEntity> countryCallback;
    public void setCountryCallback(Callback<CountryRegionEntity.CountryEntity> countryCallback) {
        this.countryCallback = countryCallback;
    }

    public VptSelectCountryAdapter() {
        super(R.layout.item_select_country_title);
    }

    /**
     * A single decoration instance shared by every row's nested grid.
     */
    public GridSpaceItemDecoration spaceDecoration = new GridSpaceItemDecoration(2, 0, SizeUtils.dp2px(21));


    @Override
    public void convert(BaseViewHolder helper, CountryRegionEntity item) {

        helper.setText(R.id.tvTitle, item.getName());
        final ImageView imageView = helper.getView(R.id.recharge_tv_price);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Hidden on every bind, so a recycled row that was expanded comes back collapsed.
        recyclerView.setVisibility(View.GONE);
        recyclerView.setNestedScrollingEnabled(false);//禁止滑动
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter<CountryRegionEntity.CountryEntity, BaseViewHolder> vptAdapter = new VptSelectCountryZiAdapter();
        // Removing the decoration before adding it keeps a recycled RecyclerView from stacking the
        // shared decoration twice.
        recyclerView.removeItemDecoration(spaceDecoration);
        recyclerView.addItemDecoration(spaceDecoration);
        recyclerView.setAdapter(vptAdapter);
        vptAdapter.setList(item.getCountryList());
        vptAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CountryRegionEntity.CountryEntity countryEntity = (CountryRegionEntity.CountryEntity) adapter.getData().get(position);
                if (countryCallback != null){
                    countryCallback.onSuccess(countryEntity);
                }
            }
        });

        // Right after the GONE above, this takes the else branch and resets the arrow to 0.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            imageView.setRotation(180);
        }else {
            imageView.setRotation(0);
        }

        LinearLayout llBig = helper.getView(R.id.llBig);
        // Toggles the nested grid, turning the arrow to 180 when open and 0 when closed; the open
        // state lasts only until the row is bound again.
        llBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                    imageView.setRotation(0);
                }else {
                    imageView.setRotation(180);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
