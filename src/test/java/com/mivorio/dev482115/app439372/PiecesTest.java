/*
 * Small Robolectric checks of separate pieces. They cover the case-number table that
 * PlayerStateSwitchMap keeps for PlayerState, an AudioItem round trip through a Parcel, and how
 * SlidingPanel hides itself after sliding out and carries that through saved instance state.
 */
package com.mivorio.dev482115.app439372;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PiecesTest {

    @Test
    public void switchMapNumbersEveryPlayerState() {
        // The table is indexed by each state's ordinal. The expected case numbers are Preparing 1,
        // Stopped 2, Playing 3 and Paused 4.
        int[] map = PlayerStateSwitchMap.CASE_NUMBERS;
        assertEquals(2, map[PlayerState.Stopped.ordinal()]);
        assertEquals(1, map[PlayerState.Preparing.ordinal()]);
        assertEquals(3, map[PlayerState.Playing.ordinal()]);
        assertEquals(4, map[PlayerState.Paused.ordinal()]);
    }

    @Test
    public void audioItemComesBackFromAParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new AudioItem(), 0);
        // The parcel is rewound to 0 so the read starts at what was just written.
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
    }

    @Test
    public void slidingPanelIsHiddenAfterItsSlideAndKeepsThatAcrossSaveAndRestore() {
        About43114 activity = Robolectric.setupActivity(About43114.class);
        SlidingPanel panel = new SlidingPanel(activity, null);
        activity.addContentView(panel, new android.view.ViewGroup.LayoutParams(100, 100));
        // State is saved while the panel is still shown, for the restore check below.
        Parcelable shown = saveThroughParcel(panel);

        // slideOut leaves the panel visible until its animation ends. Advancing the main looper by
        // one second lets it end, and the panel turns GONE.
        panel.slideOut();
        assertEquals(View.VISIBLE, panel.getVisibility());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());
        Parcelable hidden = saveThroughParcel(panel);

        // Restoring the shown state brings back VISIBLE and the hidden state brings back GONE, so
        // visibility travels in the saved state.
        panel.onRestoreInstanceState(shown);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.onRestoreInstanceState(hidden);
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * The saved state is sent through a real Parcel, so its parcel writing and reading are
     * exercised too, not just the object in memory.
     */
    private static Parcelable saveThroughParcel(SlidingPanel panel) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(panel.onSaveInstanceState(), 0);
        parcel.setDataPosition(0);
        return parcel.readParcelable(SlidingPanel.class.getClassLoader());
    }
}
