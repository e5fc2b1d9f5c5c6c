/*
 * Loads the home screen data and the launcher advertisements for the home view. loadHome makes one
 * request and splits the response into the coin count, banners, label and room lists, and alerts,
 * reporting each missing part through the same error path. loadAdvertisements caches the whole
 * advertisement list and then preloads each image. Every subscription is handed to RxPresenter's
 * addSubscribe as soon as it starts.
 */
package com.peltavan.pcg.ui.home.presenter;

import com.bumptech.glide.Glide;
import com.peltavan.pcg.app.App;
import com.peltavan.pcg.cache.AdvertisementCache;
import com.peltavan.pcg.bean.ErrorBean;
import com.peltavan.pcg.http.HttpObserver;
import com.peltavan.pcg.http.RetrofitHelper;
import com.peltavan.pcg.http.RxHelper;
import com.peltavan.pcg.http.RxPresenter;
import com.peltavan.pcg.ui.home.bean.HomeBean;
import com.peltavan.pcg.ui.home.contract.HomeContract;
import com.peltavan.pcg.ui.main.bean.AdvertisementBean;
import com.peltavan.pcg.ui.main.bean.AdvertisementList;
import com.peltavan.pcg.utils.DateTools;
import com.peltavan.pcg.utils.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<HomeContract.HomeView> implements HomeContract.HomePresenterContract
{

    @Inject
    public HomePresenter() {
    }

    @Override
    public void loadHome(int page, int size) {
        RetrofitHelper.getHttpApis().indexNew("100", "QEBR")
                .compose(RxHelper.<HomeBean>transformer())
                .subscribe(new HttpObserver<HomeBean>() {
                    @Override
                    protected void onError(ErrorBean errorBean)
                    {
                        mView.showError(errorBean.getMessage());
                    }

                    @Override
                    protected void onCompleted()
                    {
                        // The loading state is hidden here, on completion; the error override only
                        // shows the message.
                        mView.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(HomeBean home) {
                        handleHome(home);
                    }

                    // Each part is checked on its own: a missing banner list reports an error, but
                    // the room and alert calls still run, so one response can produce both
                    // showError and show calls. Calling the onError override directly only runs
                    // its body and does not end the stream.
                    public void handleHome(HomeBean home) {
                        if (home != null) {
                            mView.showGameCoin(home.getGameCoin());
                            if (home.getBanners() != null) {
                                mView.showBanners(home.getBanners());
                            } else {
                                onError(new ErrorBean("banner\u4fe1\u606f\u83b7\u53d6\u5931\u8d25"));
                            }
                            if (home.getLabelList() != null && home.getRoomList() != null) {
                                // Inserts an extra label with id "0" at the front of the server's
                                // label list before it reaches the view; for server labels [A, B],
                                // the view gets [that label, A, B]. The response list itself is
                                // changed.
                                home.getLabelList().add(0, new HomeBean.LabelListBean("0", "\u5168\u90e8"));
                                mView.showRooms(home.getLabelList(), home.getRoomList());
                            } else {
                                onError(new ErrorBean("\u623f\u95f4\u4fe1\u606f\u83b7\u53d6\u5931\u8d25"));
                            }
                            mView.showAlert(home.getAlert());
                            mView.showNewAlert(home.getNewAlert());
                        } else {
                            onError(new ErrorBean("\u9996\u9875\u4fe1\u606f\u83b7\u53d6\u5931\u8d25"));
                        }
                    }
                });
    }

    @Override
    public void loadAdvertisements()
    {
        RetrofitHelper.getHttpApis().getAdvertisement(1)
                .compose(RxHelper.<List<AdvertisementBean>>transformer())
                .flatMap(new Function<List<AdvertisementBean>, ObservableSource<AdvertisementBean>>() {
                    @Override
                    public ObservableSource<AdvertisementBean> apply(List<AdvertisementBean> advertisementList) throws Exception
                    {
                        // The whole list is saved under the "launcher" key with the current date
                        // before any item is emitted, so the cache is written before any image
                        // preload starts.
                        AdvertisementCache.save(new AdvertisementList(advertisementList, DateTools.getCurrentDate()),
                                "launcher");
                        // Emits the advertisements one at a time, so onNext preloads each image
                        // separately.
                        return Observable.fromIterable(advertisementList);
                    }
                }).subscribe(new HttpObserver<AdvertisementBean>() {
            // Errors and completion are ignored; the advertisement request has no outcome the view
            // can see.
            @Override
            protected void onError(ErrorBean errorBean) {
            }

            @Override
            protected void onCompleted() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(AdvertisementBean bean) {
                handleAdvertisement(bean);
            }

            public void handleAdvertisement(AdvertisementBean bean) {
                showAdvertisement(bean);
            }
        });
    }

    /**
     * Glide is bound to the application instance, so the preload is not tied to any screen's
     * lifecycle; each image is fetched at full screen size into Glide's cache without being shown.
     */
    private void showAdvertisement(AdvertisementBean advertisement)
    {
        //加载广告
        Glide.with(App.getInstance()).load(advertisement.getImg())
                .preload(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
    }
}
