/*
 * Holds public final references to the app bar's views so callers can reach them without
 * findViewById. A subclass fills every field exactly once through the constructor from its mapped
 * views, and the int argument goes to ViewDataBinding as the count of observed local fields.
 */
package com.sendbird.uikit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.widgets.ChannelCoverView;

public abstract class BaseAppBarBinding extends ViewDataBinding {
    public final AppCompatTextView leftButton;
    public final AppCompatTextView rightButton;
    public final ChannelCoverView channelCoverView;
    public final View elevationView;
    public final View emptyLeftView;
    public final FrameLayout leftPanel;
    public final FrameLayout rightPanel;
    public final AppCompatImageButton leftImageButton;
    public final AppCompatImageButton rightImageButton;
    public final LinearLayout titlePanel;
    public final AppCompatTextView titleDescription;
    public final AppCompatTextView titleText;

    /**
     * Parameters are assigned strictly by position, so a subclass must pass views in this order;
     * appCompatTextView3 becomes titleDescription and appCompatTextView4 becomes titleText, and
     * AppBarBinding passes tvAppBarDesc and then tvAppBarTitle to match.
     */
    protected BaseAppBarBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
            ChannelCoverView channelCoverView2, View view2, View view3, FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2,
            LinearLayout linearLayout, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        // Java requires the super call first; the view fields are final and are set only in the
        // lines that follow.
        super(obj, view, i);
        this.leftButton = appCompatTextView;
        this.rightButton = appCompatTextView2;
        this.channelCoverView = channelCoverView2;
        this.elevationView = view2;
        this.emptyLeftView = view3;
        this.leftPanel = frameLayout;
        this.rightPanel = frameLayout2;
        this.leftImageButton = appCompatImageButton;
        this.rightImageButton = appCompatImageButton2;
        this.titlePanel = linearLayout;
        this.titleDescription = appCompatTextView3;
        this.titleText = appCompatTextView4;
    }
}
