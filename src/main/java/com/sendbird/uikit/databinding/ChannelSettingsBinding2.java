/*
 * Wires a settings screen layout into ChannelSettingsScreenBinding: slot 1 holds the header app
 * bar and slot 2 holds the settings view. The ScrollView root in slot 0 is kept privately here.
 * With no variables, construction marks the binding dirty and each binding pass only clears the
 * flag.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class ChannelSettingsBinding2 extends ChannelSettingsScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The two ids map to slots 1 and 2; with slot 0 for the root, mapBindings is asked for 3
     * slots.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.abSettingsHeader, 1);
        viewsWithIds.put(R.id.csvSettings, 2);
    }

    /**
     * All bits set, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.ScrollView mboundView0;

    public ChannelSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ChannelSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sendbird.uikit.widgets.AppBarView) bindings[1]
            , (com.sendbird.uikit.widgets.ChannelSettingsView) bindings[2]
            );
        // Keeps the root ScrollView from slot 0, which the parent constructor does not receive.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag before setRootTag attaches the binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and stores nothing, so an unknown variable id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, which is all a pass has to do when no variable is bound.
            mDirtyFlags = 0;
        }
    }
}
