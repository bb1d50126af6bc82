/*
 * Robolectric tests for the launcher activity Dashboard_000. They cover its grid of section
 * buttons, tap and up navigation between sections, the about dialog, the share menu, and icon
 * loading in DashboardButtonAdapter. Each test gets a fresh activity from start(). Grid tests use
 * StartApp.layOut to idle the main looper and lay out the window until the icons arrive. The class
 * config fixes one screen size, so the grid is measured the same way in every run.
 */
package com.mivorio.dev482115.app439372;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.SubMenu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.ActionProviderWrapper;
import com.android.internal.view.menu.MenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DashboardTest {

    private Dashboard_000 dashboard;

    @Before
    public void start() {
        // setupActivity runs create, start, resume and visible, so the views and options menu
        // exist before each test body.
        dashboard = Robolectric.setupActivity(Dashboard_000.class);
    }

    @Test
    public void showsOneButtonPerSectionWithItsIcon() throws Exception {
        // layOut returns once every button has a drawable or after ten seconds. On a timeout the
        // icons stay null, and the assertNotNull below reports it.
        GridView grid = StartApp.layOut(dashboard);

        // Three sections are expected, with captions in the same order as the grid positions.
        assertEquals(3, grid.getChildCount());
        String[] captions = {"Our page", "Map", "About"};
        for (int i = 0; i < captions.length; i++) {
            View button = grid.getChildAt(i);
            assertEquals(captions[i], ((TextView) button.findViewById(R.id.caption_text_view)).getText().toString());
            assertNotNull(((ImageView) button.findViewById(R.id.thumb_image_view)).getDrawable());
        }
        assertEquals(3, grid.getNumColumns());
    }

    @Test
    public void tapOnButtonOpensItsSection() throws Exception {
        GridView grid = StartApp.layOut(dashboard);

        // Position 1 is the second button, "Map". The started intent must name Map26382 and carry
        // that caption as EXTRA_TITLE.
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Map26382.class.getName(), started.getComponent().getClassName());
        assertEquals("Map", started.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void aboutItemShowsDialogWhoseButtonsOpenStoreAndDeveloperPages() {
        ShadowActivity shadow = shadowOf(dashboard);
        // clickMenuItem passes the about item id to the menu handling. The dialog is then fetched
        // by dialog id 0, so the activity is expected to show it under that id.
        shadow.clickMenuItem(R.id.menu_about);

        AlertDialog dialog = (AlertDialog) shadow.getDialogById(0);
        assertTrue(dialog.isShowing());
        assertEquals("About Mivorio Guide", shadowOf(dialog).getTitle().toString());
        assertEquals("Version 1.0", ((TextView) dialog.findViewById(R.id.app_about_description)).getText().toString());
        // The version hint row is expected to be hidden, not just empty.
        assertEquals(View.GONE, dialog.findViewById(R.id.app_about_version_hint).getVisibility());

        // Each button click is checked right after it, so each button is matched to the intent it
        // started.
        dialog.findViewById(R.id.app_about_rate_button).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.mivorio.dev482115.app439372",
                rate.getDataString());

        dialog.findViewById(R.id.app_about_more_button).performClick();
        assertEquals("http://profiles.example/sampledev", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void shareListsTheAppsThatTakeTextAndSendsTheStoreUrl() throws Exception {
        // The options menu is inflated into a bare MenuBuilder so the share item and its action
        // provider can be reached directly.
        MenuBuilder menu = new MenuBuilder(dashboard);
        dashboard.onCreateOptionsMenu(menu);
        android.view.MenuItem share = menu.findItem(R.id.menu_share);
        // ActionBarSherlock wraps the provider; unwrap gives back the app's ShareActionProvider so
        // hasSubMenu can be asked.
        ShareActionProvider provider = (ShareActionProvider) ((ActionProviderWrapper) share.getActionProvider()).unwrap();
        // No app takes a share yet, so it is not offered.
        assertFalse(provider.hasSubMenu());

        // Registering one activity with an ACTION_SEND filter for text/plain turns hasSubMenu true
        // on the same provider. So the provider does not keep its first answer.
        ComponentName messenger = new ComponentName("org.example.messenger", "org.example.messenger.Send");
        shadowOf(dashboard.getPackageManager()).addActivityIfNotPresent(messenger);
        shadowOf(dashboard.getPackageManager()).addIntentFilterForActivity(messenger,
                new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        assertTrue(provider.hasSubMenu());

        // Performing the share action fills the submenu, with exactly one entry for the one
        // registered app.
        menu.performIdentifierAction(R.id.menu_share, 0);
        SubMenu apps = share.getSubMenu();
        assertEquals(1, apps.size());
        // Choosing that entry must start ACTION_SEND aimed at the chosen component, with the app's
        // store url as EXTRA_TEXT.
        apps.performIdentifierAction(apps.getItem(0).getItemId(), 0);

        Intent sent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(messenger, sent.getComponent());
        assertEquals(UrlLauncher.getAppUrl(dashboard), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upInASectionReturnsToDashboardAndTheListOpensAnotherSection() {
        Map26382 map = Robolectric.setupActivity(Map26382.class);
        // The navigation list has Map selected at index 1, matching its place in the dashboard
        // grid.
        assertEquals(1, map.getSupportActionBar().getSelectedNavigationIndex());

        // android.R.id.home is the up button. It must start the dashboard with
        // FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing dashboard are cleared.
        shadowOf(map).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(map).getNextStartedActivity();
        assertEquals(Dashboard_000.class.getName(), up.getComponent().getClassName());
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        map.getSupportActionBar().setSelectedNavigationItem(2);
        // Idling runs anything the list selection posted to the main looper before the started
        // intent is read.
        shadowOf(map.getMainLooper()).idle();
        Intent other = shadowOf(map).getNextStartedActivity();
        assertEquals(About43114.class.getName(), other.getComponent().getClassName());
        assertEquals("About", other.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void lateIconForARecycledButtonIsDropped() throws Exception {
        // A fresh adapter outside any grid lets the test drive getView by hand with chosen
        // convertView values.
        DashboardButtonAdapter adapter = new DashboardButtonAdapter(dashboard);
        adapter.updateResources(dashboard);
        // The loader field is private; reflection reaches it so the test can join the loader's
        // thread.
        java.lang.reflect.Field field = DashboardButtonAdapter.class.getDeclaredField("loader");
        field.setAccessible(true);
        DrawableLoader loader = (DrawableLoader) field.get(adapter);

        ImageView firstIcon = (ImageView) adapter.getView(1, null, null).findViewById(R.id.thumb_image_view);
        // The join waits for the loader thread to end. Idling then runs whatever it handed to the
        // main looper; both steps come before the icon check.
        loader.thread.join();
        shadowOf(dashboard.getMainLooper()).idle();
        assertNotNull(firstIcon.getDrawable());

        // A button asks for position 0, then is recycled for the cached position 1 before the
        // loader answers: the late answer for 0 must not replace the icon of 1.
        View button = adapter.getView(0, null, null);
        // Passing the same button back as convertView recycles it for position 1, whose icon is
        // already cached.
        adapter.getView(1, button, null);
        loader.thread.join();
        shadowOf(dashboard.getMainLooper()).idle();

        assertSame(firstIcon.getDrawable(), ((ImageView) button.findViewById(R.id.thumb_image_view)).getDrawable());
    }

    @Test
    public void sectionsAreFoundByClassNameAndSettingsByName() {
        // Dashboard_000 is not among the sections, so -1. About43114 is third, index 2.
        assertEquals(-1, ActionBarHelper.getActionBarIndex(dashboard));
        assertEquals(2, ActionBarHelper.getActionBarIndex(Robolectric.setupActivity(About43114.class)));

        ResourceHelper settings = new ResourceHelper();
        // A setting is looked up by name: "gallery" is expected on, and an unknown name gives
        // false rather than an error.
        assertTrue(settings.isEnabled(dashboard, "gallery"));
        assertFalse(settings.isEnabled(dashboard, "no_such_setting"));
    }
}
