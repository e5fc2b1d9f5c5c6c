/*
 * Lists room records in the platform two-line row: the nickname on top and the creation time
 * beneath.
 */
package com.peltavan.pcg.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltavan.pcg.ui.home.bean.RoomRecordBean;

public class GameRecordListAdapter extends BaseQuickAdapter<RoomRecordBean, BaseViewHolder> {
    public GameRecordListAdapter() {
        super(android.R.layout.simple_list_item_2);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomRecordBean item) {
        // Both texts are set as received, without formatting.
        holder.setText(android.R.id.text1, item.getNickName()).setText(android.R.id.text2, item.getCreateTime());
    }
}
