// Stands in for the chat UI kit (not served): the picture of a channel in a list row.
package com.sendbird.uikit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ChannelCoverView extends ImageView {
    public ChannelCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
