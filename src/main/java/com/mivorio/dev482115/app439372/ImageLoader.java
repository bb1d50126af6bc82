/*
 * Background worker for DrawableLoader that drains the shared request list from the front and
 * answers each request on the loader's handler. A drawable already in the cache is announced
 * through CachedDrawableNotifier. Otherwise the drawable is read from the loader's TypedArray,
 * cached and delivered through LoadedDrawableNotifier. The run ends when the list is empty, after
 * which the adapter starts a fresh thread for new requests.
 */
package com.mivorio.dev482115.app439372;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class ImageLoader implements Runnable {

    final DrawableLoader loader;

    ImageLoader(DrawableLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        Context context;
        TypedArray typedArray;
        LoadRequest request;
        Drawable drawable;
        synchronized (this) {
            while (this.loader.requests.size() > 0) {
                request = this.loader.requests.remove(0);
                if (request != null) {
                    if (this.loader.cache.contains(request.index) && this.loader.cache.get(request.index) != null) {
                        this.loader.handler.post(new CachedDrawableNotifier(this, request));
                    } else {
                        context = this.loader.contextRef != null ? this.loader.contextRef.get() : null;
                        if (this.loader.imagesRef != null) {
                            typedArray = this.loader.imagesRef.get();
                        } else {
                            typedArray = null;
                        }
                        // If the images reference was cleared, the images are reloaded from the
                        // context's resources and the reference is read again.
                        if (typedArray == null && context != null) {
                            this.loader.loadImages(context.getResources());
                            if (this.loader.imagesRef != null) {
                                typedArray = this.loader.imagesRef.get();
                            }
                        }
                        // A request is dropped with no callback when there is no context or image
                        // array, or when its index is below 0 or not below both 16777215 and the
                        // array length.
                        if (!(context == null || typedArray == null || request == null || request.index < 0 || request.index >= 16777215 || request.index >= typedArray.length())) {
                            try {
                                // A missing resource throws NotFoundException, which is swallowed
                                // so the loop goes on to the next request.
                                drawable = typedArray.getDrawable(request.index);
                                if (drawable != null) {
                                    this.loader.cache.put(request.index, drawable);
                                    this.loader.handler.post(new LoadedDrawableNotifier(this, request, drawable));
                                }
                            } catch (Resources.NotFoundException e) {
                            }
                        }
                    }
                }
            }
        }
    }
}
