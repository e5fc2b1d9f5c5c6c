/*
 * Base for the Robolectric tests. Each test gets a fresh StubServer whose address is saved under
 * base_url before any activity is built. RxJava's io and main-thread schedulers are swapped for
 * trampoline, so requests finish on the calling thread before setup returns. Helpers read started
 * activities, click and count list rows, drain the main looper and flatten shown texts for
 * comparison.
 */
package com.peltavan.pcg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltavan.pcg.stub.StubServer;
import com.peltavan.pcg.utils.PrefsUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test has its own stand-in server; requests run at once on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * answers maps a request path to the body sent back; server records the requests it receives
     * and is shut down after each test.
     */
    protected StubServer stub;

    @Before
    public void startServer() throws Exception {
        stub = new StubServer();
        PrefsUtils.putString("base_url", stub.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void stopServer() throws Exception {
        idle(); // lets ButterKnife take clicks again
        // Resets the scheduler hooks, so each test starts from the defaults before swapping them
        // again.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        stub.server.shutdown();
    }

    protected static Intent started() {
        // Each call takes the next started intent off the queue and gives null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the activity that the app has just started, checking its class. */
    protected static <T extends Activity> T launched(Class<T> activity) {
        Intent intent = started();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so its first requests are
        // already answered.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * The row must already be laid out, otherwise no view holder is found.
     */
    protected static void clickRow(View list, int position) {
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static int rows(View list) {
        // Counts the adapter's items, so rows that are off screen count too.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views below view, one a line. */
    public static String texts(View view) {
        // Both INVISIBLE and GONE hide a view together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // For example, a group holding text views a and b and a hidden third gives "a\nb\n".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        // The instanceof check in the loop condition makes a plain view that is neither text nor
        // group return an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
