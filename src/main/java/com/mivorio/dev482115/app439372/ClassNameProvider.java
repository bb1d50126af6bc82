/*
 * Contract for supplying an array of class names for a given context.
 */
package com.mivorio.dev482115.app439372;

import android.content.Context;

public interface ClassNameProvider {

    String[] getClassNamesArray(Context context);
}
