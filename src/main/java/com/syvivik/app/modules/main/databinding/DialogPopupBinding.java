/*
 * Base type for the image popup's binding: the close button, the guide image and a url variable
 * held in mUrl.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the image popup dialog (dialog_popup).
 * Variable url: String.
 */
public abstract class DialogPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView imgGuide;

  @Bindable
  protected String mUrl;

  protected DialogPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, ImageView imgGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgGuide = imgGuide;
  }

  /**
   * The Impl stores the value, flags bit 0x1 and schedules a rebind, so writing mUrl directly
   * would skip the update.
   */
  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }
}
