/*
 * Gives typed access to a loading dialog's image view and version text view on top of
 * ViewDataBinding, so callers use these fields instead of looking views up; both are assigned once
 * in the constructor.
 */
package me.dradalin.framework.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView versionText;

  protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingImage, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImage = loadingImage;
    this.versionText = versionText;
  }
}
