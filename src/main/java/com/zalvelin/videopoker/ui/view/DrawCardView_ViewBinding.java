/*
 * Binds DrawCardView's five child views by id: the selection indicator, the front and back
 * containers, the name text and the sign image. The constructor stores each lookup under source
 * into the target's field, and the one-argument form searches the view itself. unbind clears every
 * field and marks the binding as used.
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

public class DrawCardView_ViewBinding implements Unbinder {
  private DrawCardView target;

  @UiThread
  public DrawCardView_ViewBinding(DrawCardView target) {
    this(target, target);
  }

  @UiThread
  public DrawCardView_ViewBinding(DrawCardView target, View source) {
    this.target = target;

    target.mSelectedIndicator = Utils.findRequiredView(source, R.id.selectedIndicator, "field 'mSelectedIndicator'");
    // The cardLayout field receives the view with id cardFront, which DrawCardView treats as the
    // card face.
    target.cardLayout = Utils.findRequiredView(source, R.id.cardFront, "field 'cardLayout'");
    target.mCardBack = Utils.findRequiredView(source, R.id.cardBack, "field 'mCardBack'");
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.signIndicator = Utils.findRequiredViewAsType(source, R.id.signIndicator, "field 'signIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawCardView target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedIndicator = null;
    target.cardLayout = null;
    target.mCardBack = null;
    target.cardName = null;
    target.signIndicator = null;
  }
}
