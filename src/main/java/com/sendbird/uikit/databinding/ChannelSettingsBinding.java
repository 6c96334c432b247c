/*
 * Maps the channel settings layout onto its base binding: a static table gives each of 23 view ids
 * a slot from 1 to 23, the public constructor has mapBindings fill a 24-slot array from the root,
 * and the private constructor casts each slot into the base constructor's parameter order. Slot 0
 * is the LinearLayout root, kept in a private field. No variables are bound; the dirty flag only
 * tracks whether a rebind is pending, and executeBindings clears it.
 */
package com.sendbird.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public class ChannelSettingsBinding extends ChannelSettingsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots must be unique and smaller than the array size passed to mapBindings; an id put at
        // slot 24 or higher would not fit in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ccvChannelImage, 1);
        sViewsWithIds.put(R.id.tvChannelName, 2);
        sViewsWithIds.put(R.id.divider0, 3);
        sViewsWithIds.put(R.id.moderationItem, 4);
        sViewsWithIds.put(R.id.ivModerationNext, 5);
        sViewsWithIds.put(R.id.ivModerationIcon, 6);
        sViewsWithIds.put(R.id.tvModerationName, 7);
        sViewsWithIds.put(R.id.divider1, 8);
        sViewsWithIds.put(R.id.notiItem, 9);
        sViewsWithIds.put(R.id.ivNotiIcon, 10);
        sViewsWithIds.put(R.id.tvNotiName, 11);
        sViewsWithIds.put(R.id.scSwitch, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.membersItem, 14);
        sViewsWithIds.put(R.id.ivMembersIcon, 15);
        sViewsWithIds.put(R.id.tvMembersName, 16);
        sViewsWithIds.put(R.id.tvMemberCount, 17);
        sViewsWithIds.put(R.id.ivNext, 18);
        sViewsWithIds.put(R.id.divider3, 19);
        sViewsWithIds.put(R.id.leaveItem, 20);
        sViewsWithIds.put(R.id.ivLeaveIcon, 21);
        sViewsWithIds.put(R.id.tvLeaveName, 22);
        sViewsWithIds.put(R.id.divider4, 23);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ChannelSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is the root's slot 0 plus the 23 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ChannelSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the base constructor: divider0 sits at slot 3 but
        // is the second argument, and leaveIcon sits at slot 21 yet is the seventh. Changing
        // either the table or this list without the other sends a view to the wrong field or fails
        // its cast.
        super(bindingComponent, root, 0
            , (com.sendbird.uikit.widgets.ChannelCoverView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout root's marker tag is dropped once mapping is done, leaving the tag null.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules a rebind.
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
            // Stays true from construction until executeBindings runs, since both the initial
            // value and invalidateAll leave a nonzero flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }


    @Override
    protected void executeBindings() {
        // With nothing bound, clearing the flag is the whole job; hasPendingBindings then returns
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
