/*
 * Holds fixed references to the subscription dialog's four text views: action, close, tips and
 * title. The subclass finds them in the inflated tree and passes them in this constructor's order,
 * which differs from their slot order.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the subscription tips dialog (dialog_subscription).
 */
public abstract class DialogSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  protected DialogSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, TextView btnClose, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }
}
