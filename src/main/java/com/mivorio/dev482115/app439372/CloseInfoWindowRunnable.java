/*
 * Runnable that makes the map's mapView load a javascript: URL calling closeActiveInfoWindow.
 */
package com.mivorio.dev482115.app439372;

final class CloseInfoWindowRunnable implements Runnable {
    final Map26382 map;

    CloseInfoWindowRunnable(Map26382 map) {
        this.map = map;
    }

    @Override
    public final void run() {
        // The map's mapView must be set by the time this runs.
        this.map.mapView.loadUrl("javascript:closeActiveInfoWindow()");
    }
}
