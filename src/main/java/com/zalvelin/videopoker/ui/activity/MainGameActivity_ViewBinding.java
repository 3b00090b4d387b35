/*
 * Connects MainGameActivity to its layout for ButterKnife. The constructor looks up each bound
 * view by id, stores it in the activity's fields and wires the four click handlers; unbind undoes
 * all of it. Each numbered View field keeps one clicked view so that unbind can remove its
 * listener. Construction must follow setContentView, and unbind may run only once.
 */
package com.zalvelin.videopoker.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelin.videopoker.R;
import com.zalvelin.videopoker.bet.BetView;
import com.zalvelin.videopoker.bet.ChipAnimationView;
import com.zalvelin.videopoker.bet.ChipContainer;
import com.zalvelin.videopoker.ui.view.CoinsView;

public class MainGameActivity_ViewBinding implements Unbinder {
  private MainGameActivity target;

  private View view2131230810;

  private View view2131230801;

  private View view2131230828;

  private View view2131230911;

  @UiThread
  public MainGameActivity_ViewBinding(MainGameActivity target) {
    // Uses the window's decor view as the root, so the whole content layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainGameActivity_ViewBinding(final MainGameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mCurrentCoins = Utils.findRequiredViewAsType(source, R.id.coinsView, "field 'mCurrentCoins'", CoinsView.class);
    target.soundIndicator = Utils.findRequiredViewAsType(source, R.id.soundIndicator, "field 'soundIndicator'", ImageView.class);
    // The deal button is both a field and a click target. It is looked up once, cast for the
    // field, and kept in view2131230810 for unbinding.
    view = Utils.findRequiredView(source, R.id.dealButton, "field 'dealButton' and method 'onDrawButtonClicked'");
    target.dealButton = Utils.castView(view, R.id.dealButton, "field 'dealButton'", Button.class);
    view2131230810 = view;
    // DebouncingOnClickListener drops clicks that arrive in the same main-loop pass as an earlier
    // one, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.collectButton, "field 'collectButton' and method 'onCollectClicked'");
    target.collectButton = Utils.castView(view, R.id.collectButton, "field 'collectButton'", Button.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gambleButton, "field 'gambleButton' and method 'onGambleButtonClicked'");
    target.gambleButton = Utils.castView(view, R.id.gambleButton, "field 'gambleButton'", Button.class);
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGambleButtonClicked();
      }
    });
    target.chipAnimationView = Utils.findRequiredViewAsType(source, R.id.chipAnimationView, "field 'chipAnimationView'", ChipAnimationView.class);
    target.chipContainer = Utils.findRequiredViewAsType(source, R.id.chipContainer, "field 'chipContainer'", ChipContainer.class);
    target.betView = Utils.findRequiredViewAsType(source, R.id.betView, "field 'betView'", BetView.class);
    // The settings button has no field; only its view is kept, so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.settingsButton, "method 'onSettingButtonClicked'");
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameActivity target = this.target;
    // A second call fails, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and then the listeners breaks the links both ways, so the activity no
    // longer holds the views and the views no longer hold the activity.
    target.mCurrentCoins = null;
    target.soundIndicator = null;
    target.dealButton = null;
    target.collectButton = null;
    target.gambleButton = null;
    target.chipAnimationView = null;
    target.chipContainer = null;
    target.betView = null;

    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
  }
}
