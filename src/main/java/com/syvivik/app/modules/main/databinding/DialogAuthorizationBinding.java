/*
 * Base type for the authorization dialog's binding, exposing its tips text and its cancel and
 * action buttons as final views.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the authorization dialog (dialog_authorization).
 */
public abstract class DialogAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters come in name order, not slot order, so the Impl passes slots 3, 2, 1 to match.
   */
  protected DialogAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, TextView btnCancel, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.tvTips = tvTips;
  }
}
