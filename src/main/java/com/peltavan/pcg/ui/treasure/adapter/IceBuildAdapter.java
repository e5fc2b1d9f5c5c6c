/*
 * Draws the ice-house square as a list of groups, where each item is one vertical column built in
 * code. A column holds a tappable text view for each ice house in its group. A list of groups
 * given to setData replaces the whole content. A tap calls openIceHouse on the TreasureView passed
 * to the constructor, with that house's id.
 */
package com.peltavan.pcg.ui.treasure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltavan.pcg.ui.treasure.bean.IceHouseSquareBean;
import com.peltavan.pcg.ui.treasure.contract.TreasureContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The square: one column per group of ice houses; tapping an ice house asks the view to open it.
 */
public class IceBuildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final TreasureContract.TreasureView view;
    /**
     * Starts as an empty list, so the count is 0 until setData is called; a null list passed to
     * setData would break getItemCount.
     */
    private List<List<IceHouseSquareBean>> data = new ArrayList<>();

    public IceBuildAdapter(Context context, TreasureContract.TreasureView view) {
        this.context = context;
        this.view = view;
    }

    public void setData(List<List<IceHouseSquareBean>> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No layout is inflated: each column is a bare vertical LinearLayout, and its children are
        // added at bind time.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(column) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout column = (LinearLayout) holder.itemView;
        // Recycled columns still hold the buildings of the position they showed last, so they are
        // cleared before the new group is added.
        column.removeAllViews();
        for (final IceHouseSquareBean house : data.get(position)) {
            TextView building = new TextView(context);
            building.setText(house.getIceHouseName());
            // Padding is in raw pixels, 16 on each side, with no density conversion.
            building.setPadding(16, 16, 16, 16);
            building.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The house is captured per loop pass, so each view reports its own id.
                    view.openIceHouse(house.getIceHouseId());
                }
            });
            column.addView(building);
        }
    }
}
