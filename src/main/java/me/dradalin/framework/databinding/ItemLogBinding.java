/*
 * Base binding for a log list item that holds one bindable Log in mLog, which subclasses set and
 * read when they rebind.
 */
package me.dradalin.framework.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dradalin.framework.data.Log;

public abstract class ItemLogBinding extends ViewDataBinding {
  @Bindable
  protected Log mLog;

  protected ItemLogBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
