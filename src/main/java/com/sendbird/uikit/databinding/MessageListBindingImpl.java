/*
 * Concrete binding for the message list layout. It accepts a messages variable through
 * setVariable, but setMessages keeps nothing and executeBindings draws nothing, so the only state
 * that changes is the dirty flag. The constructors map seven views, cast six of them into the base
 * fields and keep the root ConstraintLayout in a private field.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class MessageListBindingImpl extends MessageListBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rvMessageList, 1);
    sViewsWithIds.put(R.id.vgTooltip, 2);
    sViewsWithIds.put(R.id.tvTooltipText, 3);
    sViewsWithIds.put(R.id.ivTooptipIcon, 4);
    sViewsWithIds.put(R.id.ivScrollBottomIcon, 5);
    sViewsWithIds.put(R.id.tvTypingIndicator, 6);
  }

  /**
   * The root view from slot 0. The base class has no field for it, so it is held here in order to
   * clear its tag.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long dirtyFlags = -1;


  public MessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 7 slots: the root at slot 0 and the six ids from the static block at slots 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (com.sendbird.uikit.BindingVariables.messages == variableId) {
      // The cast checks only that the value is a List, so a non-List value throws
      // ClassCastException here; element types are not checked.
      setMessages((java.util.List<com.sendbird.android.o_2>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void markDirty() {
    synchronized (this) {
      // Bit 0x2 marks a full invalidation; no method here sets bit 0x1.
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

  // the layout does not use this variable
  public void setMessages(java.util.List<com.sendbird.android.o_2> Messages) {
  }

  @Override
  protected void executeBindings() {
    // no bound expressions, only clear the dirty state
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  private  MessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // Arguments follow the base constructor's order: scroll icon from slot 5, tooltip icon from 4,
    // list from 1, tooltip text from 3, typing indicator from 6 and tooltip layout from 2.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.sendbird.uikit.widgets.PagerRecyclerView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }
}
