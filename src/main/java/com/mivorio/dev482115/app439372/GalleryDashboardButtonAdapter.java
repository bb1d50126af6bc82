/*
 * Dashboard adapter variant that resizes its buttons to a square cell once setItemSize has given a
 * non-zero size. It inflates the same layout and builds the same view holder as its parent. It
 * then sets the icon and an overlay image to itemSize by itemSize, centred. When there is no icon
 * view, it instead sizes the view with the overlay id as a centred square LinearLayout.
 */
package com.mivorio.dev482115.app439372;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class GalleryDashboardButtonAdapter extends DashboardButtonAdapter
{

    private static final String TAG = "GalleryDashboardButtonAdapter";

    /**
     * Zero keeps the sizes from the layout; only createView reads it, so it must be set before
     * views are built.
     */
    private int itemSize = 0;

    public GalleryDashboardButtonAdapter(Context context)
    {
        super(context);
    }

    /**
     * Creates button view.
     *
     * @param parent the parent to pass to the inflater (may be null).
     * @return View containing the appropriately initialised child views.
     */
    @Override
    public final View createView(ViewGroup parent)
    {
        View result = inflater.inflate(layoutId, parent, false);

        if(result != null)
        {
            DashboardButtonViewHolder holder = new DashboardButtonViewHolder();

            holder.titleView = (TextView) result.findViewById(titleViewId);
            holder.subtitleView = (TextView) result.findViewById(subtitleViewId);
            holder.iconView = (ImageView) result.findViewById(iconViewId);

            if(itemSize != 0)
            {
                ViewGroup.LayoutParams iconParams = null;
                if(holder.iconView != null)
                {
                    // Each image gets its own params object of the same square size, so both sit
                    // centred and overlap within their frame.
                    iconParams = new FrameLayout.LayoutParams(itemSize, itemSize, Gravity.CENTER);
                    holder.iconView.setLayoutParams(iconParams);

                    ImageView sx = (ImageView) result.findViewById(R.id.sunx_image_view);
                    if(sx != null)
                    {
                        iconParams = new FrameLayout.LayoutParams(itemSize, itemSize, Gravity.CENTER);
                        sx.setLayoutParams(iconParams);
                    }
                }
                else
                {
                    LinearLayout rootLayout = (LinearLayout) result.findViewById(R.id.sunx_image_view);
                    if(rootLayout != null)
                    {
                        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(itemSize, itemSize);
                        rootParams.gravity = Gravity.CENTER;
                        rootLayout.setLayoutParams(rootParams);
                    }
                }

            }

            result.setTag(holder);
        }

        return result;
    }

    /**
     * Affects only views created afterwards; buttons already built keep their size.
     */
    public final void setItemSize(int size)
    {
        itemSize = size;
    }
}
