/*
 * Holds fixed references to the upload progress dialog's action text view and progress bar. The
 * subclass finds both in the inflated tree, and this constructor only stores them.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the upload progress dialog (dialog_upload_progress).
 */
public abstract class DialogUploadProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ProgressBar progressBar;

  protected DialogUploadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.progressBar = progressBar;
  }
}
