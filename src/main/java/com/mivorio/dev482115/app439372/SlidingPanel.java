/*
 * Gives a frame layout a slide-out move and makes its visibility survive a save and restore.
 * slideOut moves the panel down by one full height over 300 ms and relies on its listener to hide
 * it. The saved state adds one flag, written as an int after the superclass's state and read back
 * in the same order.
 */
package com.mivorio.dev482115.app439372;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * A panel that slides itself out of sight and is hidden once the slide ends. Whether it is shown
 * survives a save and restore.
 */
public class SlidingPanel extends FrameLayout {

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Slides the panel down by its own height; SlidingPanelHideListener hides it at the end.
     */
    public void slideOut() {
        // The last pair takes the Y offset from 0 to 1.0 of the panel's own height, so a 48 px
        // panel ends 48 px lower; X stays at 0.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        anim.setDuration(300);
        anim.setAnimationListener(new SlidingPanelHideListener(this));
        startAnimation(anim);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.shown = getVisibility() == View.VISIBLE;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // Any visibility other than VISIBLE was saved as false, so a panel saved as INVISIBLE
        // comes back GONE.
        setVisibility(saved.shown ? View.VISIBLE : View.GONE);
    }

    static class SavedState extends BaseSavedState {

        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        boolean shown;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            shown = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(shown ? 1 : 0);
        }
    }
}
