/*
 * Base class for banner helpers. Subclasses supply a layout id, an enabled flag and the code that
 * fills the inflated view. show() inflates that layout into the given container. For UP and DOWN
 * styles it can schedule the banner to slide off screen twenty seconds later. notifyListener
 * passes control to a fallback listener when one is set, and the lifecycle hooks are empty
 * defaults for subclasses to override.
 */
package com.mivorio.dev482115.app439372;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class BannerHelperBase {

    private static final String TAG = "BannerHelperBase";

    boolean active = false;

    private boolean dismissed = false;

    /**
     * Asked to show the next fallback network; when it is null, notifyListener does nothing.
     */
    FallbackListener listener;

    protected abstract boolean isEnabled();

    protected abstract boolean fillBanner(Activity activity,
            View view);

    protected abstract int getLayoutId();

    /**
     * Returns true only when a banner view was inflated and added to the container. A null
     * activity or container, a disabled helper or a failed inflation all return false and add
     * nothing.
     */
    public boolean show(Activity activity, ViewGroup container,
            BannerConfig style) {

        boolean shown;
        shown = false;

        if (activity == null || container == null)
            return shown;

        LayoutInflater inflater = activity.getLayoutInflater();
        View bannerView;
        int layoutId = getLayoutId();

        if (isEnabled() && inflater != null) {

            bannerView = inflater.inflate(layoutId, null);
            if (bannerView != null) {

                fillBanner(activity, bannerView);

            }

        } else
            bannerView = null;

        if (bannerView != null) {

            container.addView(bannerView);

            // Slide the banner out of sight after a delay
            switch (style) {
            case UP:
                // The slide-out is scheduled only when BannerUtils.shouldHideBanner agrees;
                // otherwise the banner stays in place.
                if (BannerUtils.shouldHideBanner(activity)) {
                    // A Handler built without arguments binds to the calling thread's looper, so
                    // show must run on a looper thread such as the UI thread.
                    Handler handler = new Handler();

                    // Moves the view from its place to minus one of its own heights on the Y axis,
                    // straight up; an 80 px banner ends 80 px above where it started.
                    TranslateAnimation anim = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f - 1);

                    anim.setDuration(500);
                    anim.setInterpolator(new AccelerateInterpolator(1.0f));

                    AnimationHideListener animListener = new AnimationHideListener(
                            bannerView);

                    anim.setAnimationListener(animListener);

                    // The 500 ms animation starts 20000 ms after show returns.
                    handler.postDelayed(
                            new DelayedAnimationStarter(bannerView, anim),
                            20000);
                }
                break;
            case DOWN:
                if (BannerUtils.shouldHideBanner(activity)) {
                    Handler handler = new Handler();

                    // Same slide, but to plus one own height, so the banner drops downward.
                    TranslateAnimation anim = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 1.0f - 0);

                    anim.setDuration(500);
                    anim.setInterpolator(new AccelerateInterpolator(1.0f));

                    AnimationHideListener animListener = new AnimationHideListener(
                            bannerView);

                    anim.setAnimationListener(animListener);

                    handler.postDelayed(
                            new DelayedAnimationStarter(bannerView, anim),
                            20000);
                }
                break;
            }

            shown = true;

        }

        return shown;
    }

    protected void onPause(Activity activity) {
    }

    protected void onAttached(Activity activity) {
    }

    protected void onDetached(Activity activity) {
    }

    protected final void notifyListener(Activity activity, View view) {

        if (listener != null)
            listener.showNextFallbackNetwork(activity, view);
    }
}
