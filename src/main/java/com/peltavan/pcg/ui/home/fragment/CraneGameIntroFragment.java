/*
 * Shows a product's pictures as a vertical list inside the detail pager and opens a full-screen
 * picture viewer when one is tapped. The product id comes from the fragment arguments. initView
 * sets up the list and adapter, then asks ProductPresenter to load the product, and the presenter
 * answers through showImages or showError, which fill the adapter or swap its empty view. It
 * reports itself to the parent pager as page 0.
 */
package com.peltavan.pcg.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.peltavan.pcg.R;
import com.peltavan.pcg.base.BaseMvpFragment;
import com.peltavan.pcg.buriedPoint.EventTracker;
import com.peltavan.pcg.ui.home.activity.ShowPictureActivity;
import com.peltavan.pcg.ui.home.adapter.ProductPicListAdapter;
import com.peltavan.pcg.ui.home.bean.ProductInfoBean;
import com.peltavan.pcg.ui.home.contract.ProductContract;
import com.peltavan.pcg.ui.home.presenter.ProductPresenter;
import com.peltavan.pcg.utils.DensityUtils;
import com.peltavan.pcg.widgets.WrapContentHeightViewPager;
import com.peltavan.pcg.widgets.loading.LoadingLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CraneGameIntroFragment extends BaseMvpFragment<ProductPresenter>
        implements ProductContract.ProductView
{
    @BindView(R.id.rv_product_pic)
    RecyclerView mRvProductPic;

    private ProductPicListAdapter adapter;//商品大图展示列表
    private int productId;

    public CraneGameIntroFragment() {
    }

    public static CraneGameIntroFragment newInstance(int productId) {
        CraneGameIntroFragment fragment = new CraneGameIntroFragment();
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            productId = getArguments().getInt("productId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crane_game_intro;
    }

    @Override
    protected void initPresenter() {
        // Attaches this fragment as the presenter's view so the presenter's callbacks, showImages
        // and showError, reach it.
        getPresenter().attachView(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // Passes this page's root view to the parent as position 0, which matches the intro page's
        // index in the parent's fragments list; the instanceof check makes this a no-op when there
        // is no parent or the parent does not implement the listener.
        if (getParentFragment() != null && getParentFragment() instanceof WrapContentHeightViewPager
                .OnPageHeightListener) {
            ((WrapContentHeightViewPager.OnPageHeightListener) getParentFragment())
                    .onPageHeightChanged(rootView, 0);
        }

        // Auto-measure, together with nested scrolling turned off below, makes the list size
        // itself to its content and leaves scrolling to the enclosing container instead of the
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRvProductPic.setLayoutManager(layoutManager);
        mRvProductPic.setHasFixedSize(true);
        mRvProductPic.setNestedScrollingEnabled(false);

        adapter = new ProductPicListAdapter();
        mRvProductPic.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventTracker.getInstance().trackEvent("e_room_introductionPicToEnlarge");
                // Builds the URL list from the adapter's whole data set in the same order, so the
                // tapped position indexes the same picture in the viewer; for example, tapping the
                // third of five pictures passes five URLs and position 2.
                List<ProductInfoBean.ImagesBean> list = CraneGameIntroFragment.this.adapter.getData();
                ArrayList<String> imgList = new ArrayList<String>();
                for (int i = 0; i < list.size(); i++)
                {
                    imgList.add(list.get(i).getImgUrl());
                }
                ShowPictureActivity.start(context, view, imgList, position);
            }
        });


        // The load starts only after the adapter exists, because showImages writes straight into
        // it.
        presenter.loadProduct(productId);
    }

    @Override
    public void showImages(List<ProductInfoBean.ImagesBean> images) {
        // The new data is set first, even when it is null or empty; only then is an empty view
        // built, 500 dp tall converted to pixels, with status 1 and the empty-page color.
        adapter.setNewData(images);
        if (images == null || images.size() == 0) {
            LoadingLayout emptyView = new LoadingLayout(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, DensityUtils.dp2px(context, 500));
            emptyView.setLayoutParams(layoutParams);
            emptyView.setStatus(1);
            emptyView.setEmptyPageColor(R.color.white);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showError(String message) {
        // Builds the same 500 dp placeholder as the empty case, but with status 2 and the
        // error-page color, and replaces any empty view already on the adapter; the current data
        // is left as it is.
        LoadingLayout errorView = new LoadingLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, DensityUtils.dp2px(context, 500));
        errorView.setLayoutParams(layoutParams);
        errorView.setStatus(2);
        errorView.setErrorPageColor(R.color.white);
        adapter.setEmptyView(errorView);
    }
}
