/*
 * Animation listener that sets its SlidingPanel to GONE once a hide animation ends.
 */
package com.mivorio.dev482115.app439372;

import android.view.View;
import android.view.animation.Animation;

final class SlidingPanelHideListener implements Animation.AnimationListener {
    final SlidingPanel panel;

    SlidingPanelHideListener(SlidingPanel slidingPanel) {
        this.panel = slidingPanel;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hiding only at the end leaves the panel visible while the animation plays; the panel is
        // held strongly for the whole animation.
        this.panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
