/*
 * Hides a view by setting it to GONE when an animation ends, holding the view only weakly.
 */
package com.mivorio.dev482115.app439372;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationHideListener implements Animation.AnimationListener {
    /**
     * A weak reference lets the view be collected while the animation is still pending, so the
     * listener never keeps it alive.
     */
    final WeakReference viewRef;
    final int visibility;

    public AnimationHideListener(View view) {
        this.viewRef = new WeakReference(view);
        this.visibility = View.GONE;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // get returns null once the view has been collected, and in that case nothing is done.
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.setVisibility(this.visibility);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
