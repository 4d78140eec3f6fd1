/*
 * Base type for the available-channel row binding. It exposes no views or variables and only
 * forwards its arguments to ViewDataBinding.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for one available channel row (item_available_channel).
 */
public abstract class ItemAvailableChannelBinding extends ViewDataBinding {
  protected ItemAvailableChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
