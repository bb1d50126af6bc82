/*
 * Menu-item click handler for ShareActionProvider: it asks ShareIntentBuilder for the intent tied
 * to the clicked item's id and starts it from the provider's context.
 */
package com.mivorio.dev482115.app439372;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareItemClickListener(ShareActionProvider shareProvider) {
        this.provider = shareProvider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem shareItem) {
        // The builder is looked up by the provider's context and history key, then queried with
        // the item id.
        Intent intent = ShareIntentBuilder.get(this.provider.context, this.provider.historyKey).intentForItem(shareItem.getItemId());
        // An item with no matching intent is skipped without error.
        if (intent != null) {
            this.provider.context.startActivity(intent);
        }
        // Returns true even when nothing was started, so the click counts as handled.
        return true;
    }
}
