/*
 * One-shot layout listener that sizes the dashboard grid once the grid has a measured width. It
 * stores the cell size and column count on the dashboard, passes the size to the grid adapter and
 * then attaches that adapter.
 */
package com.mivorio.dev482115.app439372;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.GridView;

final class GridColumnsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final Dashboard_000 dashboard;

    GridColumnsLayoutListener(Dashboard_000 dashboard)
    {
        this.dashboard = dashboard;
    }

    @Override
    public final void onGlobalLayout()
    {
        GridView gridView = (GridView) dashboard.findViewById(R.id.gridview);
        if(gridView != null)
        {
            // Padding is 3 dp on each side, rounded to pixels; at density 2.0 that is 6 * 2 = 12
            // px.
            final int gridPadding = (int)(3.0f * dashboard.getResources().getDisplayMetrics().density + 0.5f) * 2;
            final int workWidth = gridView.getWidth() - gridPadding;
            final Configuration config = dashboard.getResources().getConfiguration();
            int w, h;

            // In landscape the cell is also capped at a third of the display height. For example,
            // with width 1280, height 720 and density 2, workWidth is 1268 and the cell is
            // min(422, 236) = 236.
            if(config.orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                WindowManager windowManager = (WindowManager) dashboard.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                w = workWidth / 3;
                h = (display.getHeight() - gridPadding) / 3;
                dashboard.cellSize = Math.min(w, h);
            }
            else
            {
                w = workWidth / 3;
                h = workWidth / 3;
                dashboard.cellSize = Math.min(w, h);
            }

            // Rounds workWidth / cellSize to the nearest whole number: 1268 / 236 is 5.37, so 5
            // columns stay, and the final cell is the full width over the columns, 1280 / 5 = 256.
            dashboard.columnCount = workWidth / dashboard.cellSize;
            if(dashboard.columnCount + 0.5 < ((double)workWidth) / dashboard.cellSize)
                dashboard.columnCount++;
            dashboard.cellSize = gridView.getWidth() / dashboard.columnCount;
            if(dashboard.gridAdapter != null)
                dashboard.gridAdapter.setItemSize(dashboard.cellSize);

            // Removing the listener makes the computation run only on the first layout;
            // setItemSize comes before setAdapter so views are built at the new size.
            gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            gridView.setNumColumns(dashboard.columnCount);
            gridView.setAdapter(dashboard.gridAdapter);
        }
    }
}
