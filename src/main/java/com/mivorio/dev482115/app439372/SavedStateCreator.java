/*
 * Parcelable creator that Android uses to rebuild SlidingPanel.SavedState objects from a Parcel
 * and to size arrays of them.
 */
package com.mivorio.dev482115.app439372;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Rebuilds SlidingPanel state from a parcel.
        return new SlidingPanel.SavedState(in);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested length for the framework to fill.
        return new SlidingPanel.SavedState[size];
    }
}
