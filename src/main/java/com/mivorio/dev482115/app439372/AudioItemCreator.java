/*
 * Parcelable creator that hands out a new AudioItem for each unparcel call and AudioItem arrays of
 * the requested size.
 */
package com.mivorio.dev482115.app439372;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AudioItem[i];
    }
}
