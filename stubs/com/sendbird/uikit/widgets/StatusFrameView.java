// Stands in for the chat UI kit (not served): says over a list that it is loading, empty or failed.
package com.sendbird.uikit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sendbird.uikit.R;

public class StatusFrameView extends TextView {
    public enum Status { NONE, LOADING, EMPTY, ERROR }

    public StatusFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(Status status) {
        setVisibility(status == Status.NONE ? View.GONE : View.VISIBLE);
        if (status == Status.LOADING) {
            setText(R.string.sb_text_loading);
        } else if (status == Status.EMPTY) {
            setText(R.string.sb_text_channel_list_empty);
        } else if (status == Status.ERROR) {
            setText(R.string.sb_text_error_retry_request);
        }
    }
}
