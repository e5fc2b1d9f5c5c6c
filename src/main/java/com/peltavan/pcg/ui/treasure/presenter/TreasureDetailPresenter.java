/*
 * Loads the detail data for one ice house and passes it to the attached view. Each load asks the
 * API from RetrofitHelper, applies RxHelper's shared transformer and subscribes a DetailObserver.
 * That observer hands its Disposable to RxPresenter's addSubscribe, so the subscription is tracked
 * with the presenter. The two paged loads capture the requested page as a final parameter and
 * report it unchanged to onPageLoaded, next to the server's total page count.
 */
package com.peltavan.pcg.ui.treasure.presenter;

import com.peltavan.pcg.bean.ErrorBean;
import com.peltavan.pcg.http.HttpObserver;
import com.peltavan.pcg.http.RetrofitHelper;
import com.peltavan.pcg.http.RxHelper;
import com.peltavan.pcg.http.RxPresenter;
import com.peltavan.pcg.ui.home.bean.ProductInfoBean;
import com.peltavan.pcg.ui.treasure.bean.BuildListBean;
import com.peltavan.pcg.ui.treasure.bean.DonationListBean;
import com.peltavan.pcg.ui.treasure.contract.TreasureDetailContract;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/** Every load ends with onLoadFinished; a page also reports the page count and its number. */
public class TreasureDetailPresenter extends RxPresenter<TreasureDetailContract.TreasureDetailView>
        implements TreasureDetailContract.TreasureDetailPresenterContract
{
    /**
     * Empty constructor for injection; the view is reached through mView, which comes from
     * RxPresenter.
     */
    @Inject
    public TreasureDetailPresenter() {
    }

    @Override
    public void loadBuildRecords(String iceHouseId, final int page, int pageSize) {
        RetrofitHelper.getHttpApis().buildRecords(iceHouseId, page, pageSize)
                .compose(RxHelper.<BuildListBean>transformer())
                .subscribe(new DetailObserver<BuildListBean>() {
                    @Override
                    public void onNext(BuildListBean bean) {
                        // Rows are handed over before the page report, so the view already has
                        // them when onPageLoaded arrives. For example, page 2 of a five-page list
                        // reports onPageLoaded(5, 2).
                        mView.showBuildRecords(bean.getRecordList());
                        mView.onPageLoaded(bean.getTotalPage(), page);
                    }
                });
    }

    @Override
    public void loadProductImages(String iceHouseId) {
        RetrofitHelper.getHttpApis().iceHouseProduct(iceHouseId)
                .compose(RxHelper.<ProductInfoBean>transformer())
                .subscribe(new DetailObserver<ProductInfoBean>() {
                    @Override
                    public void onNext(ProductInfoBean product) {
                        // Only the image list is used; the rest of the product answer is ignored
                        // here.
                        mView.showProductImages(product.getImages());
                    }
                });
    }

    @Override
    public void loadDonationRecords(String iceHouseId, final int page, int pageSize) {
        RetrofitHelper.getHttpApis().donationRecords(iceHouseId, page, pageSize)
                .compose(RxHelper.<DonationListBean>transformer())
                .subscribe(new DetailObserver<DonationListBean>() {
                    @Override
                    public void onNext(DonationListBean bean) {
                        // Uses the same order as the build records: rows first, then the page
                        // count and the requested page number.
                        mView.showDonationRecords(bean.getRecordList());
                        mView.onPageLoaded(bean.getTotalPage(), page);
                    }
                });
    }

    /**
     * Shared ending for the three loads. An error shows its message and then ends the load, while
     * normal completion only ends it, so onLoadFinished is sent on both paths.
     */
    private abstract class DetailObserver<T> extends HttpObserver<T> {
        @Override
        protected void onError(ErrorBean errorBean) {
            mView.showError(errorBean.getMessage());
            mView.onLoadFinished();
        }

        @Override
        protected void onCompleted() {
            mView.onLoadFinished();
        }

        @Override
        public void onSubscribe(Disposable d) {
            addSubscribe(d);
        }
    }
}
