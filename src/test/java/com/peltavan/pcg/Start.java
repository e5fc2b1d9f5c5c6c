package com.peltavan.pcg;

import android.view.View;

import com.peltavan.pcg.stub.StubServer;
import com.peltavan.pcg.ui.main.activity.MainActivity;
import com.peltavan.pcg.utils.PrefsUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README), not a test: the stand-in server with stubs/answers, and
 * MainActivity under Robolectric; prints the home screen's texts once its data has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        StubServer stub = new StubServer(new File("stubs/answers"));
        PrefsUtils.putString("base_url", stub.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100 && activity.findViewById(R.id.pb_loading).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            AppTest.idle();
        }
        Thread.sleep(500);
        AppTest.idle();
        System.out.println("== home screen ==\n" + AppTest.texts(activity.getWindow().getDecorView()));
        stub.server.shutdown();
    }
}
