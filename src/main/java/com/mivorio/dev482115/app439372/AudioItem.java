package com.mivorio.dev482115.app439372;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of the audio player. It carries no data across a parcel: it writes nothing, and its
 * creator reads nothing.
 */
final class AudioItem implements Parcelable {

    /**
     * Parcelable classes must expose a static CREATOR so that they can be read back from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    @Override
    public int describeContents() {
        // 0, because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
