/*
 * Base type for the HBO account dialog's binding, exposing its single action button.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the HBO account dialog (dialog_account_hbo).
 */
public abstract class DialogAccountHboBinding extends ViewDataBinding {
  /**
   * Final and set once from slot 1 by the Impl, so it is never null after construction.
   */
  @NonNull
  public final TextView btnAction;

  protected DialogAccountHboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
  }
}
