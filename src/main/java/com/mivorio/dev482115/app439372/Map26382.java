/*
 * Shows a map page from the app's assets in a WebView and feeds it the device location through a
 * JavaScript bridge. The page calls JavaScriptInterface to read the last fix, to ask for a new
 * one, to stop updates and to open a navigation app at given coordinates. requestLocationFix
 * registers this activity as a LocationListener on the best enabled provider. onLocationChanged
 * keeps the first fix it receives; after a refresh request it prefers the more accurate fix and
 * posts a marker task to the UI thread. Updates are removed after each handled fix and on pause,
 * and locationEnabled gates the location calls.
 */
package com.mivorio.dev482115.app439372;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class Map26382 extends SherlockActivity implements LocationListener {
	private static final String TAG = "JSMAP";
	private static final String MAP_FILE = "file:///android_asset/Map26382/map.html";
	private static ResourceHelper helper = new ResourceHelper();
	private static final int DIALOG_ABOUT = 0;
	
	int actionBarIndex = -1;
	private int fallbackIndex = -1;
	private MenuItem actionRefreshItem;
	WebView mapView = null;
	/**
	 * Stays null until a fix is read or received; until then the bridge getters return 0.0, so the
	 * page can check isLocationAvailable first.
	 */
	Location lastLocation = null;
	LocationManager locationManager = null;
	boolean locationEnabled = true;
	/**
	 * Starts true. While it is true, a request uses coarse accuracy and onLocationChanged takes
	 * its fast path; the first fix or a refresh request from the page clears it.
	 */
	boolean firstFixPending = true;
	boolean showRefreshAction = false;
	
	public class JavaScriptInterface {
		final Map26382 host;

		public JavaScriptInterface(Map26382 host) {
			super();
			this.host = host;
		}

		@JavascriptInterface
		public void navigateToLocation(double latitude, double longitude) {
			if (!host.locationEnabled) {
				return;
			}
			
			// Example: latitude 48.5 and longitude 2.25 give a URI ending in "q=48.5,2.25";
			// startActivity throws if no app handles it, which isNavigationAppAvailable lets the
			// page check first.
			final String navStr = "google.navigation:q=" + latitude + "," + longitude;					
			Uri uri = Uri.parse(navStr);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);		
			host.startActivity(intent);
		}
		
		@JavascriptInterface
		public void refreshCurrentLocation() {
			// The flag is cleared before the request, so it asks for a fine fix and onLocationChanged
			// uses its refinement path.
			host.firstFixPending = false;
			host.requestLocationFix();
		}
		
		@JavascriptInterface 
		public void stopLocationRequest() {
			if (host.locationEnabled) {
				host.stopLocationUpdates();
			}
		}
		
		@JavascriptInterface
		public boolean isLocationAvailable() {
			return (host.locationEnabled && (host.lastLocation != null));
		}
		
		@JavascriptInterface
		public double getLongitude() {
			// 0.0 is returned when location is disabled or no fix exists, so it cannot be told
			// apart from a real zero coordinate.
			double longitude = 0.0d;
			if (host.locationEnabled && (host.lastLocation != null)) {
				longitude = host.lastLocation.getLongitude();
			}
			return longitude;
		}
		
		@JavascriptInterface
		public double getLatitude() {
			double latitude = 0.0d;
			if (host.locationEnabled && (host.lastLocation != null)) {
				latitude = host.lastLocation.getLatitude();
			}
			return latitude;
		}
		
		@JavascriptInterface
		public boolean isNavigationAppAvailable(double latitude, double longitude) {
			boolean availValue = false;
			if (host.locationEnabled) {
				// Builds the same URI as navigateToLocation; MATCH_DEFAULT_ONLY keeps only
				// activities that accept implicit intents, so a true result means
				// navigateToLocation will find a handler.
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("google.navigation:q="+ latitude + "," + longitude));
				PackageManager manager = host.getPackageManager();
				List<ResolveInfo> infos = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
				availValue = (infos.size() > 0);
			}
			return availValue;
		}
	}
	
	/**
	 * Asks the best enabled provider for location updates: a coarse fix while the first fix is
	 * pending (after the page loads), else a fine one (when the page refreshes the location).
	 */
	final void requestLocationFix() {
		if (!locationEnabled) {
			return;
		}
		
		// The manager is stored in the field so stopLocationUpdates can remove this listener
		// later.
		locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		if (locationManager != null) {
			Criteria criteria = new Criteria();
			// A first fix only needs coarse accuracy
			if (firstFixPending) {
				criteria.setAccuracy(Criteria.ACCURACY_COARSE);
			}
			// Else ask for a fine fix
			else {
				criteria.setAccuracy(Criteria.ACCURACY_FINE);
			}
			// Passing true limits the choice to enabled providers; null means none qualifies, and
			// then nothing is requested and lastLocation keeps its value.
			String providerName = locationManager.getBestProvider(criteria, true);
			if (providerName != null) {
				// A minimum time and distance of 0 ask for every update; updates keep coming until
				// onLocationChanged or onPause removes them.
				locationManager.requestLocationUpdates(providerName, 0, 0, this);
				// The cached fix is read at once so the page has a value before any update
				// arrives; it may be null, and it replaces the previous lastLocation even then.
				lastLocation = locationManager.getLastKnownLocation(providerName);
			}
		}
	}
	
	final void stopLocationUpdates() {
		// removeUpdates is skipped if requestLocationFix never obtained a manager.
		if (locationEnabled && locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}
	
	// Calls an optional no-argument WebView method by reflection, ignoring failures.
	private void invokeWebViewMethod(String methodName) {
    	if (mapView == null) {
			return;
		}
		
		try {
			Method m = WebView.class.getMethod(methodName);
			if (m != null) {
				m.invoke(mapView, new Object[]{});
			}
		} 
		catch (NoSuchMethodException e) { 
			// Method not available; ignored
		} 
		catch (IllegalAccessException e) {
			// Method not accessible; ignored
		} 
		catch (InvocationTargetException e) {
			// Method failed; ignored
		}
	}
	
	protected final void showActionProgress() {
		if (actionRefreshItem != null) {
			actionRefreshItem.setActionView(R.layout.rpl_indeterminate_progress_action);
		}
	}

	protected final void hideActionProgress() {
		if (actionRefreshItem != null) {
			actionRefreshItem.setActionView(null);
		}
	}
	    
	@Override
	public void onBackPressed() {
		AdManager.handleBackPressed(this);
		super.onBackPressed();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		if (mapView != null) {
			// Each configuration change posts a CloseInfoWindowRunnable to the UI thread while the
			// map view exists.
			runOnUiThread(new CloseInfoWindowRunnable(this));
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);    
        setContentView(R.layout.layout26382);

        if (actionBarIndex == -1) {
        	actionBarIndex = ActionBarHelper.getActionBarIndex(this);
        }
        
        final ActionBar bar = getSupportActionBar();
		if (bar != null) {
			ActionBarHelper.configureActionBar(bar, false, helper.isEnabled(this, "gallery"));
	        ActionBarHelper.setupNavigation(this, bar, actionBarIndex);
		}

        mapView = (WebView) findViewById(R.id.mapview);
    	if (mapView != null) {
	        mapView.getSettings().setJavaScriptEnabled(true);
	        mapView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	        // The page reaches the bridge under the JavaScript name "andromomap".
	        mapView.addJavascriptInterface(new JavaScriptInterface(this), "andromomap");
	        mapView.setWebViewClient(new WebMapClient(this));
	        // The map page loads only after the bridge and the client are set, so its scripts can
	        // use the interface from the start.
	        mapView.loadUrl(MAP_FILE);	        
    	}
			
		AdManager.loadBanner(this, (LinearLayout)findViewById(R.id.ad_content));
		AnalyticsHelper.trackActivity(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
    	Dialog dialog;
        switch(id) {
        case DIALOG_ABOUT:
        	dialog = AboutDialogFactory.buildDialog(this);
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.map, menu);
		inflater.inflate(R.menu.main, menu);

		// The refresh item is kept so showActionProgress and hideActionProgress can change its
		// view later.
		actionRefreshItem = menu.findItem(R.id.menu_refresh);
		if (showRefreshAction) {
			showActionProgress();
		}
				
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		AdManager.handleDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public void onLocationChanged(Location location) {
		if ((locationEnabled) && (location != null)) {
			// Be fast to grab a first fix
			if (firstFixPending) {
				// The fast path stores the fix without a mapView check or a marker task, then
				// stops updates and ends the pending state.
				lastLocation = location;				
				stopLocationUpdates();
				firstFixPending = false;
			}
			// Else give better fixes a chance
			else {
				if (mapView != null) {
					// With no earlier fix, the new one is taken directly.
					if (lastLocation == null) {
						lastLocation = location;				 
						runOnUiThread(new RefreshMarkerShowTask(this));
					}
					else if ((location.hasAccuracy()) && (lastLocation.hasAccuracy())) {
						// getAccuracy is a radius in meters, so smaller is better: a new 12.0
						// against 30.0 gives -18 and replaces it. The cast truncates toward zero,
						// so 29.6 against 30.0 gives 0 and the old fix stays.
						int diff = (int)(location.getAccuracy() - lastLocation.getAccuracy());
						if (diff < 0) {
							lastLocation = location;
							runOnUiThread(new RefreshMarkerShowTaskTwo(this));
						}
						else {
							// Keep the current fix (it is more accurate than this one)
							runOnUiThread(new RefreshMarkerHideTask(this));
						}
					}
					else {
						// When either fix lacks an accuracy value the two cannot be compared, so
						// the newest fix wins.
						lastLocation = location;
						runOnUiThread(new RefreshMarkerShowTaskThree(this));
					}				
				}
				// Updates stop after one fix on this path too, so each further fix needs another
				// refreshCurrentLocation call from the page.
				stopLocationUpdates();
			}
		}		
	}
	
	@Override
	public void onProviderDisabled(String provider) {
		// Nothing to do here
	}

	@Override
	public void onProviderEnabled(String provider) {		
		// Nothing to do here
	}
	
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {		
		// Nothing to do here
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
			case R.id.menu_refresh:
				// Reloads the asset page; location state such as lastLocation and firstFixPending
				// is left as it is.
				mapView.reload();
				handled = true;
				break;
			default:
				handled = ActionBarHelper.handleMenuItem(this, item);
				if (!handled) {
					handled = super.onOptionsItemSelected(item);
				}
				break;
		}
		return handled;		
	}
	
	@Override
	protected void onPause() {
		AdManager.handlePause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		// Updates are removed on pause and onResume does not register them again, so the page must
		// ask for a fix through the bridge.
		stopLocationUpdates();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
		
	@Override
	protected void onResume() {
		super.onResume();
		AdManager.handleResume(this);
		// Resumes the WebView only; location updates restart only when the page requests them.
		invokeWebViewMethod("onResume");
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		AdManager.handleStart(this);
		ActionBarHelper.selectNavigationItem(getSupportActionBar(), actionBarIndex);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AdManager.handleStop(this);
	}
}
