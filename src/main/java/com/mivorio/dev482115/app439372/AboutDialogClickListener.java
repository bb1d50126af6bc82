/*
 * Opens a page for the About dialog's two buttons, matched by view id: Rate goes to this app's
 * page in the default store, More goes to a fixed developer address, and any other view does
 * nothing.
 */
package com.mivorio.dev482115.app439372;

import android.content.Context;
import android.view.View;

/**
 * The About dialog's buttons: Rate opens the app's store page, More the developer's page.
 */
final class AboutDialogClickListener implements View.OnClickListener {

    static final String DEVELOPER_URL = "http://profiles.example/sampledev";

    private final Context context;

    AboutDialogClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.app_about_rate_button) {
            UrlLauncher.openUrl(context, UrlLauncher.getAppUrl(context));
        } else if (view.getId() == R.id.app_about_more_button) {
            UrlLauncher.openUrl(context, DEVELOPER_URL);
        }
    }
}
