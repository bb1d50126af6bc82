package com.mivorio.dev482115.app439372;

import android.webkit.DownloadListener;

/**
 * Hands a download that the page starts to an app that can view it.
 */
final class PageDownloadListener implements DownloadListener {
    final Custompage221740 page;

    PageDownloadListener(Custompage221740 page) {
        this.page = page;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                      long contentLength) {
        // Only the url is used; type and length are ignored. Throws when no app can view it.
        UrlLauncher.openUrl(this.page, url);
    }
}
