/*
 * Exercises XListView's pull-to-refresh and tap-to-load-more inside a bare activity, using
 * synthetic touch events and footer clicks and counting the listener's calls in two fields. The
 * header height and the footer view are read through package-visible fields. stopRefresh and
 * stopLoadMore must be called to end each state before the next refresh or load can fire.
 */
package com.app.cornerstore.customview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XListViewTest {

    /**
     * Incremented by the listener below and asserted after each gesture.
     */
    private int refreshes;
    private int loads;

    @Test
    public void pullDownRefreshesAndFooterTapLoadsMoreOnceUntilStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XListView list = new XListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[] { "a", "b", "c" }));
        list.setXListViewListener(new XListViewListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        activity.setContentView(list);
        // Runs layout so the header's height is known before it sizes the pull.
        ShadowLooper.idleMainLooper();
        // The header takes no room until pulled.
        assertEquals(0, list.getChildAt(0).getHeight());

        // A pull well past the header's height, then letting go, refreshes once.
        float pull = list.headerHeight * 3;
        // Two moves of pull each, six header heights in all, are followed by the up event that
        // releases the pull.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 10 + pull, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 10 + 2 * pull, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 10 + 2 * pull, 0));
        assertEquals(1, refreshes);
        list.stopRefresh();
        // Lets the header's collapse after stopRefresh finish, so its height is back to 0.
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getChildAt(0).getHeight());

        // The footer does nothing until load-more is on; a second tap while loading is ignored.
        list.footer.performClick();
        assertEquals(0, loads);
        list.setPullLoadEnable(true);
        list.footer.performClick();
        // This tap comes while loading is still on and must not call onLoadMore again.
        list.footer.performClick();
        assertEquals(1, loads);
        list.stopLoadMore();
        // After stopLoadMore the footer accepts a tap again.
        list.footer.performClick();
        assertEquals(2, loads);
    }
}
