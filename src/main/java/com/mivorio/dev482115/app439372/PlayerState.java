/*
 * The four states a player can be in: stopped, preparing, playing and paused.
 */
package com.mivorio.dev482115.app439372;

enum PlayerState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
