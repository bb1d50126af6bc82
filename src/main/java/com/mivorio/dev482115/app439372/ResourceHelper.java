package com.mivorio.dev482115.app439372;

import android.content.Context;

/**
 * Reads the app's switches, bool resources looked up by name.
 */
final class ResourceHelper {

    /**
     * Returns the bool resource of that name, or false where there is none.
     */
    boolean isEnabled(Context context, String name) {
        // getIdentifier gives 0 when there is no bool of that name; getBoolean would throw for it.
        int id = context.getResources().getIdentifier(name, "bool", context.getPackageName());
        return id != 0 && context.getResources().getBoolean(id);
    }
}
