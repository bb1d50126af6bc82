package com.mivorio.dev482115.app439372;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * Drawables already loaded for the dashboard buttons, by position. Shared by the UI thread and the
 * loader thread, so every access is synchronized.
 */
final class ThumbnailCache {

    /**
     * Positions are boxed to Integer keys.
     */
    private final HashMap<Integer, Drawable> drawables = new HashMap<Integer, Drawable>();

    ThumbnailCache(Context context) {
    }

    synchronized boolean contains(int index) {
        // A position stored with a null drawable counts as contained while get returns null.
        return drawables.containsKey(index);
    }

    synchronized Drawable get(int index) {
        return drawables.get(index);
    }

    synchronized void put(int index, Drawable drawable) {
        drawables.put(index, drawable);
    }
}
