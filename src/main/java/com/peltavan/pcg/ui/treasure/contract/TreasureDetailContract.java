/*
 * Pairs the ice-house detail screen with its presenter. For one ice house id, passed as text, the
 * presenter loads paged build records, paged donation records and the product images.
 */
package com.peltavan.pcg.ui.treasure.contract;

import com.peltavan.pcg.base.BaseView;
import com.peltavan.pcg.ui.home.bean.ProductInfoBean;
import com.peltavan.pcg.ui.treasure.bean.BuildListBean;
import com.peltavan.pcg.ui.treasure.bean.DonationListBean;

import java.util.List;

public interface TreasureDetailContract {
    interface TreasureDetailView extends BaseView {
        void showBuildRecords(List<BuildListBean.RecordListBean> list);
        void showDonationRecords(List<DonationListBean.RecordListBean> list);
        void showProductImages(List<ProductInfoBean.ImagesBean> list);
        /**
         * Sent after a page of either record list arrives, with the server's total page count and
         * the page number that was requested.
         */
        void onPageLoaded(int totalPage, int loadedPage);
        void showError(String message);
        /**
         * Sent when any load ends, on success or failure, and lets the view stop its loading
         * state.
         */
        void onLoadFinished();
    }
    interface TreasureDetailPresenterContract {
        void loadBuildRecords(String iceHouseId, int page, int pageSize);
        void loadProductImages(String iceHouseId);
        void loadDonationRecords(String iceHouseId, int page, int pageSize);
    }
}
