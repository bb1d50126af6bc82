/*
 * Runnable that ImageLoader posts when a requested index is already cached. On the handler's
 * thread it reads the cache again and passes a non-null drawable to the request's callback.
 */
package com.mivorio.dev482115.app439372;

import android.graphics.drawable.Drawable;

final class CachedDrawableNotifier implements Runnable {

    final ImageLoader loader;

    final LoadRequest request;

    CachedDrawableNotifier(
            ImageLoader imgLoader, LoadRequest req) {

        this.loader = imgLoader;
        this.request = req;
    }

    @Override
    public final void run() {

        if (request.callback != null) {

            Drawable drawable = loader.loader.cache.get(request.index);

            if (drawable != null)
                request.callback.onImageLoaded(drawable);
        }
    }
}
