/*
 * Wraps a MobPartner interstitial and drives the base helper from the SDK callbacks. initialize
 * builds the ad for the placement id and registers this helper as its listener; onReady then sets
 * the ready flag, and show or isReady succeed only while an ad exists and is ready. A load failure
 * or the ad disappearing clears both the ad and the flag, then calls notifyFailed or notifyClosed,
 * so initialize must run again before another show.
 */
package com.mivorio.dev482115.app439372;

import android.app.Activity;

import com.mobpartner.android.publisher.views.MobPartnerAdInterstitial;
import com.mobpartner.android.publisher.views.MobPartnerAdListener;

/**
 * Helper для показа и обработки MobPartner Interstitial
 */
public final class MobPartnerInterstitialHelper extends InterstitialHelperBase implements MobPartnerAdListener {
    private static final String TAG = "MobPartnerInterstitialHelper";
    private static final boolean mUseMobpartner = true;
    private String placementId;
    private MobPartnerAdInterstitial ad;
    /**
     * Set only by onReady and cleared on initialize, load failure and disappearance.
     */
    private boolean ready;

    @Override
    protected boolean show() {
        if (ad != null && ready) {
            ad.show();
            return true;
        }
        return false;
    }

    @Override
    protected boolean initialize(Activity activity) {
        // Clearing first keeps readiness from an earlier ad from carrying over to the new one.
        ready = false;
        if (activity == null) {
            return false;
        }
        ad = new MobPartnerAdInterstitial(activity, placementId);
        if (ad != null) {
            ad.setMobPartnerAdListener(this);
        }

        return ad != null;
    }

    @Override
    protected void destroy(Activity activity) {
        super.destroy(activity);
        if (ad != null) {
            ad.dismiss();
            ad = null;
        }
    }

    private void checkTestPlacement() {
        if ("33111".equals(placementId)) {

        }
    }

    public MobPartnerInterstitialHelper(String pid) {
        this.placementId = pid;
    }

    @Override
    public void onReady() {
        ready = true;
    }

    @Override
    public void onLoadAdFailed(final String errorMessage) {
        ready = false;
        checkTestPlacement();
        // With the ad dropped, isReady and show stay false until initialize runs again.
        ad = null;
        notifyFailed();

    }

    @Override
    public void onLoadAdSucceeded() {
        checkTestPlacement();

    }

    @Override
    public void onAdDisappeared() {
        ready = false;
        ad = null;
        // The shared base-class context is cleared before the close is reported.
        InterstitialHelperBase.currentContext = null;
        notifyClosed();
    }

    @Override
    public void onStartDownloadAds() {

    }

    @Override
    protected boolean isReady() {
        return ad != null && ready;
    }

    @Override
    protected AdRunPolicy getRunPolicy() {
        // Returns RUN_ON_CLOSED, the value that names running on ad close.
        return AdRunPolicy.RUN_ON_CLOSED;
    }
}
