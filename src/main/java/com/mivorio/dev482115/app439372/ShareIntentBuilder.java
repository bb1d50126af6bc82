package com.mivorio.dev482115.app439372;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Builds the text/plain share of a key's text and aims it at one of the apps that take it. As a
 * ShowCondition it holds while any app takes the share.
 */
final class ShareIntentBuilder implements ShowCondition {

    private final Context context;

    private final String text;

    private ShareIntentBuilder(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    static ShareIntentBuilder get(Context context, String key) {
        // Builds a new instance for each call; the key is used as the text with no lookup.
        return new ShareIntentBuilder(context, key);
    }

    private Intent shareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * The apps that take the share; a submenu item's id is its position here.
     */
    List<ResolveInfo> apps() {
        // Queried on every call; nothing is cached.
        return context.getPackageManager().queryIntentActivities(shareIntent(), 0);
    }

    /**
     * Returns the share aimed at the item's app, or null when there is no such app.
     */
    Intent intentForItem(int item) {
        List<ResolveInfo> apps = apps();
        // Covers an app removed after the submenu was built.
        if (item < 0 || item >= apps.size()) {
            return null;
        }
        ActivityInfo app = apps.get(item).activityInfo;
        // Aimed at the chosen app by name, so no chooser appears.
        return shareIntent().setClassName(app.packageName, app.name);
    }

    @Override
    public boolean isMet() {
        // Asks the package manager on each check.
        return !apps().isEmpty();
    }
}
