/*
 * Binds a message layout that carries an emoji reaction list. mapBindings fills a 10-slot array
 * from the ids in the static block, with the root ConstraintLayout at slot 0, and the private
 * constructor forwards those views positionally to BaseEmojiReactionMessageBinding. No values are
 * bound: mDirtyFlags only marks whether a binding pass is pending, set by invalidateAll and
 * cleared by executeBindings.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.widgets.EmojiReactionListView;
import com.sendbird.uikit.widgets.MyMessageStatusView;
import com.sendbird.uikit.widgets.RoundCornerView;

public class EmojiReactionMessageBinding extends BaseEmojiReactionMessageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry gives the view's index in the mapBindings array; ids are used exactly as they
     * appear in R, including ivThumbnailOveray.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvSentAt, 1);
        sViewsWithIds.put(R.id.brBottom, 2);
        sViewsWithIds.put(R.id.ivStatus, 3);
        sViewsWithIds.put(R.id.contentPanel, 4);
        sViewsWithIds.put(R.id.emojiReactionListBackground, 5);
        sViewsWithIds.put(R.id.ivThumbnail, 6);
        sViewsWithIds.put(R.id.ivThumbnailOveray, 7);
        sViewsWithIds.put(R.id.rvEmojiReactionList, 8);
        sViewsWithIds.put(R.id.contentBarrier, 9);
    }

    public EmojiReactionMessageBinding(DataBindingComponent component, View view) {
        // The count 10 covers the nine mapped ids plus the root at slot 0.
        this(component, view, mapBindings(component, view, 10, sIncludes, sViewsWithIds));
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

    private EmojiReactionMessageBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Order follows the base constructor: slot 2 (brBottom) becomes bottomBarrier, slot 9
        // becomes contentBarrier, slot 0 becomes the base rootLayout, and slot 1 (tvSentAt)
        // becomes timeText.
        super(component, view, 0, (Barrier) bindings[2], (Barrier) bindings[9], (ConstraintLayout) bindings[4],
                (View) bindings[5], (MyMessageStatusView) bindings[3], (RoundCornerView) bindings[6], (AppCompatImageView) bindings[7],
                (ConstraintLayout) bindings[0], (EmojiReactionListView) bindings[8], (AppCompatTextView) bindings[1]);
        // Uses the base rootLayout field that super set from slot 0, clearing its tag and
        // registering this binding on the root view before the first invalidateAll.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value.
        return true;
    }
}
