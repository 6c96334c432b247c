// Stands in for the chat UI kit (not served): a frame around a message's image.
package com.sendbird.uikit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class RoundCornerView extends FrameLayout {
    private final ImageView content;

    public RoundCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new ImageView(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getContent() {
        return content;
    }
}
