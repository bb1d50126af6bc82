package com.mivorio.dev482115.app439372;

/**
 * Tells whether the share item is offered.
 */
interface ShareVisibility {
    boolean isVisible();
}
