package com.mivorio.dev482115.app439372;

import android.app.Activity;

final class BannerUtils {

    private static final ResourceHelper helper = new ResourceHelper();

    /**
     * Whether a sliding banner slides away after a while: the "hide_banner" setting.
     */
    static boolean shouldHideBanner(Activity activity) {
        // A missing hide_banner bool counts as false, so the banner stays.
        return helper.isEnabled(activity, "hide_banner");
    }
}
