/*
 * Shows each product image URL in the row's iv_pic through Glide, with the default picture while
 * loading and on failure.
 */
package com.peltavan.pcg.ui.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltavan.pcg.R;
import com.peltavan.pcg.ui.home.bean.ProductInfoBean;

public class ProductPicListAdapter extends BaseQuickAdapter<ProductInfoBean.ImagesBean, BaseViewHolder> {
    public ProductPicListAdapter() {
        super(R.layout.list_item_product_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductInfoBean.ImagesBean item) {
        // Rows are recycled, so each bind loads into the row's ImageView again, replacing what it
        // showed before.
        Glide.with(mContext).load(item.getImgUrl()).placeholder(R.mipmap.home_img_default)
                .error(R.mipmap.home_img_default).into((ImageView) holder.getView(R.id.iv_pic));
    }
}
