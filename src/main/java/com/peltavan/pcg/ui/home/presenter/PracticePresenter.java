/*
 * Loads practice-screen data: the room list for one label and the practice room entered for a
 * user. Both requests follow the same pattern: subscriptions go to addSubscribe, failures and
 * missing fields end in showError, and completion calls stopLoading.
 */
package com.peltavan.pcg.ui.home.presenter;

import com.peltavan.pcg.bean.ErrorBean;
import com.peltavan.pcg.http.HttpObserver;
import com.peltavan.pcg.http.RetrofitHelper;
import com.peltavan.pcg.http.RxHelper;
import com.peltavan.pcg.http.RxPresenter;
import com.peltavan.pcg.ui.home.bean.ExerciseRoomBean;
import com.peltavan.pcg.ui.home.bean.HomeBean;
import com.peltavan.pcg.ui.home.contract.PracticeContract;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PracticePresenter extends RxPresenter<PracticeContract.PracticeView> implements PracticeContract.PracticePresenterContract
{
    @Inject
    public PracticePresenter() {
    }

    @Override
    public void loadRooms(final String labelId)
    {
        // The label id is sent with the same two fixed strings that loadHome sends, but to the
        // index endpoint rather than indexNew.
        RetrofitHelper.getHttpApis().index(
                labelId, "100", "QEBR"
        ).compose(RxHelper.<HomeBean>transformer()).subscribe(new HttpObserver<HomeBean>() {
            @Override
            protected void onError(ErrorBean errorBean)
            {
                mView.showError(errorBean.getMessage());
            }

            @Override
            protected void onCompleted()
            {
                mView.stopLoading();
            }

            @Override
            public void onSubscribe(Disposable d)
            {
                addSubscribe(d);
            }

            @Override
            public void onNext(HomeBean home)
            {
                handleRooms(home);
            }

            public void handleRooms(HomeBean home) {
                // A null response and a response without a room list report the same message
                // string.
                if (home != null) {
                    if (home.getRoomList() != null) {
                        mView.showRooms(home.getRoomList());
                    } else {
                        onError(new ErrorBean("\u623f\u95f4\u4fe1\u606f\u83b7\u53d6\u5931\u8d25"));
                    }
                } else {
                    onError(new ErrorBean("\u623f\u95f4\u4fe1\u606f\u83b7\u53d6\u5931\u8d25"));
                }
            }
        });
    }

    @Override
    public void loadPracticeRoom(String userId) {
        // Asks for the practice room entered by the given user id.
        RetrofitHelper.getHttpApis().getPracticeEnterRoom(userId).compose(RxHelper.<ExerciseRoomBean>transformer())
                .subscribe(new HttpObserver<ExerciseRoomBean>() {
                    @Override
                    protected void onError(ErrorBean errorBean) {
                        mView.showError(errorBean.getMessage());
                    }

                    @Override
                    protected void onCompleted() {
                        mView.stopLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(ExerciseRoomBean bean) {
                        handlePracticeRoom(bean);
                    }

                    public void handlePracticeRoom(ExerciseRoomBean bean) {
                        // Both the response and its room must be non-null to reach
                        // showPracticeRoom; otherwise the error path runs with a fixed message.
                        if (bean != null && null != bean.getRoom()) {
                            mView.showPracticeRoom(bean.getRoom());
                        } else {
                            onError(new ErrorBean("\u7ec3\u529f\u623f\u4fe1\u606f\u83b7\u53d6\u5931\u8d25"));
                        }
                    }
                });
    }
}
