/*
 * Shows the video bonus layout as a frameless dialog in the same style as BonusDialog. Its collect
 * button only dismisses the dialog; it awards nothing and leaves the stored bonus time unchanged.
 */
package com.zalvelin.videopoker.bonus;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvelin.videopoker.R;

/** DialogFragment for video bonus **/
public class VideoBonusDialog extends DialogFragment
{

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, for the style to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BetActivity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_video_bonus, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.collectButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
    }

    public static void show(FragmentActivity activity) {
        VideoBonusDialog dialog = new VideoBonusDialog();
        // The fragment tag is BonusDialog's canonical name, the same tag that BonusDialog.show
        // uses.
        dialog.show(activity.getSupportFragmentManager(), BonusDialog.class.getCanonicalName());
    }
}
