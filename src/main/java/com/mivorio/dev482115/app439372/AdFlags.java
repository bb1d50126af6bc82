/*
 * Global ad switches and counters: isBlocked always returns false, and the two counters are public
 * static fields open to any writer.
 */
package com.mivorio.dev482115.app439372;

public final class AdFlags {
    static public boolean isBlocked() {return false;}

    public static int shownCount = 0;
    public static int clickCount = 0;
}
