/*
 * Shows the daily bonus as a frameless dialog. Pressing its collect button hands a fixed bonus of
 * 100 to the hosting activity through BonusDialogCallback, stores the current time as the last
 * bonus time and closes the dialog. That stored time is what BonusScheduler.isTimeForBonus
 * compares against, so collecting holds the next dialog back for BONUS_DELAY.
 */
package com.zalvelin.videopoker.bonus;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.util.winlogic.PreferenceUtil;

/** DialogFragment for daily bonus **/
public class BonusDialog extends DialogFragment
{
    private BonusDialogCallback callback;

    public interface BonusDialogCallback {
        void onBonusCollected(int bonus);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BetActivity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement BonusDialogCallback, otherwise this cast throws
        // ClassCastException when the dialog attaches.
        callback = (BonusDialogCallback) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_collect_bonus, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.collectButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The activity is credited before the time is saved and the dialog is dismissed.
               callback.onBonusCollected(100);
               PreferenceUtil.get().setLastBonusTime(System.currentTimeMillis());
               dismiss();
            }
        });
    }

    public static void show(FragmentActivity activity) {
        BonusDialog dialog = new BonusDialog();
        // The canonical class name serves as the fragment tag.
        dialog.show(activity.getSupportFragmentManager(), BonusDialog.class.getCanonicalName());
    }
}
