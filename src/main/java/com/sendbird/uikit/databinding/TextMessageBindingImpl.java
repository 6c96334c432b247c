/*
 * Concrete binding for a text message layout with no bound variables. The public constructor maps
 * two views, the ConstraintLayout root and tvMessage. The private constructor gives tvMessage to
 * the LabelBinding base, keeps the root here, tags it and schedules one rebind through markDirty.
 * executeBindings only clears the dirty flag.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class TextMessageBindingImpl extends LabelBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // tvMessage goes in slot 1; slot 0 is the root.
    sViewsWithIds.put(R.id.tvMessage, 1);
  }

  /**
   * The root view from slot 0, kept so that its tag can be cleared; the base class receives only
   * the text view.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout messageContainer;

  /**
   * -1 sets every bit, so hasPendingBindings is true until the first executeBindings. markDirty
   * narrows the value to 0x1 before then.
   */
  private long dirtyFlags = -1;


  public TextMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 2 sizes the array: the root plus tvMessage.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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


  private  TextMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.messageContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the marker tag that mapBindings relied on; setRootTag then stores this binding on the
    // root.
    this.messageContainer.setTag(null);
    setRootTag(root);
    markDirty();
  }
}
