/*
 * Click listener that passes every click on its view to the about screen's openUrl with the URL
 * fixed at construction.
 */
package com.mivorio.dev482115.app439372;

import android.view.View;

final class UrlClickListener implements View.OnClickListener {
    final About43114 aboutScreen;
    final String url;

    UrlClickListener(About43114 aboutScreen, String url) {
        this.aboutScreen = aboutScreen;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        aboutScreen.openUrl(url);
    }
}
