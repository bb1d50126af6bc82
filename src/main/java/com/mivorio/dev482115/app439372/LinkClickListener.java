/*
 * Click listener that opens a fixed URL through About43114.openUrl when the view is tapped.
 */
package com.mivorio.dev482115.app439372;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {
    final About43114 about;
    final String url;

    LinkClickListener(About43114 about, String str) {
        this.about = about;
        // The URL is fixed at construction and reused on every click.
        this.url = str;
    }

    @Override
    public final void onClick(View v) {
        this.about.openUrl(this.url);
    }
}
