/*
 * Stand-in for the MobPartner ad SDK, which no registry serves here. It loads no ad by itself:
 * only a caller's onReady makes a helper ready. show() ends at once, telling the listener that
 * the ad disappeared; dismiss() ends it quietly.
 */
package com.mobpartner.android.publisher.views;

import android.content.Context;

public class MobPartnerAdInterstitial {

    private MobPartnerAdListener listener;

    public MobPartnerAdInterstitial(Context context, String poolId) {
    }

    public void setMobPartnerAdListener(MobPartnerAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            listener.onAdDisappeared();
        }
    }

    public void dismiss() {
        listener = null;
    }
}
