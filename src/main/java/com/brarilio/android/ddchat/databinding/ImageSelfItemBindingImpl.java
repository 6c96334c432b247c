/*
 * Creates the concrete binding for the image-self-item layout. The views are found by id into a
 * five-slot array and cast into the parent's handles. With no variables in the layout, the binding
 * keeps only a dirty flag: the constructor sets it and requests a rebind, and executeBindings
 * clears it.
 */
package com.brarilio.android.ddchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarilio.android.ddchat.R;

public class ImageSelfItemBindingImpl extends ImageSelfItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are taken by these ids. Slot 0 holds the root layout.
        sViewsWithIds.put(R.id.image_self_hidden_click, 1);
        sViewsWithIds.put(R.id.image_self_round_corner_view, 2);
        sViewsWithIds.put(R.id.image_self_seenat_text_view, 3);
        sViewsWithIds.put(R.id.brBottom, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ImageSelfItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots are the root plus four ids. A new id with a higher slot needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageSelfItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects barrier, View, round corner view, then text view, so the slots are
        // read as 4, 1, 2, 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.view.View) bindings[1]
            , (com.sendbird.uikit.widgets.RoundCornerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The mapper has already checked the root's tag, so it is cleared here and setRootTag is
        // applied to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Assigns 1 outright rather than adding a bit, so any earlier flag value is replaced.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Reports whether a rebind is still pending.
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
        // Returns true for any variableId and stores nothing, so callers cannot tell an unknown id
        // from a known one.
        boolean variableSet = true;
        return variableSet;
    }

    // Nothing is bound; only the pending state is cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
