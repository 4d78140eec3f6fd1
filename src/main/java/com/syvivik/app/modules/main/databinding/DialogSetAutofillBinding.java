/*
 * Keeps one fixed reference to the autofill dialog's action text view, which the subclass finds in
 * the inflated tree and passes to this constructor to store.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the autofill settings dialog (dialog_set_autofill).
 */
public abstract class DialogSetAutofillBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  protected DialogSetAutofillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
  }
}
