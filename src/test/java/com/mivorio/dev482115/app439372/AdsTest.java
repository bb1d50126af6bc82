/*
 * Tests the ad plumbing under Robolectric. One test checks that an activity's banner call restarts
 * the chooser and leaves the ad container empty, and others check how the static banner opens its
 * address, reports a missing viewer and slides away. Further tests check how a helper's fallback
 * reaches the chooser and when an interstitial's follow-up runs under each run policy. The
 * chooser's static fallbackIndex and the static banner's activity field are read by reflection.
 */
package com.mivorio.dev482115.app439372;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void activitiesHandTheirBannerAndLifecycleToTheChooserAndShowNoBanner() throws Exception {
        ActivityController<Custompage221740> controller = Robolectric.buildActivity(Custompage221740.class).setup();
        // The banner call started the chooser over and moved it to its first network.
        assertEquals(1, chooserIndex());
        assertEquals(0, ((LinearLayout) controller.get().findViewById(R.id.ad_content)).getChildCount());
        // Runs the pause, stop and destroy calls through AdManager; the test passes only if none
        // of them throws.
        controller.pause().stop().destroy();
    }

    @Test
    public void staticBannerOpensItsUrlAndSlidesAwayAfterTwentySeconds() {
        Activity activity = Robolectric.setupActivity(About43114.class);
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.ad_content);
        StaticBannerHelper helper = new StaticBannerHelper("http://offers.example/guide");

        // UP asks for a slide-away, which the looper steps below time.
        assertTrue(helper.show(activity, container, BannerConfig.UP));
        View bannerView = container.getChildAt(0);
        View banner = bannerView.findViewById(R.id.mivorio_ad_static_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());

        banner.performClick();
        assertEquals("http://offers.example/guide", shadowOf(activity).getNextStartedActivity().getDataString());
        // With checkActivities on, a start with no matching activity throws, so the second click
        // cannot open the address and shows the error toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        banner.performClick();
        assertEquals("Error loading URL", ShadowToast.getTextOfLatestToast());

        // At 19 s the banner is still shown, one second short of the 20 s delay.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(View.VISIBLE, bannerView.getVisibility());
        // At 20 s the slide starts; the looper's frames run it, and its end hides the banner.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, bannerView.getVisibility());
    }

    @Test
    public void staticBannerWithoutSlideStaysAndNeedsItsViewAndKeepsItsActivityUntilThatOnePauses() throws Exception {
        Activity activity = Robolectric.setupActivity(About43114.class);
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.ad_content);
        StaticBannerHelper helper = new StaticBannerHelper("http://offers.example/guide");

        assertTrue(helper.show(activity, container, BannerConfig.NONE));
        // 30 s is past the 20 s delay, so a banner that slid would be gone by now.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());

        // A parent without the banner's view cannot be filled.
        assertFalse(helper.fillBanner(activity, new FrameLayout(activity)));

        Field kept = StaticBannerHelper.class.getDeclaredField("activity");
        kept.setAccessible(true);
        // A pause from another activity leaves the kept activity in place; only a pause from the
        // banner's own activity clears it.
        helper.onPause(Robolectric.setupActivity(Map26382.class));
        assertSame(activity, kept.get(helper));
        helper.onPause(activity);
        assertNull(kept.get(helper));
    }

    @Test
    public void helperFallbackReachesTheChooser() throws Exception {
        Activity activity = Robolectric.setupActivity(About43114.class);
        AdFallbackManager chooser = new AdFallbackManager();
        // Starts the chooser over, as AdManager.loadBannerWithConfig does, so the single step
        // below leaves the index at 1.
        chooser.resetFallbackIndex();
        BannerHelperBase helper = new BlankBannerHelperOne();
        helper.listener = chooser;

        helper.notifyListener(activity, activity.findViewById(R.id.ad_content));

        // fallbackIndex is static, so this new chooser moves the same index that the activities'
        // chooser uses.
        assertEquals(1, chooserIndex());
    }

    @Test
    public void mobPartnerShowsOnlyWhenReadyAndRunsTheFollowUpWhenClosed() {
        Activity activity = Robolectric.setupActivity(About43114.class);
        MobPartnerInterstitialHelper helper = new MobPartnerInterstitialHelper("33111");
        List<String> log = new ArrayList<String>();

        assertTrue(helper.initialize(activity));
        // Before onReady the ad cannot show, and the follow-up runs at once.
        assertFalse(helper.showWithFollowUp(activity, () -> log.add("next")));
        assertEquals(Arrays.asList("next"), log);

        helper.onReady();
        // By the time this returns, the follow-up has run, currentContext is null and the shown ad
        // no longer counts as ready.
        assertTrue(helper.showWithFollowUp(activity, () -> log.add("next after close")));
        assertEquals(Arrays.asList("next", "next after close"), log);
        assertNull(InterstitialHelperBase.currentContext);
        assertFalse(helper.isReady());

        helper.initialize(activity);
        helper.onReady();
        // A load failure after onReady also drops readiness.
        helper.onLoadAdFailed("no fill");
        assertFalse(helper.isReady());
    }

    @Test
    public void followUpRunsWhenTheRunPolicySays() {
        // RUN_BEFORE_SHOWING runs next before show(), and RUN_AFTER_SHOWING runs it just after.
        // RUN_ON_CLOSED keeps it for a close and ignores a failure, while RUN_ON_CLOSED_OR_FAILED
        // also runs it on failure.
        assertEquals(Arrays.asList("next", "shown"), run(AdRunPolicy.RUN_BEFORE_SHOWING, true, null));
        assertEquals(Arrays.asList("shown", "next"), run(AdRunPolicy.RUN_AFTER_SHOWING, true, null));
        assertEquals(Arrays.asList("shown"), run(AdRunPolicy.RUN_ON_CLOSED, true, "failed"));
        // The second close runs nothing, because runFollowUp clears the stored follow-up before
        // running it.
        assertEquals(Arrays.asList("shown", "next"), run(AdRunPolicy.RUN_ON_CLOSED, true, "closed"));
        assertEquals(Arrays.asList("shown", "next"), run(AdRunPolicy.RUN_ON_CLOSED_OR_FAILED, true, "failed"));
        // None of the base's branches keeps a follow-up for HANDLED_BY_SUBCLASS, so a close finds
        // nothing to run.
        assertEquals(Arrays.asList("shown"), run(AdRunPolicy.HANDLED_BY_SUBCLASS, true, "closed"));
        // When show() returns false the stored follow-up is dropped and next runs at once, because
        // the policy is not RUN_BEFORE_SHOWING.
        assertEquals(Arrays.asList("shown", "next"), run(AdRunPolicy.RUN_ON_CLOSED, false, null));
    }

    /**
     * Shows an ad with the policy, then closes it twice or fails it; returns what ran in order.
     */
    private static List<String> run(AdRunPolicy policy, boolean shows, String end) {
        List<String> log = new ArrayList<String>();
        InterstitialHelperBase ad = new InterstitialHelperBase() {
            @Override protected boolean show() { log.add("shown"); return shows; }
            @Override protected boolean initialize(Activity activity) { return true; }
            @Override protected boolean isReady() { return shows; }
            @Override protected AdRunPolicy getRunPolicy() { return policy; }
        };
        // A null activity is enough, because the base only stores it in currentContext.
        ad.showWithFollowUp(null, () -> log.add("next"));
        if ("closed".equals(end)) {
            // A second close checks that the follow-up runs at most once.
            ad.notifyClosed();
            ad.notifyClosed();
        } else if ("failed".equals(end)) {
            ad.notifyFailed();
        }
        return log;
    }

    private static int chooserIndex() throws Exception {
        Field index = AdFallbackManager.class.getDeclaredField("fallbackIndex");
        index.setAccessible(true);
        // A null receiver works because the field is static.
        return index.getInt(null);
    }
}
