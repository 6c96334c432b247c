/*
 * Concrete binding for the message input layout, which binds no variables. The public constructor
 * has mapBindings collect eight views: the root plus the seven ids registered in the static block.
 * The private constructor casts each slot to the type the base class expects, then markDirty
 * schedules one rebind. That rebind's executeBindings only resets the dirty flag.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class MessageInputBindingImpl extends MessageInputBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The number given to each id is its slot in the bindings array; slot 0 is left for the root
    // LinearLayout.
    sViewsWithIds.put(R.id.inputPanel, 1);
    sViewsWithIds.put(R.id.ibtnAdd, 2);
    sViewsWithIds.put(R.id.etInputText, 3);
    sViewsWithIds.put(R.id.ibtnSend, 4);
    sViewsWithIds.put(R.id.editPanel, 5);
    sViewsWithIds.put(R.id.btnCancel, 6);
    sViewsWithIds.put(R.id.btnSave, 7);
  }

  /**
   * -1 has every bit set, so the binding reports pending work from construction until the first
   * executeBindings.
   */
  private long dirtyFlags = -1;


  public MessageInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 8 sizes the array: seven ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public void markDirty() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
  protected void executeBindings() {
    // no variables to bind, only clear the dirty state
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)   {

    return true;
  }


  private  MessageInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // Slots are passed in the base constructor's parameter order, not slot order. btnCancel (slot
    // 6) and btnSave (slot 7) come first, and the root (slot 0) comes last as bottomPanel.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clearing the root's tag removes the marker that mapBindings used; setRootTag then records
    // this binding on the root view.
    this.bottomPanel.setTag(null);
    setRootTag(root);
    markDirty();
  }
}
