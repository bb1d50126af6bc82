/*
 * Checks that the About screen, opened from the dashboard's third grid item, makes each of its
 * three link views start a view intent for the expected address.
 */
package com.mivorio.dev482115.app439372;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AboutTest {

    @Test
    public void openedFromTheDashboardItsLinksOpenTheirPages() throws Exception {
        Dashboard_000 dashboard = Robolectric.setupActivity(Dashboard_000.class);
        GridView grid = StartApp.layOut(dashboard);
        // Position 2 is the third item; the intent it starts is handed to About43114 so the screen
        // starts as it would from the dashboard.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        About43114 about = Robolectric.buildActivity(About43114.class, opened).setup().get();

        String[][] links = {
                {"about_website", "http://profiles.example/sampledev"},
                {"about_contact", "mailto:contact@profiles.example"},
                {"about_privacy", "http://profiles.example/sampledev/privacy"}};
        for (String[] link : links) {
            // The table holds resource names, which are turned into ids here.
            about.findViewById(about.getResources().getIdentifier(link[0], "id", about.getPackageName())).performClick();
            // getNextStartedActivity consumes the intent, so each pass reads only the one its own
            // click started.
            Intent view = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link[1], view.getDataString());
        }
    }
}
