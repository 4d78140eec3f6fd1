/*
 * Base for the register-screen channel row. It keeps the logo image view and the ChannelInfo item
 * whose selection state drives it. The subclass implements setItem to record the item and schedule
 * a rebind. getItem returns the last item set, or null before any call.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivik.app.modules.main.data.ChannelInfo;

/**
 * Binding for one channel row of the register screens (item_register_channel).
 * Variable item: ChannelInfo.
 */
public abstract class ItemRegisterChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @Bindable
  protected ChannelInfo mItem;

  protected ItemRegisterChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
  }

  public abstract void setItem(@Nullable ChannelInfo item);

  @Nullable
  public ChannelInfo getItem() {
    return mItem;
  }
}
