/*
 * Fills BetActivity's eight chip fields from its layout and wires the back button to finish;
 * unbind undoes both. The constructor looks views up in the given root, so the content view must
 * already be set. unbind may run once, and a second call throws.
 */
package com.zalvelin.videopoker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelin.videopoker.R;

public class BetActivity_ViewBinding implements Unbinder {
  private BetActivity target;

  private View viewBackButton;

  @UiThread
  public BetActivity_ViewBinding(BetActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BetActivity_ViewBinding(final BetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted field description in the message, if the id is missing
    // or the view is not a TextView.
    target.mBet5 = Utils.findRequiredViewAsType(source, R.id.bet5, "field 'mBet5'", TextView.class);
    target.mBet10 = Utils.findRequiredViewAsType(source, R.id.bet10, "field 'mBet10'", TextView.class);
    target.mBet25 = Utils.findRequiredViewAsType(source, R.id.bet25, "field 'mBet25'", TextView.class);
    target.mBet50 = Utils.findRequiredViewAsType(source, R.id.bet50, "field 'mBet50'", TextView.class);
    target.mBet100 = Utils.findRequiredViewAsType(source, R.id.bet100, "field 'mBet100'", TextView.class);
    target.mBet250 = Utils.findRequiredViewAsType(source, R.id.bet250, "field 'mBet250'", TextView.class);
    target.mBet500 = Utils.findRequiredViewAsType(source, R.id.bet500, "field 'mBet500'", TextView.class);
    target.mBet1000 = Utils.findRequiredViewAsType(source, R.id.bet1000, "field 'mBet1000'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'finish'");
    // Kept so unbind can remove this listener.
    viewBackButton = view;
    // Drops clicks that arrive in quick succession, so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BetActivity target = this.target;
    // target also serves as the bound flag: the first call clears it, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBet5 = null;
    target.mBet10 = null;
    target.mBet25 = null;
    target.mBet50 = null;
    target.mBet100 = null;
    target.mBet250 = null;
    target.mBet500 = null;
    target.mBet1000 = null;

    // Removing the listener drops the view's reference back to the activity.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
