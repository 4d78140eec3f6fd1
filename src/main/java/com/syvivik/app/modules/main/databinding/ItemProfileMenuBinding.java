/*
 * Base for the profile menu row. It holds the row's root container and icon, plus the ProfileMenu
 * item that drives them. The subclass implements setItem to record the item and schedule a rebind.
 * getItem returns the last value set, or null before any call.
 */
package com.syvivik.app.modules.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivik.app.modules.main.data.ProfileMenu;

/**
 * Binding for one profile menu row (item_profile_menu).
 * Variable item: ProfileMenu.
 */
public abstract class ItemProfileMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivIcon;

  @Bindable
  protected ProfileMenu mItem;

  protected ItemProfileMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivIcon = ivIcon;
  }

  public abstract void setItem(@Nullable ProfileMenu item);

  @Nullable
  public ProfileMenu getItem() {
    return mItem;
  }
}
