/*
 * Finds a view by id within the given parent view.
 */
package com.mivorio.dev482115.app439372;

import android.view.View;

final class ViewUtils {

    static View findView(View parent, int id) {
        return parent.findViewById(id);
    }
}
