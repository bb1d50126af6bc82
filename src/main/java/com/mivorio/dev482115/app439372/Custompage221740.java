/*
 * Displays a single web page in a WebView, with a navigation action bar, a banner ad and analytics
 * tracking. onCreate configures the WebView (JavaScript, DOM and database storage, zoom, download
 * handling) and then chooses what to load: an asset path passed in the launching Intent, else the
 * state that onSaveInstanceState saved, else a URL from string resources. The lifecycle methods
 * pass each step to AdManager, pause and resume the WebView by reflection, and stop and start
 * cookie syncing. Cookie syncing needs the CookieSyncManager instance that onCreate creates. The
 * Back key walks back through the WebView history before it leaves the activity.
 */
package com.mivorio.dev482115.app439372;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage221740 extends SherlockActivity {
    private static final String TAG = "WebView";
    /**
     * Static, so all instances share it; here it only checks whether "gallery" is enabled when the
     * action bar is configured.
     */
    private static ResourceHelper helper = new ResourceHelper();
    private static final int DIALOG_ABOUT = 0;
    WebView webView;
    /**
     * A value of -1 means the index has not been looked up yet; onCreate fills it, and onStart
     * uses it to reselect this page's navigation item.
     */
    int actionBarIndex = -1;
    /**
     * Stays null until onCreateOptionsMenu runs, so showActionProgress and hideActionProgress do
     * nothing before the menu exists.
     */
    private MenuItem actionRefreshItem;
    private int fallbackIndex = -1;
    boolean geolocationEnabled = false;
    /**
     * Read when the menu is built; if it is true then, the refresh item starts out showing the
     * progress view.
     */
    boolean showRefreshAction = false;
    boolean geolocationRequested = false;
    /**
     * One switch for four settings in onCreate: zoom controls, zoom support, overview mode and
     * wide viewport all turn on or off together.
     */
    private boolean zoomEnabled = true;
    
    // Calls an optional no-argument WebView method by reflection, ignoring failures.
    private void invokeWebViewMethod(String methodName) {
    	if (webView == null) {
			return;
		}
		
		try {
			// getMethod finds public methods only and, with no parameter types, only the
			// no-argument overload; if the platform's WebView lacks the method, the call is
			// skipped.
			Method m = WebView.class.getMethod(methodName);
			m.invoke(webView, new Object[]{});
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
			// Swaps the refresh icon for an indeterminate progress layout; hideActionProgress
			// passes null to drop that view so the plain item shows again.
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
		// Ads are told first, because super.onBackPressed may finish the activity.
		AdManager.handleBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);    
        setContentView(R.layout.layout221740);

        // Reuse the action bar index if not already set.
        if (actionBarIndex == -1) {
        	actionBarIndex = ActionBarHelper.getActionBarIndex(this);
        }     
        
        final ActionBar bar = getSupportActionBar();
		if (bar != null) {
			ActionBarHelper.configureActionBar(bar, false, helper.isEnabled(this, "gallery"));
			ActionBarHelper.setupNavigation(this, bar, actionBarIndex);
		}
		
		// Must run before onPause and onResume call CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);
		
        webView = (WebView)findViewById(R.id.webview);
        webView.setWebChromeClient(new PageChromeClient(this));
        
        // geolocationRequested starts false, so geolocation stays off unless the field is set
        // before this line runs.
        if (geolocationRequested) {
			webView.getSettings().setGeolocationEnabled(true);
		}
        
		webView.setWebViewClient(new PageWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// The database path is built from the package name, so a package "a.b" gives
		// "/data/data/a.b/databases/".
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		
		// setPluginState exists only from API level 8, hence the check for SDK_INT greater than 7.
		if (android.os.Build.VERSION.SDK_INT > 7) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		        
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

    	webView.setDownloadListener(new PageDownloadListener(this));

        String uri = "";
        final Intent startingIntent = getIntent();
		if (startingIntent != null) {
			// getStringExtra returns null when the extra is absent, which the null check below
			// handles.
			uri = startingIntent.getStringExtra("com.mivorio.dev482115.app439372.NAVIGATION_PAGE");
		}
        
        // If it is a link to a file in assets we need to prepend base path
        if ((uri != null) && (!uri.equals(""))) {
            String baseAssetPath = "file:///android_asset/Custompage221740";
            String url = baseAssetPath + uri;
        	webView.loadUrl(url);
        }
        else {
        	// With no asset path, a recreated activity restores its saved history; on a fresh
        	// start the default URL from resources is loaded.
        	if (savedInstanceState != null) {
        		webView.restoreState(savedInstanceState);
        	}
        	else {
        		webView.loadUrl(getString(R.string.web_custompage_221740_url));
        	}
        }
        
        AdManager.loadBannerWithConfig(this, (LinearLayout)findViewById(R.id.ad_content), BannerConfig.NONE);		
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
		inflater.inflate(R.menu.navigation, menu);
		inflater.inflate(R.menu.main, menu);
		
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
        // Back steps through the page history while there is any; only when the history is
        // exhausted does the default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        }
        else {
        	handled = super.onKeyDown(keyCode, event);
		}

        return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
			case R.id.menu_refresh:
				if (webView != null) {
					webView.reload();
				}			
				handled = true;
				break;
			default:
				// Items other than refresh go to ActionBarHelper first and reach the superclass
				// only if the helper did not handle them.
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
		// Pauses the WebView after the activity itself has paused; the matching onResume call runs
		// after super.onResume.
		invokeWebViewMethod("onPause");
		// Pairs with startSync in onResume, so cookies sync only while the activity is in the
		// foreground.
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		AdManager.handleResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {        
        // Stores the WebView history in the bundle that onCreate passes to restoreState when no
        // asset path is given.
        webView.saveState(outState);         
    }

	@Override
	protected void onStart() {
		super.onStart();
		AdManager.handleStart(this);
		// Runs on every start, so the action bar shows this page's item again after returning from
		// another page.
		ActionBarHelper.selectNavigationItem(getSupportActionBar(), actionBarIndex);
	}	

	@Override
	protected void onStop() {
		super.onStop();
		AdManager.handleStop(this);
	}
}
