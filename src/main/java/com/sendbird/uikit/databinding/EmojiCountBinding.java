/*
 * Maps an emoji image and a count label from the inflated layout into a 3-slot array and hands
 * them to BaseEmojiCountBinding, keeping the root LinearLayout in a private field. mDirtyFlags
 * only marks a pending binding pass: invalidateAll sets it and executeBindings clears it.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class EmojiCountBinding extends BaseEmojiCountBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ivEmoji and tvCount take slots 1 and 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 means pending until the first binding pass, because hasPendingBindings treats any nonzero
     * value as pending.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ivEmoji, 1);
        sViewsWithIds.put(R.id.tvCount, 2);
    }

    public EmojiCountBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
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

    private EmojiCountBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The image from slot 1 and the label from slot 2 go to the base class in that order.
        super(component, view, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root must be stored first, because clearing the tag and setRootTag both act on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
