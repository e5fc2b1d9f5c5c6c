/*
 * Drives the main treasure screen, which has a horizontal list of ice-house groups, a vertical
 * list of created ice houses, a title bar showing the ice count, and a bottom sheet toggled by a
 * floating button. Every onResume asks the presenter for square data and home data. The presenter
 * answers through showBuildList, showCreateList, showIceCount and showError. Tapping a created ice
 * house, or an openIceHouse call, starts TreasureDetailActivity with the id as a string, and
 * openIceHouse is ignored while the sheet is expanded. A guide dialog is shown once, tracked by a
 * stored preference flag.
 */
package com.peltavan.pcg.ui.treasure.fragment;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltavan.pcg.R;
import com.peltavan.pcg.base.BaseMvpFragment;
import com.peltavan.pcg.ui.treasure.contract.TreasureContract;
import com.peltavan.pcg.ui.treasure.activity.BuildRecordActivity;
import com.peltavan.pcg.ui.treasure.activity.TreasureDetailActivity;
import com.peltavan.pcg.ui.treasure.adapter.IceBuildAdapter;
import com.peltavan.pcg.ui.treasure.adapter.TreasureCreateAdapter;
import com.peltavan.pcg.ui.treasure.presenter.TreasurePresenter;
import com.peltavan.pcg.ui.treasure.bean.IceHouseSquareBean;
import com.peltavan.pcg.ui.treasure.bean.TreasureCreateBean;
import com.peltavan.pcg.ui.treasure.dialog.IceHintDialog;
import com.peltavan.pcg.utils.DensityUtils;
import com.peltavan.pcg.utils.FastClickUtils;
import com.peltavan.pcg.utils.PrefsUtils;
import com.peltavan.pcg.utils.ToastUtils;
import com.peltavan.pcg.widgets.loading.LoadingLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 寻宝Fragment
 */

public class TreasureFragment extends BaseMvpFragment<TreasurePresenter> implements SwipeRefreshLayout.OnRefreshListener, TreasureContract.TreasureView ,BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.rv_build)
    RecyclerView mRvBuild;

    @BindView(R.id.rv_my_build)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.bottom_sheet)
    RelativeLayout bottomSheet;

    @BindView(R.id.btn_show)
    FloatingActionButton mBtnShow;

    private BottomSheetBehavior bottomSheetBehavior;

    private IceBuildAdapter iceBuildAdapter;
    private TreasureCreateAdapter createAdapter;

    public static TreasureFragment newInstance() {
        return new TreasureFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_treasure;
    }

    @Override
    protected void initPresenter() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // The title bar is set up first, with its right-hand counter showing "0" until
        // showIceCount replaces it.
        setupIceCounter();

        // initListeners and openIceHouse both read this behavior, so it is taken from bottom_sheet
        // here.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRvBuild.setLayoutManager(layoutManager);
        iceBuildAdapter = new IceBuildAdapter(context,this);
        mRvBuild.setAdapter(iceBuildAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        createAdapter = new TreasureCreateAdapter();
        createAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(createAdapter);
    }

    /**
     * 寻宝游戏引导
     */
    private void showFirstHintDialog(){
        // The dialog shows only while the stored flag is false, and the flag is written right
        // after, so every later resume skips it.
        if(!PrefsUtils.getBoolean("isFirstShowIce")) {
            new IceHintDialog.Builder().build().show(getChildFragmentManager(), IceHintDialog.class.getSimpleName());
            PrefsUtils.putBoolean("isFirstShowIce",true);
        }
    }


    private void setupIceCounter() {
        titleBar.setTitle("冰屋寻宝").setBackgroundColor(getResources().getColor(R.color.transparent)).setRightText("0").setRightIcon(R.mipmap.ice_number_icon).setRightBackground(R.drawable.selector_ice_bg)
                .setRightPadding(DensityUtils.dp2px(context, 5), 0, DensityUtils.dp2px(context, 10), 0).setRightSize(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(context, 28))
                .setRightDrawablePadding(DensityUtils.dp2px(context, 6));
    }

    @Override
    protected void initListeners() {
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Every case is empty, so state changes trigger nothing here. The state is only
                // read when needed, by the button and by openIceHouse.
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        mBtnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a collapsed sheet expands. Any other state, such as expanded, dragging or
                // settling, is set to collapsed.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }


    @OnClick({R.id.btn_build})
    public void onViewClicked(View view) {
        // Returns early when FastClickUtils.isFastClick reports true, so such a tap opens nothing.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_build:
                openActivity(BuildRecordActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, including the return from another activity, before the
        // guide check runs.
        onRefresh();
        showFirstHintDialog();
    }

    @Override
    public void onRefresh() {
        presenter.loadSquareData();
        presenter.loadHomeData();
    }

    @Override
    public void showError(String message) {
        // An error from either request only raises a toast, and the lists keep what they already
        // showed.
        ToastUtils.show(message);
    }

    @Override
    public void showBuildList(List<List<IceHouseSquareBean>> data) {
        iceBuildAdapter.setData(data);
        // Scrolls to the last entry. With 4 entries the target is 3, and with 1 or 0 entries it is
        // 0, so the index is never negative.
        int size = iceBuildAdapter.getItemCount()-1;
        int position = size>0?size: 0;

        mRvBuild.smoothScrollToPosition(position);
    }

    @Override
    public void showCreateList(List<TreasureCreateBean.IceHouseBean> data) {
        createAdapter.setNewData(data);
        // An empty list gets a status 1 LoadingLayout as its empty view, 300 dp tall rather than
        // full height. The data passed in must not be null, since its size is read.
        if (data.size() == 0) {
            LoadingLayout loadingLayout = new LoadingLayout(context);
            loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 300)));
            loadingLayout.setStatus(1);
            loadingLayout.setEmptyPageColor(R.color.white);
            createAdapter.setEmptyView(loadingLayout);
        }
    }

    @Override
    public void onDataEmpty() {

    }

    /**
     * 冰量
     *
     * @param iceCount
     */
    @Override
    public void showIceCount(int iceCount) {
        titleBar.setRightText(String.valueOf(iceCount));
    }

    @Override
    public void openIceHouse(int iceHouseId) {
        // Returns without navigating on a fast repeat tap or while the bottom sheet is expanded,
        // so nothing behind an open sheet opens a detail screen.
        if(FastClickUtils.isFastClick()|| bottomSheetBehavior.getState()==BottomSheetBehavior.STATE_EXPANDED){
            return ;
        }
        // The int id is turned into a string before it is passed to the detail screen.
        TreasureDetailActivity.start(context,String.valueOf(iceHouseId));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // position indexes the adapter's data list, which holds the created ice houses last set by
        // showCreateList.
        int iceHouseId = createAdapter.getData().get(position).getIceHouseId();
        TreasureDetailActivity.start(context,String.valueOf(iceHouseId));
    }
}
