/*
 * Binds each ice-house item into a list_item_treasure_home row. Glide loads the item's image, with
 * the default picture used as placeholder and on error. The name and description go through
 * StringUtils.safeText. The completed count and the total feed both the text views and the
 * progress bar.
 */
package com.peltavan.pcg.ui.treasure.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peltavan.pcg.R;
import com.peltavan.pcg.ui.treasure.bean.TreasureCreateBean;
import com.peltavan.pcg.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TreasureCreateAdapter extends BaseQuickAdapter<TreasureCreateBean.IceHouseBean, BaseViewHolder> {
    public TreasureCreateAdapter() {
        super(R.layout.list_item_treasure_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, TreasureCreateBean.IceHouseBean item) {
        Glide.with(mContext).load(item.getIceHouseImg()).placeholder(R.mipmap.home_img_default).error(R.mipmap.home_img_default).into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_title, StringUtils.safeText(item.getIceHouseName()))
                .setText(R.id.tv_content, StringUtils.safeText(item.getIceHouseDesc()))
                .setText(R.id.tv_number_all, "/" + item.getIceHouseAll())
                .setText(R.id.tv_completed_cream, String.valueOf(item.getCompletedCream()))
                .setText(R.id.tv_des, item.getDesc())
                .setMax(R.id.progress_bar, item.getIceHouseAll())
                .setProgress(R.id.progress_bar, item.getCompletedCream());

        // The background turns gray only when every slot is done and at least one is. A total of 5
        // with 5 completed is gray, while 0 of 0 keeps the normal background.
        if(item.getIceHouseAll()==item.getCompletedCream() &&  item.getCompletedCream() != 0) {
            holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_gray_participate_shatop);
        }else{
            holder.setBackgroundRes(R.id.tv_type, R.drawable.bg_participate_shatop);
        }


    }
}
