/*
 * Base type for the subscription channel row binding. It declares no views or variables and simply
 * passes its arguments to ViewDataBinding.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for one subscription channel row (item_subscription_channel).
 */
public abstract class ItemSubscriptionChannelBinding extends ViewDataBinding {
  protected ItemSubscriptionChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
