/*
 * newInstance stores the label id as an argument and, for label "0", keeps a room list that is
 * handed over directly. initView shows that list or asks the presenter for the label's rooms.
 * Tapping a room opens CraneGameActivity directly; the practice button opens it once
 * showPracticeRoom is called back.
 */
package com.peltavan.pcg.ui.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltavan.pcg.R;
import com.peltavan.pcg.base.BaseMvpFragment;
import com.peltavan.pcg.ui.home.activity.CraneGameActivity;
import com.peltavan.pcg.ui.home.bean.HomeBean;
import com.peltavan.pcg.ui.home.contract.PracticeContract;
import com.peltavan.pcg.ui.home.presenter.PracticePresenter;
import com.peltavan.pcg.utils.PrefsUtils;
import com.peltavan.pcg.utils.ToastUtils;

import java.util.List;

/** A label's rooms, and the practice room of the "user_id" setting (a stand-in for sign-in). */
public class PracticeFragment extends BaseMvpFragment<PracticePresenter> implements PracticeContract.PracticeView {
    @BindView(R.id.pb_loading)
    View pbLoading;
    @BindView(R.id.rv_rooms)
    RecyclerView rvRooms;

    private List<HomeBean.RoomListBean> rooms;
    /**
     * A single adapter per fragment, showing each room's name in the platform one-line row.
     */
    private final BaseQuickAdapter<HomeBean.RoomListBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<HomeBean.RoomListBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(BaseViewHolder holder, HomeBean.RoomListBean item) {
                    holder.setText(android.R.id.text1, item.getName());
                }
            };

    public static PracticeFragment newInstance(String labelId, List<HomeBean.RoomListBean> rooms) {
        PracticeFragment fragment = new PracticeFragment();
        Bundle args = new Bundle();
        args.putString("labelId", labelId);
        fragment.setArguments(args);
        // The list is kept in a field rather than in the Bundle, so it exists only on this
        // instance.
        fragment.rooms = rooms;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice;
    }

    @Override
    protected void initPresenter() {
        getPresenter().attachView(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        rvRooms.setLayoutManager(new LinearLayoutManager(context));
        rvRooms.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The clicked room goes straight to showPracticeRoom, so a room from the list
                // opens the same way as the practice room.
                showPracticeRoom(adapter.getData().get(position));
            }
        });
        // null means no list was handed over, as for any label other than "0" in HomeFragment, so
        // the rooms are requested. Otherwise no request is made, so the spinner is stopped here.
        if (rooms == null) {
            presenter.loadRooms(getArguments().getString("labelId"));
        } else {
            showRooms(rooms);
            stopLoading();
        }
    }

    @OnClick(R.id.btn_practice)
    void enterPracticeRoom() {
        // The spinner stays up until stopLoading or showError hides it.
        pbLoading.setVisibility(View.VISIBLE);
        // Uses the resource value when the "user_id" preference is unset.
        presenter.loadPracticeRoom(PrefsUtils.getString("user_id", getString(R.string.user_id)));
    }

    @Override
    public void showRooms(List<HomeBean.RoomListBean> rooms) {
        adapter.setNewData(rooms);
    }

    @Override
    public void showPracticeRoom(HomeBean.RoomListBean room) {
        CraneGameActivity.start(context, room.getRoomId(), room.getProductId());
    }

    @Override
    public void showError(String message) {
        stopLoading();
        ToastUtils.show(message);
    }

    @Override
    public void stopLoading() {
        pbLoading.setVisibility(View.GONE);
    }
}
