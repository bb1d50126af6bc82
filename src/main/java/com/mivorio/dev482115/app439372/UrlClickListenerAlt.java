/*
 * Click listener that sends every click on its view to the about screen's openUrl using the URL
 * given when built.
 */
package com.mivorio.dev482115.app439372;

import android.view.View;

final class UrlClickListenerAlt implements View.OnClickListener {
    final About43114 aboutScreen;
    final String url;

    UrlClickListenerAlt(About43114 aboutScreen, String url) {
        this.aboutScreen = aboutScreen;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        aboutScreen.openUrl(url);
    }
}
