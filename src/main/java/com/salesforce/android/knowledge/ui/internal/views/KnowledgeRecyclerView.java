/*
 * RecyclerView that, once attached to a window, schedules one more layout pass for after the
 * current message finishes, so it lays out again with the sizes it has after attaching.
 */
package com.salesforce.android.knowledge.ui.internal.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class KnowledgeRecyclerView extends RecyclerView {
    public KnowledgeRecyclerView(Context context) {
        super(context);
    }

    public KnowledgeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KnowledgeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Posting defers requestLayout to a later turn of the main thread instead of requesting it
        // in the middle of attach.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }
}
