/*
 * Binds three variables, message, user and fileData, to an OtherFileMessageView that is the layout
 * root. Each setter stores its value in an inherited field, sets its own dirty bit (0x1, 0x2 or
 * 0x4), notifies property listeners and requests a rebind; markDirty uses bit 0x8. executeBindings
 * snapshots and clears the bits, reads all three fields and makes one
 * GroupChannelMessageView.drawMessage call with them, even when only one of them changed.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.widgets.OtherFileMessageView;

public class OtherFileMessageBindingImpl extends MessageViewBinding {


  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is looked up by id; the single slot holds the root.
   */
  private static final SparseIntArray sViewsWithIds = null;


  /**
   * The root view from slot 0; it is the view that each rebind passes to drawMessage.
   */
  private final OtherFileMessageView fileMessageView;

  private long dirtyFlags = -1;


  public OtherFileMessageBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids are compared against BindingVariables constants. An id that matches none of them returns
    // false and leaves the fields untouched.
    if (com.sendbird.uikit.BindingVariables.message == variableId) {
      setMessage((com.sendbird.android.j0) variable);
    } else if (com.sendbird.uikit.BindingVariables.user == variableId) {
      setUser((com.sendbird.android.l0) variable);
    } else if (com.sendbird.uikit.BindingVariables.fileData == variableId) {
      setFileData((com.sendbird.uikit.model.MessageHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void markDirty() {
    synchronized (this) {
      // Plain assignment replaces any bits the setters set. Because 0x8 lies inside the 0xf mask,
      // the next executeBindings still redraws.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    markDirty();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void setUser(com.sendbird.android.l0 User) {
    // The user is kept in the inherited messageList field, which executeBindings reads back as the
    // user argument.
    this.messageList = User;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.sendbird.uikit.BindingVariables.user);
    super.requestRebind();
  }

  public void setMessage(com.sendbird.android.j0 Message) {
    this.message = Message;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.sendbird.uikit.BindingVariables.message);
    super.requestRebind();
  }

  public void setFileData(com.sendbird.uikit.model.MessageHandler FileData) {
    // fileData is kept in the inherited viewModel field and is read back under that name in
    // executeBindings.
    this.viewModel = FileData;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.sendbird.uikit.BindingVariables.fileData);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Example: calling setUser and then setMessage before a frame leaves 0x3. Both bits are
      // cleared here, and one drawMessage call covers both changes.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.sendbird.android.j0 message = this.message;
    com.sendbird.android.l0 user = this.messageList;
    com.sendbird.uikit.model.MessageHandler fileData = this.viewModel;

    // rebind when any of the three variables changed or all are invalidated
    if ((dirtyFlags & 0xfL) != 0) {

      com.sendbird.uikit.widgets.GroupChannelMessageView.drawMessage(fileMessageView, message, user, fileData);
    }
  }

  private OtherFileMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: nothing is observed, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0);
    this.fileMessageView = (com.sendbird.uikit.widgets.OtherFileMessageView) bindings[0];
    this.fileMessageView.setTag(null);
    setRootTag(root);
    markDirty();
  }
}
