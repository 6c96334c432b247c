/*
 * Binds a layout whose root is a ConstraintLayout holding a TextView with id timeline_text, and
 * tracks only whether a rebind is pending. The public constructor has mapBindings gather both
 * views into a two-slot array. The private constructor passes the TextView to the superclass and
 * tags the root. markDirty, hasPendingBindings and executeBindings share dirtyFlags under the
 * instance lock.
 */
package com.brarilio.android.ddchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarilio.android.ddchat.R;

public class TimelineItemBindingImpl extends TimelineItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;    @Nullable
  private static final SparseIntArray sViewsWithIds;    static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the mapped array receives the timeline_text view, and slot 0 holds the root.
    sViewsWithIds.put(R.id.timeline_text, 1);
  }    @NonNull
  private final ConstraintLayout rootLayout;    private long dirtyFlags = -1L;

  public TimelineItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public void markDirty() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {

    // Returns true for every id and stores nothing.
    return true;
  }

  private TimelineItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                               Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root layout's tag after mapBindings has read it; setRootTag then records this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
