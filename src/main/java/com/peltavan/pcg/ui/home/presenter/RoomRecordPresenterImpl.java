/*
 * Fetches one room's record list and hands it straight to the view; errors go to showError, and
 * the subscription is registered through addSubscribe.
 */
package com.peltavan.pcg.ui.home.presenter;

import com.peltavan.pcg.bean.ErrorBean;
import com.peltavan.pcg.http.HttpObserver;
import com.peltavan.pcg.http.RetrofitHelper;
import com.peltavan.pcg.http.RxHelper;
import com.peltavan.pcg.http.RxPresenter;
import com.peltavan.pcg.ui.home.bean.RoomRecordBean;
import com.peltavan.pcg.ui.home.contract.RoomRecordContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class RoomRecordPresenterImpl extends RxPresenter<RoomRecordContract.RoomRecordView> implements RoomRecordContract
        .RoomRecordPresenterContract
{

    @Inject
    public RoomRecordPresenterImpl() {
    }

    @Override
    public void loadRecords(String roomId) {
        // The room id is passed as given; the caller, CraneGameRecordFragment.loadRecords, has
        // already checked it with StringUtils.isEmpty.
        RetrofitHelper.getHttpApis().roomRecord(roomId)
                .compose(RxHelper.<List<RoomRecordBean>>transformer())
                .subscribe(new HttpObserver<List<RoomRecordBean>>() {
                    @Override
                    protected void onError(ErrorBean bean) {
                        mView.showError(bean.getMessage());
                    }

                    // Completion does nothing here, so the view gets no separate signal when the
                    // load ends.
                    @Override
                    protected void onCompleted() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(List<RoomRecordBean> records) {
                        handleRecords(records);
                    }

                    public void handleRecords(List<RoomRecordBean> records) {
                        // The list is forwarded unchanged, so empty-list handling is left to the
                        // view's showRecords.
                        mView.showRecords(records);
                    }
                });
    }
}
