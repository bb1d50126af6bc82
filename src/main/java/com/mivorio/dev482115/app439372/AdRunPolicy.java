package com.mivorio.dev482115.app439372;

/**
 * Lists the five moments at which an action can be run relative to showing an ad.
 */
public enum AdRunPolicy {
    RUN_BEFORE_SHOWING,
    RUN_AFTER_SHOWING,
    RUN_ON_CLOSED,
    RUN_ON_CLOSED_OR_FAILED,
    HANDLED_BY_SUBCLASS
}
