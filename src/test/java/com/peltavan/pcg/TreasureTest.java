/*
 * Drives the treasure screens under Robolectric against the stub server, which answers each API
 * path with the JSON put in its answers and any other path with 404. Each test fills answers first
 * and only then opens the main activity's treasure page or the detail activity, so the first
 * requests already see them. Results are read from view texts, started activities, toasts, dialogs
 * and the server's request count.
 */
package com.peltavan.pcg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.peltavan.pcg.ui.main.activity.MainActivity;
import com.peltavan.pcg.ui.treasure.activity.BuildRecordActivity;
import com.peltavan.pcg.ui.treasure.activity.TreasureDetailActivity;
import com.peltavan.pcg.ui.treasure.fragment.TreasureDetailFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TreasureTest extends AppTest {
    /**
     * One path serves both the detail activity's first tab and the build record page.
     */
    private static final String BUILD = "/iceHouse/buildRecord";

    /**
     * Builds a records page, for example page(2, "b", 3) gives
     * {"totalPage":2,"recordList":[{"nickName":"b0"},{"nickName":"b1"},{"nickName":"b2"}]}; the
     * first record is always written, so a count of 0 still yields one record.
     */
    private static String page(int totalPage, String name, int count) {
        StringBuilder records = new StringBuilder("{\"nickName\":\"" + name + 0 + "\"}");
        for (int i = 1; i < count; i++) {
            records.append(",{\"nickName\":\"").append(name).append(i).append("\"}");
        }
        return "{\"totalPage\":" + totalPage + ",\"recordList\":[" + records + "]}";
    }

    /**
     * Each call makes a new main activity, so two calls in one test give two separate treasure
     * pages.
     */
    private View treasurePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_treasure).performClick();
        idle();
        return activity.findViewById(R.id.fl_page);
    }

    /**
     * Moves main-looper time on by one second, so delayed work runs and a following tap is not
     * taken as a quick repeat.
     */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private TreasureDetailActivity detail() {
        return Robolectric.buildActivity(TreasureDetailActivity.class, new Intent().putExtra("iceHouseId", "1")).setup().get();
    }

    /**
     * FragmentPagerAdapter tags each fragment it adds as android:switcher:<pager id>:<position>,
     * so this finds only tabs the pager has already created and gives null for others.
     */
    private static TreasureDetailFragment tab(TreasureDetailActivity detail, int position) {
        return (TreasureDetailFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    @Test
    public void treasureHomeShowsSquareAndIceHousesAndOpensThem() {
        stub.answers.put("/iceHouse/square", "[[{\"iceHouseId\":3,\"iceHouseName\":\"企鹅屋\"}]]");
        stub.answers.put("/iceHouse/home", "{\"iceCount\":12,\"iceHouse\":[{\"iceHouseId\":1,\"iceHouseName\":\"北极屋\"}]}");
        View page = treasurePage();
        assertTrue(texts(page).startsWith("冰屋寻宝\n12\n企鹅屋\n建造记录\n北极屋\n"));
        clickRow(page.findViewById(R.id.rv_my_build), 0);
        assertEquals("1", launched(TreasureDetailActivity.class).getIntent().getStringExtra("iceHouseId"));
        // Lets the quick-tap guard lapse so the next tap is counted.
        later();
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.rv_build)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("3", launched(TreasureDetailActivity.class).getIntent().getStringExtra("iceHouseId"));
        later();
        page.findViewById(R.id.btn_build).performClick();
        launched(BuildRecordActivity.class);
    }

    @Test
    public void hintShowsOnceSheetTogglesAndQuickTapsAreIgnored() {
        stub.answers.put("/iceHouse/home", "{\"iceHouse\":[{\"iceHouseId\":1}]}");
        // The first page shows the hint dialog and the second must not, so the count stays 1.
        treasurePage();
        View page = treasurePage();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        clickRow(page.findViewById(R.id.rv_my_build), 0);
        // No time passes between the taps, so only the first one starts an activity.
        clickRow(page.findViewById(R.id.rv_my_build), 0);
        launched(TreasureDetailActivity.class);
        assertNull(started());

        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(page.findViewById(R.id.bottom_sheet));
        page.findViewById(R.id.btn_show).performClick();
        later();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        page.findViewById(R.id.btn_show).performClick();
        later();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
    }

    @Test
    public void treasurePagesShowEmptyListsAndServerErrors() {
        stub.answers.put("/iceHouse/home", "{\"iceHouse\":[]}");
        // With no answer for /iceHouse/square that request gets 404, whose toast carries the code,
        // while the empty house list shows the empty text.
        assertEquals("暂无数据\n", texts(treasurePage().findViewById(R.id.rv_my_build)));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));

        ShadowToast.reset();
        // No detail path has an answer, so the first tab shows the failure text.
        assertEquals("加载失败\n", texts(tab(detail(), 0).getView()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
    }

    @Test
    public void detailTabsShowTheirListsAndTheBottomLoadsTheNextPage() {
        stub.answers.put(BUILD, page(2, "b", 10));
        stub.answers.put("/iceHouse/donationRecord", page(1, "d", 1));
        stub.answers.put("/iceHouse/product", "{\"images\":[{\"imgUrl\":\"a.png\"}]}");
        TreasureDetailActivity detail = detail();
        assertTrue(texts(tab(detail, 0).getView()).startsWith("b0\n\nb1\n"));
        assertEquals(1, rows(tab(detail, 1).getView()));
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // Tab 2 lies beyond the pager's default one-page offscreen limit, so its fragment exists
        // only after the pager turns to it.
        pager.setCurrentItem(2, false);
        idle();
        assertEquals("d0\n\n", texts(tab(detail, 2).getView()));
        pager.setCurrentItem(0, false);
        idle();

        // This load gets 404 and must neither add rows nor block the loads that follow.
        stub.answers.remove(BUILD);
        tab(detail, 0).loadMore(true);
        stub.answers.put(BUILD, page(3, "c", 1));
        // Scrolling to the bottom loads the next page by itself, giving the first c0; the explicit
        // loadMore gives the second, as totalPage 3 leaves paging open.
        detail.findViewById(R.id.scroll_view).scrollTo(0, 100000);
        idle();
        tab(detail, 0).loadMore(true);
        idle();
        assertTrue(texts(tab(detail, 0).getView()).contains("b9\n\nc0\n\nc0\n"));
        // A refresh starts again from the first page, which now holds only c0.
        tab(detail, 0).refreshData();
        assertEquals(1, rows(tab(detail, 0).getView()));
    }

    @Test
    public void aLoadInFlightBlocksAnotherAndTheLastPageEndsPaging() throws Exception {
        stub.answers.put(BUILD, page(2, "b", 1));
        TreasureDetailFragment records = tab(detail(), 0);
        int requests = stub.server.getRequestCount();
        // Restoring the default schedulers drops any earlier hooks, so the request runs off the
        // main thread and is still in flight when the second loadMore comes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        records.loadMore(true);
        records.loadMore(true);
        // Waits up to about three seconds for page 2 to add its row.
        for (int i = 0; i < 300 && rows(records.getView()) < 2; i++) {
            Thread.sleep(10);
            idle();
        }
        // Page 2 of 2 was the last, so this call sends nothing and the count grows by one in all.
        records.loadMore(true);
        Thread.sleep(200);
        assertEquals(requests + 1, stub.server.getRequestCount());
    }

    @Test
    public void buildRecordPageShowsTheUsersBuildRecords() {
        stub.answers.put(BUILD, page(1, "b", 1));
        assertEquals("b0\n\n", texts(Robolectric.buildActivity(BuildRecordActivity.class).setup().get()
                .findViewById(android.R.id.content)));
    }
}
