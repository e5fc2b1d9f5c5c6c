/*
 * Home page. Once its view is built, it asks the presenter for the first home page and the
 * advertisements. The presenter's callbacks fill the coin count, the banner strip, one
 * PracticeFragment tab per label and optional alert dialogs. Errors hide the spinner and show a
 * toast.
 */
package com.peltavan.pcg.ui.home.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.peltavan.pcg.R;
import com.peltavan.pcg.base.BaseMvpFragment;
import com.peltavan.pcg.ui.home.bean.HomeBean;
import com.peltavan.pcg.ui.home.contract.HomeContract;
import com.peltavan.pcg.ui.home.presenter.HomePresenter;
import com.peltavan.pcg.utils.ToastUtils;

import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.HomeView {
    @BindView(R.id.pb_loading)
    View pbLoading;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initPresenter() {
        getPresenter().attachView(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // Requests page 1 with 10 items; the presenter's callbacks do the drawing.
        presenter.loadHome(1, 10);
        presenter.loadAdvertisements();
    }

    @Override
    public void showGameCoin(int gameCoin) {
        tvCoin.setText(String.valueOf(gameCoin));
    }

    @Override
    public void showBanners(List<HomeBean.BannersBean> banners) {
        for (HomeBean.BannersBean banner : banners) {
            ImageView image = new ImageView(context);
            // Width 0 with weight 1 splits the strip evenly, so four banners get a quarter each.
            llBanner.addView(image, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            // Loading is tied to this fragment, so Glide stops it when the fragment goes away.
            Glide.with(this).load(banner.getImg()).placeholder(R.mipmap.home_img_default).into(image);
        }
    }

    /**
     * Label "0" is all rooms, which its page gets from here; other labels' pages load their own.
     */
    @Override
    public void showRooms(List<HomeBean.LabelListBean> labels, List<HomeBean.RoomListBean> rooms) {
        // Both arrays line up with the labels, so page i carries the title of label i.
        final PracticeFragment[] pages = new PracticeFragment[labels.size()];
        String[] titles = new String[labels.size()];
        for (int i = 0; i < pages.length; i++) {
            String labelId = labels.get(i).getId();
            titles[i] = labels.get(i).getName();
            pages[i] = PracticeFragment.newInstance(labelId, "0".equals(labelId) ? rooms : null);
        }
        // The child fragment manager is used because the pages live inside this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt page; FragmentPagerAdapter calls getItem only for a
                // position it has not yet added.
                return pages[position];
            }
        });
        // Must come after setAdapter, because the library rejects a titles array whose length
        // differs from the page count.
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    public void showAlert(String alert) {
        if (alert != null) {
            new AlertDialog.Builder(context).setMessage(alert).show();
        }
    }

    @Override
    public void showNewAlert(String newAlert) {
        // The newer alert uses the same dialog as the first one, including skipping null.
        showAlert(newAlert);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        ToastUtils.show(message);
    }

    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
    }
}
