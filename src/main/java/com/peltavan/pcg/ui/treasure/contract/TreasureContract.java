/*
 * Pairs the square-and-home screen with its presenter. The presenter's two loads report back
 * through the view's show methods, with failures going to showError and an empty house list to
 * onDataEmpty.
 */
package com.peltavan.pcg.ui.treasure.contract;

import com.peltavan.pcg.base.BaseView;
import com.peltavan.pcg.ui.treasure.bean.IceHouseSquareBean;
import com.peltavan.pcg.ui.treasure.bean.TreasureCreateBean;

import java.util.List;

public interface TreasureContract {
    interface TreasureView extends BaseView {
        void showError(String message);
        void showBuildList(List<List<IceHouseSquareBean>> data);
        void showCreateList(List<TreasureCreateBean.IceHouseBean> data);
        void onDataEmpty();
        void showIceCount(int iceCount);
        /**
         * Called by IceBuildAdapter when a house is tapped, not by the presenter.
         */
        void openIceHouse(int iceHouseId);
    }
    interface TreasurePresenterContract {
        void loadSquareData();
        void loadHomeData();
    }
}
