/*
 * Wires SettingsActivity's five buttons to their click methods for ButterKnife. No view is stored
 * in the activity; each clicked view is kept in its own numbered field only so unbind can detach
 * its listener. unbind may run once.
 */
package com.zalvelin.videopoker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelin.videopoker.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131230930;

  private View view2131230749;

  private View view2131230882;

  private View view2131230868;

  private View view2131230845;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if statsButton is missing; the quoted text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.statsButton, "method 'onStatsClicked'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBack'");
    view2131230749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onPrivacyClicked'");
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.paceScaleButton, "method 'onPayScaleClicked'");
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayScaleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.leaderBoardsButton, "method 'onLeaderBoardsClicked'");
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeaderBoardsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // There are no activity fields to clear here, so only target and the listeners are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the listener's reference to the activity.
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230749.setOnClickListener(null);
    view2131230749 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
  }
}
