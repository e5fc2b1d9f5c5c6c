/*
 * Home screen contract. It pairs the view's callbacks for coins, banners, label tabs, alerts,
 * errors and the loading spinner with the two loads its presenter offers.
 */
package com.peltavan.pcg.ui.home.contract;

import com.peltavan.pcg.base.BaseView;
import com.peltavan.pcg.ui.home.bean.HomeBean;

import java.util.List;

public interface HomeContract {
    interface HomeView extends BaseView {
        void showGameCoin(int gameCoin);
        void showBanners(List<HomeBean.BannersBean> banners);
        /**
         * Labels and rooms arrive together so that the tab for label "0" can be given its rooms at
         * once.
         */
        void showRooms(List<HomeBean.LabelListBean> labels, List<HomeBean.RoomListBean> rooms);
        void showAlert(String alert);
        void showNewAlert(String newAlert);
        void showError(String message);
        void hideLoading();
    }
    interface HomePresenterContract {
        void loadHome(int page, int size);
        void loadAdvertisements();
    }
}
