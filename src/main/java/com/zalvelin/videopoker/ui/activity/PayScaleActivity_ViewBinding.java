/*
 * Binds PayScaleActivity's list view and its back button for ButterKnife, and unbind releases
 * both. The back button's view is kept in view2131230749 so its click listener can be removed
 * later.
 */
package com.zalvelin.videopoker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelin.videopoker.R;

public class PayScaleActivity_ViewBinding implements Unbinder {
  private PayScaleActivity target;

  private View view2131230749;

  @UiThread
  public PayScaleActivity_ViewBinding(PayScaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayScaleActivity_ViewBinding(final PayScaleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if quotaList is missing or is not a ListView; the quoted text names the field in that
    // error.
    target.mQuotaList = Utils.findRequiredViewAsType(source, R.id.quotaList, "field 'mQuotaList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBack'");
    view2131230749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayScaleActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared before the listener is removed, which leaves the activity holding no
    // view from this binding.
    target.mQuotaList = null;

    view2131230749.setOnClickListener(null);
    view2131230749 = null;
  }
}
