/*
 * Counts app launches in private preferences and, once enough launches and days have passed, shows
 * a dialog asking the user to rate the app. onLaunch updates the launch count and first-launch
 * time through one editor, may open showRateDialog with that same editor, and then commits. The
 * dialog's Rate Now and No, thanks buttons later write a stop flag through that editor, and the
 * flag makes every later onLaunch return at once.
 */
package com.zendetor.allunitcon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {
    public static void onLaunch(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // The flag is set by Rate Now or No, thanks; once it is true, launches are no longer
        // counted and nothing more is written.
        if (prefs.getBoolean("dontshowagain", false)) { return ; }

        final SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first-launch time has been stored yet, so this launch becomes the start of
        // the wait.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least 7 launches and 3 days before opening
        if (launch_count >= 7) {
            // The wait is 3 days in milliseconds, 3 * 24 * 60 * 60 * 1000 = 259,200,000, which
            // still fits in int arithmetic.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (3 * 24 * 60 * 60 * 1000)) {
                // show() does not wait for a choice, so the commit below still runs. Later stores
                // nothing, so the dialog comes back on each later launch that meets both limits.
                showRateDialog(context, editor);
            }
        }

        // This saves the new count, and the first-launch time if it was just set, whether or not
        // the dialog was shown.
        editor.commit();
    }

    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("Rate All unit converter");

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(context);
        tv.setText("If you enjoy using All unit converter, please take a moment to rate it. Thanks for your support!");
        tv.setTextAppearance(context, android.R.style.TextAppearance_Large);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);

        Button b1 = new Button(context);
        b1.setText("Rate Now");
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Callers may pass a null editor; the choice is then not stored, and onLaunch can
                // show the dialog again.
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.zendetor.allunitcon")));
            }
        });
        ll.addView(b1);

        Button b2 = new Button(context);
        b2.setText("Later");
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll.addView(b2);

        Button b3 = new Button(context);
        b3.setText("No, thanks");
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        ll.addView(b3);

        dialog.setContentView(ll);
        dialog.show();
    }
}
