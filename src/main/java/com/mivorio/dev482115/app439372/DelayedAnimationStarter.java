package com.mivorio.dev482115.app439372;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts an animation on a view when it runs, so that it can be posted with a delay.
 */
final class DelayedAnimationStarter implements Runnable {

    final View view;

    final Animation animation;

    DelayedAnimationStarter(View view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void run() {
        // startAnimation touches the view, so this must run on the view's UI thread, for example
        // through a post.
        view.startAnimation(animation);
    }
}
