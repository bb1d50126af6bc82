/*
 * Runnable that ImageLoader posts after a fresh load; on the handler's thread it hands the
 * drawable to the request's callback, if one is set.
 */
package com.mivorio.dev482115.app439372;

import android.graphics.drawable.Drawable;

final class LoadedDrawableNotifier implements Runnable {

    final ImageLoader loader;

    final LoadRequest request;

    final Drawable drawable;

    LoadedDrawableNotifier(
            ImageLoader imgLoader, LoadRequest req, Drawable dr) {

        this.loader = imgLoader;
        this.request = req;
        this.drawable = dr;
    }

    @Override
    public final void run() {

        if (request.callback != null)
            request.callback.onImageLoaded(drawable);
    }
}
