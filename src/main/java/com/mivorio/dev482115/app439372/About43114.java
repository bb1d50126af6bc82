/*
 * Shows the About screen: on creation it lays out the page, joins the section list navigation in
 * the action bar, makes three link views open their addresses, loads a banner into ad_content and
 * logs the screen. Every lifecycle callback and the Back press is handed on to AdManager. The
 * dialog id that the About menu item asks for is built by AboutDialogFactory.
 */
package com.mivorio.dev482115.app439372;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The About section: a few words and the links that open in a viewer.
 */
public class About43114 extends SherlockActivity {
	private static ResourceHelper helper = new ResourceHelper();
	private static final int DIALOG_ABOUT = 0;

	/**
	 * Position of this class in gallery_class_names, or -1 when it is not listed, in which case
	 * onStart selects no entry.
	 */
	int actionBarIndex = -1;

	final void openUrl(String url) {
		UrlLauncher.openUrl(this, url);
	}

	@Override
	public void onBackPressed() {
		AdManager.handleBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout43114);

		if (actionBarIndex == -1) {
			actionBarIndex = ActionBarHelper.getActionBarIndex(this);
		}

		final ActionBar bar = getSupportActionBar();
		if (bar != null) {
			// The title is hidden, and Up shows only when a bool resource named gallery exists and
			// is true.
			ActionBarHelper.configureActionBar(bar, false, helper.isEnabled(this, "gallery"));
			ActionBarHelper.setupNavigation(this, bar, actionBarIndex);
		}

		findViewById(R.id.about_website).setOnClickListener(new UrlClickListener(this, getString(R.string.about_website_url)));
		findViewById(R.id.about_contact).setOnClickListener(new UrlClickListenerAlt(this, getString(R.string.about_contact_url)));
		findViewById(R.id.about_privacy).setOnClickListener(new LinkClickListener(this, getString(R.string.about_privacy_url)));

		AdManager.loadBanner(this, (LinearLayout) findViewById(R.id.ad_content));
		AnalyticsHelper.trackActivity(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The same value 0 that ActionBarHelper.handleMenuItem passes to showDialog, so the About
		// menu item lands here.
		if (id == DIALOG_ABOUT) {
			return AboutDialogFactory.buildDialog(this);
		}
		return super.onCreateDialog(id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		AdManager.handleDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		AdManager.handlePause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdManager.handleResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AdManager.handleStart(this);
		// Runs on every start, so coming back to this screen reselects its own entry in the list.
		ActionBarHelper.selectNavigationItem(getSupportActionBar(), actionBarIndex);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AdManager.handleStop(this);
	}
}
