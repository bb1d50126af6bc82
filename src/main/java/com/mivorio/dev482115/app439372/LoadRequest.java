package com.mivorio.dev482115.app439372;

/**
 * One icon to load: the button position and the callback that receives the drawable.
 */
final class LoadRequest {

    /**
     * The button position, which is also the ThumbnailCache key and the check in ImageCallback.
     */
    int index;

    ImageCallback callback;
}
