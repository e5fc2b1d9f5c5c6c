/*
 * Lists build records in the platform's two-line list row. The first line holds the record's
 * nickname and the second its build time, which is kept as text.
 */
package com.peltavan.pcg.ui.treasure.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltavan.pcg.ui.treasure.bean.BuildListBean;

public class ParticipateListAdapter extends BaseQuickAdapter<BuildListBean.RecordListBean, BaseViewHolder> {
    public ParticipateListAdapter() {
        super(android.R.layout.simple_list_item_2);
    }

    @Override
    protected void convert(BaseViewHolder holder, BuildListBean.RecordListBean item) {
        holder.setText(android.R.id.text1, item.getNickName()).setText(android.R.id.text2, item.getBuildTime());
    }
}
