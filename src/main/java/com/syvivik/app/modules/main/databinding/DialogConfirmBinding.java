/*
 * Base type for the confirm dialog's binding: title and tips texts plus cancel and action buttons,
 * each final and non-null once built.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the confirm dialog (dialog_confirm).
 */
public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in name order, so the Impl passes slots 4, 3, 2, 1 and btnAction gets slot 4.
   */
  protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, TextView btnCancel, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }
}
