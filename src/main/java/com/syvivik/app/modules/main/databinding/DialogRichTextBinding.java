/*
 * Holds fixed references to the dialog's action and tips text views. The subclass finds them in
 * the inflated tree and hands them to this constructor, which only stores them.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the rich-text dialog (dialog_rich_text).
 */
public abstract class DialogRichTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView tvTips;

  protected DialogRichTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.tvTips = tvTips;
  }
}
