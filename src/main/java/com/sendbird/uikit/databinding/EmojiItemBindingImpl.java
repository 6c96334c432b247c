/*
 * Concrete binding for the emoji item layout, which has no bound variables. The public constructor
 * has mapBindings collect the layout's views into an array. The private constructor casts slots 0
 * and 1 into the base fields and marks the binding dirty so that one rebind is scheduled.
 * executeBindings then only clears the flag.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class EmojiItemBindingImpl extends EmojiItemBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The number given to ivEmoji is its slot in the bindings array; slot 0 holds the root
    // container.
    sViewsWithIds.put(R.id.ivEmoji, 1);
  }

  /**
   * Starts as -1, with every bit set, so hasPendingBindings reports true until the first
   * executeBindings clears it.
   */
  private long dirtyFlags = -1;


  public EmojiItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 2 sizes the array: the root plus the one id registered above.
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


  private  EmojiItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    // Clears the tag that mapBindings used to find the root, then setRootTag records this binding
    // on the root view.
    this.container.setTag(null);
    setRootTag(root);
    markDirty();
  }
}
