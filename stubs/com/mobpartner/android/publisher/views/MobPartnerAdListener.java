/*
 * Stand-in for the MobPartner ad SDK, which no registry serves here: the listener calls that
 * MobPartnerInterstitialHelper answers.
 */
package com.mobpartner.android.publisher.views;

public interface MobPartnerAdListener {

    void onReady();

    void onLoadAdFailed(String errorMessage);

    void onLoadAdSucceeded();

    void onAdDisappeared();

    void onStartDownloadAds();
}
