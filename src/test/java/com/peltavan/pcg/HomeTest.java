/*
 * Checks the home screen against answers set per path. It covers the home texts and alert dialog,
 * partial and failed answers, the daily advertisement cache with image preloading, a label page
 * opening a room, and the practice button opening the room the server names.
 */
package com.peltavan.pcg;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.peltavan.pcg.ui.home.activity.CraneGameActivity;
import com.peltavan.pcg.ui.main.activity.MainActivity;
import com.peltavan.pcg.utils.PrefsUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {
    /**
     * Home answer shared by three tests: 88 coins, no banners, one label, one room and an alert
     * text.
     */
    private static final String HOME = "{\"gameCoin\":88,\"banners\":[],\"labelList\":[{\"id\":\"1\",\"name\":\"毛绒\"}],"
            + "\"roomList\":[{\"roomId\":\"11\",\"name\":\"小熊房\"}],\"alert\":\"欢迎\"}";

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsCoinAllLabelFirstRoomsAndAlert() {
        stub.answers.put("/index/new", HOME);
        MainActivity activity = home();
        // The expected order is the coin, then a label the app adds ahead of the served one, then
        // a fixed room row ahead of the served room.
        assertTrue(texts(activity.findViewById(R.id.fl_page)).startsWith("88\n全部\n毛绒\n练功房\n小熊房\n"));
        // The loading indicator must be hidden once the answer has been handled.
        assertEquals(View.GONE, activity.findViewById(R.id.pb_loading).getVisibility());
        assertEquals("欢迎", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
    }

    @Test
    public void missingPartGivesItsErrorAndTheRestStillShows() {
        // Without labelList, roomList or alert, only the coin is shown and the room failure
        // message is toasted.
        stub.answers.put("/index/new", "{\"gameCoin\":7,\"banners\":[]}");
        assertEquals("7\n", texts(home().findViewById(R.id.fl_page)));
        assertEquals("房间信息获取失败", ShadowToast.getTextOfLatestToast());

        // With no answers left, the home request fails, and the test expects the loader hidden and
        // a toast naming status 404.
        stub.answers.clear();
        assertEquals(View.GONE, home().findViewById(R.id.pb_loading).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
    }

    @Test
    public void advertisementsAreCachedForTodayAndPreloaded() throws Exception {
        String image = stub.url() + "ad.png";
        stub.answers.put("/advertisement", "[{\"img\":\"" + image + "\"}]");
        home();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The launcher preference must hold the served list wrapped together with today's date.
        assertEquals("{\"list\":[{\"img\":\"" + image + "\"}],\"date\":\"" + today + "\"}", PrefsUtils.getString("launcher", null));
        // Walks the requests the server received, in order, until the image path appears, which
        // shows the app fetched the image itself.
        while (!stub.server.takeRequest(10, TimeUnit.SECONDS).getPath().equals("/ad.png")) {
        }
    }

    @Test
    public void labelPageLoadsItsRoomsAndOpensOne() {
        stub.answers.put("/index/new", HOME);
        stub.answers.put("/index", "{\"roomList\":[{\"roomId\":\"12\",\"productId\":6,\"name\":\"兔子房\"}]}");
        // Takes the second child page of the first fragment, which is a label page filled from the
        // /index answer.
        View page = home().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .getFragments().get(1).getView();
        assertEquals("练功房\n兔子房\n", texts(page));
        // Row 0 of rv_rooms is the served room, so the fixed room row shown on the page sits
        // outside that list.
        clickRow(page.findViewById(R.id.rv_rooms), 0);
        CraneGameActivity room = launched(CraneGameActivity.class);
        assertEquals("12", room.getIntent().getStringExtra("roomId"));
        assertEquals(6, room.getIntent().getIntExtra("productId", 0));
    }

    @Test
    public void practiceEntryOpensTheUsersPracticeRoom() {
        stub.answers.put("/index/new", HOME);
        stub.answers.put("/practice/enterRoom", "{\"room\":{\"roomId\":\"99\"}}");
        // The click must request /practice/enterRoom, and the new activity gets the room id from
        // that answer.
        home().findViewById(R.id.btn_practice).performClick();
        assertEquals("99", launched(CraneGameActivity.class).getIntent().getStringExtra("roomId"));
    }
}
