package com.mivorio.dev482115.app439372;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens addresses in a viewer and names this app's page in the default store.
 */
final class UrlLauncher {

    static String getAppUrl(Context context) {
        String packageName = context.getPackageName();
        // Any store that is neither of the two cases below gets the Google Play address.
        switch (AppStore.getDefault()) {
            case AMAZON_APP_STORE:
                return "https://www.amazon.com/gp/mas/dl/android?p=" + packageName;
            case SAMSUNG_APP_STORE:
                return "https://galaxystore.samsung.com/detail/" + packageName;
            default:
                return "https://play.google.com/store/apps/details?id=" + packageName;
        }
    }

    /**
     * Throws ActivityNotFoundException when no app can show the address.
     */
    static void openUrl(Context context, String url) {
        // Uri.parse does not validate, so a malformed address reaches startActivity as it is.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
