package com.mivorio.dev482115.app439372;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page's progress in the action bar while it loads.
 */
final class PageWebViewClient extends WebViewClient {
    final Custompage221740 page;

    PageWebViewClient(Custompage221740 page) {
        this.page = page;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag lets a menu created during the load show the progress too.
        this.page.showRefreshAction = true;
        this.page.showActionProgress();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Cleared first, so a menu built after the load shows no progress.
        this.page.showRefreshAction = false;
        this.page.hideActionProgress();
    }
}
