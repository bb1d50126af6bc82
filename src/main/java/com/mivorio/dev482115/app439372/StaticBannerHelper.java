/*
 * Static banner that opens a fixed URL on tap. fillBanner looks up the banner view in the inflated
 * container, attaches a StaticBannerClickListener and makes the view visible. It also stores the
 * activity, which onPause clears only when the same activity pauses.
 */
package com.mivorio.dev482115.app439372;

import android.app.Activity;
import android.view.View;

/**
 * Helper для статического баннера, открывающего ссылку по нажатию
 *
 */
public final class StaticBannerHelper extends BannerHelperBase {
    private static final String TAG = "StaticAdHelper";
    private static final boolean mEnabled = true;
    private final int layoutId;
    /**
     * Set by fillBanner and cleared by onPause for that same activity.
     */
    private Activity activity;
    final String url;

    public StaticBannerHelper(String targetUrl) {
        this.activity = null;
        this.layoutId = R.layout.mivorio_ad_static_banner_layout;
        this.url = targetUrl;
    }

    @Override
    protected boolean isEnabled() {
        return mEnabled;
    }

    @Override
    protected boolean fillBanner(Activity activity, View container) {
        this.activity = activity;
        // Returns false if the container lacks the banner view id, so no listener is attached.
        View view = container.findViewById(R.id.mivorio_ad_static_banner);
        if (view != null) {
            view.setOnClickListener(new StaticBannerClickListener(this));
            view.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }

    @Override
    protected void onPause(Activity activity) {
        // Pausing a different activity, or a null one, leaves the stored reference in place.
        if ((activity != null) && (this.activity != null) && (activity == this.activity)) {
            this.activity = null;
        }
    }
}
