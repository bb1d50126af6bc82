/*
 * Builds the About dialog: inflates a layout under the app theme, fills each text view it finds
 * with formatted strings and links, hides several optional views, gives the rate and more buttons
 * one shared click listener, and wraps the result in an AlertDialog with an OK button. Every view
 * lookup is null-checked, so a layout lacking any of these ids still yields a dialog with the
 * remaining parts filled.
 */
package com.mivorio.dev482115.app439372;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

final class AboutDialogFactory {
    private static final String TAG = "AboutDialogBuilder";

    /**
     * Returns the dialog without showing it; the caller decides when to call show().
     */
    static AlertDialog buildDialog(Context context) {
        String title = context.getString(R.string.app_about_title, context.getString(R.string.app_name));

        // Inflating through the themed wrapper gives the layout's views AppTheme whatever theme
        // the passed context carries; the builder at the end uses the same wrapper so the dialog
        // matches.
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.AppTheme);
        View d = View.inflate(ctw, R.layout.app_about_dialog, null);

        TextView tv = (TextView) d.findViewById(R.id.app_about_description);
        if (tv != null) {
            String ver = AboutDialogFactory.getVersionName(context);
            // The version is substituted into the string first, then Html.fromHtml turns its
            // markup into styled text.
            tv.setText(Html.fromHtml(context.getString(R.string.app_about_details, ver)));
        }

        tv = (TextView) d.findViewById(R.id.app_about_text_src);
        if (tv != null) {
            // Without the link movement method the anchor built below would render but not respond
            // to taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            // The anchor points at the listener's DEVELOPER_URL and is bold, and is substituted
            // into the source string before HTML parsing.
            String url = "<b><a href=\"" + AboutDialogClickListener.DEVELOPER_URL + "\">" + "sampledev" + "</a></b>";
            tv.setText(Html.fromHtml(context.getString(R.string.app_about_source, url)));
            tv.setVisibility(View.VISIBLE);
        }

        tv = (TextView) d.findViewById(R.id.copyright);
        if (tv != null) {
            tv.setText(context.getString(R.string.app_about_copyright, "4.4.3/326"));
        }

        tv = (TextView) d.findViewById(R.id.buildDate);
        if (tv != null)
            tv.setText(context.getString(R.string.app_about_build_date, "2015"));

        // One listener instance is attached to both buttons further down.
        AboutDialogClickListener adcl = new AboutDialogClickListener(context);

        View v1 = d.findViewById(R.id.app_about_version_hint);
        if (v1 != null) {
            v1.setVisibility(View.GONE);
        }

        tv = (TextView) d.findViewById(R.id.app_about_credits);
        if (tv != null) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            String url = "<b><a href=\"" + AboutDialogClickListener.DEVELOPER_URL + "\">" + "Mivorio" + "</a></b>";
            tv.setText(Html.fromHtml(context.getString(R.string.app_about_credits, url)));
        }

        View bv;

        bv = d.findViewById(R.id.app_about_rate_button);
        if (bv != null) bv.setOnClickListener(adcl);

        bv = d.findViewById(R.id.app_about_more_button);
        if (bv != null) bv.setOnClickListener(adcl);

        tv = (TextView) d.findViewById(R.id.ott_ad_credits);
        if (tv != null) {
            tv.setVisibility(View.GONE);
        }

        AdFlags.isBlocked();
        bv = d.findViewById(R.id.ad_container);
        if (bv != null) {
            bv.setVisibility(View.GONE);
        }

        // The OK button has a null listener, so pressing it only dismisses the dialog.
        return new AlertDialog.Builder(ctw).setTitle(title).setView(d).setPositiveButton(android.R.string.ok, null).setIcon(R.drawable.addo_static_ic_launcher).create();
    }

    /**
     * Reads versionName from this app's own PackageInfo; if the lookup throws
     * NameNotFoundException the initial empty value is returned and the details text is formatted
     * with it.
     */
    private static String getVersionName(Context context) {
        String ver = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            ver = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return ver;
    }
}
