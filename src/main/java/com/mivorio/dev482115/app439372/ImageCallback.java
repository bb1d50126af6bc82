package com.mivorio.dev482115.app439372;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Puts a loaded icon into its button, unless the view has been recycled for another position.
 */
final class ImageCallback {

    private final ImageView view;

    private final int position;

    ImageCallback(ImageView view, int position) {
        this.view = view;
        this.position = position;
    }

    /**
     * Sets the view, so it must run on the UI thread.
     */
    void onImageLoaded(Drawable drawable) {
        // The view is tagged with the position it shows; a recycled view carries another tag, or
        // none once it was filled from the cache.
        if (Integer.valueOf(position).equals(view.getTag())) {
            view.setImageDrawable(drawable);
            // Cleared, so a later load for the same position no longer matches and leaves the view
            // alone.
            view.setTag(null);
        }
    }
}
