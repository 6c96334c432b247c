/*
 * Turns a layout resource id and an inflated root view into the generated binding object for one
 * of seven chat item layouts. A static table maps each R.layout id to a local constant from 1 to
 * 7. getDataBinder looks the id up, requires the root view's tag to match the exact string for
 * that layout, and constructs the matching Impl class. Layouts outside the table yield null.
 * collectDependencies names two further mappers, one from the base adapters library and one from
 * the sendbird uikit library, for the data binding runtime to consult as well.
 */
package com.brarilio.android.ddchat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarilio.android.ddchat.databinding.InboxItemBindingImpl;
import com.brarilio.android.ddchat.databinding.MessageAdminItemBindingImpl;
import com.brarilio.android.ddchat.databinding.MessageOtherItemBindingImpl;
import com.brarilio.android.ddchat.databinding.MessageSelfItemBindingImpl;
import com.brarilio.android.ddchat.databinding.TimelineItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not own, so each constant must stay
   * distinct and positive.
   */
  private static final int LAYOUT_DDCHATIMAGEOTHERITEM = 1;

  private static final int LAYOUT_DDCHATIMAGESELFITEM = 2;

  private static final int LAYOUT_DDCHATINBOXITEM = 3;

  private static final int LAYOUT_DDCHATMESSAGEADMINITEM = 4;

  private static final int LAYOUT_DDCHATMESSAGEOTHERITEM = 5;

  private static final int LAYOUT_DDCHATMESSAGESELFITEM = 6;

  private static final int LAYOUT_DDCHATTIMELINEITEM = 7;

  /**
   * Sized for the seven entries put below. Adding a layout needs a new constant, a put in the
   * static block and a case in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ddchat_image_other_item, LAYOUT_DDCHATIMAGEOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ddchat_image_self_item, LAYOUT_DDCHATIMAGESELFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ddchat_inbox_item, LAYOUT_DDCHATINBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ddchat_message_admin_item, LAYOUT_DDCHATMESSAGEADMINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ddchat_message_other_item, LAYOUT_DDCHATMESSAGEOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ddchat_message_self_item, LAYOUT_DDCHATMESSAGESELFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ddchat_timeline_item, LAYOUT_DDCHATTIMELINEITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sendbird.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, a layout id that was never put in the table gives 0, skips the whole block and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than as a miss, so it
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DDCHATIMAGEOTHERITEM: {
          // The tag must equal this layout's string with the _0 suffix. Any other tag, such as one
          // belonging to a different layout, throws IllegalArgumentException carrying the received
          // value; the cases below follow the same rule.
          if ("layout/ddchat_image_other_item_0".equals(tag)) {
            return new com.brarilio.android.ddchat.databinding.ImageOtherItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ddchat_image_other_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DDCHATIMAGESELFITEM: {
          if ("layout/ddchat_image_self_item_0".equals(tag)) {
            return new com.brarilio.android.ddchat.databinding.ImageSelfItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ddchat_image_self_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DDCHATINBOXITEM: {
          if ("layout/ddchat_inbox_item_0".equals(tag)) {
            return new InboxItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ddchat_inbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DDCHATMESSAGEADMINITEM: {
          if ("layout/ddchat_message_admin_item_0".equals(tag)) {
            return new MessageAdminItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ddchat_message_admin_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DDCHATMESSAGEOTHERITEM: {
          if ("layout/ddchat_message_other_item_0".equals(tag)) {
            return new MessageOtherItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ddchat_message_other_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DDCHATMESSAGESELFITEM: {
          if ("layout/ddchat_message_self_item_0".equals(tag)) {
            return new MessageSelfItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ddchat_message_self_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DDCHATTIMELINEITEM: {
          if ("layout/ddchat_timeline_item_0".equals(tag)) {
            return new TimelineItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ddchat_timeline_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is read. A null tag throws, and any other tag
    // falls through to the same null result as an unknown layout.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
