/*
 * Holds fixed references to the upload tips dialog's action, close and tips text views. The
 * subclass finds them in the inflated tree and supplies them in this constructor's order; the
 * constructor only stores them.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the upload tips dialog (dialog_upload_tips).
 */
public abstract class DialogUploadTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvTips;

  protected DialogUploadTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, TextView btnClose, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.tvTips = tvTips;
  }
}
