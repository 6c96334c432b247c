/*
 * Maps a text message layout's tvMessage view into slot 1 and passes it to BaseMessageBinding2,
 * keeping the root ConstraintLayout from slot 0 in a private field. Nothing is bound from
 * variables: setVariable ignores its input, and executeBindings only clears the pending flag that
 * invalidateAll sets.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class TextMessageBinding extends BaseMessageBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tvMessage, 1);
    }

    public TextMessageBinding(DataBindingComponent component, View view) {
        // Two slots: the root and tvMessage.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private TextMessageBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The message text view from slot 1 is the only view the base class receives.
        super(component, view, 0, (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root must be stored before its tag is cleared and setRootTag links the root view to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
