/*
 * Base type for the copy-link dialog's binding, exposing the tips text and the action button.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the copy-link dialog (dialog_copy_link).
 */
public abstract class DialogCopyLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView tvTips;

  /**
   * btnAction comes before tvTips here, the reverse of their slot order in the Impl.
   */
  protected DialogCopyLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.tvTips = tvTips;
  }
}
