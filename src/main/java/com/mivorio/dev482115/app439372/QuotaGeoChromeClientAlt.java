/*
 * Same behaviour as QuotaGeoChromeClient: doubles requested database quota and allows or denies
 * geolocation from the page's geolocationEnabled flag.
 */
package com.mivorio.dev482115.app439372;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class QuotaGeoChromeClientAlt extends WebChromeClient {
    final Custompage221740 website;

    QuotaGeoChromeClientAlt(Custompage221740 website) {
        this.website = website;
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsageQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Twice the requested size, regardless of current quota; an estimatedSize of 2,000,000
        // gives 4,000,000 bytes.
        quotaUpdater.updateQuota(2 * estimatedSize);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback geolocationPermissionsCallback) {
        // If geolocation is disabled, the WebView's request is denied.
        if (website.geolocationEnabled) {
            // The final false keeps the answer from being retained, so each later request from
            // that origin asks again.
            geolocationPermissionsCallback.invoke(origin, true, false);
        } else {
            geolocationPermissionsCallback.invoke(origin, false, false);
        }
    }

}
