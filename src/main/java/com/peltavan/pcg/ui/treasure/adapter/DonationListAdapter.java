/*
 * Lists donation records in the platform's two-line list row. The first line holds the record's
 * nickname and the second its donation text, and the quick adapter binds each record through
 * convert.
 */
package com.peltavan.pcg.ui.treasure.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltavan.pcg.ui.treasure.bean.DonationListBean;

public class DonationListAdapter extends BaseQuickAdapter<DonationListBean.RecordListBean, BaseViewHolder> {
    public DonationListAdapter() {
        super(android.R.layout.simple_list_item_2);
    }

    @Override
    protected void convert(BaseViewHolder holder, DonationListBean.RecordListBean item) {
        holder.setText(android.R.id.text1, item.getNickName()).setText(android.R.id.text2, item.getDonation());
    }
}
