package com.mivorio.dev482115.app439372;

/**
 * One icon to load: the button position and the callback that receives the drawable.
 */
final class LoadRequest {

    int index;

    ImageCallback callback;

    /**
     * The byte argument is unused and only selects this package-level constructor.
     */
    LoadRequest(DrawableLoader loader, byte ignored) {
    }
}
