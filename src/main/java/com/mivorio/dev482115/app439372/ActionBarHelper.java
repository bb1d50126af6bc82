package com.mivorio.dev482115.app439372;

import android.app.Activity;
import android.content.Context;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;

/**
 * Action bar setup shared by the dashboard and the sections: the list navigation over the
 * sections, Up to the dashboard and the About item.
 */
final class ActionBarHelper {

    /**
     * Must equal About43114's DIALOG_ABOUT, since its onCreateDialog builds the About dialog only
     * for that id.
     */
    private static final int DIALOG_ABOUT = 0;

    static void configureActionBar(ActionBar bar, boolean showTitle, boolean homeAsUp) {
        bar.setDisplayShowTitleEnabled(showTitle);
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    /**
     * Returns the context's position in gallery_class_names, or -1 when it is not a section.
     */
    static int getActionBarIndex(Context context) {
        String[] classNames = context.getResources().getStringArray(R.array.gallery_class_names);
        // Matches the fully qualified class name exactly. A duplicate gives the first position,
        // and an unlisted class gives -1.
        return Arrays.asList(classNames).indexOf(context.getClass().getName());
    }

    static void setupNavigation(final Activity activity, ActionBar bar, final int index) {
        // The titles come from dashboard_buttons, which must line up position by position with
        // gallery_class_names. Titles past the end of the class list open nothing.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(bar.getThemedContext(),
                R.array.dashboard_buttons, R.layout.sherlock_spinner_item);
        adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
        bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        bar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int position, long itemId) {
                String[] classNames = activity.getResources().getStringArray(R.array.gallery_class_names);
                // The current section, or an entry without a class, opens nothing.
                if (position == index || position >= classNames.length) {
                    return false;
                }
                // The chosen title goes to the section as its EXTRA_TITLE.
                String title = activity.getResources().getStringArray(R.array.dashboard_buttons)[position];
                ActivityLauncher.launch(activity, classNames[position], title);
                return true;
            }
        });
    }

    static void selectNavigationItem(ActionBar bar, int index) {
        // A bar is absent on some screens, and -1 marks a screen that is not a section; both leave
        // the selection as it is.
        if (bar != null && index >= 0) {
            bar.setSelectedNavigationItem(index);
        }
    }

    /**
     * Handles Up and About; returns false for any other item.
     */
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up always starts the dashboard, whichever section is open.
                activity.startActivity(Dashboard_000.createIntent(activity));
                return true;
            case R.id.menu_about:
                activity.showDialog(DIALOG_ABOUT);
                return true;
            default:
                return false;
        }
    }
}
