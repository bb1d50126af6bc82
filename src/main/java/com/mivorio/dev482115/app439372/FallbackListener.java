package com.mivorio.dev482115.app439372;

import android.app.Activity;
import android.view.View;

/**
 * Told by a banner helper that it could not fill its banner, so that the next network is tried.
 */
interface FallbackListener {

    void resetFallbackIndex();

    /**
     * parentView is the banner container that the next network fills.
     */
    void showNextFallbackNetwork(Activity activity, View parentView);
}
