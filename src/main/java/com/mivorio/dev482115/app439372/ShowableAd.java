/*
 * Marker type for ads; it adds nothing to ClassNameProvider.
 */
package com.mivorio.dev482115.app439372;

public interface ShowableAd extends ClassNameProvider {
}
