package com.mivorio.dev482115.app439372;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a section of the app by the class name that gallery_class_names lists for it.
 */
final class ActivityLauncher {

    static void launch(Activity activity, String className, String title) {
        Intent intent = new Intent();
        // The name resolves within this app's package. A class not declared as an activity makes
        // startActivity throw.
        intent.setClassName(activity, className);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        activity.startActivity(intent);
    }
}
