package com.mivorio.dev482115.app439372;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebMapClient extends WebViewClient {
    final Map26382 map;

    WebMapClient(Map26382 map) {
        this.map = map;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // On finish a first fix is marked pending and the refresh flag cleared, the first fix is
        // asked for, then the progress indicator is hidden.
        this.map.firstFixPending = true;
        this.map.showRefreshAction = false;
        this.map.requestLocationFix();
        this.map.hideActionProgress();
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // showRefreshAction is true only while the page loads and is reset when it finishes.
        this.map.showRefreshAction = true;
        this.map.showActionProgress();
    }
}
