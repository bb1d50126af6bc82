/*
 * An inert banner helper: it is always disabled, never fills or shows a banner, and names layout
 * id 0.
 */
package com.mivorio.dev482115.app439372;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Пустая реализация хелпера баннера
 *
 */
public final class BlankBannerHelperSix extends BannerHelperBase {
    private static final String TAG = "BannerHelperBaseBlank";

    @Override
    protected boolean isEnabled() {
        // Returns false unconditionally, so the helper offers no banner.
        return false;
    }

    @Override
    protected boolean fillBanner(Activity activity, View container) {
        // Здесь ничего не делаем!
        return false;
    }

    @Override
    protected int getLayoutId() {
        // Zero is not a valid Android resource id.
        return 0;
    }

    @Override
    public boolean show(Activity activity, ViewGroup container, BannerConfig appConfig) {
        // Ignores every argument and returns false, so nothing is shown.
        return false;
    }

}
