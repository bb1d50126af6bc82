/*
 * Holds two static int fields, width and height, shared across the package.
 */
package com.mivorio.dev482115.app439372;

public final class ImageUtils {

    private static final String TAG = "ImageUtils";

    static int width;
    static int height;

}
