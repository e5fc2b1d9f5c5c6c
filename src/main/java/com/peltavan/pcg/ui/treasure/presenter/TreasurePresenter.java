/*
 * Loads the ice-house square and the ice-house home data and passes them to the attached
 * TreasureView. Both requests go through RetrofitHelper and RxHelper's transformer, then subscribe
 * a TreasureObserver that registers its Disposable with RxPresenter's addSubscribe. Completion
 * sends nothing to the view, and a failure only reaches showError, with no separate end-of-load
 * call as in the detail presenter.
 */
package com.peltavan.pcg.ui.treasure.presenter;

import com.peltavan.pcg.bean.ErrorBean;
import com.peltavan.pcg.http.HttpObserver;
import com.peltavan.pcg.http.RetrofitHelper;
import com.peltavan.pcg.http.RxHelper;
import com.peltavan.pcg.http.RxPresenter;
import com.peltavan.pcg.ui.treasure.bean.IceHouseSquareBean;
import com.peltavan.pcg.ui.treasure.bean.TreasureCreateBean;
import com.peltavan.pcg.ui.treasure.contract.TreasureContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class TreasurePresenter extends RxPresenter<TreasureContract.TreasureView> implements TreasureContract.TreasurePresenterContract
{
    @Inject
    public TreasurePresenter() {
    }

    @Override
    public void loadSquareData() {
        RetrofitHelper.getHttpApis().iceHouseSquare()
                .compose(RxHelper.<List<List<IceHouseSquareBean>>>transformer())
                .subscribe(new TreasureObserver<List<List<IceHouseSquareBean>>>() {
                    @Override
                    public void onNext(List<List<IceHouseSquareBean>> groups) {
                        // The groups keep the server's nesting unchanged; each inner list is one
                        // group of houses.
                        mView.showBuildList(groups);
                    }
                });
    }

    @Override
    public void loadHomeData() {
        RetrofitHelper.getHttpApis().iceHouseHome()
                .compose(RxHelper.<TreasureCreateBean>transformer())
                .subscribe(new TreasureObserver<TreasureCreateBean>() {
                    @Override
                    public void onNext(TreasureCreateBean bean) {
                        // The count and the list are shown first, and onDataEmpty follows only for
                        // an empty list. So an empty answer still reaches showCreateList before
                        // the empty notice.
                        mView.showIceCount(bean.getIceCount());
                        mView.showCreateList(bean.getIceHouse());
                        if (bean.getIceHouse().isEmpty()) {
                            mView.onDataEmpty();
                        }
                    }
                });
    }

    /**
     * Errors show their message; completion needs no action.
     */
    private abstract class TreasureObserver<T> extends HttpObserver<T> {
        @Override
        protected void onError(ErrorBean errorBean) {
            mView.showError(errorBean.getMessage());
        }

        @Override
        protected void onCompleted() {
        }

        @Override
        public void onSubscribe(Disposable d) {
            addSubscribe(d);
        }
    }
}
