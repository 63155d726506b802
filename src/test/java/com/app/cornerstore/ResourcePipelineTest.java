/*
 * Checks that a layout and view ids the app refers to by fixed number agree with the generated
 * resource table. It inflates the guide layout under Robolectric and finds its views both by those
 * numbers and by a generated R field.
 */
package com.app.cornerstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void pinnedAndNamedIdsResolveInAnInflatedLayout() {
        // The code names the guide layout and its pager by number; aapt numbers the rest.
        assertEquals(2130903046, R.layout.activity_guide);
        // Inflating by the literal number, not by R.layout, shows the number itself resolves to
        // the layout. The null parent leaves the root unattached.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2130903046, null);
        assertTrue(root.findViewById(2131034149) instanceof ViewPager);
        assertTrue(root.findViewById(2131034150) instanceof ImageView);
        assertTrue(root.findViewById(R.id.guide_dots) != null);
    }
}
