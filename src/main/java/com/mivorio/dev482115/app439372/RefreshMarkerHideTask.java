/*
 * Runnable that makes the map's mapView load a javascript: URL calling
 * refreshCurrentLocationMarker(false).
 */
package com.mivorio.dev482115.app439372;

final class RefreshMarkerHideTask implements Runnable {
    final Map26382 map;

    RefreshMarkerHideTask(Map26382 map) {
        this.map = map;
    }

    @Override
    public final void run() {
        // The map's mapView must be set when this runs.
        this.map.mapView.loadUrl("javascript:refreshCurrentLocationMarker(false)");
    }
}
