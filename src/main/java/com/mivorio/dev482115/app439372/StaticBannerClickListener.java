/*
 * Opens the helper's URL with UrlLauncher when the static banner is tapped, and shows a short
 * toast if no activity can handle it.
 */
package com.mivorio.dev482115.app439372;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class StaticBannerClickListener implements View.OnClickListener {
    final StaticBannerHelper helper;

    StaticBannerClickListener(StaticBannerHelper staticBannerHelper) {
        this.helper = staticBannerHelper;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        // A missing context or URL makes the tap a no-op.
        if ((context != null) && (this.helper.url != null)) {
            try {
                UrlLauncher.openUrl(context, this.helper.url);
            }  catch (ActivityNotFoundException e)  {
                Toast.makeText(context, "Error loading URL", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
