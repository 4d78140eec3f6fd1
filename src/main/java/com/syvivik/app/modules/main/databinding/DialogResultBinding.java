/*
 * Base type for the result dialog's binding, exposing the title and tips texts and the action
 * button.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the result dialog (dialog_result).
 */
public abstract class DialogResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in name order, so the Impl passes slots 3, 2, 1 and btnAction gets btn_action.
   */
  protected DialogResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }
}
