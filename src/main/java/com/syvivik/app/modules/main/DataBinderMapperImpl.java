/*
 * Maps the main module's nineteen data-binding layouts to their binding classes, and maps tags
 * back to layouts. getDataBinder first turns a layout resource id into a small local code through
 * layoutIds. That code picks a switch case, and the case checks the root view's tag against the
 * one string it accepts before it constructs the binding. getLayoutId runs the other way, from tag
 * string to layout resource id, through ModuleLayoutTagMap. The constants, layoutIds, the switch
 * and ModuleLayoutTagMap describe one list and must be edited together; each static block fills
 * its table once, on class initialisation.
 */
package com.syvivik.app.modules.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivik.app.modules.main.databinding.ActivityAuthBrowserBindingImpl;
import com.syvivik.app.modules.main.databinding.ActivityFillAuthBindingImpl;
import com.syvivik.app.modules.main.databinding.DialogAccountHboBindingImpl;
import com.syvivik.app.modules.main.databinding.DialogAuthorizationBindingImpl;
import com.syvivik.app.modules.main.databinding.DialogConfirmBindingImpl;
import com.syvivik.app.modules.main.databinding.DialogCopyLinkBindingImpl;
import com.syvivik.app.modules.main.databinding.DialogPopupBindingImpl;
import com.syvivik.app.modules.main.databinding.DialogQrcodeBindingImpl;
import com.syvivik.app.modules.main.databinding.DialogResultBindingImpl;
import com.syvivik.app.modules.main.databinding.DialogRichTextBindingImpl;
import com.syvivik.app.modules.main.databinding.DialogSetAutofillBindingImpl;
import com.syvivik.app.modules.main.databinding.DialogSubscriptionBindingImpl;
import com.syvivik.app.modules.main.databinding.DialogUploadProgressBindingImpl;
import com.syvivik.app.modules.main.databinding.DialogUploadTipsBindingImpl;
import com.syvivik.app.modules.main.databinding.ItemAvailableChannelBindingImpl;
import com.syvivik.app.modules.main.databinding.ItemProfileMenuBindingImpl;
import com.syvivik.app.modules.main.databinding.ItemRegisterChannelBindingImpl;
import com.syvivik.app.modules.main.databinding.ItemSubscriptionChannelBindingImpl;
import com.syvivik.app.modules.main.databinding.LayoutFillBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 19 with no gaps or repeats. They must stay above 0, because
   * SparseIntArray.get returns 0 for an unknown key and getDataBinder reads 0 as a layout this
   * module does not own.
   */
  private static final int LAYOUT_ACTIVITYAUTHBROWSER = 1;

  private static final int LAYOUT_ACTIVITYFILLAUTH = 2;

  private static final int LAYOUT_DIALOGACCOUNTHBO = 3;

  private static final int LAYOUT_DIALOGAUTHORIZATION = 4;

  private static final int LAYOUT_DIALOGCONFIRM = 5;

  private static final int LAYOUT_DIALOGCOPYLINK = 6;

  private static final int LAYOUT_DIALOGPOPUP = 7;

  private static final int LAYOUT_DIALOGQRCODE = 8;

  private static final int LAYOUT_DIALOGRESULT = 9;

  private static final int LAYOUT_DIALOGRICHTEXT = 10;

  private static final int LAYOUT_DIALOGSETAUTOFILL = 11;

  private static final int LAYOUT_DIALOGSUBSCRIPTION = 12;

  private static final int LAYOUT_DIALOGUPLOADPROGRESS = 13;

  private static final int LAYOUT_DIALOGUPLOADTIPS = 14;

  private static final int LAYOUT_ITEMAVAILABLECHANNEL = 15;

  private static final int LAYOUT_ITEMPROFILEMENU = 16;

  private static final int LAYOUT_ITEMREGISTERCHANNEL = 17;

  private static final int LAYOUT_ITEMSUBSCRIPTIONCHANNEL = 18;

  private static final int LAYOUT_LAYOUTFILL = 19;

  /**
   * Keys are R.layout resource ids and values are the local codes above; the capacity of 19
   * matches the number of put calls, so filling never resizes.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(19);
  static {
    // Insertion order does not matter, since SparseIntArray keeps its keys sorted and finds them
    // by binary search.
    layoutIds.put(R.layout.activity_auth_browser, LAYOUT_ACTIVITYAUTHBROWSER);
    layoutIds.put(R.layout.activity_fill_auth, LAYOUT_ACTIVITYFILLAUTH);
    layoutIds.put(R.layout.dialog_account_hbo, LAYOUT_DIALOGACCOUNTHBO);
    layoutIds.put(R.layout.dialog_authorization, LAYOUT_DIALOGAUTHORIZATION);
    layoutIds.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    layoutIds.put(R.layout.dialog_copy_link, LAYOUT_DIALOGCOPYLINK);
    layoutIds.put(R.layout.dialog_popup, LAYOUT_DIALOGPOPUP);
    layoutIds.put(R.layout.dialog_qrcode, LAYOUT_DIALOGQRCODE);
    layoutIds.put(R.layout.dialog_result, LAYOUT_DIALOGRESULT);
    layoutIds.put(R.layout.dialog_rich_text, LAYOUT_DIALOGRICHTEXT);
    layoutIds.put(R.layout.dialog_set_autofill, LAYOUT_DIALOGSETAUTOFILL);
    layoutIds.put(R.layout.dialog_subscription, LAYOUT_DIALOGSUBSCRIPTION);
    layoutIds.put(R.layout.dialog_upload_progress, LAYOUT_DIALOGUPLOADPROGRESS);
    layoutIds.put(R.layout.dialog_upload_tips, LAYOUT_DIALOGUPLOADTIPS);
    layoutIds.put(R.layout.item_available_channel, LAYOUT_ITEMAVAILABLECHANNEL);
    layoutIds.put(R.layout.item_profile_menu, LAYOUT_ITEMPROFILEMENU);
    layoutIds.put(R.layout.item_register_channel, LAYOUT_ITEMREGISTERCHANNEL);
    layoutIds.put(R.layout.item_subscription_channel, LAYOUT_ITEMSUBSCRIPTIONCHANNEL);
    layoutIds.put(R.layout.layout_fill, LAYOUT_LAYOUTFILL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the app-level mapper's dependencies minus this module's own mapper; the capacity of 4
    // equals the number added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Uses the same three ids as the app-level table: 0 is _all, 1 is item, 2 is url, and any
    // other id gives null.
    return ModuleBrIdStrings.brIdToName.get(id);
  }

  /**
   * Creates the binding for one inflated layout, where internalId is an R.layout id and view is
   * the layout's root. An unknown layout gives null. A known layout whose view has a null tag
   * throws RuntimeException, and one with the wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    // Example: internalId R.layout.dialog_qrcode yields 8, so case LAYOUT_DIALOGQRCODE runs; an id
    // absent from layoutIds yields 0 and skips straight to return null.
    int localizedLayoutId = layoutIds.get(internalId);
    if(localizedLayoutId > 0) {
      // The view is only dereferenced for known layouts, so a null view throws
      // NullPointerException here but not for unknown ids.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout name with a "layout/" prefix and an "_0"
      // suffix, the same string keyed in ModuleLayoutTagMap. With the qrcode example, tag
      // "layout/dialog_qrcode_0" returns a new DialogQrcodeBindingImpl. Any other tag, including
      // one for a different layout, throws instead of falling through to null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHBROWSER: {
          // Calling equals on the literal means a tag that is not a String simply fails the match
          // rather than failing a cast.
          if ("layout/activity_auth_browser_0".equals(tag)) {
            return new ActivityAuthBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILLAUTH: {
          if ("layout/activity_fill_auth_0".equals(tag)) {
            return new ActivityFillAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fill_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCOUNTHBO: {
          if ("layout/dialog_account_hbo_0".equals(tag)) {
            return new DialogAccountHboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_hbo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTHORIZATION: {
          if ("layout/dialog_authorization_0".equals(tag)) {
            return new DialogAuthorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOPYLINK: {
          if ("layout/dialog_copy_link_0".equals(tag)) {
            return new DialogCopyLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_copy_link is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPUP: {
          if ("layout/dialog_popup_0".equals(tag)) {
            return new DialogPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRCODE: {
          if ("layout/dialog_qrcode_0".equals(tag)) {
            return new DialogQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESULT: {
          if ("layout/dialog_result_0".equals(tag)) {
            return new DialogResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRICHTEXT: {
          if ("layout/dialog_rich_text_0".equals(tag)) {
            return new DialogRichTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rich_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETAUTOFILL: {
          if ("layout/dialog_set_autofill_0".equals(tag)) {
            return new DialogSetAutofillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_autofill is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIPTION: {
          if ("layout/dialog_subscription_0".equals(tag)) {
            return new DialogSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADPROGRESS: {
          if ("layout/dialog_upload_progress_0".equals(tag)) {
            return new DialogUploadProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADTIPS: {
          if ("layout/dialog_upload_tips_0".equals(tag)) {
            return new DialogUploadTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVAILABLECHANNEL: {
          if ("layout/item_available_channel_0".equals(tag)) {
            return new ItemAvailableChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_available_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEMENU: {
          if ("layout/item_profile_menu_0".equals(tag)) {
            return new ItemProfileMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERCHANNEL: {
          if ("layout/item_register_channel_0".equals(tag)) {
            return new ItemRegisterChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_register_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTIONCHANNEL: {
          if ("layout/item_subscription_channel_0".equals(tag)) {
            return new ItemSubscriptionChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILL: {
          if ("layout/layout_fill_0".equals(tag)) {
            return new LayoutFillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fill is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for internalId; every known code either returns or
    // throws inside its case.
    return null;
  }

  /**
   * Looks up a root view's tag to find its R.layout id; for example, "layout/dialog_confirm_0"
   * gives R.layout.dialog_confirm. Null and unrecognised tags give 0, the same not-found value
   * layoutIds uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ModuleLayoutTagMap.tagToLayoutId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit check.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Array form for layouts with several roots. A null or empty array returns null before any
   * lookup; otherwise only the tag of views[0] is checked. The switch has no cases, so a known
   * layout with a tag returns null here, while a known layout whose first view is untagged throws
   * RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(internalId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holds binding-variable names indexed by id; the capacity of 3 matches the three entries.
   */
  private static class ModuleBrIdStrings {
    static final SparseArray<String> brIdToName = new SparseArray<String>(3);
    static {
      brIdToName.put(2, "url");
      brIdToName.put(1, "item");
      brIdToName.put(0, "_all");
    }
  }

  /**
   * Maps each tag string to its R.layout id for all nineteen layouts. Because the map sits in a
   * nested class, it is built only on the first access from getLayoutId.
   */
  private static class ModuleLayoutTagMap {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(19);
    static {
      tagToLayoutId.put("layout/activity_auth_browser_0", R.layout.activity_auth_browser);
      tagToLayoutId.put("layout/activity_fill_auth_0", R.layout.activity_fill_auth);
      tagToLayoutId.put("layout/dialog_account_hbo_0", R.layout.dialog_account_hbo);
      tagToLayoutId.put("layout/dialog_authorization_0", R.layout.dialog_authorization);
      tagToLayoutId.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      tagToLayoutId.put("layout/dialog_copy_link_0", R.layout.dialog_copy_link);
      tagToLayoutId.put("layout/dialog_popup_0", R.layout.dialog_popup);
      tagToLayoutId.put("layout/dialog_qrcode_0", R.layout.dialog_qrcode);
      tagToLayoutId.put("layout/dialog_result_0", R.layout.dialog_result);
      tagToLayoutId.put("layout/dialog_rich_text_0", R.layout.dialog_rich_text);
      tagToLayoutId.put("layout/dialog_set_autofill_0", R.layout.dialog_set_autofill);
      tagToLayoutId.put("layout/dialog_subscription_0", R.layout.dialog_subscription);
      tagToLayoutId.put("layout/dialog_upload_progress_0", R.layout.dialog_upload_progress);
      tagToLayoutId.put("layout/dialog_upload_tips_0", R.layout.dialog_upload_tips);
      tagToLayoutId.put("layout/item_available_channel_0", R.layout.item_available_channel);
      tagToLayoutId.put("layout/item_profile_menu_0", R.layout.item_profile_menu);
      tagToLayoutId.put("layout/item_register_channel_0", R.layout.item_register_channel);
      tagToLayoutId.put("layout/item_subscription_channel_0", R.layout.item_subscription_channel);
      // Tags here must match the literals in getDataBinder exactly, or getLayoutId and
      // getDataBinder will disagree about a layout.
      tagToLayoutId.put("layout/layout_fill_0", R.layout.layout_fill);
    }
  }
}
