/*
 * Hosts a two-tab pager on the crane game screen: a product introduction page built from the
 * product id and a recent-record page built from the room id, both read from the fragment
 * arguments. initView creates both child fragments, gives them to a FragmentPagerAdapter backed by
 * the shared fragments list, and links the tab strip to the pager with the titles array. Each
 * child page reports its root view back through onPageHeightChanged, which is forwarded to the
 * pager, and every newly selected index is also pushed to the pager. The host activity is used to
 * leave full screen on back.
 */
package com.peltavan.pcg.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.peltavan.pcg.R;
import com.peltavan.pcg.base.BaseFragment;
import com.peltavan.pcg.ui.home.activity.CraneGameActivity;
import com.peltavan.pcg.widgets.WrapContentHeightViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * Description:
 * 抓娃娃详情
 */

public class CraneGameDetailFragment extends BaseFragment implements WrapContentHeightViewPager.OnPageHeightListener
{
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    WrapContentHeightViewPager viewPager;

    /**
     * Tab titles, in the same order as the fragments list (index 0 is the introduction page, index
     * 1 the record page); getPageTitle reads this array by position, so it must have an entry for
     * every page.
     */
    private String[] titles = new String[]{"\u5956\u54c1\u7b80\u4ecb", "\u6700\u8fd1\u6293\u4e2d\u8bb0\u5f55"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CraneGameRecordFragment recordFragment;
    private String roomId;
    private int productId;
    private CraneGameActivity activity;

    public CraneGameDetailFragment() {
    }

    public static CraneGameDetailFragment newInstance(String roomId, int productId) {
        CraneGameDetailFragment fragment = new CraneGameDetailFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putInt("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to CraneGameActivity here, so attaching this fragment to any other
        // activity throws ClassCastException; onBackPressed relies on this reference.
        activity = (CraneGameActivity) getActivity();
        if (getArguments() != null) {
            roomId = getArguments().getString("roomId");
            productId = getArguments().getInt("productId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crane_game_detail;
    }

    /**
     * The add order fixes the page indexes: the intro page is 0 and the record page is 1, which
     * matches the positions the children pass to onPageHeightChanged. The record page is also kept
     * in a field so refreshRecords can reach it.
     */
    private void initFragments() {
        CraneGameIntroFragment introFragment = CraneGameIntroFragment.newInstance(productId);
        fragments.add(introFragment);
        recordFragment = CraneGameRecordFragment.newInstance(roomId);
        fragments.add(recordFragment);
    }

    @Override
    protected void initView(LayoutInflater inflater)
    {
        super.initView(inflater);
        initFragments();

        // Uses the child fragment manager so the pages are nested under this fragment, which lets
        // each child reach this fragment through getParentFragment.
        viewPager.setAdapter(new DetailPagerAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Pushes the newly selected index into the pager every time a page is selected.
                viewPager.setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void refreshRecords()
    {
        // recordFragment is only set in initFragments, so this must not be called before initView
        // has run.
        recordFragment.loadRecords();
    }

    @Override
    public boolean onBackPressed()
    {
        // While the activity is in full screen, back leaves that state and the event is consumed;
        // otherwise normal back handling runs.
        if (activity.isFullScreen())
        {
            activity.exitFullScreen();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onPageHeightChanged(View pageView, int position)
    {
        // Children call this from their own initView; the null check skips the forward when the
        // bound pager is not set.
        if (viewPager != null)
        {
            viewPager.onPageHeightChanged(pageView, position);
        }
    }

    private class DetailPagerAdapter extends FragmentPagerAdapter {

        public DetailPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

    }

}
