package com.mivorio.dev482115.app439372;

import android.app.Activity;
import android.content.Context;

/**
 * Base for full-screen ads: shows the ad and runs the caller's follow-up when its AdRunPolicy
 * says, before or after showing, or once the ad is closed (or failed).
 */
public abstract class InterstitialHelperBase {

    /**
     * The context whose ad is showing; the helper clears it when the ad closes.
     */
    static Context currentContext;

    /**
     * Set only for the on-closed policies and cleared once it runs, so it runs at most once.
     */
    private Runnable followUp;

    protected abstract boolean show();

    protected abstract boolean initialize(Activity activity);

    protected abstract boolean isReady();

    protected abstract AdRunPolicy getRunPolicy();

    /**
     * Dropping the follow-up means a close reported after destroy runs nothing.
     */
    protected void destroy(Activity activity) {
        followUp = null;
    }

    /**
     * Shows the ad for the activity and runs next as the run policy says; when nothing could be
     * shown, next runs at once.
     */
    public final boolean showWithFollowUp(Activity activity, Runnable next) {
        AdRunPolicy policy = getRunPolicy();
        if (policy == AdRunPolicy.RUN_BEFORE_SHOWING) {
            next.run();
        }
        // Kept before showing, since an ad may close while show() runs.
        if (policy == AdRunPolicy.RUN_ON_CLOSED || policy == AdRunPolicy.RUN_ON_CLOSED_OR_FAILED) {
            followUp = next;
        }
        currentContext = activity;
        boolean shown = show();
        if (!shown) {
            // Cleared, so a late close or fail cannot run next again after it ran here.
            followUp = null;
            currentContext = null;
            if (policy != AdRunPolicy.RUN_BEFORE_SHOWING) {
                next.run();
            }
        } else if (policy == AdRunPolicy.RUN_AFTER_SHOWING) {
            next.run();
        }
        return shown;
    }

    protected final void notifyClosed() {
        runFollowUp();
    }

    protected final void notifyFailed() {
        // Under RUN_ON_CLOSED a failure runs nothing, so next never runs for a shown ad that then
        // fails.
        if (getRunPolicy() == AdRunPolicy.RUN_ON_CLOSED_OR_FAILED) {
            runFollowUp();
        }
    }

    private void runFollowUp() {
        // Cleared before running, so a second close, or one reported from inside next, runs
        // nothing.
        Runnable next = followUp;
        followUp = null;
        if (next != null) {
            next.run();
        }
    }
}
