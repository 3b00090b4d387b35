/*
 * Asks the player to rate the app once at least four games have been played and no rating has been
 * recorded. Choosing to rate opens the store listing and stores the rated flag in PreferenceUtil,
 * so later calls show nothing. Choosing Later changes no state, so the dialog comes back on the
 * next call that meets the threshold. Each showing and each button press sends an analytics event
 * through App.tracker.
 */
package com.zalvelin.videopoker.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.analytics.HitBuilders;
import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.app.App;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

public class AppRater {

    public static void displayRateDialog(final Activity activity) {
        final PreferenceUtil preferenceUtil = PreferenceUtil.get();
        // For example, a counter of 3 shows nothing, while 4 or more shows the dialog unless
        // isRated is true.
        if (preferenceUtil.getGameCounter() >= 4 && !preferenceUtil.isRated()) {
            App.tracker.send(new HitBuilders.EventBuilder().setAction("Rate").setLabel("Showed").build());

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle(R.string.rate_video_poker)
                    .setMessage(R.string.rate_long)
                    .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final String appPackageName = activity.getPackageName();
                            // The market scheme opens the store app. When no activity handles it,
                            // the catch retries with the web address of the same listing.
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                            }

                            // Marking the app as rated here stops every later showing of the
                            // dialog.
                            preferenceUtil.setIsRated(true);
                            App.tracker.send(new HitBuilders.EventBuilder().setAction("Rate").setLabel("Rated").setCategory("Rate").build());
                        }
                    })
                    .setNeutralButton(R.string.rate_later, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            App.tracker.send(new HitBuilders.EventBuilder().setAction("Rate").setLabel("Later").setCategory("Rate").build());
                        }
                    });

            AlertDialog dialog = builder.create();

            dialog.show();
        }
    }
}
