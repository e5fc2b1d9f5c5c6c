/*
 * Lists the recent game records of one room inside the detail pager and plays a record's video
 * when it is tapped. The room id comes from the fragment arguments. initView sets up the list,
 * then loadRecords asks RoomRecordPresenterImpl for the records, which come back through
 * showRecords or showError. The parent calls loadRecords again through refreshRecords to reload
 * the same room, and this page reports itself to the parent pager as page 1.
 */
package com.peltavan.pcg.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.peltavan.pcg.R;
import com.peltavan.pcg.base.BaseMvpFragment;
import com.peltavan.pcg.buriedPoint.EventTracker;
import com.peltavan.pcg.ui.home.activity.PlayVideoActivity;
import com.peltavan.pcg.ui.home.adapter.GameRecordListAdapter;
import com.peltavan.pcg.ui.home.bean.RoomRecordBean;
import com.peltavan.pcg.ui.home.contract.RoomRecordContract;
import com.peltavan.pcg.ui.home.presenter.RoomRecordPresenterImpl;
import com.peltavan.pcg.utils.DensityUtils;
import com.peltavan.pcg.utils.StringUtils;
import com.peltavan.pcg.widgets.WrapContentHeightViewPager;
import com.peltavan.pcg.widgets.loading.LoadingLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CraneGameRecordFragment extends BaseMvpFragment<RoomRecordPresenterImpl>
        implements RoomRecordContract
        .RoomRecordView
{
    @BindView(R.id.rv_game_detail)
    RecyclerView mRvGameDetail;

    private GameRecordListAdapter adapter;
    private String roomId;

    public CraneGameRecordFragment() {
    }

    public static CraneGameRecordFragment newInstance(String roomId) {
        CraneGameRecordFragment fragment = new CraneGameRecordFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getString("roomId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crane_game_record;
    }

    @Override
    protected void initPresenter() {
        getPresenter().attachView(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // Passes this page's root view to the parent as position 1, which matches the record
        // page's index in the parent's fragments list.
        if (getParentFragment() != null && getParentFragment()
                instanceof WrapContentHeightViewPager.OnPageHeightListener) {
            ((WrapContentHeightViewPager.OnPageHeightListener) getParentFragment())
                    .onPageHeightChanged(rootView, 1);
        }
        adapter = new GameRecordListAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRvGameDetail.setLayoutManager(layoutManager);
        // Same list setup as the intro page: the list sizes itself to its content and does not
        // scroll on its own inside the pager.
        mRvGameDetail.setHasFixedSize(true);
        mRvGameDetail.setNestedScrollingEnabled(false);
        mRvGameDetail.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records with a non-empty video URL react to a tap; TextUtils.isEmpty also
                // treats null as empty, so a tap on such a record neither tracks an event nor
                // opens the player.
                if(!TextUtils.isEmpty(CraneGameRecordFragment.this.adapter.getData().get(position).getVideoUrl()))
                {
                    //查看抓娃娃播放视频
                    EventTracker.getInstance().trackEvent("e_room_videoPlay");
                    PlayVideoActivity.start(context, CraneGameRecordFragment.this.adapter.getData()
                            .get(position).getVideoUrl());
                }
            }
        });

        // Starts the first load once the adapter exists, since showRecords writes straight into
        // it.
        loadRecords();
    }

    /**
     * Called from initView and from the parent's refreshRecords. The request is skipped when the
     * presenter is not set or the room id fails the StringUtils.isEmpty check, so an early call
     * simply does nothing.
     */
    public void loadRecords() {
        if (presenter != null && !StringUtils.isEmpty(roomId)) {
            presenter.loadRecords(roomId);
        }
    }


    @Override
    public void showRecords(List<RoomRecordBean> list) {
        // Replaces the adapter data with the new list; when the list is empty, a 500 dp
        // placeholder with status 1 and the empty-page color becomes the adapter's empty view.
        adapter.setNewData(list);
        if (list.isEmpty()) {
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
        // error-page color; it replaces the adapter's empty view and leaves the current records in
        // place.
        LoadingLayout errorView = new LoadingLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, DensityUtils.dp2px(context, 500));
        errorView.setLayoutParams(layoutParams);
        errorView.setStatus(2);
        errorView.setErrorPageColor(R.color.white);
        adapter.setEmptyView(errorView);
    }
}
