/*
 * Builds three TreasureDetailFragment tabs for the ice house id taken from the extras, in a
 * WrapContentHeightViewPager inside a NestedScrollView. The pager is told each newly selected
 * page. Each page-height change reported to this activity is passed on to the pager.
 */
package com.peltavan.pcg.ui.treasure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltavan.pcg.R;
import com.peltavan.pcg.ui.treasure.fragment.TreasureDetailFragment;
import com.peltavan.pcg.widgets.WrapContentHeightViewPager;

/**
 * An ice house's records and prize pictures; scrolling to the bottom loads a record tab's next page.
 */
public class TreasureDetailActivity extends AppCompatActivity implements WrapContentHeightViewPager.OnPageHeightListener {
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    WrapContentHeightViewPager viewPager;

    /**
     * One fragment per tab; each index equals the tab position passed to newInstance.
     */
    private final TreasureDetailFragment[] fragments = new TreasureDetailFragment[3];

    public static void start(Context context, String iceHouseId) {
        context.startActivity(new Intent(context, TreasureDetailActivity.class).putExtra("iceHouseId", iceHouseId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is fragment_crane_game_detail; ButterKnife binds its scroll view, tab row and
        // pager.
        setContentView(R.layout.fragment_crane_game_detail);
        ButterKnife.bind(this);
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = TreasureDetailFragment.newInstance(getIntent().getStringExtra("iceHouseId"), i);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        });
        // Three titles for three pages; the library requires the two counts to match.
        tabLayout.setViewPager(viewPager, new String[]{"建造记录", "奖品图片", "捐赠记录"});
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the pager's current page in step with the tab shown.
                viewPager.setCurrentPage(position);
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Tab 1 has no pages.
                int tab = viewPager.getCurrentItem();
                // canScrollVertically(1) returning false means the bottom is reached, so on tab 0
                // or 2 the shown fragment loads its next page. This fires on every scroll event at
                // the bottom.
                if (tab != 1 && !v.canScrollVertically(1)) {
                    fragments[tab].loadMore(true);
                }
            }
        });
    }

    @Override
    public void onPageHeightChanged(View pageView, int position) {
        // Forwards each page's height report to the pager unchanged.
        viewPager.onPageHeightChanged(pageView, position);
    }
}
