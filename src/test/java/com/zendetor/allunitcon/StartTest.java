/*
 * Launches MainActivity and checks that MyApplication is the running application, that the title
 * is "All unit converter", and that the category list holds exactly ten names in order.
 */
package com.zendetor.allunitcon;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchListsTheTenCategoriesInOrder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals("All unit converter", activity.getTitle().toString());
        ListView list = (ListView) activity.findViewById(R.id.listView_menu);
        // The order matters because the converter and navigation tests open categories by these
        // positions, for example 4 for Temperature and 6 for Speed.
        String[] expected = {"Mass", "Length", "Area", "Volume", "Temperature", "Energy", "Speed",
                "Time", "Power", "Data Storage"};
        assertEquals(expected.length, list.getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], list.getItemAtPosition(i));
        }
    }
}
