/*
 * Binds a user message row. mapBindings puts the profile image, nickname, sent-at label,
 * guideline, content panel, thumbnail, thumbnail overlay and status view at slots 1 to 8 and the
 * root ConstraintLayout at slot 0. The private constructor passes slots 1 to 8 to
 * BaseUserMessageBinding by position. No variables are bound, so mDirtyFlags only signals a
 * pending binding pass.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.widgets.MyMessageStatusView;
import com.sendbird.uikit.widgets.RoundCornerView;

public class UserMessageBinding2 extends BaseUserMessageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot must be below the count of 9 passed to mapBindings, which reserves slot 0 for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at creation, so hasPendingBindings is true until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ivProfileView, 1);
        sViewsWithIds.put(R.id.tvNickname, 2);
        sViewsWithIds.put(R.id.tvSentAt, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.contentPanel, 5);
        sViewsWithIds.put(R.id.ivThumbnail, 6);
        sViewsWithIds.put(R.id.ivThumbnailOveray, 7);
        sViewsWithIds.put(R.id.ivStatus, 8);
    }

    public UserMessageBinding2(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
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

    private UserMessageBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The order differs from slot order: slot 5 (contentPanel) comes first, then slot 4
        // (guideline), slot 1 (ivProfileView), slot 8 (ivStatus), slots 6 and 7 for the thumbnail
        // and overlay, and slots 2 and 3 for the nickname and sent-at text.
        super(component, view, 0, (ConstraintLayout) bindings[5], (Guideline) bindings[4], (AppCompatImageView) bindings[1],
                (MyMessageStatusView) bindings[8], (RoundCornerView) bindings[6], (AppCompatImageView) bindings[7],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        // The root at slot 0 is kept here because the base class has no field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets mDirtyFlags to 1 and schedules a rebind, after which executeBindings resets it to
        // 0.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
