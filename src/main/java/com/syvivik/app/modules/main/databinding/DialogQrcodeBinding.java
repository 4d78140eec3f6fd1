/*
 * Base type for the QR code dialog's binding, exposing the action button and the qrcode ImageView.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the QR code dialog (dialog_qrcode).
 */
public abstract class DialogQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView qrcode;

  /**
   * The Impl passes slot 2 as btnAction and slot 1 as qrcode, the reverse of layout order.
   */
  protected DialogQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, ImageView qrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.qrcode = qrcode;
  }
}
