/*
 * Builds the data-binding object for a view inflated from one of this UI kit's layouts. A static
 * table turns each R.layout resource id into a local number from 1 to 72. getDataBinder looks that
 * number up, requires the view to carry a tag, and splits the numbers into two ranges, each
 * handled by its own switch method. Each switch case accepts the view only when its tag equals the
 * layout's expected "layout/<name>_0" string, then constructs one binding class; any other
 * non-null tag throws. Unknown layouts give null, and collectDependencies supplies the androidx
 * base-adapters mapper as the single dependency.
 */
package com.sendbird.uikit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.databinding.FragmentChannelBinding;
import com.sendbird.uikit.databinding.ViewChannelCoverBinding;
import com.sendbird.uikit.databinding.ViewEmojiReactionUserBinding;
import com.sendbird.uikit.databinding.ViewMyMessageStatusBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelSettingsBinding;
import com.sendbird.uikit.databinding.ViewStatusFrameBinding;
import com.sendbird.uikit.databinding.ChannelPreviewBinding;
import com.sendbird.uikit.databinding.UserItemBinding;
import com.sendbird.uikit.databinding.OpenChannelMessageBinding;
import com.sendbird.uikit.databinding.TimelineMessageBinding;
import com.sendbird.uikit.databinding.ChannelSettingsBinding;
import com.sendbird.uikit.databinding.EmojiReactionTabsBinding;
import com.sendbird.uikit.databinding.MyUserMessageItemBinding;
import com.sendbird.uikit.databinding.OtherUserMessageItemBinding;
import com.sendbird.uikit.databinding.TimelineItemBinding;
import com.sendbird.uikit.databinding.ChannelSettingsBindingImpl;
import com.sendbird.uikit.databinding.SelectDialogBinding;
import com.sendbird.uikit.databinding.ChannelMemberItemBinding;
import com.sendbird.uikit.databinding.OgTagViewBinding;
import com.sendbird.uikit.databinding.OtherImageFileMessageBinding;
import com.sendbird.uikit.databinding.ToastViewBindingImpl;
import com.sendbird.uikit.databinding.DialogListItemBindingImpl;
import com.sendbird.uikit.databinding.MemberPreviewBindingImpl;
import com.sendbird.uikit.databinding.AdminMessageBindingImpl;
import com.sendbird.uikit.databinding.UserMessageBindingImpl;
import com.sendbird.uikit.databinding.UserListItemBindingImpl;
import com.sendbird.uikit.databinding.ChannelFragmentBindingImpl;
import com.sendbird.uikit.databinding.EmojiViewBindingImpl;
import com.sendbird.uikit.databinding.MessageInputBindingImpl;
import com.sendbird.uikit.databinding.TextMessageBindingImpl;
import com.sendbird.uikit.databinding.OtherFileMessageBindingImpl;
import com.sendbird.uikit.databinding.UserPreviewBindingImpl;
import com.sendbird.uikit.databinding.OpenChannelSettingsBindingImpl;
import com.sendbird.uikit.databinding.EmojiItemBindingImpl;
import com.sendbird.uikit.databinding.MessageListBindingImpl;
import com.sendbird.uikit.databinding.ViewOpenChannelFileImageMessageBinding;
import com.sendbird.uikit.databinding.ViewOtherFileMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewUserProfileBinding;
import com.sendbird.uikit.databinding.FragmentPhotoViewBinding;
import com.sendbird.uikit.databinding.FragmentSelectUsersBinding;
import com.sendbird.uikit.databinding.ViewEmojiListBinding;
import com.sendbird.uikit.databinding.ViewMyFileImageMessageBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelFileImageMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewOtherFileVideoMessageBinding;
import com.sendbird.uikit.databinding.FragmentUserListBinding;
import com.sendbird.uikit.databinding.ViewEmojiReactionBinding;
import com.sendbird.uikit.databinding.ViewMyFileImageMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelFileMessageBinding;
import com.sendbird.uikit.databinding.ViewOtherFileVideoMessageComponentBinding;
import com.sendbird.uikit.databinding.FragmentUserTypeListBinding;
import com.sendbird.uikit.databinding.ViewEmojiReactionComponentBinding;
import com.sendbird.uikit.databinding.ViewMyFileMessageBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelFileMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewOtherUserMessageBinding;
import com.sendbird.uikit.databinding.ViewAdminMessageBinding;
import com.sendbird.uikit.databinding.ViewEmojiReactionCountBinding;
import com.sendbird.uikit.databinding.ViewMyFileMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelFileVideoMessageBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelFileVideoMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewOtherUserMessageComponentBinding;
import com.sendbird.uikit.databinding.ViewMyUserMessageComponentBinding;
import com.sendbird.uikit.databinding.TextMessageBinding;
import com.sendbird.uikit.databinding.EmojiCountBinding;
import com.sendbird.uikit.databinding.VideoFileMessageBinding;
import com.sendbird.uikit.databinding.ChannelTypeMenuBinding;
import com.sendbird.uikit.databinding.AppBarBinding;
import com.sendbird.uikit.databinding.RecyclerViewBinding;
import com.sendbird.uikit.databinding.EmojiReactionMessageBinding;
import com.sendbird.uikit.databinding.ViewOpenChannelOgtagBinding;
import com.sendbird.uikit.databinding.ViewSingleMenuItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is static and final, so the class holds no per-instance state. The static block
 * fills layoutIds once, before any method of the class can run, and after that the table is only
 * read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 72 with no gaps, one per layout, in the same order as the puts in the
   * static block and the cases in the two switch methods. 0 is never used because
   * SparseIntArray.get returns 0 for a missing key, so a 0 from layoutIds always means the layout
   * is unknown here. Each value must be unique, or two switch cases would collide.
   */
  private static final int LAYOUT_SBFRAGMENTCHANNEL = 1;
  private static final int LAYOUT_SBFRAGMENTCHANNELLIST = 2;
  private static final int LAYOUT_SBFRAGMENTCHANNELSETTINGS = 3;
  private static final int LAYOUT_SBFRAGMENTMODERATIONS = 4;
  private static final int LAYOUT_SBFRAGMENTOPENCHANNEL = 5;
  private static final int LAYOUT_SBFRAGMENTOPENCHANNELSETTINGS = 6;
  private static final int LAYOUT_SBFRAGMENTPHOTOVIEW = 7;
  private static final int LAYOUT_SBFRAGMENTSELECTUSERS = 8;
  private static final int LAYOUT_SBFRAGMENTUSERLIST = 9;
  private static final int LAYOUT_SBFRAGMENTUSERTYPELIST = 10;
  /**
   * Ids 1 to 10 are the sb_fragment_* layouts and ids 11 to 72 are the sb_view_* layouts. The
   * numbering is alphabetical by layout name, which is why a component layout always directly
   * follows its plain counterpart.
   */
  private static final int LAYOUT_SBVIEWADMINMESSAGE = 11;
  private static final int LAYOUT_SBVIEWADMINMESSAGECOMPONENT = 12;
  private static final int LAYOUT_SBVIEWAPPBAR = 13;
  private static final int LAYOUT_SBVIEWCHANNELCOVER = 14;
  private static final int LAYOUT_SBVIEWCHANNELPREVIEW = 15;
  private static final int LAYOUT_SBVIEWCHANNELSETTINGS = 16;
  private static final int LAYOUT_SBVIEWDIALOG = 17;
  private static final int LAYOUT_SBVIEWDIALOGLISTITEM = 18;
  private static final int LAYOUT_SBVIEWEMOJI = 19;
  private static final int LAYOUT_SBVIEWEMOJICOMPONENT = 20;
  private static final int LAYOUT_SBVIEWEMOJILIST = 21;
  private static final int LAYOUT_SBVIEWEMOJIREACTION = 22;
  private static final int LAYOUT_SBVIEWEMOJIREACTIONCOMPONENT = 23;
  private static final int LAYOUT_SBVIEWEMOJIREACTIONCOUNT = 24;
  private static final int LAYOUT_SBVIEWEMOJIREACTIONCOUNTCOMPONENT = 25;
  private static final int LAYOUT_SBVIEWEMOJIREACTIONLIST = 26;
  private static final int LAYOUT_SBVIEWEMOJIREACTIONUSER = 27;
  private static final int LAYOUT_SBVIEWEMOJIREACTIONUSERCOMPONENT = 28;
  private static final int LAYOUT_SBVIEWEMOJIREACTIONUSERLIST = 29;
  private static final int LAYOUT_SBVIEWMEMBERLISTITEM = 30;
  private static final int LAYOUT_SBVIEWMEMBERPREVIEW = 31;
  private static final int LAYOUT_SBVIEWMESSAGEINPUT = 32;
  private static final int LAYOUT_SBVIEWMESSAGERECYCLERVIEW = 33;
  private static final int LAYOUT_SBVIEWMYFILEIMAGEMESSAGE = 34;
  private static final int LAYOUT_SBVIEWMYFILEIMAGEMESSAGECOMPONENT = 35;
  private static final int LAYOUT_SBVIEWMYFILEMESSAGE = 36;
  private static final int LAYOUT_SBVIEWMYFILEMESSAGECOMPONENT = 37;
  private static final int LAYOUT_SBVIEWMYFILEVIDEOMESSAGE = 38;
  private static final int LAYOUT_SBVIEWMYFILEVIDEOMESSAGECOMPONENT = 39;
  private static final int LAYOUT_SBVIEWMYMESSAGESTATUS = 40;
  private static final int LAYOUT_SBVIEWMYUSERMESSAGE = 41;
  private static final int LAYOUT_SBVIEWMYUSERMESSAGECOMPONENT = 42;
  private static final int LAYOUT_SBVIEWOGTAG = 43;
  private static final int LAYOUT_SBVIEWOPENCHANNELADMINMESSAGE = 44;
  private static final int LAYOUT_SBVIEWOPENCHANNELADMINMESSAGECOMPONENT = 45;
  private static final int LAYOUT_SBVIEWOPENCHANNELFILEIMAGEMESSAGE = 46;
  private static final int LAYOUT_SBVIEWOPENCHANNELFILEIMAGEMESSAGECOMPONENT = 47;
  private static final int LAYOUT_SBVIEWOPENCHANNELFILEMESSAGE = 48;
  private static final int LAYOUT_SBVIEWOPENCHANNELFILEMESSAGECOMPONENT = 49;
  /**
   * Value 50 is the last id in the first group: (50 - 1) / 50 = 0 sends it to
   * createFirstGroupBinding, which holds its case.
   */
  private static final int LAYOUT_SBVIEWOPENCHANNELFILEVIDEOMESSAGE = 50;
  /**
   * Value 51 opens the second group: (51 - 1) / 50 = 1, so its case must live in
   * createSecondGroupBinding. If a constant moves across this boundary without its case,
   * getDataBinder returns null for that layout instead of a binding.
   */
  private static final int LAYOUT_SBVIEWOPENCHANNELFILEVIDEOMESSAGECOMPONENT = 51;
  private static final int LAYOUT_SBVIEWOPENCHANNELOGTAG = 52;
  private static final int LAYOUT_SBVIEWOPENCHANNELSETTINGS = 53;
  private static final int LAYOUT_SBVIEWOPENCHANNELUSERMESSAGE = 54;
  private static final int LAYOUT_SBVIEWOPENCHANNELUSERMESSAGECOMPONENT = 55;
  private static final int LAYOUT_SBVIEWOTHERFILEIMAGEMESSAGE = 56;
  private static final int LAYOUT_SBVIEWOTHERFILEIMAGEMESSAGECOMPONENT = 57;
  private static final int LAYOUT_SBVIEWOTHERFILEMESSAGE = 58;
  private static final int LAYOUT_SBVIEWOTHERFILEMESSAGECOMPONENT = 59;
  private static final int LAYOUT_SBVIEWOTHERFILEVIDEOMESSAGE = 60;
  private static final int LAYOUT_SBVIEWOTHERFILEVIDEOMESSAGECOMPONENT = 61;
  private static final int LAYOUT_SBVIEWOTHERUSERMESSAGE = 62;
  private static final int LAYOUT_SBVIEWOTHERUSERMESSAGECOMPONENT = 63;
  private static final int LAYOUT_SBVIEWSELECTCHANNELTYPE = 64;
  private static final int LAYOUT_SBVIEWSINGLEMENUITEM = 65;
  private static final int LAYOUT_SBVIEWSTATUSFRAME = 66;
  private static final int LAYOUT_SBVIEWTIMELINEMESSAGE = 67;
  private static final int LAYOUT_SBVIEWTIMELINEMESSAGECOMPONENT = 68;
  private static final int LAYOUT_SBVIEWTOAST = 69;
  private static final int LAYOUT_SBVIEWUSERLISTITEM = 70;
  private static final int LAYOUT_SBVIEWUSERPREVIEW = 71;
  /**
   * This is the highest local id. A new layout would take 73, and (73 - 1) / 50 = 1 still places
   * it in the second group. Only ids from 101 upward would need a third group method and a new
   * case in getDataBinder's switch.
   */
  private static final int LAYOUT_SBVIEWUSERPROFILE = 72;

  /**
   * Maps R.layout resource ids (keys) to the local ids above (values). The initial capacity of 72
   * equals the number of puts in the static block, so the whole table fits without regrowth.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(72);

  static {
    // Each put pairs one layout resource with its local id. A second put with the same resource id
    // would replace the earlier value, so each layout appears once. If a put is missing, get
    // returns 0 for that layout, and getDataBinder returns null without ever reading the view's
    // tag.
    layoutIds.put(R.layout.sb_fragment_channel, LAYOUT_SBFRAGMENTCHANNEL);
    layoutIds.put(R.layout.sb_fragment_channel_list, LAYOUT_SBFRAGMENTCHANNELLIST);
    layoutIds.put(R.layout.sb_fragment_channel_settings, LAYOUT_SBFRAGMENTCHANNELSETTINGS);
    layoutIds.put(R. layout.sb_fragment_moderations, LAYOUT_SBFRAGMENTMODERATIONS);
    layoutIds.put(R.layout.sb_fragment_open_channel, LAYOUT_SBFRAGMENTOPENCHANNEL);
    layoutIds.put(R.layout.sb_fragment_open_channel_settings, LAYOUT_SBFRAGMENTOPENCHANNELSETTINGS);
    layoutIds.put(R.layout.sb_fragment_photo_view, LAYOUT_SBFRAGMENTPHOTOVIEW);
    layoutIds.put(R.layout.sb_fragment_select_users, LAYOUT_SBFRAGMENTSELECTUSERS);
    layoutIds.put(R.layout.sb_fragment_user_list, LAYOUT_SBFRAGMENTUSERLIST);
    layoutIds.put(R. layout.sb_fragment_user_type_list, LAYOUT_SBFRAGMENTUSERTYPELIST);
    // The view layouts follow, still in ascending local-id order. Keeping puts, constants and
    // cases in the same order makes it easy to confirm that each id has exactly one put and one
    // case.
    layoutIds.put(R.layout.sb_view_admin_message, LAYOUT_SBVIEWADMINMESSAGE);
    layoutIds.put(R.layout.sb_view_admin_message_component, LAYOUT_SBVIEWADMINMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_app_bar, LAYOUT_SBVIEWAPPBAR);
    layoutIds.put(R.layout.sb_view_channel_cover, LAYOUT_SBVIEWCHANNELCOVER);
    layoutIds.put(R.layout.sb_view_channel_preview, LAYOUT_SBVIEWCHANNELPREVIEW);
    layoutIds.put(R.layout.sb_view_channel_settings, LAYOUT_SBVIEWCHANNELSETTINGS);
    layoutIds.put(R.layout.sb_view_dialog, LAYOUT_SBVIEWDIALOG);
    layoutIds.put(R.layout.sb_view_dialog_list_item, LAYOUT_SBVIEWDIALOGLISTITEM);
    layoutIds.put(R.layout.sb_view_emoji, LAYOUT_SBVIEWEMOJI);
    layoutIds.put(R.layout.sb_view_emoji_component, LAYOUT_SBVIEWEMOJICOMPONENT);
    layoutIds.put(R.layout.sb_view_emoji_list, LAYOUT_SBVIEWEMOJILIST);
    layoutIds.put(R.layout.sb_view_emoji_reaction, LAYOUT_SBVIEWEMOJIREACTION);
    layoutIds.put(R.layout.sb_view_emoji_reaction_component, LAYOUT_SBVIEWEMOJIREACTIONCOMPONENT);
    layoutIds.put(R.layout.sb_view_emoji_reaction_count, LAYOUT_SBVIEWEMOJIREACTIONCOUNT);
    layoutIds.put(R.layout.sb_view_emoji_reaction_count_component, LAYOUT_SBVIEWEMOJIREACTIONCOUNTCOMPONENT);
    layoutIds.put(R.layout.sb_view_emoji_reaction_list, LAYOUT_SBVIEWEMOJIREACTIONLIST);
    layoutIds.put(R.layout.sb_view_emoji_reaction_user, LAYOUT_SBVIEWEMOJIREACTIONUSER);
    layoutIds.put(R.layout.sb_view_emoji_reaction_user_component, LAYOUT_SBVIEWEMOJIREACTIONUSERCOMPONENT);
    layoutIds.put(R.layout.sb_view_emoji_reaction_user_list, LAYOUT_SBVIEWEMOJIREACTIONUSERLIST);
    layoutIds.put(R.layout.sb_view_member_list_item, LAYOUT_SBVIEWMEMBERLISTITEM);
    layoutIds.put(R.layout.sb_view_member_preview, LAYOUT_SBVIEWMEMBERPREVIEW);
    layoutIds.put(R.layout.sb_view_message_input, LAYOUT_SBVIEWMESSAGEINPUT);
    layoutIds.put(R.layout.sb_view_message_recycler_view, LAYOUT_SBVIEWMESSAGERECYCLERVIEW);
    // Paired entries such as a layout and its _component layout get neighbouring but separate ids.
    // Each one is matched against its own tag string later, so the two are never interchangeable.
    layoutIds.put(R.layout.sb_view_my_file_image_message, LAYOUT_SBVIEWMYFILEIMAGEMESSAGE);
    layoutIds.put(R.layout.sb_view_my_file_image_message_component, LAYOUT_SBVIEWMYFILEIMAGEMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_my_file_message, LAYOUT_SBVIEWMYFILEMESSAGE);
    layoutIds.put(R.layout.sb_view_my_file_message_component, LAYOUT_SBVIEWMYFILEMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_my_file_video_message, LAYOUT_SBVIEWMYFILEVIDEOMESSAGE);
    layoutIds.put(R.layout.sb_view_my_file_video_message_component, LAYOUT_SBVIEWMYFILEVIDEOMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_my_message_status, LAYOUT_SBVIEWMYMESSAGESTATUS);
    layoutIds.put(R.layout.sb_view_my_user_message, LAYOUT_SBVIEWMYUSERMESSAGE);
    layoutIds.put(R.layout.sb_view_my_user_message_component, LAYOUT_SBVIEWMYUSERMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_ogtag, LAYOUT_SBVIEWOGTAG);
    layoutIds.put(R.layout.sb_view_open_channel_admin_message, LAYOUT_SBVIEWOPENCHANNELADMINMESSAGE);
    layoutIds.put(R.layout.sb_view_open_channel_admin_message_component, LAYOUT_SBVIEWOPENCHANNELADMINMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_open_channel_file_image_message, LAYOUT_SBVIEWOPENCHANNELFILEIMAGEMESSAGE);
    layoutIds.put(R.layout.sb_view_open_channel_file_image_message_component, LAYOUT_SBVIEWOPENCHANNELFILEIMAGEMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_open_channel_file_message, LAYOUT_SBVIEWOPENCHANNELFILEMESSAGE);
    layoutIds.put(R.layout.sb_view_open_channel_file_message_component, LAYOUT_SBVIEWOPENCHANNELFILEMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_open_channel_file_video_message, LAYOUT_SBVIEWOPENCHANNELFILEVIDEOMESSAGE);
    layoutIds.put(R.layout.sb_view_open_channel_file_video_message_component, LAYOUT_SBVIEWOPENCHANNELFILEVIDEOMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_open_channel_ogtag, LAYOUT_SBVIEWOPENCHANNELOGTAG);
    layoutIds.put(R.layout.sb_view_open_channel_settings, LAYOUT_SBVIEWOPENCHANNELSETTINGS);
    layoutIds.put(R.layout.sb_view_open_channel_user_message, LAYOUT_SBVIEWOPENCHANNELUSERMESSAGE);
    layoutIds.put(R.layout.sb_view_open_channel_user_message_component, LAYOUT_SBVIEWOPENCHANNELUSERMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_other_file_image_message, LAYOUT_SBVIEWOTHERFILEIMAGEMESSAGE);
    layoutIds.put(R.layout.sb_view_other_file_image_message_component, LAYOUT_SBVIEWOTHERFILEIMAGEMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_other_file_message, LAYOUT_SBVIEWOTHERFILEMESSAGE);
    layoutIds.put(R.layout.sb_view_other_file_message_component, LAYOUT_SBVIEWOTHERFILEMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_other_file_video_message, LAYOUT_SBVIEWOTHERFILEVIDEOMESSAGE);
    layoutIds.put(R.layout.sb_view_other_file_video_message_component, LAYOUT_SBVIEWOTHERFILEVIDEOMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_other_user_message, LAYOUT_SBVIEWOTHERUSERMESSAGE);
    layoutIds.put(R.layout.sb_view_other_user_message_component, LAYOUT_SBVIEWOTHERUSERMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_select_channel_type, LAYOUT_SBVIEWSELECTCHANNELTYPE);
    layoutIds.put(R.layout.sb_view_single_menu_item, LAYOUT_SBVIEWSINGLEMENUITEM);
    layoutIds.put(R.layout.sb_view_status_frame, LAYOUT_SBVIEWSTATUSFRAME);
    // The time_line names keep the underscore between "time" and "line". They must match the
    // resource names exactly, because the tag strings in createSecondGroupBinding are spelled the
    // same way.
    layoutIds.put(R.layout.sb_view_time_line_message, LAYOUT_SBVIEWTIMELINEMESSAGE);
    layoutIds.put(R.layout.sb_view_time_line_message_component, LAYOUT_SBVIEWTIMELINEMESSAGECOMPONENT);
    layoutIds.put(R.layout.sb_view_toast, LAYOUT_SBVIEWTOAST);
    layoutIds.put(R.layout.sb_view_user_list_item, LAYOUT_SBVIEWUSERLISTITEM);
    layoutIds.put(R.layout.sb_view_user_preview, LAYOUT_SBVIEWUSERPREVIEW);
    layoutIds.put(R.layout.sb_view_user_profile, LAYOUT_SBVIEWUSERPROFILE);
  }

  /**
   * Returns a new list on every call, holding one mapper: the androidx base-adapters mapper. The
   * data binding library also consults a mapper's dependencies, so layouts and BR ids that this
   * class answers with null or 0 can still be resolved there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The package is written out in full because this class has the same simple name,
    // DataBinderMapperImpl. Without it, the name would resolve to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view. It translates layoutId through layoutIds. For a known layout it reads
   * the view's tag, rejects a null tag, picks a group from the local id, and lets that group's
   * switch build the binding. An unknown layoutId returns null before the tag is read, so untagged
   * views of other layouts pass through without error. A non-null tag that differs from the
   * expected string throws IllegalArgumentException from the group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id missing from the table yields 0 here, the SparseIntArray default, and so fails
    // the check below.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only proof that the view really came from the layout that layoutId names.
      // The group methods compare it with one fixed string per layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException. A wrong non-null tag raises
        // IllegalArgumentException instead, so callers can tell the two cases apart by exception
        // type.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per method
      int groupId = (localizedLayoutId - 1) / 50;
      // Only groups 0 and 1 have cases. Any other groupId falls out of the switch to the null
      // return, which cannot happen while local ids stop at 72.
      switch(groupId) {
        case  0: {
          return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case  1: {
          return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId (local id 0) or groupId is outside 0
    // and 1.
    return null;
  }

  /**
   * Handles a layout whose content is given as several root views. A null or empty array returns
   * null at once. For a known layout, only the first view's tag is inspected, and a null tag
   * throws RuntimeException. In every case that does not throw, the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null and length checks guard the views[0] access below. Without them, a null array would
    // throw NullPointerException and an empty one ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of the remaining views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds bindings for local ids 1 through 50. Every case has the same shape: compare the
   * expected tag string with the received tag, then either construct the binding class named in
   * that case from the component and view, or throw IllegalArgumentException quoting the received
   * tag. The literal string is the receiver of equals, so a non-String tag, such as an Integer,
   * never matches and throws this exception rather than a ClassCastException.
   */
  private final ViewDataBinding createFirstGroupBinding(
      DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Every constant from 1 to 50 has a case here, so through getDataBinder the closing return
    // null is never reached.
    switch(localizedLayoutId) {
      case  LAYOUT_SBFRAGMENTCHANNEL: {
        // For example, a view tagged "layout/sb_fragment_channel_0" builds a
        // FragmentChannelBinding. The same view tagged "layout/sb_fragment_channel_1" throws,
        // because only the exact _0 string is accepted.
        if ("layout/sb_fragment_channel_0".equals(tag)) {
          return new FragmentChannelBinding(bindingComponent, view);
        }
        // A known layout with a wrong non-null tag is an error, never a null return, so a caller
        // gets null only for layouts this mapper does not handle. The message uses the tag's own
        // toString.
        throw new IllegalArgumentException("The tag for sb_fragment_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_SBFRAGMENTCHANNELLIST: {
        if ("layout/sb_fragment_channel_list_0".equals(tag)) {
          return new com.sendbird.uikit.databinding.ChannelListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_channel_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SBFRAGMENTCHANNELSETTINGS: {
        if ("layout/sb_fragment_channel_settings_0".equals(tag)) {
          return new com.sendbird.uikit.databinding.ChannelSettingsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_channel_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_SBFRAGMENTMODERATIONS: {
        if ("layout/sb_fragment_moderations_0".equals(tag)) {
          return new ChannelSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_moderations is invalid. Received: " + tag);
      }
      case  LAYOUT_SBFRAGMENTOPENCHANNEL: {
        if ("layout/sb_fragment_open_channel_0".equals(tag)) {
          return new ChannelFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_open_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_SBFRAGMENTOPENCHANNELSETTINGS: {
        if ("layout/sb_fragment_open_channel_settings_0".equals(tag)) {
          return new OpenChannelSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_open_channel_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_SBFRAGMENTPHOTOVIEW: {
        if ("layout/sb_fragment_photo_view_0".equals(tag)) {
          return new FragmentPhotoViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_photo_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SBFRAGMENTSELECTUSERS: {
        if ("layout/sb_fragment_select_users_0".equals(tag)) {
          return new FragmentSelectUsersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_select_users is invalid. Received: " + tag);
      }
      case  LAYOUT_SBFRAGMENTUSERLIST: {
        if ("layout/sb_fragment_user_list_0".equals(tag)) {
          return new FragmentUserListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SBFRAGMENTUSERTYPELIST: {
        if ("layout/sb_fragment_user_type_list_0".equals(tag)) {
          return new FragmentUserTypeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_fragment_user_type_list is invalid. Received: " + tag);
      }
      // The view layouts use the same check-then-construct pattern. Adding a layout needs three
      // things: a new constant, a new put, and a new case in the method whose range contains the
      // new id. Leaving out the case returns null; leaving out the put returns null even when the
      // case exists.
      case  LAYOUT_SBVIEWADMINMESSAGE: {
        if ("layout/sb_view_admin_message_0".equals(tag)) {
          return new ViewAdminMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_admin_message is invalid. Received: " + tag);
      }
      // The class built for each layout is whatever this case constructs. When changing which
      // binding a layout yields, edit the case itself; the constant and the put stay as they are.
      case  LAYOUT_SBVIEWADMINMESSAGECOMPONENT: {
        if ("layout/sb_view_admin_message_component_0".equals(tag)) {
          return new TextMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_admin_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWAPPBAR: {
        if ("layout/sb_view_app_bar_0".equals(tag)) {
          return new AppBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_app_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWCHANNELCOVER: {
        if ("layout/sb_view_channel_cover_0".equals(tag)) {
          return new ViewChannelCoverBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_channel_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWCHANNELPREVIEW: {
        if ("layout/sb_view_channel_preview_0".equals(tag)) {
          return new ChannelPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_channel_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWCHANNELSETTINGS: {
        if ("layout/sb_view_channel_settings_0".equals(tag)) {
          return new ChannelSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_channel_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWDIALOG: {
        if ("layout/sb_view_dialog_0".equals(tag)) {
          return new SelectDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_dialog is invalid. Received: " + tag);
      }
      // Dialog and list-item layouts are checked like every other layout. A list item passed with
      // the dialog's layoutId fails the tag comparison and throws, even though both are dialog
      // views.
      case  LAYOUT_SBVIEWDIALOGLISTITEM: {
        if ("layout/sb_view_dialog_list_item_0".equals(tag)) {
          return new DialogListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_dialog_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJI: {
        if ("layout/sb_view_emoji_0".equals(tag)) {
          return new EmojiViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJICOMPONENT: {
        if ("layout/sb_view_emoji_component_0".equals(tag)) {
          return new EmojiItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJILIST: {
        if ("layout/sb_view_emoji_list_0".equals(tag)) {
          return new ViewEmojiListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_list is invalid. Received: " + tag);
      }
      // The emoji reaction layouts and their component, count and user variants (ids 22 to 29)
      // each need their own tag. A view inflated from sb_view_emoji_reaction_component but passed
      // with the resource id of sb_view_emoji_reaction arrives in this case with the wrong tag and
      // throws, instead of binding to the wrong class.
      case  LAYOUT_SBVIEWEMOJIREACTION: {
        if ("layout/sb_view_emoji_reaction_0".equals(tag)) {
          return new ViewEmojiReactionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJIREACTIONCOMPONENT: {
        if ("layout/sb_view_emoji_reaction_component_0".equals(tag)) {
          return new ViewEmojiReactionComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJIREACTIONCOUNT: {
        if ("layout/sb_view_emoji_reaction_count_0".equals(tag)) {
          return new ViewEmojiReactionCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction_count is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJIREACTIONCOUNTCOMPONENT: {
        if ("layout/sb_view_emoji_reaction_count_component_0".equals(tag)) {
          return new EmojiCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction_count_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJIREACTIONLIST: {
        if ("layout/sb_view_emoji_reaction_list_0".equals(tag)) {
          return new RecyclerViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJIREACTIONUSER: {
        if ("layout/sb_view_emoji_reaction_user_0".equals(tag)) {
          return new ViewEmojiReactionUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction_user is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWEMOJIREACTIONUSERCOMPONENT: {
        if ("layout/sb_view_emoji_reaction_user_component_0".equals(tag)) {
          return new UserItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction_user_component is invalid. Received: " + tag);
      }
      // Local id 29 is the last of the emoji reaction block. The member and message-input layouts
      // that follow (ids 30 to 33) stay in the first group, since (33 - 1) / 50 = 0.
      case  LAYOUT_SBVIEWEMOJIREACTIONUSERLIST: {
        if ("layout/sb_view_emoji_reaction_user_list_0".equals(tag)) {
          return new EmojiReactionTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_emoji_reaction_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMEMBERLISTITEM: {
        if ("layout/sb_view_member_list_item_0".equals(tag)) {
          return new ChannelMemberItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_member_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMEMBERPREVIEW: {
        if ("layout/sb_view_member_preview_0".equals(tag)) {
          return new MemberPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_member_preview is invalid. Received: " + tag);
      }
      // The layoutId argument only chooses the case, and the tag must then agree with it. Both
      // values have to name the same layout for a binding to be built.
      case  LAYOUT_SBVIEWMESSAGEINPUT: {
        if ("layout/sb_view_message_input_0".equals(tag)) {
          return new MessageInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_message_input is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMESSAGERECYCLERVIEW: {
        if ("layout/sb_view_message_recycler_view_0".equals(tag)) {
          return new MessageListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_message_recycler_view is invalid. Received: " + tag);
      }
      // The "my", "open channel" and "other" message layouts come in pairs: a layout and its
      // _component layout. Each half has its own local id and tag string, is checked separately,
      // and is built into a separate binding class.
      case  LAYOUT_SBVIEWMYFILEIMAGEMESSAGE: {
        if ("layout/sb_view_my_file_image_message_0".equals(tag)) {
          return new ViewMyFileImageMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_file_image_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMYFILEIMAGEMESSAGECOMPONENT: {
        if ("layout/sb_view_my_file_image_message_component_0".equals(tag)) {
          return new ViewMyFileImageMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_file_image_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMYFILEMESSAGE: {
        if ("layout/sb_view_my_file_message_0".equals(tag)) {
          return new ViewMyFileMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_file_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMYFILEMESSAGECOMPONENT: {
        if ("layout/sb_view_my_file_message_component_0".equals(tag)) {
          return new ViewMyFileMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_file_message_component is invalid. Received: " + tag);
      }
      // The video message pair takes ids 38 and 39. Like every pair, each half is matched against
      // its own full tag string, so swapping the two layoutIds throws rather than building the
      // other binding.
      case  LAYOUT_SBVIEWMYFILEVIDEOMESSAGE: {
        if ("layout/sb_view_my_file_video_message_0".equals(tag)) {
          return new VideoFileMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_file_video_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMYFILEVIDEOMESSAGECOMPONENT: {
        if ("layout/sb_view_my_file_video_message_component_0".equals(tag)) {
          return new EmojiReactionMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_file_video_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMYMESSAGESTATUS: {
        if ("layout/sb_view_my_message_status_0".equals(tag)) {
          return new ViewMyMessageStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_message_status is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMYUSERMESSAGE: {
        if ("layout/sb_view_my_user_message_0".equals(tag)) {
          return new MyUserMessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_user_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWMYUSERMESSAGECOMPONENT: {
        if ("layout/sb_view_my_user_message_component_0".equals(tag)) {
          return new ViewMyUserMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_my_user_message_component is invalid. Received: " + tag);
      }
      // The plain ogtag layout (id 43) is kept apart from the open-channel ogtag layout (id 52).
      // They sit in different group methods, because 52 is past the 50 boundary.
      case  LAYOUT_SBVIEWOGTAG: {
        if ("layout/sb_view_ogtag_0".equals(tag)) {
          return new OgTagViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_ogtag is invalid. Received: " + tag);
      }
      // The open-channel layouts begin here at id 44. Ids 44 to 50 are handled in this method and
      // ids 51 to 55 in the second, so this family is split across both switch methods.
      case  LAYOUT_SBVIEWOPENCHANNELADMINMESSAGE: {
        if ("layout/sb_view_open_channel_admin_message_0".equals(tag)) {
          return new AdminMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_admin_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELADMINMESSAGECOMPONENT: {
        if ("layout/sb_view_open_channel_admin_message_component_0".equals(tag)) {
          return new TextMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_admin_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELFILEIMAGEMESSAGE: {
        if ("layout/sb_view_open_channel_file_image_message_0".equals(tag)) {
          return new ViewOpenChannelFileImageMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_file_image_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELFILEIMAGEMESSAGECOMPONENT: {
        if ("layout/sb_view_open_channel_file_image_message_component_0".equals(tag)) {
          return new ViewOpenChannelFileImageMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_file_image_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELFILEMESSAGE: {
        if ("layout/sb_view_open_channel_file_message_0".equals(tag)) {
          return new ViewOpenChannelFileMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_file_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELFILEMESSAGECOMPONENT: {
        if ("layout/sb_view_open_channel_file_message_component_0".equals(tag)) {
          return new ViewOpenChannelFileMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_file_message_component is invalid. Received: " + tag);
      }
      // Local id 50, the last one this method handles. The next constant, its _component partner,
      // belongs to createSecondGroupBinding.
      case  LAYOUT_SBVIEWOPENCHANNELFILEVIDEOMESSAGE: {
        if ("layout/sb_view_open_channel_file_video_message_0".equals(tag)) {
          return new ViewOpenChannelFileVideoMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_file_video_message is invalid. Received: " + tag);
      }
    }
    // Fallback for an id with no case. Through getDataBinder only ids 1 to 50 arrive here, and all
    // of them have cases.
    return null;
  }

  /**
   * Builds bindings for local ids 51 through 72, with the same tag check, construction and
   * exception as createFirstGroupBinding. The split point comes only from the (id - 1) / 50
   * arithmetic in getDataBinder. A case placed in the wrong method is therefore unreachable, and
   * its layout yields null.
   */
  private final ViewDataBinding createSecondGroupBinding(
      DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51 is the first one handled here: (51 - 1) / 50 = 1.
      case  LAYOUT_SBVIEWOPENCHANNELFILEVIDEOMESSAGECOMPONENT: {
        if ("layout/sb_view_open_channel_file_video_message_component_0".equals(tag)) {
          return new ViewOpenChannelFileVideoMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_file_video_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELOGTAG: {
        if ("layout/sb_view_open_channel_ogtag_0".equals(tag)) {
          return new ViewOpenChannelOgtagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_ogtag is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELSETTINGS: {
        if ("layout/sb_view_open_channel_settings_0".equals(tag)) {
          return new ViewOpenChannelSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_settings is invalid. Received: " + tag);
      }
      // The open-channel user message pair takes ids 54 and 55, the last open-channel entries.
      // Each is still matched against its own tag string before its binding is constructed.
      case  LAYOUT_SBVIEWOPENCHANNELUSERMESSAGE: {
        if ("layout/sb_view_open_channel_user_message_0".equals(tag)) {
          return new OpenChannelMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_user_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOPENCHANNELUSERMESSAGECOMPONENT: {
        if ("layout/sb_view_open_channel_user_message_component_0".equals(tag)) {
          return new OtherUserMessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_open_channel_user_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOTHERFILEIMAGEMESSAGE: {
        if ("layout/sb_view_other_file_image_message_0".equals(tag)) {
          return new OtherImageFileMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_file_image_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOTHERFILEIMAGEMESSAGECOMPONENT: {
        if ("layout/sb_view_other_file_image_message_component_0".equals(tag)) {
          return new UserMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_file_image_message_component is invalid. Received: " + tag);
      }
      // The "other" file message layouts (ids 56 to 61) come in three pairs: image, plain file and
      // video. Each pair consists of a layout and its _component layout.
      case  LAYOUT_SBVIEWOTHERFILEMESSAGE: {
        if ("layout/sb_view_other_file_message_0".equals(tag)) {
          return new OtherFileMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_file_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOTHERFILEMESSAGECOMPONENT: {
        if ("layout/sb_view_other_file_message_component_0".equals(tag)) {
          return new ViewOtherFileMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_file_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOTHERFILEVIDEOMESSAGE: {
        if ("layout/sb_view_other_file_video_message_0".equals(tag)) {
          return new ViewOtherFileVideoMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_file_video_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOTHERFILEVIDEOMESSAGECOMPONENT: {
        if ("layout/sb_view_other_file_video_message_component_0".equals(tag)) {
          return new ViewOtherFileVideoMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_file_video_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWOTHERUSERMESSAGE: {
        if ("layout/sb_view_other_user_message_0".equals(tag)) {
          return new ViewOtherUserMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_user_message is invalid. Received: " + tag);
      }
      // Local id 63 closes the "other" message layouts. The remaining cases cover menus, frames,
      // the timeline, the toast and the user views, up to id 72.
      case  LAYOUT_SBVIEWOTHERUSERMESSAGECOMPONENT: {
        if ("layout/sb_view_other_user_message_component_0".equals(tag)) {
          return new ViewOtherUserMessageComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_other_user_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWSELECTCHANNELTYPE: {
        if ("layout/sb_view_select_channel_type_0".equals(tag)) {
          return new ChannelTypeMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_select_channel_type is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWSINGLEMENUITEM: {
        if ("layout/sb_view_single_menu_item_0".equals(tag)) {
          return new ViewSingleMenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_single_menu_item is invalid. Received: " + tag);
      }
      // A status frame view tagged for any other layout throws here, so a mismatch surfaces at
      // bind time rather than as a binding over the wrong view tree.
      case  LAYOUT_SBVIEWSTATUSFRAME: {
        if ("layout/sb_view_status_frame_0".equals(tag)) {
          return new ViewStatusFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_status_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWTIMELINEMESSAGE: {
        if ("layout/sb_view_time_line_message_0".equals(tag)) {
          return new TimelineMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_time_line_message is invalid. Received: " + tag);
      }
      // The tag spells time_line with an underscore, matching the resource name
      // sb_view_time_line_message_component. Renaming the layout file means updating both the put
      // and this string.
      case  LAYOUT_SBVIEWTIMELINEMESSAGECOMPONENT: {
        if ("layout/sb_view_time_line_message_component_0".equals(tag)) {
          return new TimelineItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_time_line_message_component is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWTOAST: {
        if ("layout/sb_view_toast_0".equals(tag)) {
          return new ToastViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_toast is invalid. Received: " + tag);
      }
      // The user list item and user preview layouts (ids 70 and 71) have separate cases, so each
      // tag must name its own layout exactly.
      case  LAYOUT_SBVIEWUSERLISTITEM: {
        if ("layout/sb_view_user_list_item_0".equals(tag)) {
          return new UserListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_user_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SBVIEWUSERPREVIEW: {
        if ("layout/sb_view_user_preview_0".equals(tag)) {
          return new UserPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_user_preview is invalid. Received: " + tag);
      }
      // Local id 72 is the highest; (72 - 1) / 50 = 1 confirms that it belongs to this method.
      case  LAYOUT_SBVIEWUSERPROFILE: {
        if ("layout/sb_view_user_profile_0".equals(tag)) {
          return new ViewUserProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sb_view_user_profile is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, because every id from 51 to 72 has a case above.
    return null;
  }

  /**
   * Every tag, null included, gets 0. A lookup from a tag string to a layout id therefore never
   * matches this class's layouts. Only the layoutIds path in getDataBinder uses the local
   * numbering.
   */
  @Override
  public int getLayoutId(String tag) {
    // No tag table is kept here, so 0 means "not handled by this mapper", as for layoutIds.
    return 0;
  }

  /**
   * Every localId gets null, whatever its value, so no BR id is ever named by this class itself.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No BR names are kept here; null lets the dependencies resolve the id.
    return null;
  }
}
