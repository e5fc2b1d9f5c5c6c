/*
 * Declares the two sides for loading one room's record list: the presenter takes a room id, and
 * the view receives the records or an error message.
 */
package com.peltavan.pcg.ui.home.contract;

import com.peltavan.pcg.base.BaseView;
import com.peltavan.pcg.ui.home.bean.RoomRecordBean;

import java.util.List;

public interface RoomRecordContract {
    interface RoomRecordView extends BaseView {
        void showRecords(List<RoomRecordBean> list);
        void showError(String message);
    }
    interface RoomRecordPresenterContract {
        void loadRecords(String roomId);
    }
}
