/*
 * Caches a button's title, subtitle and icon views and is stored as the button view's tag.
 */
package com.mivorio.dev482115.app439372;

import android.widget.ImageView;
import android.widget.TextView;

final class DashboardButtonViewHolder
{
    TextView titleView = null;
    TextView subtitleView = null;
    ImageView iconView = null;
    int position = 0;
}
