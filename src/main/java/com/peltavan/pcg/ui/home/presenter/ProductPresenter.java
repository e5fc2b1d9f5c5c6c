/*
 * Loads one product's images. The request runs with RxHelper's threading, and its Disposable is
 * kept so detachView cancels it. The image list goes to the view, and failures go to showError as
 * text.
 */
package com.peltavan.pcg.ui.home.presenter;

import com.peltavan.pcg.bean.ErrorBean;
import com.peltavan.pcg.http.HttpObserver;
import com.peltavan.pcg.http.RetrofitHelper;
import com.peltavan.pcg.http.RxHelper;
import com.peltavan.pcg.http.RxPresenter;
import com.peltavan.pcg.ui.home.bean.ProductInfoBean;
import com.peltavan.pcg.ui.home.contract.ProductContract;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ProductPresenter extends RxPresenter<ProductContract.ProductView> implements ProductContract.ProductPresenterContract
{
    @Inject
    public ProductPresenter() {
    }

    @Override
    public void loadProduct(int productId) {
        RetrofitHelper.getHttpApis().productInfo(productId)
                .compose(RxHelper.<ProductInfoBean>transformer())
                .subscribe(new HttpObserver<ProductInfoBean>() {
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

                    @Override
                    public void onNext(ProductInfoBean product) {
                        // The list may be null when the body had no images; the view receives it
                        // as is.
                        mView.showImages(product.getImages());
                    }
                });
    }
}
