/*
 * Exposes the fill sheet's root FrameLayout as flRoot, a fixed reference that the subclass passes
 * in after mapping the inflated tree.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the fill bottom sheet (layout_fill).
 */
public abstract class LayoutFillBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  protected LayoutFillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
  }
}
