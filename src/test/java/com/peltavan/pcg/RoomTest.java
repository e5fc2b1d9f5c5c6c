/*
 * Checks the crane game room screen built for room 11 with product 5. It covers the full-screen
 * live view and back handling, opening pictures, playing record videos, and the empty and error
 * views of its two lists.
 */
package com.peltavan.pcg;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.peltavan.pcg.ui.home.activity.CraneGameActivity;
import com.peltavan.pcg.ui.home.activity.PlayVideoActivity;
import com.peltavan.pcg.ui.home.activity.ShowPictureActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class RoomTest extends AppTest {
    /**
     * Runs the full lifecycle through setup, so with the trampoline schedulers the room's requests
     * are answered before this returns.
     */
    private static ActivityController<CraneGameActivity> room() {
        return Robolectric.buildActivity(CraneGameActivity.class,
                new Intent().putExtra("roomId", "11").putExtra("productId", 5)).setup();
    }

    private static String lastEvent() {
        // Reads the messages logged under the EventTracker tag; the last one belongs to the most
        // recent action.
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("EventTracker");
        return events.get(events.size() - 1).msg;
    }

    @Test
    public void liveViewGoesFullScreenAndBackLeavesItBeforeTheRoom() {
        CraneGameActivity room = room().get();
        room.findViewById(R.id.tv_live).performClick();
        assertTrue(room.isFullScreen());
        // The first back press only leaves full screen; the room finishes only on the second.
        room.onBackPressed();
        assertFalse(room.isFullScreen() || room.isFinishing());
        room.onBackPressed();
        assertTrue(room.isFinishing());
    }

    @Test
    public void tappedPictureOpensAllPicturesAtIt() {
        stub.answers.put("/product/info", "{\"images\":[{\"imgUrl\":\"a.png\"},{\"imgUrl\":\"b.png\"}]}");
        // Row 1 is the second image, so the picture screen must open at index 1 with both images.
        clickRow(room().get().findViewById(R.id.rv_product_pic), 1);
        assertEquals("e_room_introductionPicToEnlarge", lastEvent());
        ViewGroup content = launched(ShowPictureActivity.class).findViewById(android.R.id.content);
        ViewPager pager = (ViewPager) content.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void recordWithVideoPlaysItAndOneWithoutDoesNothing() {
        stub.answers.put("/room/record", "[{\"nickName\":\"小明\",\"videoUrl\":\"v.mp4\"},{\"nickName\":\"小红\"}]");
        ViewGroup records = room().get().findViewById(R.id.rv_game_detail);
        // Each record row shows the nickname and then a second text that is empty here, which
        // gives the blank lines.
        assertEquals("小明\n\n小红\n\n", texts(records));
        clickRow(records, 1);
        // A record without videoUrl starts no activity.
        assertNull(started());
        clickRow(records, 0);
        assertEquals("e_room_videoPlay", lastEvent());
        Intent video = started();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        // The video address arrives as the intent's data, not as an extra.
        assertEquals("v.mp4", video.getDataString());
    }

    @Test
    public void emptyListsShowTheEmptyViewAndServerErrorsTheErrorView() {
        stub.answers.put("/room/record", "[]");
        CraneGameActivity room = room().get();
        // Only the records path is answered, so the pictures show the error text and the empty
        // record list shows the empty text.
        assertEquals("加载失败\n", texts(room.findViewById(R.id.rv_product_pic)));
        assertEquals("暂无数据\n", texts(room.findViewById(R.id.rv_game_detail)));

        // Reversed: empty images show the empty text and the unanswered records show the error
        // text.
        stub.answers.clear();
        stub.answers.put("/product/info", "{\"images\":[]}");
        room = room().get();
        assertEquals("暂无数据\n", texts(room.findViewById(R.id.rv_product_pic)));
        assertEquals("加载失败\n", texts(room.findViewById(R.id.rv_game_detail)));
    }
}
