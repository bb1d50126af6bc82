/*
 * Single-method test deciding whether something should be shown.
 */
package com.mivorio.dev482115.app439372;

public interface ShowCondition {
    boolean isMet();
}
