/*
 * Gives each PlayerState ordinal a case number, Preparing 1 through Paused 4, with any other state
 * left at 0. Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves
 * its slot at 0 and the others are still filled.
 */
package com.mivorio.dev482115.app439372;

/**
 * Класс для объявления карты переключателя PlayerState
 */
final class PlayerStateSwitchMap {
    /**
     * Sized to the enum, so every ordinal has a slot; for example PlayerState.Playing.ordinal()
     * holds 3.
     */
    static final int[] CASE_NUMBERS = new int[PlayerState.values().length];

    static {
        try {
            CASE_NUMBERS[PlayerState.Preparing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[PlayerState.Stopped.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[PlayerState.Playing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[PlayerState.Paused.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
