/*
 * Inflates every layout resource in the app and gathers all failures into one assertion. A missing
 * or broken view class in any layout then shows up together with that layout's name.
 */
package com.app.cornerstore;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    /** Every layout in R.layout is one the code names; each must inflate with all its view classes. */
    @Test
    public void everyLayoutInflates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(app);
        List<String> failures = new ArrayList<String>();
        // Every public field of R.layout is a layout id, read here by reflection.
        for (Field layout : R.layout.class.getFields()) {
            try {
                // A parent makes the root's layout attributes count too.
                inflater.inflate(layout.getInt(null), new FrameLayout(app), false);
            } catch (Throwable e) {
                Throwable cause = e;
                // The innermost cause is kept, because the inflater wraps its errors and the root
                // cause names what failed.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(layout.getName() + ": " + cause);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
    }
}
