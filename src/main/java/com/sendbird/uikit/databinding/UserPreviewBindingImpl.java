/*
 * Binds three variables, a UserInfo and two Boolean flags for muted and selected, to the
 * UserPreview view that is the layout root. Each setter stores its value in a field declared by
 * UserPreviewBinding, sets its dirty bit (0x1, 0x2 or 0x4), notifies property listeners and
 * requests a rebind; markDirty uses 0x8. executeBindings clears the bits, turns both Booleans into
 * primitives and redraws with one UserPreview.drawUser call that carries all three values.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class UserPreviewBindingImpl extends UserPreviewBinding {


  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the only slot is the root, so no view is looked up by id.
   */
  private static final SparseIntArray sViewsWithIds = null;


  /**
   * Starts as -1, so a pending binding is reported from construction until the first
   * executeBindings resets it.
   */
  private long dirtyFlags = -1;


  public UserPreviewBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (com.sendbird.uikit.BindingVariables.userInfo == variableId) {
      setUser((com.sendbird.uikit.data.UserInfo) variable);
    } else if (com.sendbird.uikit.BindingVariables.muted == variableId) {
      // A value for muted or selected that is not a Boolean throws ClassCastException at this
      // cast; null passes here and becomes false during binding.
      setMuted((java.lang.Boolean) variable);
    } else if (com.sendbird.uikit.BindingVariables.selected == variableId) {
      setSelected((java.lang.Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void markDirty() {
    synchronized (this) {
      // Assigning 0x8 still falls inside the 0xf mask, so the first executeBindings after
      // construction or invalidateAll redraws.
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

  @Override
  public void setUser(com.sendbird.uikit.data.UserInfo User) {
    this.user = User;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.sendbird.uikit.BindingVariables.userInfo);
    super.requestRebind();
  }

  @Override
  public void setMuted(java.lang.Boolean Muted) {
    this.isMuted = Muted;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.sendbird.uikit.BindingVariables.muted);
    super.requestRebind();
  }

  @Override
  public void setSelected(java.lang.Boolean Selected) {
    this.isSelected = Selected;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.sendbird.uikit.BindingVariables.selected);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Example: setMuted(null) followed by setSelected(true) leaves 0x6. The flags are reset to 0
      // here, and drawUser receives muted false and selected true.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.sendbird.uikit.data.UserInfo user = this.user;
    java.lang.Boolean muted = this.isMuted;
    java.lang.Boolean selected = this.isSelected;

    // muted gets its default here, while selected is assigned in both branches below, so both are
    // definitely assigned before use.
    boolean androidDataBindingViewDataBindingSafeUnboxMuted = false;
    boolean androidDataBindingViewDataBindingSafeUnboxSelected;
    // null flags are treated as false
    if ((dirtyFlags & 0xfL) != 0) {
      androidDataBindingViewDataBindingSafeUnboxMuted = androidx.databinding.ViewDataBinding.safeUnbox(muted);
      androidDataBindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
    } else {
      androidDataBindingViewDataBindingSafeUnboxSelected = false;
    }

    // This uses the same mask as the test above, so the two agree: whenever the flags were
    // unboxed, drawUser runs.
    if ((dirtyFlags & 0xfL) != 0) {

      com.sendbird.uikit.widgets.UserPreview.drawUser(userPreview, user, androidDataBindingViewDataBindingSafeUnboxMuted, androidDataBindingViewDataBindingSafeUnboxSelected);
    }
  }

  private UserPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root UserPreview from slot 0 goes to the base constructor, which owns the userPreview
    // field that executeBindings draws into.
    super(bindingComponent, root, 0, (com.sendbird.uikit.widgets.UserPreview) bindings[0]);
    this.userPreview.setTag(null);
    setRootTag(root);
    markDirty();
  }
}
