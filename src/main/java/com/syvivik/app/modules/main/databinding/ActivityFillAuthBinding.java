/*
 * Base type for the fill-auth screen's binding; it adds no fields or variables beyond
 * ViewDataBinding, so only the root is reachable.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the fill-auth screen (activity_fill_auth).
 */
public abstract class ActivityFillAuthBinding extends ViewDataBinding {
  protected ActivityFillAuthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
