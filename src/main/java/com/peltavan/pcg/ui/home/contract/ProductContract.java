/*
 * Contract for one product's picture list: the presenter loads by product id, and the view shows
 * the images or an error.
 */
package com.peltavan.pcg.ui.home.contract;

import com.peltavan.pcg.base.BaseView;
import com.peltavan.pcg.ui.home.bean.ProductInfoBean;

import java.util.List;

public interface ProductContract {
    interface ProductView extends BaseView {
        void showImages(List<ProductInfoBean.ImagesBean> images);
        void showError(String message);
    }
    interface ProductPresenterContract {
        void loadProduct(int productId);
    }
}
