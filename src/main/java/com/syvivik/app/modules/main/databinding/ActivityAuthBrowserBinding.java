/*
 * Base type for the auth browser screen's binding; it adds no views or variables, so only what
 * ViewDataBinding offers, such as the root, is reachable.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the auth browser screen (activity_auth_browser).
 */
public abstract class ActivityAuthBrowserBinding extends ViewDataBinding {
  protected ActivityAuthBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
