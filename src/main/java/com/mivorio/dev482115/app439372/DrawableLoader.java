/*
 * Holds what a dashboard icon loader shares between the UI thread and its worker: the cache, a
 * synchronized request queue, the worker thread and a main-thread handler. The thread is created
 * here but not started. release() recycles the images array and drops queued requests.
 */
package com.mivorio.dev482115.app439372;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the dashboard button images on a background thread: the adapter queues requests, the
 * worker drains them and posts each drawable back to the UI thread.
 */
final class DrawableLoader {

    final ThumbnailCache cache;

    final List<LoadRequest> requests = Collections.synchronizedList(new ArrayList<LoadRequest>());

    final ImageLoader worker = new ImageLoader(this);

    Thread thread = new Thread(worker);

    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Weak, so a loader that outlives its screen does not keep the context alive; readers must
     * check get() for null.
     */
    WeakReference<Context> contextRef;

    WeakReference<TypedArray> imagesRef;

    DrawableLoader(ThumbnailCache cache, Context context) {
        this.cache = cache;
        this.contextRef = new WeakReference<Context>(context);
    }

    void loadImages(Resources res) {
        // The obtained array must be recycled; release() does so only while this reference still
        // holds it.
        imagesRef = new WeakReference<TypedArray>(res.obtainTypedArray(R.array.dashboard_button_images));
    }

    void release() {
        TypedArray images = imagesRef != null ? imagesRef.get() : null;
        if (images != null) {
            images.recycle();
        }
        imagesRef = null;
        contextRef = null;
        requests.clear();
    }
}
