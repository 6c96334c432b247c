/*
 * Binds one variable, registered under BindingVariables.emoji, to an EmojiView that is itself the
 * layout root. setVariable routes that id to setMessage. setMessage stores the value in the
 * inherited channel field, sets dirty bit 0x1 and requests a rebind. executeBindings then passes
 * the stored value to EmojiView.drawEmoji. markDirty sets bit 0x2 instead, so a full invalidation
 * also redraws.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.widgets.EmojiView;

public class EmojiViewBindingImpl extends ChannelBinding {


  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is looked up by id; the single slot holds the root.
   */
  private static final SparseIntArray sViewsWithIds = null;


  /**
   * The root view from slot 0, cast to EmojiView; each rebind that finds a dirty bit hands it to
   * drawEmoji.
   */
  private final EmojiView emojiView;

  private long dirtyFlags = -1;


  public EmojiViewBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false and leaves the state untouched, which tells the caller that this
    // binding ignored the variable.
    if (com.sendbird.uikit.BindingVariables.emoji == variableId) {
      setMessage((com.sendbird.android.e0) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void markDirty() {
    synchronized (this) {
      // Plain assignment drops any pending 0x1 bit. This does not skip a redraw, because
      // executeBindings tests both bits together.
      dirtyFlags = 0x2L;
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

  public void setMessage(com.sendbird.android.e0 Message) {
    this.channel = Message;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.sendbird.uikit.BindingVariables.emoji);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are read and reset under the lock. A setter that runs during the redraw
      // therefore sets a fresh bit and causes a later rebind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.sendbird.android.e0 message = this.channel;

    // bit 0: the bound variable changed, bit 1: everything is invalidated
    if ((dirtyFlags & 0x3L) != 0) {

      com.sendbird.uikit.widgets.EmojiView.drawEmoji(emojiView, message);
    }
  }

  private EmojiViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because nothing here is observed, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0);
    this.emojiView = (com.sendbird.uikit.widgets.EmojiView) bindings[0];
    this.emojiView.setTag(null);
    setRootTag(root);
    markDirty();
  }
}
