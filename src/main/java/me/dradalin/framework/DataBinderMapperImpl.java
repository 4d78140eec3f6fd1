/*
 * Tells the data binding runtime which generated binding class belongs to each framework layout.
 * It also translates layout tags and variable ids to and from the values the runtime passes in.
 * Each lookup goes through a static table: layoutIds for layout ids, LayoutTagMap for tags and
 * BrIdStrings for variable names.
 */
package me.dradalin.framework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import me.dradalin.framework.databinding.DialogLoadingBindingImpl;
import me.dradalin.framework.databinding.ItemLogBindingImpl;

/**
 * Mapper for the framework's layouts, dialog_loading and item_log. As in the main module's mapper,
 * an R.layout id maps to a local number (0 means "not ours", giving null) and the root's tag must
 * be the layout's key, or IllegalArgumentException is thrown.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGLOADING = 1;

  private static final int LAYOUT_ITEMLOG = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so any layout other than these two yields 0
   * and getDataBinder returns null.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);
  static {
    layoutIds.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    layoutIds.put(R.layout.item_log, LAYOUT_ITEMLOG);
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIdStrings.brIdToName.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    // E.g. R.layout.item_log maps to 2, and a root tagged "layout/item_log_0" then gets an
    // ItemLogBindingImpl.
    int localizedLayoutId = layoutIds.get(internalId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag fails here, before any tag is compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOG: {
          if ("layout/item_log_0".equals(tag)) {
            return new ItemLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_log is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /** Both layouts have a single root, so no multi-view binding exists. */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // A tag missing from LayoutTagMap gives 0, the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * These are nested holder classes, so their tables are built only when first used; an id not in
   * the table gives null.
   */
  private static class BrIdStrings {
    static final SparseArray<String> brIdToName = new SparseArray<String>(2);
    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "log");
    }
  }

  private static class LayoutTagMap {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);
    static {
      tagToLayoutId.put("layout/dialog_loading_0", R.layout.dialog_loading);
      tagToLayoutId.put("layout/item_log_0", R.layout.item_log);
    }
  }
}
