/*
 * Offers a share submenu in the action bar. setHistoryKey stores the text to share, and hasSubMenu
 * asks ShareVisibilityChecker whether the item is offered. onPrepareSubMenu lists every app that
 * resolves a text/plain send of that text. Each entry's id and order are its position in that
 * list, which ShareIntentBuilder.intentForItem maps back to an app.
 */
package com.mivorio.dev482115.app439372;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * The share item's submenu: one entry for each app that takes a text/plain share.
 */
public class ShareActionProvider extends ActionProvider {

    final Context context;

    String historyKey;

    ShowCondition showCondition;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Keeps the key whose text is shared; the last call wins.
     */
    public void setHistoryKey(String key) {
        historyKey = key;
        showCondition = ShareIntentBuilder.get(context, key);
    }

    @Override
    public View onCreateActionView() {
        // No custom view, so the item shows as a plain submenu.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return new ShareVisibilityChecker(this).isVisible();
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first so each opening rebuilds the list instead of adding to it.
        subMenu.clear();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> apps = ShareIntentBuilder.get(context, historyKey).apps();
        for (int i = 0; i < apps.size(); i++) {
            ResolveInfo app = apps.get(i);
            subMenu.add(0, i, i, app.loadLabel(pm))
                    .setIcon(app.loadIcon(pm))
                    .setOnMenuItemClickListener(new ShareItemClickListener(this));
        }
    }
}
