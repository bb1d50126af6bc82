/*
 * Grid adapter for dashboard buttons, with one item per title from a string array resource and
 * subtitles from a parallel array. getView reuses or inflates a button view and fills its text at
 * once. For the icon it either sets a cached drawable or queues a LoadRequest for the
 * DrawableLoader and makes sure the loader thread runs; the icon then comes back through an
 * ImageCallback. recycle and updateResources let the owner release or reload the loader's images.
 */
package com.mivorio.dev482115.app439372;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DashboardButtonAdapter extends BaseAdapter
{

    private static final String TAG = "DashboardButtonAdapter";

    private static final int mBufferSize = 0x1000;

    private final Context context;
    protected final LayoutInflater inflater;

    protected int layoutId;
    protected int iconViewId;
    protected int titleViewId;
    protected int subtitleViewId;

    private final boolean showSubtitles;
    private String[] titles;
    private String[] subtitles;
    private DrawableLoader loader = null;
    private Bitmap placeholder = null;
    private int placeholderColor;
    private TypedArray typedArray = null;

    public DashboardButtonAdapter(Context context)
    {
        super();

        this.context = context;
        inflater = LayoutInflater.from(context);

        layoutId = R.layout.dashboard_button;
        iconViewId = R.id.thumb_image_view;
        titleViewId = R.id.caption_text_view;
        subtitleViewId = R.id.subcaption_text_view;
        // Fixed to false, so getView hides every subtitle view.
        showSubtitles = false;

        Resources res = context == null? null : context.getResources();
        if(res != null)
        {
            titles = res.getStringArray(R.array.dashboard_button_titles);
            subtitles = res.getStringArray(R.array.dashboard_button_subtitles);
            // The loader exists only when resources were available; updateResources returns early
            // without it.
            loader = new DrawableLoader(new ThumbnailCache(context), context);
            try
            {
                placeholderColor = res.getColor(R.color.light_grey_overlay);
            }
            catch (Resources.NotFoundException nfex)
            {
                placeholderColor = 0xFF0084C1;
            }
        } else
        {
            placeholderColor = 0xFF0084C1;
        }
    }

    /**
     * Creates button view.
     *
     * @param parent the parent to pass to the inflater (may be null).
     * @return View containing the appropriately initialised child views.
     */
    public View createView(ViewGroup parent)
    {
        // With attachToRoot false, the parent supplies layout params without the view being added
        // to it; the grid adds the view itself.
        View result = inflater.inflate(layoutId, parent, false);

        if(result != null)
        {
            DashboardButtonViewHolder holder = new DashboardButtonViewHolder();

            holder.titleView = (TextView) result.findViewById(titleViewId);
            holder.subtitleView = (TextView) result.findViewById(subtitleViewId);
            holder.iconView = (ImageView) result.findViewById(iconViewId);

            // The holder tag lets getView skip findViewById on recycled views.
            result.setTag(holder);
        }

        return result;
    }

    /**
     * Recycles resources.
     */
    public final void recycle()
    {
        if(typedArray != null)
            typedArray.recycle();

        if(loader != null)
            loader.release();
    }

    public final void updateResources(Context context)
    {
        if(context == null || loader == null)
            return;

        Resources res = context.getResources();

        if(res != null)
        {
            loader.loadImages(res);
        }
    }

    @Override
    public int getCount()
    {
        // One item per title; getView reads subtitles at the same position, so that array must be
        // at least as long.
        return titles.length;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, which lets hasStableIds return true while the title list stays fixed.
        return position;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View result = convertView;

        if(result == null)
        {
            result = createView(parent);
        }

        if(result != null)
        {
            DashboardButtonViewHolder holder = (DashboardButtonViewHolder) result.getTag();

            if(holder != null)
            {
                if(holder.iconView != null)
                {
                    ImageCallback cb = new ImageCallback(holder.iconView, position);
                    // The tag holds the requested position while the icon is pending and is
                    // cleared below once a drawable is set directly.
                    holder.iconView.setTag(Integer.valueOf(position));
                    Drawable d = null;
                    if (loader.cache.contains(position))
                    {
                        d = loader.cache.get(position);
                    }
                    if (d == null)
                    {
                        // Not cached yet: queue a request for the loader thread
                        LoadRequest request = new LoadRequest();
                        request.index = position;
                        request.callback = cb;
                        // Appended to the loader's shared list, which the worker drains from the
                        // front.
                        loader.requests.add(request);
                        // A Thread can be started only once, so a new thread is started and a
                        // finished one is replaced by a fresh Thread on the same worker; a running
                        // one is left alone.
                        if (loader.thread.getState() == Thread.State.NEW)
                        {
                            loader.thread.start();
                        } else if (loader.thread.getState() == Thread.State.TERMINATED)
                        {
                            loader.thread = new Thread(loader.worker);
                            loader.thread.start();
                        }
                    }
                    if (d != null)
                    {
                        holder.iconView.setImageDrawable(d);
                        holder.iconView.setTag(null);
                    } else
                    {
                        // Clears any icon left over from a recycled view until the load completes.
                        holder.iconView.setImageBitmap(null);
                    }
                }

                if(holder.subtitleView != null)
                {
                    String subtitle = subtitles[position];
                    holder.subtitleView.setText(subtitle);
                    // Visible only when subtitles are enabled and the text is non-empty; an empty
                    // string hides the view.
                    if(showSubtitles && !subtitle.equals(""))
                        holder.subtitleView.setVisibility(View.VISIBLE);
                    else
                        holder.subtitleView.setVisibility(View.GONE);
                }

                if(holder.titleView != null)
                {
                    holder.titleView.setText(titles[position]);
                }
            }
        }

        return result;
    }

}
