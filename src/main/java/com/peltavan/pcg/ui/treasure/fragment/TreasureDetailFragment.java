/*
 * Shows one tab of an ice house's details, picked by position: 0 lists build records page by page,
 * 1 shows product images from one request, and 2 lists donation records page by page. initView
 * sets up the list, creates only the adapter for that position, sets viewReady and calls
 * refreshData, which restarts at page 1 and asks the presenter. The presenter answers through the
 * show methods, through onPageLoaded for paging totals, through onLoadFinished to clear the
 * loading flag and through showError on failure. Later pages arrive only through the public
 * loadMore, because the adapter's load-more callback is empty.
 */
package com.peltavan.pcg.ui.treasure.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.peltavan.pcg.R;
import com.peltavan.pcg.base.BaseMvpFragment;
import com.peltavan.pcg.ui.home.adapter.ProductPicListAdapter;
import com.peltavan.pcg.ui.home.bean.ProductInfoBean;
import com.peltavan.pcg.ui.treasure.contract.TreasureDetailContract;
import com.peltavan.pcg.ui.treasure.adapter.DonationListAdapter;
import com.peltavan.pcg.ui.treasure.adapter.ParticipateListAdapter;
import com.peltavan.pcg.ui.treasure.presenter.TreasureDetailPresenter;
import com.peltavan.pcg.ui.treasure.bean.BuildListBean;
import com.peltavan.pcg.ui.treasure.bean.DonationListBean;
import com.peltavan.pcg.utils.ToastUtils;
import com.peltavan.pcg.widgets.WrapContentHeightViewPager;
import com.peltavan.pcg.widgets.loading.LoadingLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TreasureDetailFragment extends BaseMvpFragment<TreasureDetailPresenter> implements TreasureDetailContract.TreasureDetailView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_treasure)
    RecyclerView mRvTreasure;

    /**
     * Only the adapter for the current position is created and the other two stay null, so every
     * use below is chosen by position.
     */
    private ParticipateListAdapter participateAdapter;
    private DonationListAdapter donationAdapter;
    private ProductPicListAdapter productPicAdapter;

    //上一个页面传递过来的参数
    private String iceHouseId;
    private int position;
    /**
     * This stays false until initView has built the adapter. A refreshData call made earlier does
     * nothing, since it would otherwise reach a null adapter.
     */
    private boolean viewReady;

    /**
     * This is the 1-based number of the last page requested, and pageSize rows are asked for per
     * page.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set when a request is sent and cleared only in onLoadFinished, so loadMore waits for the
     * running request.
     */
    private boolean loading = false;
    private boolean hasNoMore = false;

    /**
     * The arguments go into the Bundle and are read back in onCreate, so they also survive the
     * system re-creating the fragment.
     */
    public static TreasureDetailFragment newInstance(String iceHouseId, int position) {
        TreasureDetailFragment fragment = new TreasureDetailFragment();
        Bundle args = new Bundle();
        args.putString("iceHouseId", iceHouseId);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, iceHouseId stays null and position stays 0, which is the build-record
        // tab.
        if (getArguments() != null) {
            iceHouseId = getArguments().getString("iceHouseId");
            position = getArguments().getInt("position");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_treasure_detail;
    }

    @Override
    protected void initPresenter() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);

        //treasure 页面适配SCrollView
        if (getActivity() != null && getActivity() instanceof WrapContentHeightViewPager.OnPageHeightListener) {
            ((WrapContentHeightViewPager.OnPageHeightListener) getActivity()).onPageHeightChanged(rootView, position);
        }

        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRvTreasure.setLayoutManager(manager);
        mRvTreasure.setHasFixedSize(true);
        mRvTreasure.setNestedScrollingEnabled(false);

        // The adapter must exist before viewReady is set and refreshData runs, because refreshData
        // calls into it.
        setupAdapter(position);
        viewReady = true;
        refreshData();
    }

    private void setupAdapter(int position) {
        // A position outside 0 to 2 sets no adapter, and refreshData then sends no request.
        switch (position) {
            case 0:
                participateAdapter = new ParticipateListAdapter();
                mRvTreasure.setAdapter(participateAdapter);
                // The listener is registered, but onLoadMoreRequested is empty, so paging is
                // driven by loadMore.
                participateAdapter.setOnLoadMoreListener(this, mRvTreasure);
                break;

            case 1:
                productPicAdapter = new ProductPicListAdapter();
                mRvTreasure.setAdapter(productPicAdapter);
                break;

            case 2:
                donationAdapter = new DonationListAdapter();
                mRvTreasure.setAdapter(donationAdapter);
                donationAdapter.setOnLoadMoreListener(this, mRvTreasure);
                break;
        }
    }

    public void refreshData() {
        if (viewReady) {
            // Paging restarts at page 1. hasNoMore is not reset here; the next onPageLoaded sets
            // it.
            page = 1;
            loading = true;
            switch (position) {
                case 0:
                    // The adapter's own load-more stays off while the first page is fetched.
                    participateAdapter.setEnableLoadMore(false);
                    presenter.loadBuildRecords(iceHouseId, page, pageSize);
                    break;

                case 1:
                    // Images are not paged, yet page and loading are still set here, and loading
                    // clears only when onLoadFinished arrives.
                    presenter.loadProductImages(iceHouseId);
                    break;

                case 2:
                    donationAdapter.setEnableLoadMore(false);
                    presenter.loadDonationRecords(iceHouseId, page, pageSize);
                    break;
            }
        }
    }


    @Override
    public void showBuildRecords(List<BuildListBean.RecordListBean> list) {
        // Page 1 replaces the rows, and a later page is appended to the adapter's current data.
        // For example, 10 rows plus a second page of 10 gives 20.
        if (page == 1) {
            participateAdapter.setNewData(list);
            // An empty first page puts a LoadingLayout with status 1 in as the empty view. The
            // list passed in must not be null, since its size is read.
            if (list.size() == 0) {
                LoadingLayout loadingLayout = new LoadingLayout(context);
                loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadingLayout.setStatus(1);
                loadingLayout.setEmptyPageColor(R.color.white);
                participateAdapter.setEmptyView(loadingLayout);
            }
        } else {
            List<BuildListBean.RecordListBean> data = participateAdapter.getData();
            data.addAll(list);
            participateAdapter.setNewData(data);
        }
    }

    @Override
    public void showDonationRecords(List<DonationListBean.RecordListBean> list) {
        // Works like showBuildRecords, but for the donation adapter: page 1 replaces the rows,
        // later pages append, and an empty first page gets the status 1 view.
        if (page == 1) {
            donationAdapter.setNewData(list);
            if (list.size() == 0) {
                LoadingLayout loadingLayout = new LoadingLayout(context);
                loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadingLayout.setStatus(1);
                loadingLayout.setEmptyPageColor(R.color.white);
                donationAdapter.setEmptyView(loadingLayout);
            }
        } else {
            List<DonationListBean.RecordListBean> data = donationAdapter.getData();
            data.addAll(list);
            donationAdapter.setNewData(data);
        }
    }

    @Override
    public void showProductImages(List<ProductInfoBean.ImagesBean> list) {
        // The whole image list replaces the old one in a single call, with the same empty view
        // when nothing comes back.
        productPicAdapter.setNewData(list);
        if (list.size() == 0) {
            LoadingLayout loadingLayout = new LoadingLayout(context);
            loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingLayout.setStatus(1);
            loadingLayout.setEmptyPageColor(R.color.white);
            productPicAdapter.setEmptyView(loadingLayout);
        }
    }


    /**
     * Any position other than 0 is sent to the donation adapter. For example, totalPage 3 with
     * loadedPage 1 completes the load-more and allows more, while totalPage 3 with loadedPage 3
     * ends it.
     */
    @Override
    public void onPageLoaded(int totalPage, int loadedPage) {
        // While pages remain, hasNoMore is cleared; otherwise it is set, and loadMore refuses
        // until a later load reports more pages.
        if (totalPage > loadedPage) {
            hasNoMore = false;
            if (position == 0) {
                participateAdapter.loadMoreComplete();
            } else {
                donationAdapter.loadMoreComplete();
            }
        } else {
            hasNoMore = true;
            if (position == 0) {
                // The flag passed to loadMoreEnd is true only when the whole list fits in one
                // page.
                participateAdapter.loadMoreEnd(totalPage == 1);
            } else {
                donationAdapter.loadMoreEnd(totalPage == 1);
            }
        }

    }

    /**
     * Error view uses status 2, where the empty view uses status 1; the message is also shown as a
     * toast. A failed later page is asked for again.
     */
    @Override
    public void showError(String message) {
        // Rolls back the page that failed, never going below 1. A failed page 3 leaves page at 2,
        // so the next loadMore sends 3 again, and a failed page 1 stays 1.
        page = Math.max(1, page - 1);
        ToastUtils.show(message);
        LoadingLayout loadingLayout = new LoadingLayout(context);
        loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingLayout.setStatus(2);
        loadingLayout.setErrorPageColor(R.color.white);
        switch (position) {
            case 0:
                participateAdapter.setEmptyView(loadingLayout);
                break;
            case 1:
                productPicAdapter.setEmptyView(loadingLayout);
                break;
            case 2:
                donationAdapter.setEmptyView(loadingLayout);
                break;
        }
    }

    @Override
    public void onLoadFinished() {
        // This is the only place loading is cleared. Until the presenter calls it, loadMore and
        // its page increase stay blocked.
        loading = false;
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Skipped when atBottom is false, a request is running, hasNoMore is set, or the fragment
     * is detached. page is only increased when a request is sent, e.g. page 1 requests page 2.
     */
    public void loadMore(boolean atBottom) {
        if (!atBottom || loading || hasNoMore || getActivity() == null) {
            return;
        }
        // loading is set before page is raised, so repeated bottom events during one request send
        // no extra request.
        loading = true;
        ++page;
        // Position 0 pages build records, and every other position pages donation records.
        if (position == 0) {
            presenter.loadBuildRecords(iceHouseId, page, pageSize);
        } else {
            presenter.loadDonationRecords(iceHouseId, page, pageSize);
        }
    }
}
