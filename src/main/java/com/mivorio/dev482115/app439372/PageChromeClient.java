/*
 * Web chrome client bound to a Custompage221740, with the same quota and geolocation handling as
 * LegacyPageChromeClient.
 */
package com.mivorio.dev482115.app439372;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class PageChromeClient extends WebChromeClient {

    final Custompage221740 page;

    PageChromeClient(Custompage221740 custompage) {

        super();
        this.page = custompage;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                              long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {

        // The new quota is double estimatedSize whatever currentQuota is; an estimate of 2 MB
        // gives 4 MB.
        quotaUpdater.updateQuota(2 * estimatedSize);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback
            callback) {

        // Without a geolocation request on the page the prompt is answered with a denial.
        if(!page.geolocationRequested) {
            callback.invoke(origin, false, false);
            return;
        }

        // Allowed for this origin without keeping the decision, so later requests reach this
        // prompt again.
        callback.invoke(origin, true, false);
    }
}
