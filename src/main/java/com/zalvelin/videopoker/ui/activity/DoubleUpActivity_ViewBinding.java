/*
 * Looks up DoubleUpActivity's display fields and four action buttons in its layout, and sends each
 * button's clicks to the matching handler on the activity. A button that is both a field and a
 * click target is found once with findRequiredView and then cast, so one lookup serves both
 * bindings. Each button view is also kept here so unbind can detach its listener after nulling the
 * activity's fields. unbind works only once.
 */
package com.zalvelin.videopoker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelin.videopoker.R;

public class DoubleUpActivity_ViewBinding implements Unbinder {
  private DoubleUpActivity target;

  private View viewLowButton;

  private View viewHalfButton;

  private View viewCollectButton;

  private View viewHighButton;

  @UiThread
  public DoubleUpActivity_ViewBinding(DoubleUpActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoubleUpActivity_ViewBinding(final DoubleUpActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and type-checked in one call; a missing id or wrong type throws with
    // the quoted description in the message.
    target.currentCoins = Utils.findRequiredViewAsType(source, R.id.currentCoins, "field 'currentCoins'", TextView.class);
    target.coinsLayout = Utils.findRequiredViewAsType(source, R.id.coinsLayout, "field 'coinsLayout'", LinearLayout.class);
    target.winName = Utils.findRequiredViewAsType(source, R.id.winName, "field 'winName'", TextView.class);
    target.currentWinStatic = Utils.findRequiredViewAsType(source, R.id.currentWinStatic, "field 'currentWinStatic'", TextView.class);
    target.currentWinTextView = Utils.findRequiredViewAsType(source, R.id.currentWin, "field 'currentWinTextView'", TextView.class);
    target.winBox = Utils.findRequiredViewAsType(source, R.id.winBox, "field 'winBox'", LinearLayout.class);
    // The description names both the field and the handler, so an error message points at both
    // uses.
    view = Utils.findRequiredView(source, R.id.lowButton, "field 'lowButton' and method 'onLowClicked'");
    // castView checks that the found view is a Button before assigning it.
    target.lowButton = Utils.castView(view, R.id.lowButton, "field 'lowButton'", Button.class);
    // Kept so unbind can clear this button's listener.
    viewLowButton = view;
    // Debouncing drops rapid repeat taps, so one double tap cannot send two guesses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.halfButton, "field 'halfButton' and method 'onHalfClicked'");
    target.halfButton = Utils.castView(view, R.id.halfButton, "field 'halfButton'", Button.class);
    viewHalfButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHalfClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.collectButton, "field 'collectButton' and method 'onCollectClicked'");
    target.collectButton = Utils.castView(view, R.id.collectButton, "field 'collectButton'", Button.class);
    viewCollectButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.highButton, "field 'highButton' and method 'onHighClicked'");
    target.highButton = Utils.castView(view, R.id.highButton, "field 'highButton'", Button.class);
    viewHighButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHighClicked();
      }
    });
    // Each lookup stands alone, so this field being bound last has no effect on the buttons.
    target.winLayout = Utils.findRequiredViewAsType(source, R.id.winLayout, "field 'winLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleUpActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentCoins = null;
    target.coinsLayout = null;
    target.winName = null;
    target.currentWinStatic = null;
    target.currentWinTextView = null;
    target.winBox = null;
    target.lowButton = null;
    target.halfButton = null;
    target.collectButton = null;
    target.highButton = null;
    target.winLayout = null;

    // Detaching the listeners stops the button views from keeping the activity reachable through
    // their click callbacks.
    viewLowButton.setOnClickListener(null);
    viewLowButton = null;
    viewHalfButton.setOnClickListener(null);
    viewHalfButton = null;
    viewCollectButton.setOnClickListener(null);
    viewCollectButton = null;
    viewHighButton.setOnClickListener(null);
    viewHighButton = null;
  }
}
