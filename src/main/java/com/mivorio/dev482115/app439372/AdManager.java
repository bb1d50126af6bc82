package com.mivorio.dev482115.app439372;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The activities' one door to the ads: banners come from AdFallbackManager's chooser, and each
 * moment of an activity's life is handed to it. This build switches every network off, so no
 * banner shows, and it configures no interstitial.
 */
final class AdManager {

    /**
     * Static, so every activity shares one chooser and one fallback position.
     */
    private static final AdFallbackManager chooser = new AdFallbackManager();

    static void loadBanner(Activity activity, LinearLayout container) {
        loadBannerWithConfig(activity, container, BannerConfig.NONE);
    }

    /**
     * Starts the chooser over from its first network. The chooser's helpers fill a banner that
     * is already in the container, so the slide-away config is not used by any of them.
     */
    static void loadBannerWithConfig(Activity activity, LinearLayout container, BannerConfig config) {
        // Reset first, so each load starts at the first network instead of wherever the last
        // activity stopped.
        chooser.resetFallbackIndex();
        chooser.showNextFallbackNetwork(activity, container);
    }

    static void handleStart(Activity activity) {
        // The chooser's state is static, so starting any activity resets it for all of them.
        AdFallbackManager.resetState();
    }

    static void handleResume(Activity activity) {
        AdFallbackManager.onActivityResumed(activity);
    }

    static void handlePause(Activity activity) {
        AdFallbackManager.onActivityPaused(activity);
    }

    static void handleStop(Activity activity) {
        AdFallbackManager.validateNetworks();
    }

    static void handleDestroy(Activity activity) {
        AdFallbackManager.onActivityDestroyed(activity);
    }

    static void handleBackPressed(Activity activity) {
        AdFallbackManager.validateNetworksAgain();
    }
}
