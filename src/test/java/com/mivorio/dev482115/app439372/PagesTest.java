/*
 * Robolectric tests for two web-based screens. Custompage221740 shows a page from its asset folder
 * in a WebView. Map26382 loads a map page and gives it the device location through a JavaScript
 * interface registered as "andromomap". The tests reach each WebView through its shadow and call
 * the WebViewClient, WebChromeClient, DownloadListener and location callbacks by hand, checking
 * what gets loaded, reloaded or started. Location tests first turn on the GPS provider in the
 * shadow LocationManager, and fix() builds GPS locations with a chosen accuracy.
 */
package com.mivorio.dev482115.app439372;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Intent extra key that Custompage221740 reads to choose a page inside its asset folder.
     */
    private static final String NAVIGATION_PAGE = "com.mivorio.dev482115.app439372.NAVIGATION_PAGE";

    @Test
    public void customPageLoadsRefreshesGoesBackAndShowsProgress() {
        Custompage221740 page = Robolectric.setupActivity(Custompage221740.class);
        ShadowWebView web = shadowOf(page.webView);
        // With no extra, index.html in the folder named after the activity is loaded.
        assertEquals("file:///android_asset/Custompage221740/index.html", web.getLastLoadedUrl());

        shadowOf(page).clickMenuItem(R.id.menu_refresh);
        // The refresh item calls reload once rather than loading the url again.
        assertEquals(1, web.getReloadInvocations());

        // The menu must be created first so the activity holds the refresh item that the page
        // callbacks change.
        MenuBuilder menu = new MenuBuilder(page);
        page.onCreateOptionsMenu(menu);
        // onPageStarted puts a progress action view on the refresh item, and onPageFinished
        // removes it.
        web.getWebViewClient().onPageStarted(page.webView, "file:///android_asset/Custompage221740/news.html", null);
        assertNotNull(menu.findItem(R.id.menu_refresh).getActionView());
        web.getWebViewClient().onPageFinished(page.webView, "file:///android_asset/Custompage221740/news.html");
        assertNull(menu.findItem(R.id.menu_refresh).getActionView());

        web.setCanGoBack(true);
        // With history, back calls goBack and keeps the activity open.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.setCanGoBack(false);
        // Without history, a full back press finishes the activity. The up event is sent too
        // because the platform's default back handling acts on the key release.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void navigationExtraIsAppendedToTheAssetFolderAsItIs() {
        // A hand-built intent lets the extra be set before the activity is created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Custompage221740.class);
        Custompage221740 page = Robolectric.buildActivity(Custompage221740.class,
                intent.putExtra(NAVIGATION_PAGE, "/news.html")).setup().get();
        // The extra is appended to the folder path with no separator added. "/news.html" gives
        // .../Custompage221740/news.html, while "news.html" gives .../Custompage221740news.html,
        // as the second case asserts.
        assertEquals("file:///android_asset/Custompage221740/news.html", shadowOf(page.webView).getLastLoadedUrl());

        page = Robolectric.buildActivity(Custompage221740.class,
                new Intent(intent).putExtra(NAVIGATION_PAGE, "news.html")).setup().get();
        assertEquals("file:///android_asset/Custompage221740news.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void downloadGoesToAViewerAndTheChromeClientAnswersQuotaAndLocation() {
        Custompage221740 page = Robolectric.setupActivity(Custompage221740.class);
        ShadowWebView web = shadowOf(page.webView);

        // A download is handed on as ACTION_VIEW on its url, so another app opens the file.
        web.getDownloadListener().onDownloadStart("http://files.example/guide.pdf", "agent", "", "application/pdf", 10);
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://files.example/guide.pdf", view.getDataString());

        WebChromeClient chrome = web.getWebChromeClient();
        long[] quota = {0};
        // With a current quota of 0 and an estimated size of 5000000, the updater is expected to
        // receive 10000000.
        chrome.onExceededDatabaseQuota("url", "db", 0, 5000000, 0, newQuota -> quota[0] = newQuota);
        assertEquals(10000000, quota[0]);

        String[] granted = {null};
        // Origin, allow and retain are joined into one string so all three are checked at once.
        // Allow follows geolocationRequested, and retain stays false in both cases.
        chrome.onGeolocationPermissionsShowPrompt("file://", (origin, allow, retain) -> granted[0] = origin + allow + retain);
        assertEquals("file://falsefalse", granted[0]);
        page.geolocationRequested = true;
        chrome.onGeolocationPermissionsShowPrompt("file://", (origin, allow, retain) -> granted[0] = origin + allow + retain);
        assertEquals("file://truefalse", granted[0]);
    }

    @Test
    public void mapAsksForAFirstFixOnceItsPageIsLoadedAndTellsThePageWhereYouAre() {
        Map26382 map = Robolectric.setupActivity(Map26382.class);
        ShadowWebView web = shadowOf(map.mapView);
        assertEquals("file:///android_asset/Map26382/map.html", web.getLastLoadedUrl());
        LocationManager manager = (LocationManager) map.getSystemService(Map26382.LOCATION_SERVICE);
        ShadowLocationManager locations = shadowOf(manager);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This is the object the page script calls; the tests call its methods directly, as the
        // page would.
        Map26382.JavaScriptInterface page = (Map26382.JavaScriptInterface) web.getJavascriptInterface("andromomap");

        // Finishing the page load registers the activity as a location listener. Until a fix
        // arrives, isLocationAvailable is false and the latitude reads 0.
        web.getWebViewClient().onPageFinished(map.mapView, "file:///android_asset/Map26382/map.html");
        assertTrue(locations.getRequestLocationUpdateListeners().contains(map));
        assertFalse(page.isLocationAvailable());
        assertEquals(0.0, page.getLatitude(), 0);

        // A fix is simulated on every enabled provider, so it reaches whichever provider the
        // activity subscribed to.
        for (String provider : manager.getProviders(true)) {
            locations.simulateLocation(provider, fix(54.35, 18.65, 30f));
        }
        // Idling delivers the fix. Afterwards the activity is no longer a listener, so the first
        // fix ends the subscription.
        shadowOf(map.getMainLooper()).idle();
        assertTrue(page.isLocationAvailable());
        assertEquals(54.35, page.getLatitude(), 1e-9);
        assertEquals(18.65, page.getLongitude(), 1e-9);
        assertFalse(locations.getRequestLocationUpdateListeners().contains(map));

        // On the map, refresh also reloads the page once.
        shadowOf(map).clickMenuItem(R.id.menu_refresh);
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void laterFixesReplaceTheMarkerOnlyWhenAWholeMeterMoreAccurate() {
        Map26382 map = Robolectric.setupActivity(Map26382.class);
        ShadowWebView web = shadowOf(map.mapView);
        shadowOf((LocationManager) map.getSystemService(Map26382.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ((Map26382.JavaScriptInterface) web.getJavascriptInterface("andromomap")).refreshCurrentLocation();
        // After the page asks for a refresh, the first-fix flag is expected to be clear, so later
        // fixes go through the accuracy rule below.
        assertFalse(map.firstFixPending);

        Location first = fix(54.35, 18.65, 20f);
        // The first fix (20 m) is kept, and the page is told to refresh its marker with true.
        map.onLocationChanged(first);
        assertSame(first, map.lastLocation);
        assertEquals("javascript:refreshCurrentLocationMarker(true)", web.getLastLoadedUrl());

        Location better = fix(54.36, 18.66, 10f);
        // 10 m is 10 m better than 20 m, so it replaces the kept fix.
        map.onLocationChanged(better);
        assertSame(better, map.lastLocation);

        // 9.5 m is only half a meter better than 10 m. The kept fix stays, and the marker refresh
        // gets false.
        map.onLocationChanged(fix(54.37, 18.67, 9.5f));
        assertSame(better, map.lastLocation);
        assertEquals("javascript:refreshCurrentLocationMarker(false)", web.getLastLoadedUrl());

        // A Location with no accuracy set has hasAccuracy false and accuracy 0. It still replaces
        // the kept fix and passes true.
        Location unrated = new Location(LocationManager.GPS_PROVIDER);
        map.onLocationChanged(unrated);
        assertSame(unrated, map.lastLocation);
        assertEquals("javascript:refreshCurrentLocationMarker(true)", web.getLastLoadedUrl());
    }

    @Test
    public void navigationNeedsAnAppAndLocationSwitchedOn() throws Exception {
        Map26382 map = Robolectric.setupActivity(Map26382.class);
        Map26382.JavaScriptInterface page = (Map26382.JavaScriptInterface) shadowOf(map.mapView).getJavascriptInterface("andromomap");
        // No activity handles the google.navigation scheme yet, so navigation is reported
        // unavailable.
        assertFalse(page.isNavigationAppAvailable(54.35, 18.65));

        ComponentName navigator = new ComponentName("org.example.navigator", "org.example.navigator.Route");
        // The filter must carry ACTION_VIEW, CATEGORY_DEFAULT and the google.navigation scheme for
        // the lookup to match.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("google.navigation");
        shadowOf(map.getPackageManager()).addActivityIfNotPresent(navigator);
        shadowOf(map.getPackageManager()).addIntentFilterForActivity(navigator, filter);
        assertTrue(page.isNavigationAppAvailable(54.35, 18.65));
        page.navigateToLocation(54.35, 18.65);
        // The target is built as "google.navigation:q=" followed by latitude, a comma and
        // longitude.
        assertEquals("google.navigation:q=54.35,18.65", shadowOf(map).getNextStartedActivity().getDataString());

        // With location switched off, navigation reads unavailable even with a matching app. A new
        // fix is not taken up, and nothing is started.
        map.locationEnabled = false;
        assertFalse(page.isNavigationAppAvailable(54.35, 18.65));
        page.refreshCurrentLocation();
        map.onLocationChanged(fix(54.35, 18.65, 5f));
        assertFalse(page.isLocationAvailable());
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    @Test
    public void configurationChangeClosesTheOpenInfoWindow() {
        ActivityController<Map26382> controller = Robolectric.buildActivity(Map26382.class).setup();
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // A configuration change makes the page close its open info window through
        // closeActiveInfoWindow().
        controller.configurationChange(landscape);
        assertEquals("javascript:closeActiveInfoWindow()", shadowOf(controller.get().mapView).getLastLoadedUrl());
    }

    /**
     * Builds a GPS fix with the given coordinates and accuracy, time-stamped now. Setting the
     * accuracy also makes hasAccuracy true.
     */
    private static Location fix(double latitude, double longitude, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
