/*
 * Keeps banner-helper state in static fields and forwards lifecycle calls to whichever helpers
 * exist: the paused method sends onDetached, the resumed method onAttached, and the destroyed
 * method onPause, each skipping null slots. As a FallbackListener it steps a static fallbackIndex
 * through slots up to MAX_FALLBACK_INDEX, takes a helper only for a slot whose compile-time switch
 * is on, points that helper back at this listener and fills its banner view. resetState clears a
 * separate block of index fields only when a reset is pending. With every switch false as
 * declared, no slot yields a helper.
 */
package com.mivorio.dev482115.app439372;

import android.app.Activity;
import android.view.View;

public final class AdFallbackManager implements FallbackListener {
    /**
     * Compile-time switches, all false here, so mAdsEnabled below is false and the slot-4 branch
     * in showNextFallbackNetwork never runs.
     */
    private static final boolean mAdMobEnabled = false;
    private static final boolean mAdZerkEnabled = false;
    private static final boolean mAirpushEnabled = false;
    private static final boolean mAmazonEnabled = false;
    private static final boolean mAppLovinEnabled = false;
    private static final boolean mAdIQuityEnabled = false;
    private static final boolean mMillennialMediaEnabled = false;
    private static final boolean mSamsungAdHubEnabled = false;
    private static final boolean mMobPartnerEnabled = false;
    private static final boolean mStaticAdEnabled = false;
    private static final boolean mJavascriptAdEnabled = false;
    private static final boolean mLeadBoltEnabled = false;
    private static final boolean mIsMivorioAd = false;
    private static final boolean mAirpush360Enabled = false;
    private static final boolean mStartAppEnabled = false;

    /**
     * True if any of the first nine switches is on; the remaining six switches are not included.
     */
    private static final boolean mAdsEnabled = mAdMobEnabled || mAdZerkEnabled
            || mAirpushEnabled || mAmazonEnabled || mAppLovinEnabled
            || mAdIQuityEnabled || mMillennialMediaEnabled || mSamsungAdHubEnabled
            || mMobPartnerEnabled;

    private static final String TAG = "UserBannerChooser";

    /**
     * Upper bound of the fallback loop: max(0 or 1, 9) is 9 whichever way the slot-4 switch is
     * set, so slots run up to 9.
     */
    private static final int MAX_FALLBACK_INDEX = Math.max(mLeadBoltEnabled ? 1 : 0, 9);

    /**
     * Helper slots are null until created, and every lifecycle method below skips a null slot;
     * each networkIndexN starts at -1.
     */
    private static BannerHelperBase adNetwork1;
    private static int networkIndex1 = -1;
    private static BlankBannerHelperThree adNetwork2;
    private static int networkIndex2 = -1;
    private static BlankBannerHelperFour adNetwork3;
    private static int networkIndex3 = -1;
    private static BannerHelperBase adNetwork4;
    private static int networkIndex4 = -1;
    private static BlankBannerHelperOne adNetwork5;
    private static int networkIndex5 = -1;
    private static int networkIndex6 = -1;
    /**
     * Created lazily in showNextFallbackNetwork the first time slot 4 is reached with its switch
     * on, then reused by later calls.
     */
    private static BlankBannerHelperTwo leadBoltNetwork;
    private static BannerHelperBase adNetwork7;
    private static int networkIndex7 = -1;
    private static BannerHelperBase adNetwork8;
    private static int networkIndex8 = -1;
    private static BlankBannerHelperFive adNetwork9;
    private static int networkIndex9 = -1;
    private static BannerHelperBase adNetwork10;
    private static int networkIndex10 = -1;
    private static BlankBannerHelperSix adNetwork11;
    private static int networkIndex11 = -1;
    private static BannerHelperBase adNetwork12;
    private static int networkIndex12 = -1;
    private static BannerHelperBase adNetwork13;
    private static int networkIndex13 = -1;
    private static StaticBannerHelper staticBannerHelper;
    private static int networkIndex14 = -1;
    private static int networkIndex15 = -1;
    private static int networkIndex16 = -1;
    private static int networkIndex17 = -1;
    private static int networkIndex18 = -1;
    private static int networkIndex19 = -1;
    private static int networkIndex20 = -1;
    private static int networkIndex21 = -1;
    private static int networkIndex22 = -1;
    private static int networkIndex23 = -1;
    private static int networkIndex24 = -1;
    private static int networkIndex25 = -1;
    private static int networkIndex26 = -1;
    private static int networkIndex27 = -1;
    private static int networkIndex28 = -1;

    /**
     * fallbackFlag together with networkIndex15 to networkIndex28 is the state resetState clears.
     */
    private static boolean fallbackFlag = false;

    /**
     * resetPending gates resetState; fallbackIndex is the last slot started from and, being
     * static, is shared by every instance.
     */
    private static boolean resetPending;
    private static int fallbackIndex;

    /**
     * Calls onDetached on each existing helper in slot order, ending with the static banner
     * helper.
     */
    static void onActivityPaused(Activity activity) {
        if (adNetwork1 != null) {
            adNetwork1.onDetached(activity);
        }
        if (adNetwork2 != null) {
            adNetwork2.onDetached(activity);
        }
        if (adNetwork3 != null) {
            adNetwork3.onDetached(activity);
        }
        if (adNetwork4 != null) {
            adNetwork4.onDetached(activity);
        }
        if (adNetwork5 != null) {
            adNetwork5.onDetached(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onDetached(activity);
        }
        if (adNetwork7 != null) {
            adNetwork7.onDetached(activity);
        }
        if (adNetwork8 != null) {
            adNetwork8.onDetached(activity);
        }
        if (adNetwork9 != null) {
            adNetwork9.onDetached(activity);
        }
        if (adNetwork10 != null) {
            adNetwork10.onDetached(activity);
        }
        if (adNetwork11 != null) {
            adNetwork11.onDetached(activity);
        }
        if (adNetwork12 != null) {
            adNetwork12.onDetached(activity);
        }
        if (adNetwork13 != null) {
            adNetwork13.onDetached(activity);
        }
        if (staticBannerHelper != null) {
            staticBannerHelper.onDetached(activity);
        }
    }

    /**
     * Restores fallbackFlag and networkIndex15 through networkIndex28 only when a reset is
     * pending, then clears the pending flag either way, so a second call with no new request
     * changes nothing; networkIndex14 and the helper slots are left alone.
     */
    static void resetState() {
        if (resetPending) {
            fallbackFlag = false;
            networkIndex15 = -1;
            networkIndex16 = -1;
            networkIndex17 = -1;
            networkIndex18 = -1;
            networkIndex19 = -1;
            networkIndex20 = -1;
            networkIndex21 = -1;
            networkIndex22 = -1;
            networkIndex23 = -1;
            networkIndex24 = -1;
            networkIndex25 = -1;
            networkIndex26 = -1;
            networkIndex27 = -1;
            networkIndex28 = -1;
        }
        resetPending = false;
    }

    /**
     * Mirror of onActivityPaused: calls onAttached on each existing helper in the same order.
     */
    static void onActivityResumed(Activity activity) {
        if (adNetwork1 != null) {
            adNetwork1.onAttached(activity);
        }
        if (adNetwork2 != null) {
            adNetwork2.onAttached(activity);
        }
        if (adNetwork3 != null) {
            adNetwork3.onAttached(activity);
        }
        if (adNetwork4 != null) {
            adNetwork4.onAttached(activity);
        }
        if (adNetwork5 != null) {
            adNetwork5.onAttached(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onAttached(activity);
        }
        if (adNetwork7 != null) {
            adNetwork7.onAttached(activity);
        }
        if (adNetwork8 != null) {
            adNetwork8.onAttached(activity);
        }
        if (adNetwork9 != null) {
            adNetwork9.onAttached(activity);
        }
        if (adNetwork10 != null) {
            adNetwork10.onAttached(activity);
        }
        if (adNetwork11 != null) {
            adNetwork11.onAttached(activity);
        }
        if (adNetwork12 != null) {
            adNetwork12.onAttached(activity);
        }
        if (adNetwork13 != null) {
            adNetwork13.onAttached(activity);
        }
        if (staticBannerHelper != null) {
            staticBannerHelper.onAttached(activity);
        }
    }

    /**
     * Does nothing; an activity's stop calls it.
     */
    static void validateNetworks() {
    }

    /**
     * Forwards onPause, not a detach call, to each existing helper in the same slot order.
     */
    static void onActivityDestroyed(Activity activity) {
        if (adNetwork1 != null) {
            adNetwork1.onPause(activity);
        }
        if (adNetwork2 != null) {
            adNetwork2.onPause(activity);
        }
        if (adNetwork3 != null) {
            adNetwork3.onPause(activity);
        }
        if (adNetwork4 != null) {
            adNetwork4.onPause(activity);
        }
        if (adNetwork5 != null) {
            adNetwork5.onPause(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onPause(activity);
        }
        if (adNetwork7 != null) {
            adNetwork7.onPause(activity);
        }
        if (adNetwork8 != null) {
            adNetwork8.onPause(activity);
        }
        if (adNetwork9 != null) {
            adNetwork9.onPause(activity);
        }
        if (adNetwork10 != null) {
            adNetwork10.onPause(activity);
        }
        if (adNetwork11 != null) {
            adNetwork11.onPause(activity);
        }
        if (adNetwork12 != null) {
            adNetwork12.onPause(activity);
        }
        if (adNetwork13 != null) {
            adNetwork13.onPause(activity);
        }
        if (staticBannerHelper != null) {
            staticBannerHelper.onPause(activity);
        }
    }

    /**
     * Does nothing, like validateNetworks; an activity's Back calls it.
     */
    static void validateNetworksAgain() {
    }

    static void noOp() {
    }

    @Override
    public final void resetFallbackIndex() {
        // The next showNextFallbackNetwork call will start its scan at slot 1.
        fallbackIndex = 0;
    }

    @Override
    public final void showNextFallbackNetwork(Activity activity, View parentView) {

        // Without a parent there is nowhere to find the banner view, and the index is not advanced
        // either.
        if (parentView == null) return;

        BannerHelperBase bannerHelper = null;

        // The index advances before the search, so each call starts one slot past the previous
        // start; after a reset the first call scans 1 to 9, the second 2 to 9, and once
        // fallbackIndex is 9 the start is 10 and the loop body never runs.
        int startIndex = fallbackIndex + 1;
        fallbackIndex = startIndex;

        for (int localIndex = startIndex; localIndex <= MAX_FALLBACK_INDEX; localIndex++) {
            // Only slot 4 can yield a helper, and only while its switch is on, so a scan that
            // starts above 4 finds nothing.
            if (mLeadBoltEnabled && localIndex == 4) {
                if (leadBoltNetwork == null) {
                    leadBoltNetwork = new BlankBannerHelperTwo();
                }
                bannerHelper = leadBoltNetwork;
                break;
            }
        }
        if (bannerHelper != null) {
            // Routes the helper's callbacks to this instance and marks it inactive before it fills
            // its view.
            bannerHelper.listener = this;
            bannerHelper.active = false;
        }

        if (bannerHelper != null) {
            // The helper supplies the id of its own banner view; if the parent lacks that view
            // nothing is filled, while fallbackIndex stays advanced.
            int lid = bannerHelper.getLayoutId();
            View auw = ViewUtils.findView(parentView, lid);
            if (auw != null) {
                bannerHelper.fillBanner(activity, auw);
            }
        }
    }

}
