/*
 * Builds the concrete binding for the image-other-item layout. It maps view ids to slots of an
 * array and hands those views to the abstract parent. The layout declares no variables, so the
 * only state is a dirty flag: the constructor sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.brarilio.android.ddchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarilio.android.ddchat.R;

public class ImageOtherItemBindingImpl extends ImageOtherItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number picks the bindings index its view lands in. Slot 0 is kept for the root
        // layout.
        sViewsWithIds.put(R.id.image_other_round_corner_view, 1);
        sViewsWithIds.put(R.id.image_other_seenat_text_view, 2);
        sViewsWithIds.put(R.id.brBottom, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ImageOtherItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots cover the root plus the three ids above, and the count must stay above the
        // highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageOtherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 3 is the
        // barrier, 1 the round corner view and 2 the text view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (com.sendbird.uikit.widgets.RoundCornerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag, which the mapper already checked, is cleared before setRootTag is called
        // on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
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
    /**
     * Starts with every bit set, though the constructor's markDirty replaces it with 1 right
     * after.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
