/*
 * Shows a grid of dashboard buttons. A tap launches the activity whose class name sits at the same
 * position in a string-array resource, and passes along the matching button title. onCreate sets
 * the action bar to either a fixed title with the home button disabled or list navigation,
 * depending on showHomeTitle. It then wires the GridView to this click listener and an adapter,
 * and adds a global layout listener that is given the activity. gridAdapter is created in onCreate
 * and used by onResume and onDestroy. Lifecycle events go to AdManager, and
 * ExtendedClassNameProvider exposes the class-name array.
 */
package com.mivorio.dev482115.app439372;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public class Dashboard_000 extends SherlockActivity implements AdapterView.OnItemClickListener, ExtendedClassNameProvider  {
	private static final String TAG = "GalleryDashboard";
	private static final int DIALOG_ABOUT = 0;
	private static ResourceHelper helper = new ResourceHelper();
	
	private ImageView backgroundImage;
	int actionBarIndex = -1;	
	/**
	 * Starts true, so onCreate takes the fixed-title branch; actionBarIndex then stays -1 and
	 * onStart skips selecting a navigation item.
	 */
	private boolean showHomeTitle = true;
	private boolean showBanner = true;
	private boolean showShareMenu = true;
	int cellSize = 0;
	int columnCount = 0;
	GalleryDashboardButtonAdapter gridAdapter = null;

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing dashboard in the task and
	 * brings that dashboard forward instead of stacking a new one.
	 */
	public static Intent createIntent(Context context) {
		Intent i = new Intent(context, Dashboard_000.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return i;
	}
	
	@Override
	public void onBackPressed() {
		AdManager.handleBackPressed(this);
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);    
        setContentView(R.layout.layout000);

        // Custom transition on older Android versions.
        if (Build.VERSION.SDK_INT <= 10) {
        	overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        final ActionBar bar = getSupportActionBar();
		if (bar != null) {
			if (showHomeTitle) {
				ActionBarHelper.configureActionBar(bar, true, false);		        
		        
				// In the fixed-title branch the title comes from resources, and the home button is
				// turned off right after.
				String title = getString(R.string.title_activity_dashboard_000);		        
				if (bar != null) {
					bar.setTitle(title);
				}
				
				// Disable icon/home button, so clicking on title is no-op
				bar.setHomeButtonEnabled(false);
			}
			else {
		        // Reuse the action bar index if not already set.
		        if (actionBarIndex == -1) {
		        	// The navigation branch looks up its index once and reuses it in onStart.
		        	actionBarIndex = ActionBarHelper.getActionBarIndex(this);
		        }
		        
				ActionBarHelper.configureActionBar(bar, false, helper.isEnabled(this, "gallery"));
		        ActionBarHelper.setupNavigation(this, bar, actionBarIndex);
			}
		}
		
	    GridView gridView = (GridView)findViewById(R.id.gridview);
	    if (gridView != null) {
	        gridView.setOnItemClickListener(this);   
	        // The grid starts with three columns; GridColumnsLayoutListener is attached to the
	        // view tree and receives the activity after layout passes.
	        gridView.setNumColumns(3);
	        // The adapter is only created when the GridView exists, and onResume and onDestroy
	        // call it without a null check.
	        gridAdapter = new GalleryDashboardButtonAdapter(this);
	        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridColumnsLayoutListener(this));
	    }
	    
		if (showBanner) {
			AdManager.loadBanner(this, (LinearLayout)findViewById(R.id.dashboard_ad_content));
		}
        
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
		
		if (showShareMenu) {
			inflater.inflate(R.menu.share, menu);
			MenuItem item = menu.findItem(R.id.menu_share);		
			if (item != null) {
				ShareActionProvider provider = (ShareActionProvider)item.getActionProvider();
				provider.setHistoryKey("share_history.xml");
				String appUrl = UrlLauncher.getAppUrl(this);
				provider.setHistoryKey(appUrl);
			}
		}
		
		inflater.inflate(R.menu.main, menu);
		
        return super.onCreateOptionsMenu(menu);     
    }
	
	@Override
	protected void onDestroy() {
		AdManager.handleDestroy(this);
		super.onDestroy();
		
		// The adapter is recycled after super.onDestroy, once ad cleanup has run.
		gridAdapter.recycle();
		
		// Release the background image drawables
		if (backgroundImage != null) {
			// Clearing both drawables and the field drops the references to the image data when
			// the activity goes away.
			backgroundImage.setImageDrawable(null);
			backgroundImage.setBackgroundDrawable(null);
			backgroundImage = null;
		}
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// The grid position indexes two parallel arrays. The title array is read without a bounds
		// check, so it needs at least as many entries as there are cells. A position at or past
		// the end of the class-name array launches nothing.
		String[] titlesArray = getResources().getStringArray(R.array.dashboard_buttons);
		String[] classNamesArray = getResources().getStringArray(R.array.gallery_class_names);
		String title = titlesArray[position];
		
		if (position < classNamesArray.length) {
			String className = classNamesArray[position];
			// Example: a tap on position 2 launches the class named at index 2 of
			// gallery_class_names with the title at index 2 of dashboard_buttons.
			ActivityLauncher.launch(this, className, title);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
			// There is no case of its own, so every item goes to ActionBarHelper and then, if
			// unhandled, to the superclass.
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
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The adapter reloads its resources on every resume, before AdManager is told.
		gridAdapter.updateResources(this);
		
		AdManager.handleResume(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Navigation selection only applies in the list-navigation branch from onCreate.
		if (!showHomeTitle) {
			ActionBarHelper.selectNavigationItem(getSupportActionBar(), actionBarIndex);			
		}
		
		AdManager.handleStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AdManager.handleStop(this);
	}
	
	/**
	 * Returns the resource id of the same array that getClassNamesArray loads, so both name the
	 * same class list.
	 */
	public int getClassNamesArrayResId() {
		return R.array.gallery_class_names;
	}

	@Override
	public String[] getClassNamesArray(Context context) {
		return context.getResources().getStringArray(R.array.gallery_class_names);
	}
}
