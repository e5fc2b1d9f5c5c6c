/*
 * Contract for a label's room list and the per-user practice room. The view shows rooms, opens the
 * practice room, reports errors and stops its spinner.
 */
package com.peltavan.pcg.ui.home.contract;

import com.peltavan.pcg.base.BaseView;
import com.peltavan.pcg.ui.home.bean.HomeBean;

import java.util.List;

public interface PracticeContract {
    interface PracticeView extends BaseView {
        void showRooms(List<HomeBean.RoomListBean> rooms);
        void showPracticeRoom(HomeBean.RoomListBean room);
        void showError(String message);
        void stopLoading();
    }
    interface PracticePresenterContract {
        void loadRooms(String labelId);
        void loadPracticeRoom(String userId);
    }
}
