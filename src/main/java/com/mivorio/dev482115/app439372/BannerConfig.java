package com.mivorio.dev482115.app439372;

/**
 * Where a shown banner slides away to after a while: not at all, up or down.
 */
public enum BannerConfig {
    /**
     * Never slides; AdManager.loadBanner passes this.
     */
    NONE,
    UP,
    DOWN
}
