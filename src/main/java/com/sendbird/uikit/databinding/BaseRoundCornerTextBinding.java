/*
 * Holds final references to a rounded background view and three text labels for title, subtitle
 * and time. Each is set once from the constructor arguments in positional order, and the int
 * argument goes to ViewDataBinding as the local field count.
 */
package com.sendbird.uikit.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.widgets.RoundCornerView;

public abstract class BaseRoundCornerTextBinding extends ViewDataBinding {
    public final RoundCornerView messageBackground;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView timeText;

    protected BaseRoundCornerTextBinding(Object obj, View view, int i, RoundCornerView roundCornerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
            AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.messageBackground = roundCornerView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.timeText = appCompatTextView3;
    }
}
