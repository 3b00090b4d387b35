/*
 * Connects a DoubleUpCardView to four child views of its layout, and later disconnects them. The
 * two-argument constructor looks up each view by id under source and stores it in the target's
 * field. The sign view is cast to ImageView and the name view to TextView. unbind then clears the
 * same fields, once only.
 */
package com.zalvelin.videopoker.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelin.videopoker.R;

public class DoubleUpCardView_ViewBinding implements Unbinder {
  private DoubleUpCardView target;

  @UiThread
  public DoubleUpCardView_ViewBinding(DoubleUpCardView target) {
    // Uses the card view itself as the root to search, for a view that inflated its own layout.
    this(target, target);
  }

  @UiThread
  public DoubleUpCardView_ViewBinding(DoubleUpCardView target, View source) {
    this.target = target;

    target.signIndicator = Utils.findRequiredViewAsType(source, R.id.signIndicator, "field 'signIndicator'", ImageView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardFront = Utils.findRequiredView(source, R.id.cardFront, "field 'cardFront'");
    target.cardBack = Utils.findRequiredView(source, R.id.cardBack, "field 'cardBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleUpCardView target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signIndicator = null;
    target.cardName = null;
    target.cardFront = null;
    target.cardBack = null;
  }
}
