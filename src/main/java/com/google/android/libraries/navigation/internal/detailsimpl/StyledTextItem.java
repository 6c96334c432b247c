/*
 * Holds a Spanned label that can be read and replaced; of the constructor's arguments only
 * baseText is kept, and hint or style calls leave the label unchanged.
 */
package com.google.android.libraries.navigation.internal.detailsimpl;

import android.content.Context;
import android.text.Spanned;

import com.google.android.libraries.navigation.internal.alertproto.CheckInUiState;
import com.google.android.libraries.navigation.internal.alertproto.TextStyleInfo;
import com.google.android.libraries.navigation.internal.di.RouteMarker;
import com.google.android.libraries.navigation.internal.di.SpannableLabel;

public final class StyledTextItem implements SpannableLabel {
    /**
     * Starts as the constructor's baseText and is replaced whole by setText; a null argument is
     * stored as given.
     */
    private Spanned spanLabel;

    @Override
    public final void setHint(Spanned spanned) {
    }

    /**
     * Only baseText is stored; none of the other arguments affect this object's state.
     */
    public StyledTextItem(int offset, Context context, boolean isOnTurnBubble, boolean showDistance, boolean isShortenedSpacing, String html, Spanned baseText, Spanned hintText, RouteMarker routeMarker, CheckInUiState style, TextStyleInfo styleInfo) {
        this.spanLabel = baseText;
    }

    @Override
    public final Spanned getText() {
        return this.spanLabel;
    }

    @Override
    public final void setText(Spanned spanned) {
        this.spanLabel = spanned;
    }

    @Override
    public final void setTextStyle(CheckInUiState style) {
    }
}
