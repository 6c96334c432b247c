/*
 * Concrete binding for the open channel settings layout, which binds no variables. mapBindings
 * fills three slots: the ScrollView root and the two ids from the static block. The private
 * constructor hands slots 1 and 2 to the base class, keeps the root here, tags it and schedules
 * one rebind. executeBindings then only resets the dirty flag.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class OpenChannelSettingsBindingImpl extends OpenChannelSettingsBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.abSettingsHeader, 1);
    sViewsWithIds.put(R.id.csvSettings, 2);
  }

  /**
   * The root view from slot 0. It is kept privately because the base class exposes only the app
   * bar and the settings view.
   */
  private final android.widget.ScrollView scrollView;

  private long dirtyFlags = -1;


  public OpenChannelSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root plus abSettingsHeader and csvSettings.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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


  private  OpenChannelSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    super(bindingComponent, root, 0
        , (com.sendbird.uikit.widgets.AppBarView) bindings[1]
        , (com.sendbird.uikit.widgets.OpenChannelSettingsView) bindings[2]
        );
    this.scrollView = (android.widget.ScrollView) bindings[0];
    // The tag is cleared before setRootTag, so the root carries this binding rather than the
    // marker that mapBindings used.
    this.scrollView.setTag(null);
    setRootTag(root);
    markDirty();
  }
}
