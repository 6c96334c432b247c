/*
 * List row view that shows an article's title, summary and optional thumbnail, found by id in its
 * inflated children. The summary's line limit depends on how many lines the title takes, so it is
 * set once the title has been laid out. Click listeners set on the row are wrapped with
 * FlashClickListener.
 */
package com.salesforce.android.knowledge.ui.internal.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.model.FlashClickListener;

public class ArticleItemView extends RelativeLayout {
    public ArticleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArticleItemView(Context context) {
        super(context);
    }

    public void bind(final Article article, final Drawable thumbnail) {
        final TextView titleView = ViewUtils.findView(this, R.id.knowledge_article_item_title);
        final TextView summaryView = ViewUtils.findView(this, R.id.knowledge_article_item_summary);
        ImageView thumbnailView = ViewUtils.findView(this, R.id.knowledge_article_item_thumbnail);

        // Each child view may be absent from the layout, so every one is null-checked before use.
        if (titleView != null) {
            titleView.setText(article.getTitle());
            titleView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (summaryView != null) {
                        // Title and summary share a three-line budget with at least one summary
                        // line: a 1-line title leaves 2 summary lines, a 2-line title leaves 1,
                        // and a 3-line or longer title gives max(1, 0 or less), so 1.
                        int lines = Math.max(1, 3 - titleView.getLineCount());
                        summaryView.setMaxLines(lines);
                        // Setting the text again after changing the line limit makes the summary
                        // re-layout with the new limit.
                        summaryView.setText(article.getSummary());
                    }

                    // Runs only once, after the title's first layout.
                    titleView.removeOnLayoutChangeListener(this);
                }
            });
        }

        if (summaryView != null) {
            // Sets the summary at once so it shows before the title's first layout fires the
            // listener above.
            summaryView.setText(article.getSummary());
        }

        if (thumbnailView != null) {
            // GONE rather than INVISIBLE so a row without a thumbnail reserves no space for it.
            thumbnailView.setVisibility(thumbnail == null ? GONE : VISIBLE);
            thumbnailView.setImageDrawable(thumbnail);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        // Every listener passed in, including null, goes through FlashClickListener.create with
        // this view's context.
        super.setOnClickListener(FlashClickListener.create(getContext(), listener));
    }
}
