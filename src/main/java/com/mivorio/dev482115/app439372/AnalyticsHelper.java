package com.mivorio.dev482115.app439372;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for an analytics service, which this build has none of: it only logs the name of
 * each screen that is shown.
 */
final class AnalyticsHelper {

    private static final String TAG = "AnalyticsHelper";

    static void trackActivity(Activity activity) {
        // Only the simple name is logged, so classes with the same simple name in different
        // packages log alike.
        Log.i(TAG, "screen: " + activity.getClass().getSimpleName());
    }
}
