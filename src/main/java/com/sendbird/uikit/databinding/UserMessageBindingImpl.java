/*
 * Builds the user message binding from an inflated view tree. The static table gives ten view ids
 * slots 1 to 10, and mapBindings fills an eleven-slot array with the root ConstraintLayout in slot
 * 0. The private constructor casts each slot into the superclass field that its position names. No
 * variables are bound here: setVariable() returns true and keeps nothing, invalidateBindings()
 * sets dirtyFlags to 0x1, and h() clears it, after which p() returns false.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class UserMessageBindingImpl extends UserMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivProfileView, 1);
        sViewsWithIds.put(R.id.tvNickname, 2);
        sViewsWithIds.put(R.id.contentPanel, 3);
        sViewsWithIds.put(R.id.emojiReactionListBackground, 4);
        sViewsWithIds.put(R.id.ivThumbnail, 5);
        sViewsWithIds.put(R.id.ivThumbnailOveray, 6);
        sViewsWithIds.put(R.id.rvEmojiReactionList, 7);
        sViewsWithIds.put(R.id.contentBarrier, 8);
        sViewsWithIds.put(R.id.tvSentAt, 9);
        sViewsWithIds.put(R.id.brBottom, 10);
    }

    private long dirtyFlags = -1L;

    public UserMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven is the root slot plus the ten ids above, so the count must reach past the highest
        // index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not used in order: bottomBarrier reads slot 10 (brBottom), nicknameText reads
        // slot 2 (tvNickname), emojiReactionList reads slot 7 (rvEmojiReactionList) and sentAtText
        // reads slot 9 (tvSentAt).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.sendbird.uikit.widgets.RoundCornerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sendbird.uikit.widgets.EmojiReactionListView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.rootLayout.setTag(null);
        z(root);
        invalidateBindings();
    }

    public void invalidateBindings() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        w();
    }

    @Override
    public boolean p() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void h() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
